/*
 * Fetches template categories, templates and music through one `TemplateUtils` instance, and runs
 * template and music downloads plus a file upload through it. Category and template results land
 * in `LiveData` fields that observers watch. Music lists, download results and errors go straight
 * to lambdas the caller passes in. Each download wraps the caller's lambdas in a `TemplateUtils`
 * callback object that turns raw byte counts into a whole-number percentage.
 */
package com.syneno.slideshow.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.slideshow.network.model.CategoryTemplateNetwork
import com.syneno.slideshow.network.model.MusicNetwork
import com.syneno.slideshow.network.model.TemplateNetwork
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context
): ViewModel() {
    /**
     * Built directly, not injected, so each view model has its own instance.
     */
    private val templateUtils = TemplateUtils()


    /**
     * A null value is allowed, so observers must handle a null list as well as an empty one.
     */
    private val _listCategoryState = MutableLiveData<List<CategoryTemplateNetwork>?>()
    val listCategoryState: LiveData<List<CategoryTemplateNetwork>?> = _listCategoryState


    private val _listTemplateState = MutableLiveData<List<TemplateNetwork>?>()
    val listTemplateState: LiveData<List<TemplateNetwork>?> = _listTemplateState

    private val _listMusicState = MutableLiveData<List<MusicNetwork>?>()
    val listMusicState: LiveData<List<MusicNetwork>?> = _listMusicState


    fun getAllCategory() {
        templateUtils.getCategoryTemplate {
            // `setValue` must run on the main thread, so this relies on `getCategoryTemplate`
            // calling back there.
            _listCategoryState.value = it
        }
    }

    fun getAllMusic(onComplete: (List<MusicNetwork>) -> Unit) {
        templateUtils.getMusic {
            // A null result returns from the lambda without calling `onComplete`, so the caller
            // hears nothing. A non-null list is passed on as a new mutable list.
            onComplete(it?.toMutableList() ?: return@getMusic)
        }
    }

    fun getAllTemplate() {
        templateUtils.getAllTemplate {
            _listTemplateState.value = it
        }
    }

    fun downloadTemplate(
        templateNetwork: TemplateNetwork,
        success: (TemplateNetwork) -> Unit,
        onProgress: (Int) -> Unit,
        onError: () -> Unit = {}
    ) {
        templateUtils
            .downLoadTemplate(
                context,
                templateNetwork,
                object : TemplateUtils.DownLoadTemplateCallback {
                    override fun progress(download: Long, total: Long) {
                        // Multiplying before the integer division keeps precision: 512 of 2048
                        // bytes gives 51200 / 2048 = 25. Dividing first would give 0 until the
                        // download finished. A total of 0 makes the `Long` division throw
                        // `ArithmeticException`.
                        onProgress.invoke(download.times(100).div(total).toInt())
                    }

                    override fun complete(templateNetwork: TemplateNetwork) {
                        success.invoke(templateNetwork)
                    }

                    override fun error() {
                        onError.invoke()
                    }
                }
            )
    }

    fun downloadMusic(
        musicNetwork: MusicNetwork,
        success: (String) -> Unit,
        onProgress: (Int) -> Unit,
        onError: () -> Unit = {}
    ) {
        templateUtils.downLoadMusic(
            context,
            musicNetwork,
            object : TemplateUtils.DownLoadMusicCallback {
                override fun progress(download: Long, total: Long) {
                    onProgress.invoke(download.times(100).div(total).toInt())
                }

                // Only the path string returned by `TemplateUtils` reaches the caller, not the
                // `MusicNetwork` object.
                override fun complete(path: String) {
                    success.invoke(path)
                }

                override fun error() {
                    onError.invoke()
                }

            }
        )
    }

    /**
     * Fire-and-forget: no success, progress or error is reported back.
     */
    fun uploadFileToServer(path: String) {
        templateUtils.uploadFileToServer(path)
    }
}
