package com.syneno.slideshow.music

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.BuildConfig
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.adapter.MusicOnlineNewAdapter
import com.syneno.slideshow.adapter.MusicSlideShowAdapter
import com.syneno.slideshow.ads.Ads
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.SaveFragment
import com.syneno.slideshow.fragment.main.MainFragment
import com.syneno.slideshow.fragment.music.MusicFragment
import com.syneno.slideshow.test.MusicCutView
import com.syneno.slideshow.utils.Constants
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.server.ContentServer

/**
 * Picking music for the slideshow: the editor (MainFragment, started as the photo picker starts
 * it) -> "add music" -> MusicFragment with its Online and Library lists.
 * Device songs are mp3 files on external storage; the OS decoder is Robolectric's: the test gives
 * each file its title / artist / duration (MediaMetadataRetriever) and every source a length
 * (MediaPlayer).
 */
@RunWith(RobolectricTestRunner::class)
class MusicPickTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: ContentServer? = null
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var editor: MainFragment
    private val adsBefore = Constants.ads
    private val serverUrlBefore = BuildConfig.SERVER_URL

    @Before
    fun device() {
        MyData.currentMusicPlaying = null
        MusicOnlineNewAdapter.musicDownLoading.clear()
        // The ad config has the interstitials of "add music" and of the music screen's back
        // switched off, so the screens change at once.
        Constants.ads = listOf("scEditSS_Click_AddMusic_Interstital", "scSelectMusic_Click_Back_Interstital")
            .map { Ads(it, "interstitial", false, false, false, "") }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
        internet(true)
        // The music screen opens on its Online list, so the content server is always there.
        server = ContentServer.start(File("stubs/server/data"), 0)
        BuildConfig.SERVER_URL = server!!.url()
    }

    @After
    fun tearDown() {
        server?.stop()
        BuildConfig.SERVER_URL = serverUrlBefore
        Constants.ads = adsBefore
        MyData.currentMusicPlaying = null
    }

    // region helpers

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    private fun waitFor(what: String, seconds: Int = 10, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle(50)
        }
        idle(50)
    }

    /** The active network, with or without internet access. */
    private fun internet(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun deviceSong(file: String, title: String?, artist: String?, durationMs: Int): File {
        val f = File(Environment.getExternalStorageDirectory(), "Music/$file")
        f.parentFile!!.mkdirs()
        f.writeBytes(ByteArray(64))
        title?.let { ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_TITLE, it) }
        artist?.let { ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_ARTIST, it) }
        ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$durationMs")
        return f
    }

    /** MainActivity, then the editor on two photos as the photo picker starts it. */
    private fun openEditor() {
        val photos = (0..1).map { i ->
            File(app.cacheDir, "photo$i.jpg").also { f ->
                f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.path
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(500)
        val root = controller.get().supportFragmentManager.findFragmentById(R.id.mainContainer) as MySupportFragment
        editor = MainFragment(ArrayList(photos))
        root.start(editor)
        idle(1500)
    }

    /** The editor's "add music" -> the music screen, once its Online list has loaded. */
    private fun openMusic(): MusicFragment {
        editor.requireView().findViewById<View>(R.id.layout_empty_song).performClick()
        idle(1000)
        val music = controller.get().supportFragmentManager.fragments.last() as MusicFragment
        waitFor("the online list") { list(music).findViewById<View>(R.id.progressbar_music).visibility == View.GONE }
        return music
    }

    private fun openLibrary(music: MusicFragment): RecyclerView {
        music.binding.btnMusicLibrary.performClick()
        idle(200)
        waitFor("the library") { list(music).findViewById<View>(R.id.progressbar_music).visibility == View.GONE }
        return rows(music)
    }

    private fun list(music: MusicFragment): View = music.childFragmentManager.fragments.last().requireView()

    private fun rows(music: MusicFragment): RecyclerView = list(music).findViewById(R.id.rv_music_online)

    private fun names(rv: RecyclerView) = (rv.adapter as MusicOnlineNewAdapter).getList().map { it.name }

    /** The row of the song named name, laid out. */
    private fun row(rv: RecyclerView, name: String): View {
        val position = names(rv).indexOf(name)
        assertTrue("no row $name in ${names(rv)}", position >= 0)
        rv.scrollToPosition(position)
        idle(100)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun favouriteRows(): List<String> {
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("slideshow.db").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.use { it.rawQuery("SELECT name FROM Music", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } }
    }

    private fun heart(row: View) = row.findViewById<ImageView>(R.id.btn_item_music_favourite)

    private fun drag(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x + dx, y, 0))
        // Held still before the release: a drag, not a fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 790, MotionEvent.ACTION_MOVE, x + dx, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x + dx, y, 0))
    }

    /** A finger press and release on v (the editor's scale-click views listen to touches). */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle(600)
    }

    // endregion

    @Test
    fun libraryListsTheSongsOnTheDeviceWithTitleArtistAndLength() {
        deviceSong("walk.mp3", "Morning Walk", "Ann Lee", 185_000)
        deviceSong("untitled.mp3", null, null, 5_000)
        deviceSong("beep.mp3", "Beep", "x", 1_000)
        File(Environment.getExternalStorageDirectory(), "Music/notes.txt").writeText("not a song")
        openEditor()
        val library = openLibrary(openMusic())

        // Songs over one second; a song with no title is named after its file.
        assertEquals(listOf("Morning Walk", "untitled"), names(library).sorted())
        val walk = row(library, "Morning Walk")
        assertEquals("Morning Walk", walk.findViewById<TextView>(R.id.tv_item_music_name).text.toString())

        // "see more" shows the song's details.
        walk.findViewById<View>(R.id.btn_item_music_see_more).performClick()
        idle(100)
        val detail = ShadowDialog.getLatestDialog()
        assertEquals("Ann Lee", detail.findViewById<TextView>(R.id.tv_detail_song_singer).text.toString())
        assertEquals("03:05", detail.findViewById<TextView>(R.id.tv_detail_song_time).text.toString())
    }

    @Test
    fun searchFiltersTheListAndAnEmptySearchShowsItAll() {
        deviceSong("a.mp3", "Morning Walk", "Ann", 10_000)
        deviceSong("b.mp3", "Night Drive", "Bo", 10_000)
        deviceSong("c.mp3", "MORNING rain", "Cy", 10_000)
        openEditor()
        val music = openMusic()
        val library = openLibrary(music)

        music.binding.edMusicSearch.setText("morning")
        idle(100)
        assertEquals(listOf("MORNING rain", "Morning Walk"), names(library).sorted())
        assertEquals(2, library.adapter!!.itemCount)

        music.binding.edMusicSearch.setText("jazz")
        idle(100)
        assertEquals(0, library.adapter!!.itemCount)

        music.binding.edMusicSearch.setText("")
        idle(100)
        assertEquals(3, library.adapter!!.itemCount)

        // A search left behind when the screen closes does not filter it when it opens again.
        music.binding.edMusicSearch.setText("night")
        idle(100)
        music.binding.imgBack.performClick()
        idle(500)
        assertEquals(3, openLibrary(openMusic()).adapter!!.itemCount)
    }

    @Test
    fun favouritesAreStoredInRoomAndShownAgainAfterARestart() {
        deviceSong("a.mp3", "Morning Walk", "Ann", 10_000)
        deviceSong("b.mp3", "Night Drive", "Bo", 10_000)
        openEditor()
        var library = openLibrary(openMusic())
        idle(600)

        heart(row(library, "Night Drive")).performClick()
        idle(600)
        assertEquals(listOf("Night Drive"), favouriteRows())
        // Added then removed in the same session: the row Room made is the one removed.
        heart(row(library, "Night Drive")).performClick()
        idle(600)
        assertEquals(emptyList<String>(), favouriteRows())
        heart(row(library, "Morning Walk")).performClick()
        idle(600)
        assertEquals(listOf("Morning Walk"), favouriteRows())

        // A new start of the app: the favourite comes back from Room, in the editor's MUSIC tool
        // and in the library, and can be removed there.
        controller.pause().stop().destroy()
        openEditor()
        editor.binding.recycleMainEdit.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val strip = editor.musicBinding.rcvMusic
        waitFor("the favourites of the MUSIC tool") { strip.adapter!!.itemCount == 1 }
        assertEquals("Morning Walk", (strip.adapter as MusicSlideShowAdapter).currentList[0].name)
        library = openLibrary(openMusic())
        idle(600)
        assertEquals(R.drawable.ic_checkbox_select, shadowOf(heart(row(library, "Morning Walk")).drawable).createdFromResId)
        assertEquals(R.drawable.ic_checkbox, shadowOf(heart(row(library, "Night Drive")).drawable).createdFromResId)
        heart(row(library, "Morning Walk")).performClick()
        idle(600)
        assertEquals(emptyList<String>(), favouriteRows())
    }

    @Test
    fun onlineListComesFromTheServerAndDownloadSavesTheMp3() {
        openEditor()
        val music = openMusic()
        val online = rows(music)
        assertEquals(listOf("bright_tone", "calm_sine", "soft_pulse"), names(online).sorted())

        // Downloaded from a search: the song found is the one updated in the whole list.
        music.binding.edMusicSearch.setText("pulse")
        idle(100)
        val saved = File(AppConst.FOLDER_TEMP_MUSIC, "soft_pulse.mp3")
        assertFalse(saved.exists())
        row(online, "soft_pulse").findViewById<View>(R.id.btn_item_music_download).performClick()
        waitFor("the download") { (online.adapter as MusicOnlineNewAdapter).getList().first().localFile }
        music.binding.edMusicSearch.setText("")
        idle(100)

        assertArrayEquals(File("stubs/server/data/music/Chill/soft_pulse.mp3").readBytes(), saved.readBytes())
        assertEquals(listOf("bright_tone", "calm_sine", "soft_pulse"), names(online).sorted())
        val songs = (online.adapter as MusicOnlineNewAdapter).getList().associateBy { it.name }
        assertEquals(saved.path, songs["soft_pulse"]!!.audio)
        assertFalse(songs["calm_sine"]!!.localFile || songs["bright_tone"]!!.localFile)
        // A saved song has no download button and can be made a favourite.
        val row = row(online, "soft_pulse")
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.btn_item_music_download).visibility)
        assertEquals(View.VISIBLE, heart(row).visibility)
    }

    @Test
    fun usingASongHandsItToTheEditorAndTheCutBecomesTheVideosTrim() {
        val file = deviceSong("walk.mp3", "Morning Walk", "Ann", 15_000)
        openEditor()
        val library = openLibrary(openMusic())
        val video = editor.mVideoMaker!!.totalDuration.toInt()

        // A tap plays the song, a second tap on it uses it.
        row(library, "Morning Walk").performClick()
        idle(600)
        row(library, "Morning Walk").performClick()
        idle(1000)

        assertTrue(controller.get().supportFragmentManager.fragments.last() is MainFragment)
        assertEquals(View.VISIBLE, editor.cutMusicBinding.root.visibility)
        assertEquals("Morning Walk", editor.cutMusicBinding.tvMusicContentMain.text.toString())
        assertFalse(Hawk.get("cut", true))
        var draft = editor.mVideoMaker!!.getModelDraft()
        assertEquals(file.path, draft.song!!.songData)
        assertEquals(0, draft.start)
        assertEquals(video, draft.end)

        // Moving the song under the cut window: its start and end become the trim.
        val cut: MusicCutView = editor.cutMusicBinding.viewCutMusic
        drag(cut, -cut.width / 4f)
        val start = cut.getStart() / 1000
        val end = cut.getEnd() / 1000
        idle(100)
        draft = editor.mVideoMaker!!.getModelDraft()
        assertTrue("start $start", start > 0)
        assertEquals(video, end - start)
        assertEquals(start, draft.start)
        assertEquals(end, draft.end)
    }

    @Test
    fun doneAndBackCloseTheMusicPanelsAndKeepTheSong() {
        val file = deviceSong("walk.mp3", "Morning Walk", "Ann", 15_000)
        openEditor()
        val library = openLibrary(openMusic())
        row(library, "Morning Walk").performClick()
        idle(600)
        row(library, "Morning Walk").performClick()
        idle(2500) // done takes taps 2 s after the song comes

        // Done on the cut panel, then back on the MUSIC tool: each closes to the editor's tools.
        tap(editor.cutMusicBinding.imgDoneMusic)
        assertEquals(View.GONE, editor.cutMusicBinding.root.visibility)
        assertEquals(View.VISIBLE, editor.binding.recycleMainEdit.visibility)
        editor.binding.recycleMainEdit.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(600)
        assertEquals(View.VISIBLE, editor.musicBinding.root.visibility)
        controller.get().onBackPressed()
        idle(600)
        assertEquals(View.GONE, editor.musicBinding.root.visibility)
        assertEquals(View.VISIBLE, editor.binding.recycleMainEdit.visibility)
        // No exit popup, and the song stays the slideshow's.
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(file.path, editor.mVideoMaker!!.getModelDraft().song!!.songData)
    }

    @Test
    fun onlineSongUsedWithoutDownloadIsTheSoundOfTheExport() {
        System.setProperty("robolectric.bindRealServices", "true")
        shadowOf(app).grantPermissions(*AppConst.permissions)
        try {
            openEditor()
            val online = rows(openMusic())
            row(online, "calm_sine").performClick()
            idle(600)
            row(online, "calm_sine").performClick()
            idle(1000)
            assertFalse(File(AppConst.FOLDER_TEMP_MUSIC, "calm_sine.mp3").exists())

            // Save -> 480: the render, then the result screen.
            tap(editor.toolbarBinding.imgSaveNew)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn480).performClick()
            waitFor("the exported video", 60) { controller.get().supportFragmentManager.fragments.last() is SaveFragment }
            val video = File(AppConst.FOLDER_Video).listFiles { f -> f.name.endsWith(".mp4") }!!.single()
            val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", video.path).start()
            assertEquals(listOf("video", "audio"), probe.inputStream.bufferedReader().readLines())
        } finally {
            System.clearProperty("robolectric.bindRealServices")
        }
    }

    @Test
    fun noNetworkAFailedDownloadAndAnUnreachableServer() {
        openEditor()
        var music = openMusic()
        val online = rows(music)
        val saved = File(AppConst.FOLDER_TEMP_MUSIC, "bright_tone.mp3")

        // No network: the download is refused with a message, and a song online can't be played.
        internet(false)
        row(online, "bright_tone").findViewById<View>(R.id.btn_item_music_download).performClick()
        idle(500)
        assertEquals(app.getString(R.string.please_connect), ShadowToast.getTextOfLatestToast())
        row(online, "bright_tone").performClick()
        idle(500)
        assertEquals(app.getString(R.string.pls_check_network), ShadowToast.getTextOfLatestToast())
        assertEquals(null, MyData.currentMusicPlaying)
        assertFalse(saved.exists())
        internet(true)

        // The server goes away during the download: the row offers the download again, no file.
        server!!.stop()
        row(online, "bright_tone").findViewById<View>(R.id.btn_item_music_download).performClick()
        assertEquals(1, MusicOnlineNewAdapter.musicDownLoading.size)
        waitFor("the failed download") { MusicOnlineNewAdapter.musicDownLoading.isEmpty() }
        val row = row(online, "bright_tone")
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_item_music_download).visibility)
        assertFalse((online.adapter as MusicOnlineNewAdapter).getList().first { it.name == "bright_tone" }.localFile)
        assertFalse(saved.exists())

        // The music screen opened again with no server: the wait ends on an empty list.
        music.binding.imgBack.performClick()
        idle(500)
        assertTrue(controller.get().supportFragmentManager.fragments.last() is MainFragment)
        music = openMusic()
        assertEquals(0, rows(music).adapter!!.itemCount)
    }
}
