package com.syneno.slideshow.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.slideshow.models.DrafVideoModel

/**
 * Activity-scoped holder of the saved drafts. MainFragment keeps them in Hawk under
 * "KEY_LIST_DRAFT" and publishes the list here after each save.
 */
class DraftViewModel : ViewModel() {
    val listDraft = MutableLiveData<ArrayList<DrafVideoModel>>()

    fun saveDraftList(list: ArrayList<DrafVideoModel>) {
        listDraft.value = list
    }
}
