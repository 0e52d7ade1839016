/*
 * Supplies view-model creation extras from the given producer when present, otherwise from the
 * host activity's defaults.
 */
package com.syneno.slideshow.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtras(private val extrasProducer: (() -> CreationExtras)?,private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
