package com.syneno.slideshow.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syneno.slideshow.models.GifSticker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * GIF stickers by category. The stickers ship in the app's assets (gif/<category>/); a sticker is
 * "downloaded" once it is copied to filesDir/gif/<category>/, where the encoder can read it as a
 * file. Shared through the activity, so the chosen sticker is seen by every fragment.
 */
class GifViewModel(application: Application) : AndroidViewModel(application) {
    private val listGif = hashMapOf<String, MutableLiveData<List<GifSticker>>>()

    private val _progress = MutableLiveData<Float>()
    val progress: LiveData<Float> = _progress

    private val _chooseGif = MutableLiveData<GifSticker>()
    val chooseGif: LiveData<GifSticker> = _chooseGif

    fun getListGif(categoryId: String): LiveData<List<GifSticker>> = liveList(categoryId)

    private fun liveList(categoryId: String): MutableLiveData<List<GifSticker>> {
        return synchronized(listGif) { listGif.getOrPut(categoryId) { MutableLiveData() } }
    }

    /**
     * Lists the category's stickers (posting to getListGif(categoryId)); copied ones point at
     * their local file.
     */
    fun getDataGif(categoryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>()
            val names = try {
                app.assets.list(assetFolder(categoryId))
            } catch (e: IOException) {
                null
            }.orEmpty()
            val stickers = names.filter { it.endsWith(".gif", ignoreCase = true) }.sorted().map { name ->
                val local = localFile(categoryId, name)
                GifSticker(
                    path = if (local.exists()) local.absolutePath else ASSET_URI + assetFolder(categoryId) + "/" + name,
                    nameAsset = name
                )
            }
            liveList(categoryId).postValue(stickers)
        }
    }

    fun setChooseGif(gifSticker: GifSticker) {
        _chooseGif.value = gifSticker
    }

    /**
     * Copies the sticker out of the assets, posting progress (0..100), then lists the category
     * again so the sticker shows as available.
     */
    fun downloadMusic(gifSticker: GifSticker, categoryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>()
            val dest = localFile(categoryId, gifSticker.nameAsset)
            try {
                dest.parentFile?.mkdirs()
                app.assets.openFd(assetFolder(categoryId) + "/" + gifSticker.nameAsset).use { afd ->
                    val total = afd.length.coerceAtLeast(1)
                    afd.createInputStream().use { input ->
                        FileOutputStream(dest).use { output ->
                            val buffer = ByteArray(8192)
                            var copied = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                copied += read
                                _progress.postValue(copied * 100f / total)
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // Compressed assets have no file descriptor: copy them as a plain stream.
                try {
                    app.assets.open(assetFolder(categoryId) + "/" + gifSticker.nameAsset).use { input ->
                        FileOutputStream(dest).use { output -> input.copyTo(output) }
                    }
                    _progress.postValue(100f)
                } catch (e2: IOException) {
                    Log.e(TAG, "downloadMusic: ${gifSticker.nameAsset}", e2)
                    dest.delete()
                }
            }
            getDataGif(categoryId)
        }
    }

    private fun assetFolder(categoryId: String) = "$ASSET_FOLDER/$categoryId"

    private fun localFile(categoryId: String, name: String): File {
        return File(File(getApplication<Application>().filesDir, ASSET_FOLDER), "$categoryId/$name")
    }

    companion object {
        private const val TAG = "GifViewModel"
        private const val ASSET_FOLDER = "gif"
        private const val ASSET_URI = "file:///android_asset/"
    }
}
