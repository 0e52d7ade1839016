/*
 * Fetches template, category and music lists from the server through the shared Retrofit client,
 * and downloads template and music files with AndroidNetworking into filesDir/template and
 * filesDir/music. The list calls turn a failure into an empty list or null, depending on the
 * method, and never into an exception. downLoadTemplate runs three steps in a chain: the json
 * download, reading image assets from that json, then an optional music download. It calls
 * complete only once, at the end. Every download carries DOWNLOAD_TAG, so all of them can be
 * cancelled together by that tag.
 */
package com.syneno.slideshow.utils

import android.content.Context
import android.util.Log
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.syneno.slideshow.interfaces.music.ServiceInterface
import com.syneno.slideshow.models.FileName
import com.syneno.slideshow.models.template.AssetModel
import com.syneno.slideshow.models.template.CategoryTemplate
import com.syneno.slideshow.models.template.TemplateNewModel
import com.syneno.slideshow.network.RetrofitInstance
import com.syneno.slideshow.network.model.CategoryTemplateNetwork
import com.syneno.slideshow.network.model.MusicNetwork
import com.syneno.slideshow.network.model.TemplateNetwork
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Online templates and their music: lists from the template server (Retrofit callbacks arrive on
 * the main thread) and downloads into the app's files folder.
 */
class TemplateUtils {

    /**
     * The getter builds a new service proxy on each access, so every request uses the client for
     * the current server URL.
     */
    private val service: ServiceInterface
        get() = RetrofitInstance.retrofit.create(ServiceInterface::class.java)

    /**
     * A failed request gives an empty list.
     */
    fun getCategoryTemplate(result: (List<CategoryTemplateNetwork>) -> Unit) {
        service.getAllCategory().enqueue(object : Callback<List<CategoryTemplateNetwork?>?> {
            override fun onResponse(
                call: Call<List<CategoryTemplateNetwork?>?>,
                response: Response<List<CategoryTemplateNetwork?>?>
            ) {
                // An HTTP error response has a null body, so it gives an empty list, the same as a
                // network failure. Null entries inside the array are dropped.
                result(response.body()?.filterNotNull() ?: emptyList())
            }

            override fun onFailure(call: Call<List<CategoryTemplateNetwork?>?>, t: Throwable) {
                Log.e(TAG, "getCategoryTemplate", t)
                result(emptyList())
            }
        })
    }

    /**
     * A failed request gives null.
     */
    fun getAllTemplate(result: (List<TemplateNetwork>?) -> Unit) {
        service.getAllTemplate().enqueue(object : Callback<List<TemplateNetwork?>?> {
            override fun onResponse(
                call: Call<List<TemplateNetwork?>?>,
                response: Response<List<TemplateNetwork?>?>
            ) {
                // Here an HTTP error gives null while a successful empty array gives an empty
                // list, so callers can tell the two apart.
                result(response.body()?.filterNotNull())
            }

            override fun onFailure(call: Call<List<TemplateNetwork?>?>, t: Throwable) {
                Log.e(TAG, "getAllTemplate", t)
                result(null)
            }
        })
    }

    /**
     * A failed request gives null.
     */
    fun getMusic(result: (List<MusicNetwork>?) -> Unit) {
        service.getAllMusic().enqueue(object : Callback<List<MusicNetwork?>?> {
            override fun onResponse(
                call: Call<List<MusicNetwork?>?>,
                response: Response<List<MusicNetwork?>?>
            ) {
                result(response.body()?.filterNotNull())
            }

            override fun onFailure(call: Call<List<MusicNetwork?>?>, t: Throwable) {
                Log.e(TAG, "getMusic", t)
                result(null)
            }
        })
    }

    /**
     * The templates of one category (matched on TemplateNetwork.idCategory == cateId), as editor
     * models. A failed request gives an empty list.
     */
    fun getTemplate(categoryTemplate: CategoryTemplate, result: (List<TemplateNewModel>) -> Unit) {
        // Fetches the whole template list each time and filters it on the device. idCategory is
        // compared as text, so 7 matches "7" but not "07".
        getAllTemplate { list ->
            result(
                list.orEmpty()
                    .filter { it.idCategory.toString() == categoryTemplate.cateId }
                    .map { it.toTemplateNewModel() }
            )
        }
    }

    /**
     * timeString and durationString both take the server duration, and numberImagePreview is the
     * image count turned into text.
     */
    private fun TemplateNetwork.toTemplateNewModel() = TemplateNewModel(
        name = name,
        templateUrl = json,
        numberImage = countImage,
        timeString = duration,
        durationString = duration,
        parentId = idCategory.toString(),
        templateId = id.toString(),
        listAsset = listAsset,
        musicPath = urlMusic,
        previewImage = urlPreview,
        numberImagePreview = countImage.toString()
    )

    /**
     * Downloads the template's Lottie json (then its music, when it has one) into
     * filesDir/template, fills path, pathMusic and listAsset (the json's image assets) and
     * reports complete. Progress covers the json download.
     */
    fun downLoadTemplate(
        context: Context,
        templateNetwork: TemplateNetwork,
        callback: DownLoadTemplateCallback
    ) {
        val folder = File(context.filesDir, FOLDER_TEMPLATE).apply { mkdirs() }
        // The name depends only on the template id, so downloading the same template again
        // overwrites the same file.
        val jsonName = "template_${templateNetwork.id}.json"
        download(templateNetwork.json, folder, jsonName, callback::progress, onError = callback::error) {
            val jsonFile = File(folder, jsonName)
            templateNetwork.path = jsonFile.absolutePath
            // listAsset becomes null when the json cannot be read, yet complete is still called
            // with it.
            templateNetwork.listAsset = readImageAssets(jsonFile)
            // Gson leaves a missing field null despite the non-null type.
            val urlMusic: String? = templateNetwork.urlMusic
            if (urlMusic.isNullOrBlank()) {
                callback.complete(templateNetwork)
            } else {
                val musicName = "template_${templateNetwork.id}_music.${extensionOf(urlMusic, "mp3")}"
                // Music progress is not forwarded. If the music fails, error is reported even
                // though the json is already saved and path is already set.
                download(urlMusic, folder, musicName, { _, _ -> }, onError = callback::error) {
                    templateNetwork.pathMusic = File(folder, musicName).absolutePath
                    callback.complete(templateNetwork)
                }
            }
        }
    }

    /**
     * Downloads the track into filesDir/music and reports its local path.
     */
    fun downLoadMusic(context: Context, musicNetwork: MusicNetwork, callback: DownLoadMusicCallback) {
        val folder = File(context.filesDir, FOLDER_MUSIC).apply { mkdirs() }
        val fileName = "music_${musicNetwork.id}.${extensionOf(musicNetwork.url, "mp3")}"
        download(musicNetwork.url, folder, fileName, callback::progress, onError = callback::error) {
            callback.complete(File(folder, fileName).absolutePath)
        }
    }

    /**
     * Sends the video file to the server as one multipart part; the result is only logged.
     */
    fun uploadFileToServer(path: String) {
        val file = File(path)
        if (!file.exists()) {
            Log.e(TAG, "uploadFileToServer: no file at $path")
            return
        }
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("video/mp4".toMediaTypeOrNull())
        )
        // uploadProductFile may return null, and then nothing is sent.
        service.uploadProductFile(part)?.enqueue(object : Callback<FileName?> {
            override fun onResponse(call: Call<FileName?>, response: Response<FileName?>) {
                Log.d(TAG, "uploadFileToServer: ${response.code()} ${response.body()}")
            }

            override fun onFailure(call: Call<FileName?>, t: Throwable) {
                Log.e(TAG, "uploadFileToServer", t)
            }
        })
    }

    private fun download(
        url: String,
        folder: File,
        fileName: String,
        onProgress: (Long, Long) -> Unit,
        onError: () -> Unit,
        onComplete: () -> Unit
    ) {
        // AndroidNetworking writes the file straight to folder/fileName, so the folder must exist
        // before this call, which both callers ensure with mkdirs.
        AndroidNetworking.download(url, folder.absolutePath, fileName)
            .setTag(DOWNLOAD_TAG)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                // An unknown length (0 or -1) would divide by zero in the percent callers.
                if (totalBytes > 0) onProgress(bytesDownloaded, totalBytes)
            }
            .startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    onComplete()
                }

                override fun onError(anError: ANError) {
                    Log.e(TAG, "download $url: ${anError.message}")
                    // The partial file is deleted, so a truncated file is never left under the
                    // final name.
                    File(folder, fileName).delete()
                    onError()
                }
            })
    }

    /**
     * The image assets ("assets" entries with a size) of a Lottie json, or null when the file
     * cannot be parsed.
     */
    private fun readImageAssets(jsonFile: File): ArrayList<AssetModel>? {
        return try {
            // A json with no "assets" array gives an empty list, so null only means the file could
            // not be read or parsed.
            val assets = JSONObject(jsonFile.readText()).optJSONArray("assets") ?: return arrayListOf()
            val result = arrayListOf<AssetModel>()
            for (i in 0 until assets.length()) {
                val asset = assets.optJSONObject(i) ?: continue
                // Entries without w, h or id are skipped, so only sized image assets are kept.
                if (asset.has("w") && asset.has("h") && asset.has("id")) {
                    result.add(AssetModel(asset.getString("id"), asset.getInt("w"), asset.getInt("h")))
                }
            }
            result
        } catch (e: Exception) {
            Log.e(TAG, "readImageAssets: ${jsonFile.path}", e)
            null
        }
    }

    private fun extensionOf(url: String, default: String): String {
        val name = url.substringBefore('?').substringAfterLast('/')
        val ext = name.substringAfterLast('.', "")
        // No dot, or a suffix longer than five characters such as "backup123", falls back to the
        // default.
        return if (ext.isEmpty() || ext.length > 5) default else ext
    }

    interface DownLoadTemplateCallback {
        /**
         * Called only when the total length is known, so total is always above 0.
         */
        fun progress(download: Long, total: Long)
        fun complete(templateNetwork: TemplateNetwork)
        fun error()
    }

    interface DownLoadMusicCallback {
        fun progress(download: Long, total: Long)
        fun complete(path: String)
        fun error()
    }

    companion object {
        private const val TAG = "TemplateUtils"
        /**
         * Public so that callers can stop every download at once by cancelling this tag in
         * AndroidNetworking.
         */
        const val DOWNLOAD_TAG = "template_download_tag"
        private const val FOLDER_TEMPLATE = "template"
        private const val FOLDER_MUSIC = "music"
    }
}
