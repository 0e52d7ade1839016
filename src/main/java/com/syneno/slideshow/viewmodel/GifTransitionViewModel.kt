/*
 * Fetches, caches and downloads online transitions. getTransition answers from
 * hashMapListTransition when the category is already there; otherwise it fetches through
 * GifTransitionUtils and stores the result before publishing it to listTransition.
 * downloadTransition reports percent progress. On completion it puts the downloaded item into the
 * cached list by id and publishes that list again, which works only for a category loaded earlier.
 * A failed category or transition fetch sets isFailedToLoad, while a failed download only hands
 * null to done.
 */
package com.syneno.slideshow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.syneno.slideshow.models.DataCategory
import com.syneno.slideshow.models.GifTransition
import com.syneno.slideshow.utils.GifTransitionUtils

/**
 * Online transition categories and their transitions (module "120"), cached per category, and
 * transition downloads. Shared through the activity by HomeFragment and the editor.
 */
class GifTransitionViewModel(application: Application) : AndroidViewModel(application) {
    private val transitionUtils = GifTransitionUtils()

    val listTransitionCategory: MutableLiveData<List<DataCategory>> = MutableLiveData()
    val listTransition: MutableLiveData<ArrayList<GifTransition>> = MutableLiveData()
    val progress: MutableLiveData<Int> = MutableLiveData()
    val isFailedToLoad: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Keyed by parentId, one list per category. A download replaces the stored list instead of
     * editing it.
     */
    internal val hashMapListTransition = hashMapOf<String, ArrayList<GifTransition>>()

    fun getTransitionCategory(success: ((List<DataCategory>) -> Unit)? = null) {
        transitionUtils.getGifCategory {
            if (it == null) {
                // This uses setValue, which LiveData accepts only on the main thread, unlike the
                // postValue calls beside it.
                isFailedToLoad.value = true
            } else {
                // success receives the list before the post is queued, so it runs ahead of any
                // observer of listTransition.
                success?.invoke(it)
                listTransitionCategory.postValue(it)
            }
        }
    }

    /**
     * A category already fetched is answered from the cache.
     */
    fun getTransition(parentId: String, success: (() -> Unit)? = null) {
        val cached = hashMapListTransition[parentId]
        if (cached != null) {
            listTransition.postValue(cached)
            // A cached category is never fetched again. success runs just as it does on the
            // network path.
            success?.invoke()
            return
        }
        transitionUtils.getGif(parentId) {
            if (it == null) {
                isFailedToLoad.value = true
            } else {
                hashMapListTransition[parentId] = it
                listTransition.postValue(it)
            }
            // This runs on failure too, so only isFailedToLoad tells a failed fetch from a good
            // one.
            success?.invoke()
        }
    }

    /**
     * Downloads the transition's gif; on success the cached list of its category gets the local
     * copy and done receives it.
     */
    fun downloadTransition(gif: GifTransition, parentId: String, done: ((GifTransition?) -> Unit)? = null) {
        transitionUtils.downloadMp3(gif, object : GifTransitionUtils.DownLoadCallback {
            override fun progress(download: Long, total: Long) {
                // Gives an integer percent, e.g. 3 of 8 bytes gives 3*100/8 = 37. It is skipped
                // when the total is 0 or negative, which also avoids dividing by zero.
                if (total > 0) progress.postValue((download * 100 / total).toInt())
            }

            override fun complete(gif: GifTransition) {
                // The cache is updated before done runs, so the caller already finds the
                // downloaded item in the cached list.
                updateList(gif, parentId)
                done?.invoke(gif)
            }

            override fun error() {
                done?.invoke(null)
            }
        })
    }

    private fun updateList(gif: GifTransition, parentId: String) {
        // A category never loaded through getTransition has no cached list, and then nothing is
        // published again.
        val list = hashMapListTransition[parentId] ?: return
        // Builds a new ArrayList with the downloaded item in place of every entry that shares its
        // id, leaving the list posted earlier unchanged.
        val updated = ArrayList(list.map { if (it.id == gif.id) gif else it })
        hashMapListTransition[parentId] = updated
        listTransition.postValue(updated)
    }
}
