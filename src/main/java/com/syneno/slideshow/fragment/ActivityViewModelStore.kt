/*
 * Returns the host activity's view-model store when invoked, so view models are scoped to the
 * activity.
 */
package com.syneno.slideshow.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
