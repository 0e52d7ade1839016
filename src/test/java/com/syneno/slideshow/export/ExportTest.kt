/*
 * Drives the export flow under Robolectric with real service binding and checks the written MP4
 * with ffprobe. setUp grants the app's permissions, sets a preference flag before the activity is
 * built and taps Create, so every test begins on the BackgroundFragment that openEditor expects on
 * top. openEditor starts the editor, export taps save and picks 480, and waitUntil then pumps the
 * main looper while the render runs on its own thread in real time. mp3 and photo build inputs
 * with ffmpeg and ImageIO, song registers each song's length with the media shadows, and run fails
 * the test on any non-zero exit. tearDown clears the binding property and releases the VideoMaker
 * singleton that export asserts MainActivity shares.
 */
package com.syneno.slideshow.export

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import com.halilibo.bvpkotlin.BetterVideoPlayer
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.enumm.VIDEO_RATIO
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.RenderFragment
import com.syneno.slideshow.fragment.SaveFragment
import com.syneno.slideshow.fragment.main.MainFragment
import com.syneno.slideshow.imagetovideo.GlobalDef
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.models.LocalSong
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.After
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * Export: the editor's save button -> export dialog (480) -> RenderFragment, which takes
 * MainActivity.mainVideoMaker -> LocalService, bound for real (Robolectric's real bound services)
 * -> VideoMaker + ffmpeg -> the MP4 in AppConst.FOLDER_Video -> SaveFragment. The editor is started
 * with three small photos as the photo picker starts it. Robolectric has no media decoders: the
 * test tells its media player and metadata reader each song's real length.
 */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    /**
     * A getter, not a stored value, so each use fetches the main looper's shadow for the running
     * test's environment.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var app: Application
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Set before the activity is built so RenderFragment's bind reaches a real service instead
        // of being only recorded; tearDown clears it so the setting does not carry into other test
        // classes in the same JVM.
        System.setProperty("robolectric.bindRealServices", "true")
        app = RuntimeEnvironment.getApplication()
        // Grants every permission in AppConst.permissions up front, so no runtime request dialog
        // stops the flow.
        shadowOf(app).grantPermissions(*AppConst.permissions)
        // commit() writes synchronously, so the flag is already stored when MainActivity starts on
        // the next line.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("isSkipLanguageSplash", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets delayed posts from startup run before Create is tapped; the second idle lets the
        // screen Create opens come to the top.
        looper.idleFor(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.btn_create).performClick()
        looper.idleFor(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        System.clearProperty("robolectric.bindRealServices")
        // Releases the singleton each export shares, so one test's render state does not reach the
        // next test.
        VideoMaker.getInstance().release()
    }

    @Test
    fun exportAt480WritesTheMp4WithLoopedMusicAndShowsIt() {
        // Three photos at 2 s each make a 6 s video, which the duration checks below expect.
        val editor = openEditor(secondsPerPhoto = 2, ratio = VIDEO_RATIO.MUOI_SAU_CHIN)
        // A 4 s song under a 6 s video: the editor loops it.
        editor.chooseMusic(song(mp3("song4s", 4), 4), 0, 1000)

        val bar = progressBar(export(editor))
        val seen = HashSet<Int>()
        // HashSet.add returns a Boolean that is discarded; only the fragment check ends the wait,
        // while each poll records the bar's value at that moment.
        waitUntil { seen.add(bar.progress); top() is SaveFragment }

        // A value strictly between 0 and 100 shows that intermediate progress reached the bar, not
        // only the final 100.
        assertTrue("progress reached the bar on the way: $seen", seen.any { it in 1..99 })
        assertEquals(100, bar.progress)
        val video = videos().single()
        // csv=p=0 prints bare values, so a 852x480 stream reads "852,480"; this is what the ratio
        // MUOI_SAU_CHIN must produce at quality 480.
        assertEquals("852,480", probe(video, "-select_streams", "v:0", "-show_entries", "stream=width,height"))
        assertEquals(6.0, probe(video, "-show_entries", "format=duration").toDouble(), 0.1)
        // Looped past the song's own 4 s up to the video's end.
        assertEquals(6.0, probe(video, "-select_streams", "a:0", "-show_entries", "stream=duration").toDouble(), 0.15)
        // The saved file must have been handed to the media scanner under its absolute path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.absolutePath))
        val player = (top() as SaveFragment).requireView().findViewById<BetterVideoPlayer>(R.id.player)
        // The player's VideoView is found among its direct children; single() fails if there are
        // none or more than one.
        val videoView = (0 until player.childCount).map { player.getChildAt(it) }.filterIsInstance<VideoView>().single()
        assertEquals(Uri.fromFile(video).toString(), shadowOf(videoView).videoURIString)
    }

    @Test
    fun musicCutOnTheCutViewIsWhatTheVideoPlays() {
        // Three photos at 1 s each give a 3 s video, shorter than the 8 s song.
        val editor = openEditor(secondsPerPhoto = 1, ratio = VIDEO_RATIO.MOT_MOT)
        // An 8 s song over a 3 s video is not looped; the cut view then picks 1..3 s.
        editor.chooseMusic(song(mp3("song8s", 8), 8), 0, 1000)
        // The cut runs from 1 s to 3 s, so the audio stream should last 3 − 1 = 2 s, which is
        // checked below.
        editor.myVideoPlayer!!.setStartEndMusic(1, 3)

        export(editor)
        waitUntil { top() is SaveFragment }

        val video = videos().single()
        // MOT_MOT at quality 480 gives a square 480x480 frame.
        assertEquals("480,480", probe(video, "-select_streams", "v:0", "-show_entries", "stream=width,height"))
        assertEquals(3.0, probe(video, "-show_entries", "format=duration").toDouble(), 0.1)
        assertEquals(2.0, probe(video, "-select_streams", "a:0", "-show_entries", "stream=duration").toDouble(), 0.15)
    }

    @Test
    fun cancelAsksFirstThenStopsTheRenderAndLeavesNoFile() {
        // 10 s per photo makes a 30 s video, long enough for the render to be interrupted part
        // way.
        val editor = openEditor(secondsPerPhoto = 10, ratio = VIDEO_RATIO.MOT_MOT)
        // Cancelled within the first second, before the service is bound: nothing gets rendered.
        val early = export(editor)
        early.requireView().findViewById<View>(R.id.btn_cancel_render).performClick()
        // The positive button confirms the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idleFor(2, TimeUnit.SECONDS)
        assertTrue(top() is BackgroundFragment)
        // The render work folder under GlobalDef.TEMP_FOLDER was never created, so no work began.
        assertFalse(File(GlobalDef.TEMP_FOLDER, "render").exists())

        // Works because the confirmed cancel left BackgroundFragment on top, which openEditor
        // requires.
        val render = export(openEditor(secondsPerPhoto = 10, ratio = VIDEO_RATIO.MOT_MOT))
        val bar = progressBar(render)
        // Waits until progress has started, so the cancel below hits a render that is actually
        // running.
        waitUntil { bar.progress > 0 }
        // "No" only closes the question; the render goes on.
        render.requireView().findViewById<View>(R.id.btn_cancel_render).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Progress has to rise past this value after "No" to show that the render kept going.
        val before = bar.progress
        waitUntil { bar.progress > before }
        assertTrue(top() is RenderFragment)

        render.requireView().findViewById<View>(R.id.btn_cancel_render).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // idle() runs only the tasks already due, so the return to BackgroundFragment happens on
        // the click alone.
        looper.idle()
        assertTrue(top() is BackgroundFragment)
        // The render thread ends (its work files go) without writing the video.
        waitUntil { !File(GlobalDef.TEMP_FOLDER, "render").exists() }
        // An extra second gives any late write time to appear before the folder is checked for
        // videos.
        looper.idleFor(1, TimeUnit.SECONDS)
        assertEquals(emptyList<File>(), videos())
        // The bar stopped short of 100, so the render never reported completion.
        assertTrue(bar.progress < 100)
        assertTrue(top() is BackgroundFragment)
    }

    @Test
    fun failingFfmpegRunReachesRenderFailed() {
        val editor = openEditor(secondsPerPhoto = 1, ratio = VIDEO_RATIO.MOT_MOT)
        // A song file ffmpeg cannot read: the final mux fails.
        val broken = File(app.cacheDir, "broken.mp3").apply { writeText("not audio") }
        editor.chooseMusic(song(broken.absolutePath, 3), 0, 1000)

        export(editor)
        // The failed render drops back to the editor rather than reaching SaveFragment.
        waitUntil { top() is MainFragment }

        assertEquals(emptyList<File>(), videos())
        // The error string is looked for among every TextView in the toast's view tree that
        // texts() collects.
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains(app.getString(R.string.error_render)))
    }

    // ---- helpers ----

    private fun top() = activity.supportFragmentManager.fragments.last()

    /** The editor with three small photos, started as the photo picker starts it; then time and ratio tools. */
    private fun openEditor(secondsPerPhoto: Int, ratio: VIDEO_RATIO): MainFragment {
        // Three photos of different shapes (wider, taller, square), each filled with a single
        // colour.
        val photos = arrayListOf(photo("red", 64, 48, 0xFF0000), photo("green", 48, 64, 0x00FF00), photo("blue", 40, 40, 0x0000FF))
        (top() as BackgroundFragment).start(MainFragment(photos))
        // Three seconds gives the editor time to load the photos before its tools are used.
        looper.idleFor(3, TimeUnit.SECONDS)
        val editor = top() as MainFragment
        editor.clickChangeTimer(secondsPerPhoto)
        editor.myVideoPlayer!!.setRatio(ratio)
        return editor
    }

    /** Save -> export dialog -> 480: the RenderFragment it opens. */
    private fun export(editor: MainFragment): RenderFragment {
        val save = editor.requireView().findViewById<View>(R.id.img_save_new)
        // One timestamp anchors both events: a down, then an up 20 ms later at the view's origin,
        // so listeners on the raw touch stream see a full tap.
        val t = SystemClock.uptimeMillis()
        save.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        save.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Gives the export dialog time to show before its 480 button is looked up.
        looper.idleFor(600, TimeUnit.MILLISECONDS)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn480).performClick()
        // The chosen quality is stored under KEY_QUALITY, and the render relies on that stored
        // value.
        assertEquals(480, Hawk.get<Int>("KEY_QUALITY"))
        waitUntil { top() is RenderFragment }
        // Identity check: the activity's maker is the same singleton that tearDown releases.
        assertTrue(activity.mainVideoMaker === VideoMaker.getInstance())
        return top() as RenderFragment
    }

    private fun progressBar(render: RenderFragment) = render.requireView().findViewById<ProgressBar>(R.id.progress_bar)

    /**
     * Real wall-clock deadline of 60 s; each round moves the looper's clock forward 100 ms, then
     * sleeps 20 ms of real time so the render thread can advance. If the condition already holds,
     * the looper is not advanced at all.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            looper.idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * listFiles returns null when the folder is missing, and !! then throws; only .mp4 names are
     * counted.
     */
    private fun videos() = File(AppConst.FOLDER_Video).listFiles { f -> f.name.endsWith(".mp4") }!!.toList()

    private fun photo(name: String, w: Int, h: Int, rgb: Int): String {
        // Creates the DCIM folder under the app's external files directory if it is not already
        // there.
        val file = File(app.getExternalFilesDir(null), "DCIM/$name.png").apply { parentFile!!.mkdirs() }
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // Paints every pixel, so the PNG is a solid block of one colour.
        for (y in 0 until h) for (x in 0 until w) image.setRGB(x, y, rgb)
        ImageIO.write(image, "png", file)
        return file.absolutePath
    }

    private fun mp3(name: String, seconds: Int): String {
        val file = File(app.cacheDir, "$name.mp3")
        // Uses lavfi's sine source to encode a tone lasting exactly `seconds` as MP3; -y
        // overwrites any earlier file, and ffmpeg must be on the PATH.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds",
            "-c:a", "libmp3lame", file.absolutePath)
        return file.absolutePath
    }

    /** The song as the music screen hands it over, its length known to the OS media stand-ins. */
    private fun song(path: String, seconds: Int): LocalSong {
        // Durations are registered in milliseconds as text, so 4 s becomes "4000".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
        // The media player shadow gets the same length, with a preparation delay of 0 so prepare
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
        return LocalSong().apply {
            songTitle = File(path).name
            songData = path
            duration = seconds * 1000
        }
    }

    /**
     * trim() removes the trailing newline, so results compare as bare strings such as "852,480".
     */
    private fun probe(file: File, vararg args: String) =
        run("ffprobe", "-v", "error", *args, "-of", "csv=p=0", file.absolutePath).trim()

    private fun run(vararg command: String): String {
        // stderr is merged into stdout, and all output is read before waitFor, so a full pipe
        // cannot stall the process; that output becomes the failure message on a non-zero exit.
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        assertEquals(out, 0, process.waitFor())
        return out
    }

    /**
     * Walks the view tree depth first, collecting the text of every TextView in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
