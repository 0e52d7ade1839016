/*
 * Loads music lists from two remote endpoints and downloads tracks to a shared cache folder.
 * getMusic and getMusicRemote each enqueue an asynchronous Retrofit call and end by passing a list
 * to their result lambda, which is empty when the call fails. Each entry's file name is the last
 * path segment of its audio URL. When a file with that name already exists in
 * AppConst.FOLDER_TEMP_MUSIC, the entry is switched to the local path. downloadMp3 saves into the
 * same folder under that file name, so a later load of either list marks the track as local.
 */
package com.syneno.slideshow.utils

import android.util.Log
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.google.gson.Gson
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.dialog.DialogDownloadDetail
import com.syneno.slideshow.interfaces.music.ServiceInterface
import com.syneno.slideshow.models.DataModule
import com.syneno.slideshow.models.DataNew
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.models.music.MusicRemote
import com.syneno.slideshow.network.RetrofitInstance
import java.io.File
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MusicUtils {
    val gson = Gson()
     /**
      * Fetches the items under parentId and decodes each item's content JSON into a Music. It then
      * filters the items by the device language and calls result once.
      */
     fun getMusic(parentId: String, result:(ArrayList<Music>)->Unit) {

        val apiService: ServiceInterface = RetrofitInstance.getRetrofit().create(ServiceInterface::class.java)
        // On failure the error is logged, and result receives an empty list.
        apiService.getItem("119",parentId)?.enqueue(object : Callback<DataModule<DataNew>?> {
            override fun onFailure(call: Call<DataModule<DataNew>?>, t: Throwable) {
                Log.d("loadMusic", " " + t.message + " aaa")
                result.invoke(ArrayList())
            }

            override fun onResponse(call: Call<DataModule<DataNew>?>, response: Response<DataModule<DataNew>?>) {
                val data = response.body()
                var dataResuilt: ArrayList<Music> = arrayListOf()
                if (data?.data?.results != null) {
                    // Reverses the response list in place, so results come out in the opposite
                    // order to the server's.
                    data.data?.results?.reverse()
                    for (sub in data.data?.results!!) {
                        // The content JSON supplies fields such as audio and country. id, name and
                        // parentId are then overwritten from the wrapper item.
                        val p = gson.fromJson(sub.content, Music::class.java)
                        p.id = sub.id
                        p.name = sub.name
                        p.parentId = sub.parentId

                        p.fileName = getNameUrl(p.audio)

                        val localFile = AppConst.FOLDER_TEMP_MUSIC + p.fileName

                        if (File(localFile).exists()) {
                            p.audio = localFile
                            p.localFile = true
                        }
                        // Country acts as a language filter, and an empty or null value means the
                        // track is shown for every language.
                        if (p.country == null || p.country == "") dataResuilt.add(p)
                        else {
                            // A value containing '-' lists languages to hide, and one without '-'
                            // lists languages to show, matched by substring. With lang "en", "-vi"
                            // is kept, "vi,en" is kept, "vi" is dropped and "-en" is dropped.
                            var lang = Locale.getDefault().language
                            if (p.country.contains("-") && !p.country.contains(lang)) dataResuilt.add(p)
                            if (!p.country.contains("-") && p.country.contains(lang)) dataResuilt.add(p)
                        }

                    }
                }
                // Also reached when the body or its results are null, so an error response still
                // yields an empty list.
                result.invoke(dataResuilt);
            }

        })
    }
    /**
     * Returns the text after the last '/', so "a/b/song.mp3" gives "song.mp3". With no '/',
     * lastIndexOf gives -1, so the whole string comes back.
     */
    private fun getNameUrl(url: String): String {
        return url.substring(url.lastIndexOf('/') + 1, url.length)
    }
     /**
      * Builds Music entries from the online list, taking each name and URL from its MusicRemote
      * and setting parentId to empty.
      */
     fun getMusicRemote(favourites:ArrayList<Music>?,result: (List<Music>) -> Unit) {
        val service = RetrofitInstance.getRetrofit().create(ServiceInterface::class.java)
        service.getMusicOnline()!!.enqueue(object : Callback<List<MusicRemote?>?> {
            override fun onFailure(call: Call<List<MusicRemote?>?>, t: Throwable) {
                Log.d("loadMusic", " " + t.message + " aaa")
                // No server answer (no network): an empty list, so the waiting screen goes on.
                result.invoke(ArrayList())
            }

            override fun onResponse(call: Call<List<MusicRemote?>?>, response: Response<List<MusicRemote?>?>) {
                val listRemote = response.body()
                val listmusic = ArrayList<Music>()
                if (listRemote != null) for (sub in listRemote) {
                    val music = Music()
                    music.setName(sub!!.name)
                    music.setParentId("")
                    music.audio = sub.url
                    music.fileName = getNameUrl(music.audio)
                    val localFile = AppConst.FOLDER_TEMP_MUSIC + music.fileName
                    if (File(localFile).exists()) {
                        music.audio = localFile
                        music.isLocalFile = true
                        // Favourites are matched by id only for tracks already cached on disk.
                        // Other tracks are not checked against favourites.
                        if(favourites!=null){
                            for(fav in favourites){
                                if (fav.id == music.id){
                                    music.isFavourite = true
                                    break
                                }
                            }
                        }
                    }
                    listmusic.add(music)
                }
                result.invoke(listmusic)
            }
        })
    }

    /**
     * Records the download type and item name in AppConst before starting. The request carries
     * MUSIC_DOWNLOAD_TAG, so it can be cancelled by that tag through AndroidNetworking. Progress
     * is forwarded to callback as bytes so far and total bytes.
     */
    fun downloadMp3(music: Music, callback: DownLoadCallback? =null) {
        AppConst.current_type_download = "Music"
        AppConst.current_name_item_download = music.getName()
        AndroidNetworking.download(music.audio, AppConst.FOLDER_TEMP_MUSIC, music.fileName).setTag(MUSIC_DOWNLOAD_TAG).build().setDownloadProgressListener { bytesDownloaded, totalBytes ->
            callback?.progress(bytesDownloaded, totalBytes)
        }.startDownload(object : DownloadListener {
            override fun onDownloadComplete() {
                // Builds a new Music from the given one that points at the saved file. The passed
                // music object is not changed here.
                var m = Music(music)
                m.audio = AppConst.FOLDER_TEMP_MUSIC + music.fileName
                m.isLocalFile = true
                callback?.complete(m)
            }

            override fun onError(anError: ANError?) {
                Log.d("zzzz", "onError: ")
                Log.d("downloadError", "onError:" + music.fileName + " audio " + music.audio + " " + anError?.message)
                // Hides the download dialog before the error callback runs.
                DialogDownloadDetail.instance.hideDialogConnect()
                callback?.error()
            }
        })
    }

    companion object{
        val MUSIC_DOWNLOAD_TAG = "music_download_tag"
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface DownLoadCallback{
        fun progress(download: Long, total: Long){}
        fun complete(music: Music){}
        fun error(){}
    }
}
