/*
 * Returns the host activity's default view-model factory when invoked, for creating
 * activity-scoped view models from a fragment.
 */
package com.syneno.slideshow.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
