/*
 * Supplies creation extras for an activity-scoped view model: the given producer's result when one
 * is set, otherwise the host activity's defaults.
 */
package com.syneno.slideshow.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = this.extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
