/*
 * Loads gif theme categories and their per-category gif lists through GifThemeUtils, caches each
 * list in hashMapListGif keyed by category id, and publishes results through LiveData. currentId
 * records the category most recently requested by getDataGif; a finished download republishes the
 * updated list only when its category matches it. Downloads report percentage progress, mark the
 * finished theme as local, swap it into the cached list and persist that list with Hawk.
 */
package com.syneno.slideshow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.components.MyThemeNewController
import com.syneno.slideshow.models.DataCategory
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.utils.FileUtils
import com.syneno.slideshow.utils.GifThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GifThemeViewModel(application: Application) : AndroidViewModel(application) {
    private val musicUtils = GifThemeUtils()

    /**
     * Each public LiveData is the same object as its private backing field, so outside code can
     * also set values on it.
     */
    private val _listGifCategory: MutableLiveData<ArrayList<DataCategory>> = MutableLiveData()
    val listGifCategory: MutableLiveData<ArrayList<DataCategory>> = _listGifCategory

    private val _listGifTransition: MutableLiveData<ArrayList<GifTheme>> = MutableLiveData()
    val listGifTransition: MutableLiveData<ArrayList<GifTheme>> = _listGifTransition

    internal val hashMapListGif = hashMapOf<String, ArrayList<GifTheme>>()
    private val _progress: MutableLiveData<Int> = MutableLiveData()
    val progress: MutableLiveData<Int> = _progress

    private val _isShowProgress: MutableLiveData<Boolean> = MutableLiveData()
    val isShowProgress: MutableLiveData<Boolean> = _isShowProgress

    private val _isFailedToLoadTheme: MutableLiveData<Boolean> = MutableLiveData()
    val isFailedToLoadTheme: MutableLiveData<Boolean> = _isFailedToLoadTheme

    private var currentId = ""
    fun getDataGifCategory(success: ((List<DataCategory>) -> Unit)? = null) {
        musicUtils.getGifCategory {
            if (it == null) {
                // Uses setValue, so the callback must arrive on the main thread; a successful
                // result is posted instead.
                _isFailedToLoadTheme.value = true
            } else {
                success?.invoke(it)
                _listGifCategory.postValue(ArrayList(it))
            }
        }
    }

    fun getDataGif(parentId: String, success: (() -> Unit)? = null) {
        // Recorded before any lookup so updateListGif knows which category the screen currently
        // shows.
        currentId = parentId
        val list = hashMapListGif[parentId]
        // A cached list is republished without calling GifThemeUtils again.
        if (list != null) {
            _listGifTransition.postValue(list)
            success?.invoke()
        } else
            musicUtils.getGif(parentId) {
                hashMapListGif[parentId] = it
                success?.invoke()
                _listGifTransition.postValue(it)
            }
    }

    fun copyFrameAssetToInternal() {
        viewModelScope.launch(Dispatchers.IO) {
            FileUtils.copyAssetsFrame(getApplication())
        }
    }

    fun getAllDataGif(success: ((HashMap<String, ArrayList<GifTheme>>) -> Unit)?) {
        getDataGifCategory {
            // number of categories still waiting for their gif list
            var i = it.size
            it.forEach { category ->
                val id = category.id
                if (id != null)
                    getDataGif(id) {
                        i--
                        if (i <= 0) {
                            success?.invoke(hashMapListGif)
                        }
                    }
                else {
                    i--
                }
            }

        }
    }

    fun setShowDialog() {
        _isShowProgress.value = true
    }


    fun setShowDialogValue(isShow: Boolean) {
        _isShowProgress.value = isShow
    }


    fun downloadMusic(
        gifSticker: GifTheme,
        parentId: String,
        themeInterface: MyThemeNewController.ThemeInterface?
    ) {
        musicUtils.downLoadTheme(
            gifSticker,
            object : GifThemeUtils.DownLoadCallback {
                override fun progress(
                    download: Long,
                    total: Long
                ) {
                    // Percentage with integer math, e.g. 512 of 2048 bytes gives 25.
                    _progress.postValue((download * 100 / total).toInt())
                }

                override fun complete(gif: GifTheme) {
                    gif.localFile = true
                    // setValue, so this callback is expected on the main thread.
                    _isShowProgress.value = false
                    updateListGif(gif, parentId)
                    themeInterface?.downloadSuccess(gif)
                }

                override fun error() {
                    _isShowProgress.value = false

                }

            })
    }

    private fun updateListGif(gifSticker: GifTheme, parentId: String) {
        var list = hashMapListGif[parentId]
        if (list == null) {
            list = arrayListOf()
            hashMapListGif[parentId] = list
        }
        // A fresh list replaces the cached one so LiveData observers receive a new instance. Items
        // are only replaced by matching id, never appended, so an id missing from the list leaves
        // its contents unchanged.
        var listClone = arrayListOf<GifTheme>()
        list.forEach {
            if (it.id == gifSticker.id)
                listClone.add(gifSticker)
            else listClone.add(it)
        }
        hashMapListGif[parentId] = listClone
        if (currentId == parentId)
            _listGifTransition.postValue(listClone)
        // Persisted under the category id, the same key used for the in-memory cache.
        Hawk.put(parentId, listClone)
    }

}
