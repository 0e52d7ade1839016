/*
 * Fetches theme lists and theme categories from a remote service through Retrofit, caches them
 * with Hawk, and downloads the files a theme needs into local folders. getGif and getGifCategory
 * each turn the JSON content of every result item into a model, store the finished list and hand
 * it to a lambda, with getGifCategory falling back to its cached list on a failed request.
 * downLoadTheme checks that every destination path stays inside its folder and queues only the
 * files that are missing. It then runs those downloads together in one FileDownloader queue set,
 * sums their progress, and passes the theme zip to ZipFileUtils on a background thread. It reports
 * through DownLoadCallback once every queued task has finished.
 */
package com.syneno.slideshow.utils

import android.util.Log
import com.google.gson.Gson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.enumm.TYPE_EDIT
import com.syneno.slideshow.imagetovideo.GlobalDef
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.interfaces.music.ServiceInterface
import com.syneno.slideshow.java.PhotorThread
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.Category
import com.syneno.slideshow.models.DataCategory
import com.syneno.slideshow.models.DataModule
import com.syneno.slideshow.models.DataNew
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.models.GifTransition
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.models.theme_online.DownloadModel
import com.syneno.slideshow.network.RetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Holds only a Gson instance and a log tag, so separate instances share nothing except the Hawk
 * cache and the AppConst fields.
 */
class GifThemeUtils {
    private val gson = Gson()
    private val TAG = "GifThemeUtils111"
    /**
     * Returns the themes for parentId, using the Hawk entry stored under that same id as a cache
     * and calling the network only when that entry is missing or empty.
     */
    fun getGif(parentId: String, result: ((ArrayList<GifTheme>) -> Unit)) {
        val list = Hawk.get<ArrayList<GifTheme>>(parentId)
        if (list != null) {
            if (list.isNotEmpty()) {
                result.invoke(list)
                return
            }
        }

        // The request passes a fixed first argument with parentId; the result arrives on the
        // Retrofit callback, not on return.
        RetrofitInstance.getRetrofit().create(ServiceInterface::class.java).getItem("121",parentId)
                .enqueue(object : Callback<DataModule<DataNew>?> {
                    override fun onResponse(call: Call<DataModule<DataNew>?>, response: Response<DataModule<DataNew>?>) {
                        val data = response.body()?.data?.results
                        val listGif = ArrayList<GifTheme>()

                        // Every list starts with this "none" entry using Transition.NONE. A
                        // response with no body therefore still caches a one-entry list, and
                        // because that list is non-empty, later calls return it without a new
                        // request.
                        listGif.add(
                                GifTheme("none", "none", "classic", R.color.trans, true, false, Transition.NONE)
                        )

                        data?.let {
                            for (item in it) {
                                val gifResponse =
                                        gson.fromJson<GifTheme>(item.content, GifTheme::class.java)
                                // Fields from the result item override whatever the JSON content
                                // held, and every downloaded entry is typed Transition.IMAGE.
                                gifResponse.id = item.id.toString()
                                gifResponse.parentId = item.parentId
                                gifResponse.fileName = getNameUrl(gifResponse.image)
                                gifResponse.type = Transition.IMAGE
                                val pathFileTheme =
                                        GlobalDef.PATH_FOLDER_EXTRACT_THEMES + "/" + gifResponse.name
                                // Both checks must pass: a name whose canonical path leaves the
                                // extract folder, such as one containing "..", gives false even if
                                // that path exists.
                                val themeExists = isInFolder(GlobalDef.PATH_FOLDER_EXTRACT_THEMES, pathFileTheme) &&
                                        File(pathFileTheme).exists()
                                if (themeExists) {
                                    gifResponse.themePath = pathFileTheme
                                }
                                // Only a theme that is already on disk and has neither music nor a
                                // transition counts as fully local; otherwise downLoadTheme may
                                // still need to fetch parts.
                                if (themeExists && gifResponse.music.isBlank() && gifResponse.transition.isBlank()) {
                                    gifResponse.localFile = true
                                }
                                listGif.add(gifResponse)
                            }
                        }
                        Hawk.put(parentId, listGif)
                        result.invoke(listGif)
                    }

                    // A non-empty cached list has already returned above, so here list is null or
                    // empty and result is not invoked.
                    override fun onFailure(call: Call<DataModule<DataNew>?>, t: Throwable) {
                        list?.let {
                            if (it.isNotEmpty()){
                                result.invoke(it)
                            }
                        }
                    }
                })
    }

    /**
     * Takes the text after the last '/'; for "a/b/c.png" that is "c.png", and a string with no '/'
     * gives lastIndexOf -1, so the whole string comes back.
     */
    fun getNameUrl(url: String): String {
        return url.substring(url.lastIndexOf('/') + 1, url.length)
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * keeps "themes2/x" from matching folder "themes", and makes the folder itself return false.
     * Any exception while resolving, such as an IOException, counts as outside.
     */
    private fun isInFolder(folder: String, path: String): Boolean {
        return try {
            val base = File(folder).canonicalFile.path
            File(path).canonicalFile.path.startsWith(base + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Loads theme categories, caches them under "KEY_LIST_CATE_THEME", and passes null to result
     * only when the request fails and no non-empty cache exists.
     */
    fun getGifCategory(result: ((List<DataCategory>?) -> Unit)) {
        RetrofitInstance.getRetrofit().create(ServiceInterface::class.java).getCategory("121")
                .enqueue(object : Callback<DataModule<DataNew>?> {
                    override fun onResponse(call: Call<DataModule<DataNew>?>, response: Response<DataModule<DataNew>?>) {
                        val data = response.body()?.data?.results
                        val listCategory = mutableListOf<DataCategory>()
                        data?.let {
                            // Reverses the results list in place, so categories come out in the
                            // opposite of the response order.
                            it.reverse()
                            for (item in it) {
                                val category =
                                        gson.fromJson(item.content, Category::class.java)
                                listCategory.add(DataCategory(item.id.toString(), category.name))
                            }
                        }
                        Hawk.put("KEY_LIST_CATE_THEME", listCategory)
                        result.invoke(listCategory)
                    }

                    override fun onFailure(call: Call<DataModule<DataNew>?>, t: Throwable) {
                        Hawk.get<List<DataCategory>>("KEY_LIST_CATE_THEME")?.let {
                            if (it.isNotEmpty()){
                                result.invoke(it)
                                return
                            }
                        }
                        result.invoke(null)
                    }
                })
    }

    /**
     * Ensures the theme zip, and any non-local transition GIF or music file, exist locally, then
     * calls complete with the same gif object updated to point at the local copies.
     */
    fun downLoadTheme(gif: GifTheme, callback: DownLoadCallback? = null) {
        // These shared AppConst fields record what is being downloaded, and each call overwrites
        // them.
        AppConst.current_type_download = "Themes"
        AppConst.current_name_item_download = gif.name
        PhotorTool.createFolder(AppConst.FOLDER_Video)
        PhotorTool.createFolder(GlobalDef.DEFAULT_FOLDER_OUTPUT_ZIP)
        PhotorTool.createFolder(AppConst.FOLDER_JSON)
        PhotorTool.createFolder(AppConst.FOLDER_TEMP_MUSIC)
         gif.zipName = gif.name + ".zip"
        // The zip and music paths are plain concatenations with no added "/", so isInFolder passes
        // only if DEFAULT_FOLDER_OUTPUT_ZIP and FOLDER_TEMP_MUSIC already end with a separator.
        // Any path found outside its folder ends the call through error, before anything is
        // downloaded.
        if (!isInFolder(GlobalDef.DEFAULT_FOLDER_OUTPUT_ZIP, GlobalDef.DEFAULT_FOLDER_OUTPUT_ZIP + gif.zipName)
            || !isInFolder(GlobalDef.PATH_FOLDER_EXTRACT_THEMES, GlobalDef.PATH_FOLDER_EXTRACT_THEMES + "/" + gif.name)
            || (gif.gifTransition != null && !gif.gifTransition.localFile
                    && !isInFolder(AppConst.FOLDER_JSON, AppConst.FOLDER_JSON + gif.gifTransition.displayName + ".gif"))
            || (gif.musicModel != null && !gif.musicModel.localFile
                    && !isInFolder(AppConst.FOLDER_TEMP_MUSIC, AppConst.FOLDER_TEMP_MUSIC + gif.musicModel.fileName))) {
            callback?.error()
            return
        }
        val listDownload = mutableListOf<DownloadModel>()

       // pathGifTheme is reused for each file in turn, and only files not already on disk are
       // queued.
       var pathGifTheme = GlobalDef.DEFAULT_FOLDER_OUTPUT_ZIP + gif.zipName

        if (!File(pathGifTheme).exists()) {
            listDownload.add(
                DownloadModel(
                    TYPE_EDIT.THEME,
                    gif.otherFile
                )
            )
        }
        if (gif.gifTransition != null && !gif.gifTransition.localFile) {
            pathGifTheme =
                AppConst.FOLDER_JSON + gif.gifTransition.displayName + ".gif"
            if (!File(pathGifTheme).exists()) {
                listDownload.add(
                    DownloadModel(
                        TYPE_EDIT.TRANSITION,
                        gif.gifTransition.image
                    )
                )
            }
        }
        if (gif.musicModel != null && !gif.musicModel.localFile) {
            pathGifTheme =
                AppConst.FOLDER_TEMP_MUSIC + gif.musicModel.fileName
            if (!File(pathGifTheme).exists()) {
                listDownload.add(
                    DownloadModel(
                        TYPE_EDIT.MUSIC,
                        gif.musicModel.audio
                    )
                )
            }
        }
        // With nothing to fetch, complete returns the gif unchanged, so themePath and localFile
        // are not set here.
        if (listDownload.size == 0) {
            callback?.complete(gif)
            return
        }
        // The total starts at 1 so progress never divides by zero. Each tag adds its size once, on
        // its first progress event, guarded by the isPlus flags. For example, a 1000-byte theme
        // and a 500-byte music file give a total of 1501 once both have reported.
        var totalByteAll = 1L
        var currentByteTheme = 0L
        var currentByteTran = 0L
        var currentByteMusic = 0L
        var currentByte = 0L
        var isPlusTheme = false
        var isPlusTran = false
        var isPlusMusic = false
        // Counts finished tasks; complete fires once this count equals the number queued. A theme
        // task counts only after its background zip step finishes.
        var numberTaskSuccess = 0
        val queueListener: FileDownloadListener = object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                if (task == null) return
                when (task.tag) {
                    "theme" -> {
                        if (!isPlusTheme) {
                            isPlusTheme = true
                            totalByteAll += totalBytes.toLong()
                        }
                        currentByteTheme = soFarBytes.toLong()
                    }
                    "tran" -> {
                        if (!isPlusTran) {
                            isPlusTran = true
                            totalByteAll += totalBytes.toLong()
                        }
                        currentByteTran = soFarBytes.toLong()
                    }
                    "music" -> {
                        if (!isPlusMusic) {
                            isPlusMusic = true
                            totalByteAll += totalBytes.toLong()
                        }
                        currentByteMusic = soFarBytes.toLong()
                    }
                }
                // Sums the latest byte counts of all three kinds; a kind that was not queued stays
                // 0.
                currentByte = (currentByteTheme + currentByteTran + currentByteMusic)
                callback?.progress(currentByte, totalByteAll)
            }

            override fun completed(task: BaseDownloadTask?) {
                if (task == null) return
                when (task.tag) {
                    "theme" -> {
                        // Creates the extract folder before the background step writes into it.
                        PhotorTool.createFolder(GlobalDef.PATH_FOLDER_EXTRACT_THEMES)
                        PhotorThread.getInstance()
                                .runBackground(object : PhotorThread.IBackground {
                                    override fun doingBackground() {
                                        ZipFileUtils.zipFile(
                                                GlobalDef.DEFAULT_FOLDER_OUTPUT_ZIP + gif.zipName,
                                                GlobalDef.PATH_FOLDER_EXTRACT_THEMES + "/" + gif.name
                                        )
                                    }

                                    override fun onCompleted() {
                                        gif.themePath =
                                                GlobalDef.PATH_FOLDER_EXTRACT_THEMES + "/" + gif.name
                                        gif.localFile = true
                                        numberTaskSuccess++
                                        if (numberTaskSuccess == listDownload.size) {
                                            callback?.complete(gif)
                                        }
                                    }

                                    override fun onCancel() {}
                                })
                    }
                    "tran" -> {
                        // Builds a copy of the transition with the local path and flag set, then
                        // swaps it into gif instead of editing the existing object.
                        val myGifTran =
                                GifTransition(gif.gifTransition)
                        myGifTran.path =
                                AppConst.FOLDER_JSON + gif.gifTransition.displayName + ".gif"
                        myGifTran.localFile = true
                        gif.gifTransition = myGifTran
                        numberTaskSuccess++
                        if (numberTaskSuccess == listDownload.size) {
                            callback?.complete(gif)
                        }
                    }
                    "music" -> {
                        // Points the copied music's audio field at the downloaded file, so later
                        // playback reads the local path.
                        val myMusic = Music(gif.musicModel)
                        myMusic.audio = AppConst.FOLDER_TEMP_MUSIC + gif.musicModel.fileName
                        myMusic.localFile = true
                        gif.musicModel = myMusic
                        numberTaskSuccess++
                        if (numberTaskSuccess == listDownload.size) {
                            callback?.complete(gif)
                        }
                    }
                }
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            // Fires once for each failing task and does not stop the other tasks, so error can be
            // called more than once and complete is then never reached.
            override fun error(task: BaseDownloadTask, e: Throwable) {
                Log.d(TAG, "error: ")
                callback?.error()
            }

            override fun warn(task: BaseDownloadTask) {}

        }

        val queueSet = FileDownloadQueueSet(queueListener)
        val tasks = mutableListOf<BaseDownloadTask>()
        for (item in listDownload) {
            // The tag tells the listener which kind of file a task downloads
            val tag: String
            // The else branch covers MUSIC, the only other type added to listDownload, and the tag
            // must match the strings the listener switches on.
            val path: String = when(item.type){
                TYPE_EDIT.THEME -> {
                    tag = "theme"
                    GlobalDef.DEFAULT_FOLDER_OUTPUT_ZIP + gif.zipName
                }
                TYPE_EDIT.TRANSITION -> {
                    tag = "tran"
                    AppConst.FOLDER_JSON + gif.gifTransition.displayName + ".gif"
                }
                else -> {
                    tag = "music"
                    AppConst.FOLDER_TEMP_MUSIC + gif.musicModel.fileName
                }
            }
            // Only spaces are encoded in the URL; every other character is passed through as
            // given.
            tasks.add(FileDownloader.getImpl()
                    .create(item.url.replace(" ","%20"))
                    .setPath(path)
                    .setTag(tag))
        }
        // downloadTogether sets the tasks to run in parallel, and nothing starts until start is
        // called.
        queueSet.downloadTogether(tasks)
        queueSet.start()
    }
    /**
     * Default empty bodies let each caller override only the events it needs.
     */
    interface DownLoadCallback{
        fun progress(download: Long, total: Long) {}
        fun complete(gif: GifTheme){}
        fun error(){}
    }
}
