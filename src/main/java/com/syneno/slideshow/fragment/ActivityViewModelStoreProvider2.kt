package com.syneno.slideshow.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
class ActivityViewModelStoreProvider2(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
