/*
 * Gathers tracks from the saved favourites in the DAO, the device playlist and remote or
 * downloaded tracks through MusicUtils, and exposes search text, play, pause, use and loading
 * state as LiveData. Favourites load on an IO coroutine whose Job is kept in favouriteLoad.
 * getMusicOnline and getMusicLocal join that Job first, then flag each track whose name and audio
 * both match a favourite and copy that favourite's id. insertMusic and deleteMusic change the
 * table and then start a fresh load, which replaces both the Job and the list.
 */
package com.syneno.slideshow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syneno.slideshow.adapter.MusicOnlineNewAdapter
import com.syneno.slideshow.data.dao.MusicDao
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.utils.AudioManager
import com.syneno.slideshow.utils.FileUtils
import com.syneno.slideshow.utils.MusicUtils
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MusicViewModel @Inject constructor(
    private val musicDao: MusicDao,
    private val application: Application
) : AndroidViewModel(application) {
    /**
     * Written on an IO thread and read from others; volatile makes each reader see the latest
     * swapped-in list.
     */
    @Volatile
    private var _listFavourite = ArrayList<Music>()
    /**
     * Only the most recent load is kept, so a later join waits for the newest reload.
     */
    private var favouriteLoad: Job? = null
    /**
     * Filled once, on the first getMusicLocal call, and reused after that.
     */
    private lateinit var _listLocal: ArrayList<Music>
    private val musicUtils = MusicUtils()

    private val _isMusicLoaded = MutableLiveData<Boolean>()
    private val _searchKey = MutableLiveData<String>("")
    private val _selectMusic = MutableLiveData<Music?>()
    private val _pauseMusic = MutableLiveData<Music?>()
    private val _use = MutableLiveData<Music?>()

    val isMusicLoaded: MutableLiveData<Boolean>
        get() = _isMusicLoaded
    val searchKey: MutableLiveData<String>
        get() = _searchKey
    val selectMusic: MutableLiveData<Music?>
        get() = _selectMusic
    val pauseMusic: MutableLiveData<Music?>
        get() = _pauseMusic
    val use: MutableLiveData<Music?>
        get() = _use
    /**
     * Gets each freshly loaded favourite list, posted from the IO coroutine.
     */
    val listFavourite: MutableLiveData<ArrayList<Music>> =
        MutableLiveData<ArrayList<Music>>()

    init {
        initData()
    }

    private fun initData() {
        // getMusicFavourite only launches its own IO coroutine and returns at once; the lists
        // wait for that load (favouriteLoad) before marking favourites.
        viewModelScope.launch {
            getMusicFavourite()
            getMusicLocal()
        }
    }

    /**
     * Returns the list as it is at this moment; a later reload swaps in a new list, so a list held
     * from an earlier call keeps its old contents.
     */
    val favoriteMusic: ArrayList<Music>
        get() = _listFavourite


    fun search(search: String) {
        // postValue works from any thread, but values posted in quick succession may be merged,
        // and only the last is delivered.
        _searchKey.postValue(search)
    }

    fun setMusicLoaded(loaded: Boolean) {
        _isMusicLoaded.postValue(loaded)
    }

    /**
     * A null track is ignored; otherwise isPlay picks whether it goes to selectMusic or to
     * pauseMusic.
     */
    fun setMusicSelect(isPlay: Boolean, music: Music?) {
        if (music == null) return
        if (isPlay) {
            _selectMusic.postValue(music)
        } else
            _pauseMusic.postValue(music)
    }

    fun useSelect(music: Music?) {
        // Sets the value directly, so this must be called on the main thread.
        _use.value = music
    }

    private fun getMusicFavourite() {
        favouriteLoad = viewModelScope.launch(Dispatchers.IO) {
            // Each load builds a new list and swaps it in, so a list already being read elsewhere
            // is never changed in place.
            _listFavourite = ArrayList<Music>(musicDao.getMusic())
            listFavourite.postValue(_listFavourite)
        }
    }

    suspend fun getMusicOnline(): List<Music> {
        favouriteLoad?.join()
        return suspendCoroutine { continuation ->
            musicUtils.getMusicRemote(_listFavourite) { listMusic ->
                for (m in listMusic) {
                    for (music in _listFavourite) {
                        // For example, a remote track with the same name but a different audio
                        // value stays unflagged.
                        if (m.name == music.name && m.audio == music.audio) {
                            m.isFavourite = (true)
                            m.setId(music.id)
                            break
                        }
                    }
                }
                continuation.resume(listMusic)
            }
        }
    }

    suspend fun downloadMusic(music: Music): Music {
        return suspendCoroutine { continuation ->
            musicUtils.downloadMp3(
                music,
                object : MusicUtils.DownLoadCallback {
                    // This music is the one given to the callback; it is marked local and gets the
                    // duration read from its audio file.
                    override fun complete(music: Music) {
                        music.setLocalFile(true)
                        music.duration = FileUtils.getAudioDuration(music.audio).toString()
                        MusicOnlineNewAdapter.musicDownLoading.remove(music)
                        continuation.resume(music)
                    }

                    // On failure the same track is returned unchanged, so it is not marked local.
                    override fun error() {
                        MusicOnlineNewAdapter.musicDownLoading.remove(music)
                        continuation.resume(music)
                    }

                    override fun progress(dowloaded: Long, total: Long) {
                    }
                })
        }
    }

    suspend fun getMusicLocal(): List<Music> {
        favouriteLoad?.join()
        // The playlist read and the matching run off the main thread; the caller suspends until
        // they finish.
        return CoroutineScope(Dispatchers.IO).async {
            if (!::_listLocal.isInitialized) {
                // Built whole before it is shared, so a caller running alongside (the load started
                // in init) never gets the list half filled.
                val list: MutableList<Music> = AudioManager(application).playList
                _listLocal = ArrayList<Music>(list)
            }
            // Mark local tracks that are already saved as favourites
            for (m in _listLocal) {
                // Cleared first, so a track removed from favourites since the last call loses its
                // flag.
                m.isFavourite = (false)
                for (music in _listFavourite) {
                    if (m.name == music.name && m.audio == music.audio) {
                        m.isFavourite = (true)
                        m.id = (music.id)
                        break
                    }
                }
            }
            return@async _listLocal
        }.await()
    }

    fun insertMusic(music: Music) {
        viewModelScope.launch {
            // A duration of "0" is taken to mean unknown, so it is read from the audio file before
            // saving.
            if (music.duration == "0") {
                music.duration = FileUtils.getAudioDuration(music.audio).toString()
            }
            // Room picks the id of a new row; the song keeps it so a later remove finds the row.
            music.id = musicDao.addMusic(music).toInt()
            // Reloads the favourites so that listFavourite and later matching include the new row.
            getMusicFavourite()
        }
    }

    fun deleteMusic(music: Music) {
        viewModelScope.launch {
            // Removes the row, then reloads so the removed track drops out of the favourites.
            musicDao.removeMusic(music)
            getMusicFavourite()
        }
    }
}
