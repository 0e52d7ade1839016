/*
 * Fetches transition GIF listings and their categories from a Retrofit service, and downloads a
 * chosen GIF to local storage. getGifCategory and getGif each enqueue an asynchronous call with
 * the fixed "120" argument. They pass the parsed list to a callback, or null when the call fails.
 * getGif marks an entry as local when a file named after its display name already exists in
 * AppConst.FOLDER_JSON. downloadMp3 writes to that same name, so a finished download shows up as
 * local on the next listing, and DownLoadCallback reports its progress, completion or error.
 */
package com.syneno.slideshow.utils

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.google.gson.Gson
import com.syneno.slideshow.R
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.dialog.DialogDownloadDetail
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.interfaces.music.ServiceInterface
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.Category
import com.syneno.slideshow.models.DataCategory
import com.syneno.slideshow.models.DataModule
import com.syneno.slideshow.models.DataNew
import com.syneno.slideshow.models.GifTransition
import com.syneno.slideshow.network.RetrofitInstance
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GifTransitionUtils {

    /**
     * One Gson instance is reused to parse the content string of every result in both listing
     * calls.
     */
    private val gson = Gson()

    fun getGif(parentId: String, result: (ArrayList<GifTransition>?) -> Unit) {
        val service = RetrofitInstance.retrofit.create(
            ServiceInterface::class.java
        )
        service.getItem("120", parentId).enqueue(object : Callback<DataModule<DataNew>?> {
            override fun onResponse(
                call: Call<DataModule<DataNew>?>,
                response: Response<DataModule<DataNew>?>
            ) {
                // A response with no body yields null results, so the callback still gets a list
                // holding only the "none" entry; null reaches the callback only through onFailure.
                val results = response.body()?.data?.results
                val items = ArrayList<GifTransition>()
                // The list always starts with the "none" transition
                items.add(
                    GifTransition(
                        "none", "none", "classic",
                        R.color.trans, true, false, Transition.NONE
                    )
                )
                if (results != null) {
                    for (dataNew in results) {
                        // The content field holds JSON text; the id, name and parent fields parsed
                        // from it are then overwritten from the DataNew wrapper.
                        val model = gson.fromJson(
                            dataNew.content,
                            GifTransition::class.java
                        )
                        model.serverName = dataNew.name
                        model.id = dataNew.id.toString()
                        model.parentId = dataNew.parentId
                        // This keeps the text after the last slash, so "x/fx/wipe.gif" gives
                        // "wipe.gif"; a link with no slash comes back whole because lastIndexOf
                        // returns -1.
                        val fileName = getNameUrl(model.image)
                        model.fileName = fileName
                        model.type = Transition.IMAGE

                        // The check uses displayName, not fileName, so it matches the name under
                        // which downloadMp3 saves the file.
                        if (File(AppConst.FOLDER_JSON + gifFileName(model.displayName)).exists()) {
                            model.localFile = true
                            model.path = AppConst.FOLDER_JSON + gifFileName(model.displayName)
                        }
                        items.add(model)
                    }
                }
                result.invoke(items)
            }

            override fun onFailure(call: Call<DataModule<DataNew>?>, t: Throwable) {
                result.invoke(null)
            }
        })

    }

    private fun gifFileName(displayName: String): String {
        // Taking the File name drops any directory part, so a display name of "a/b" becomes
        // "b.gif".
        return File(displayName + ".gif").name
    }

    private fun getNameUrl(link: String): String {
        return link.substring(link.lastIndexOf('/') + 1, link.length)
    }

    fun getGifCategory(result: (List<DataCategory>?) -> Unit) {
        val service = RetrofitInstance.retrofit.create(
            ServiceInterface::class.java
        )
        service.getCategory("120").enqueue(object : Callback<DataModule<DataNew>?> {
            override fun onResponse(
                call: Call<DataModule<DataNew>?>,
                response: Response<DataModule<DataNew>?>,
            ) {
                val results = response.body()?.data?.results
                val items = ArrayList<DataCategory>()

                if (results != null) {
                    // The results list is reversed in place, so categories come out in the
                    // opposite of server order.
                    results.reverse()
                    for (dataNew in results) {
                        val category = gson.fromJson(dataNew.content, Category::class.java)
                        items.add(DataCategory(dataNew.id.toString(), category.name))
                    }
                }
                result.invoke(items)
            }

            override fun onFailure(call: Call<DataModule<DataNew>?>, t: Throwable) {
                result.invoke(null)
            }
        })
    }

    fun downloadMp3(gif: GifTransition, callback: DownLoadCallback? = null) {
        // These shared static AppConst fields are set before the download starts.
        AppConst.current_type_download = "Transition"
        AppConst.current_name_item_download = gif.displayName
        PhotorTool.createFolder(AppConst.FOLDER_JSON)
        // The file is saved as FOLDER_JSON plus gifFileName(displayName), which is the exact path
        // getGif checks for.
        AndroidNetworking.download(
            gif.image,
            AppConst.FOLDER_JSON,
            gifFileName(gif.displayName)
        )
            .setTag(MusicUtils.MUSIC_DOWNLOAD_TAG)
            .build().setDownloadProgressListener { bytesDownloaded, totalBytes ->
                callback?.progress(bytesDownloaded, totalBytes)
            }
            .startDownload(
                object : DownloadListener {
                    override fun onDownloadComplete() {
                        // complete receives a new GifTransition built from gif, with path and
                        // localFile set; this code does not modify gif itself.
                        val gifTrans = GifTransition(gif)
                        gifTrans.path = AppConst.FOLDER_JSON + gifFileName(gif.displayName)
                        gifTrans.localFile = true
                        callback?.complete(gifTrans)
                    }

                    override fun onError(anError: ANError) {
                        // The shared download dialog is hidden before the caller is told of the
                        // error.
                        DialogDownloadDetail.instance.hideDialogConnect()
                        callback?.error()
                    }
                })
    }

    /**
     * All three methods have empty default bodies, so an implementer overrides only the events it
     * needs.
     */
    interface DownLoadCallback {
        fun progress(download: Long, total: Long) {}
        fun complete(gif: GifTransition) {}
        fun error() {}
    }
}
