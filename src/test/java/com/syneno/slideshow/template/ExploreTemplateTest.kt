/*
 * Runs the template flows end to end under Robolectric against a local ContentServer. They cover
 * browsing Explore to a template preview and its photo picker, and opening the editor of the
 * server's trip template to export a video, to survive recreation and to swap its song. setUp
 * starts the server through Online and makes every ShadowMediaPlayer report a 4000 ms song;
 * tearDown restores the global VideoMaker.VOLUME and stops the server. openTemplateEditor
 * downloads the template through HomeViewModel and pushes an EditTemplateFragment onto the home's
 * top fragment, and openSongLibrary goes from that editor to the sound screen. The render test
 * inspects the written MP4 with the ffprobe and ffmpeg commands, found on the PATH.
 */
package com.syneno.slideshow.template

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.ExportBottomFragment
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.SaveFragment
import com.syneno.slideshow.fragment.explore.ExploreFragment
import com.syneno.slideshow.fragment.explore.TabExploreFragment
import com.syneno.slideshow.fragment.template.ChangeImageBottomFragment
import com.syneno.slideshow.fragment.template.ImageNewModel
import com.syneno.slideshow.fragment.template.ItemPreviewTemplateFragment
import com.syneno.slideshow.fragment.template.PreviewTemplateNewFragment
import com.syneno.slideshow.fragment.template.RenderTemplateFragment
import com.syneno.slideshow.fragment.template.edit.EditTemplateFragment
import com.syneno.slideshow.fragment.template.sound.ChangeSoundFragment
import com.syneno.slideshow.imagetovideo.GlobalDef
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.home.Screens
import com.syneno.slideshow.network.model.TemplateNetwork
import com.syneno.slideshow.template.Online.folders
import com.syneno.slideshow.template.Online.idle
import com.syneno.slideshow.template.Online.top
import com.syneno.slideshow.template.Online.waitUntil
import com.syneno.slideshow.utils.HomeViewModel
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.server.ContentServer

/** Home -> Explore -> template preview -> photo picker, and a template video from its editor. */
@RunWith(RobolectricTestRunner::class)
class ExploreTemplateTest {
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = Online.startServer()
        // MediaInfo(4000, 0) means a duration of 4000 ms and no preparation delay, so any data
        // source can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) } // the device plays any song
    }

    @After
    fun tearDown() {
        // VOLUME is a static value that one test lowers, so it is put back here before the next
        // test runs.
        VideoMaker.VOLUME = 1f
        server.stop()
    }

    /** Image assets of a template's Lottie json: one photo each. */
    private fun photoCount(path: String): Int {
        // An image asset in a Lottie file carries a width "w", while a precomposition asset does
        // not. So [{id, w, h, p}, {id, layers}] counts as one photo.
        val assets = JSONObject(File(Online.data, "templates/$path/template.json").readText()).getJSONArray("assets")
        return (0 until assets.length()).count { assets.getJSONObject(it).has("w") }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: Home's tab area holds a template card
    fun exploreTemplateOpensThePhotoPickerForItsPhotoCount() {
        // The first category and the first template in sorted order; the tabs follow this same
        // sorted order, as checked below.
        val category = folders("templates").first()
        val name = folders("templates/$category").first()
        // The expected song source is the server URL followed by
        // files/templates/<category>/<name>/music.mp3.
        val music = DataSource.toDataSource(server.url() + "files/templates/$category/$name/music.mp3")
        val players = ArrayList<ShadowMediaPlayer>()
        // Players may be created off the test thread, so the list is guarded by the same lock it
        // is read under in the wait below.
        ShadowMediaPlayer.setCreateListener { _, shadow -> synchronized(players) { players.add(shadow) } }

        Screens.grantMedia()
        val main = Online.startHome()
        main.findViewById<View>(R.id.lnExplore).performClick()
        idle()
        val explore = main.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
        val tabs = explore.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitUntil("the category tabs") { tabs.tabCount > 0 }
        assertEquals(folders("templates"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Selects the one page whose category has this folder's name; single fails if there are
        // none or several.
        val page = explore.childFragmentManager.fragments.filterIsInstance<TabExploreFragment>()
            .single { it.categoryTemplate!!.name == category }
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rvTemplate)
        waitUntil("the templates of $category") { grid.adapter!!.itemCount == folders("templates/$category").size }
        // A double tap opens one preview.
        Online.row(grid, 0).itemView.performClick()
        Online.row(grid, 0).itemView.performClick()

        waitUntil("the preview") { top(main) is PreviewTemplateNewFragment }
        // Exactly one preview, even though the row was tapped twice.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is PreviewTemplateNewFragment })
        val preview = top(main) as PreviewTemplateNewFragment
        // The preview must be playing this template's own song, not just any song.
        waitUntil("the template's music playing") {
            synchronized(players) { players.any { it.dataSource == music && it.state == ShadowMediaPlayer.State.STARTED } }
        }
        // Pager pages can exist without a view, so only one with a view is used.
        waitUntil("the template page") { preview.childFragmentManager.fragments.any { it is ItemPreviewTemplateFragment && it.view != null } }
        val item = preview.childFragmentManager.fragments.filterIsInstance<ItemPreviewTemplateFragment>().first { it.view != null }
        item.requireView().findViewById<View>(R.id.tvUse).performClick()

        waitUntil("the photo picker") { top(main) is BackgroundFragment }
        val picker = top(main) as BackgroundFragment
        assertEquals(name, picker.templateNetwork!!.name)
        // The picker asks for one photo per image asset in the template's json.
        assertEquals(photoCount("$category/$name"), picker.countImage)

        // Offline, Start says so and stays on the picker.
        server.stop()
        Online.tap(picker.requireView().findViewById(R.id.img_done))
        waitUntil("the network toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.pls_check_network) }
        // Still the picker after the failed start.
        assertTrue(top(main) is BackgroundFragment)
    }

    /** The editor of the server's "trip" template (downloaded as BackgroundFragment does) on new photos. */
    private fun openTemplateEditor(): Pair<MainActivity, EditTemplateFragment> {
        val main = Online.startHome()
        val home = HomeViewModel(RuntimeEnvironment.getApplication())
        home.getAllTemplate()
        waitUntil("the templates") { home.listTemplateState.value != null }
        // single also fails if the server offers two templates named trip.
        val template = home.listTemplateState.value!!.single { it.name == "trip" }
        var downloaded: TemplateNetwork? = null
        // The second lambda is the failure callback; it is left empty, so a failed download shows
        // up only as the wait timing out.
        home.downloadTemplate(template, { downloaded = it }, {})
        waitUntil("the template download") { downloaded != null }
        // The downloaded file must match the server's json exactly.
        assertEquals(File(Online.data, "templates/Travel/trip/template.json").readText(), File(downloaded!!.path).readText())
        assertEquals(photoCount("Travel/trip"), downloaded!!.listAsset!!.size)

        // One photo per image the template needs, each paired with its index.
        val photos = ArrayList(Online.photos(downloaded!!.countImage).mapIndexed { i, p -> ImageNewModel(i, p) })
        val editor = EditTemplateFragment(photos, downloaded)
        (top(main) as MySupportFragment).start(editor)
        // The visible export button is taken as the sign that the editor has built its preview.
        waitUntil("the template preview") { editor.view != null && editor.binding.tvExport.visibility == View.VISIBLE }
        return main to editor
    }

    @Test
    fun templateVideoRendersFromItsEditor() {
        // The song at half volume, as the slideshow editor's volume bar leaves it.
        VideoMaker.VOLUME = 0.5f
        val (main, editor) = openTemplateEditor()
        editor.binding.tvExport.performClick()
        waitUntil("the export sheet") { editor.childFragmentManager.fragments.any { it is ExportBottomFragment } }
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<ExportBottomFragment>().single()
        sheet.requireView().findViewById<View>(R.id.img_720).performClick()
        // The chosen quality is written to Hawk under KEY_QUALITY as soon as it is tapped.
        assertEquals(720, Hawk.get<Int>("KEY_QUALITY"))
        idle(2) // the sheet takes one tap per 2 s of uptime
        Online.tap(sheet.requireView().findViewById(R.id.btn_export))

        waitUntil("the render screen") { top(main) is RenderTemplateFragment }
        val render = top(main) as RenderTemplateFragment
        assertEquals("720p", render.binding.txtQuality.text.toString())
        // Every frame of the template is drawn with the photos onto the encoder's input (a stand-in
        // for the device's H.264 encoder, stubs/robolectric), the song is cut by ffmpeg, both are
        // merged into the MP4 and the result screen opens on it.
        waitUntil("every frame drawn", 60) { render.binding.txtPercent.text.toString() == "100%" }
        waitUntil("the result screen", 60) { top(main) is SaveFragment }
        val video = File(GlobalDef.DEFAULT_FOLDER_OUTPUT).listFiles { f -> f.name.startsWith("Video_") }!!.single()
        // The frame is 1000 wide at the template's aspect ratio (even height); as long as its frames.
        val lottie = JSONObject(File(Online.data, "templates/Travel/trip/template.json").readText())
        // Multiplying first keeps precision, and /2*2 rounds down to even. For w 1080 and h 1920:
        // 1920000 / 1080 = 1777, then 1776.
        val height = 1000 * lottie.getInt("h") / lottie.getInt("w") / 2 * 2
        // With csv=p=0, ffprobe prints just the values, comma-joined, such as h264,1000,1776.
        assertEquals("h264,1000,$height", probe(video, "v", "stream=codec_name,width,height"))
        assertEquals("audio", probe(video, "a", "stream=codec_type"))
        // The length is (op - ip) / fr; for ip 0, op 150 and fr 30 that is 5 s, checked within 0.3
        // s.
        val seconds = (lottie.getInt("op") - lottie.getInt("ip")) / lottie.getDouble("fr")
        assertEquals(seconds, probe(video, "v", "stream=duration").toDouble(), 0.3)
        // Half the amplitude is 6 dB down.
        assertEquals(meanVolume(File(Online.data, "templates/Travel/trip/music.mp3")) - 6, meanVolume(video), 1.0)
    }

    private fun meanVolume(file: File): Double {
        // volumedetect prints its statistics to stderr while the null muxer writes no file;
        // merging stderr into stdout lets the regex read them.
        val process = ProcessBuilder("ffmpeg", "-i", file.path, "-af", "volumedetect", "-f", "null", "-")
            .redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        // The full output is the assertion message, so a failed run shows ffmpeg's log.
        assertEquals(out, 0, process.waitFor())
        // A line such as "mean_volume: -20.5 dB" yields -20.5.
        return Regex("mean_volume: (-?[0-9.]+) dB").find(out)!!.groupValues[1].toDouble()
    }

    private fun probe(file: File, streams: String, entries: String): String {
        // -v error drops ffprobe's banner, and p=0 drops the section name, so only the requested
        // values are printed.
        val process = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", streams, "-show_entries", entries,
            "-of", "csv=p=0", file.path).redirectErrorStream(true).start()
        // trim removes the trailing newline; the exit code is checked with the output as the
        // message.
        return process.inputStream.bufferedReader().readText().trim().also { assertEquals(it, 0, process.waitFor()) }
    }

    @Test
    fun templatePhotoSheetIsKeptWhenTheActivityIsRemade() {
        val (_, editor) = openTemplateEditor()
        // Tapping the first photo opens a sheet in the editor's child fragment manager, which must
        // come back after recreation.
        Online.row(editor.binding.rcvImageTemplate, 0).itemView.performClick()
        idle()
        val main = Screens.rotate()
        val remade = top(main) as EditTemplateFragment
        // The sheet must be the only child fragment, not a duplicate added on recreation.
        assertTrue(remade.childFragmentManager.fragments.single() is ChangeImageBottomFragment)
    }

    /** Change sound: the sound screen's library, once the server's songs are in it. */
    private fun openSongLibrary(main: MainActivity, editor: EditTemplateFragment): RecyclerView {
        editor.binding.lnChangeSound.performClick()
        waitUntil("the sound screen") { top(main) is ChangeSoundFragment }
        val library = (top(main) as ChangeSoundFragment).binding.rvListLibrary
        // The adapter may not be set yet, so a null adapter counts as zero songs.
        waitUntil("the server's songs") { (library.adapter?.itemCount ?: 0) > 0 }
        return library
    }

    @Test
    fun templateSongThatCannotBeDownloadedLeavesTheSoundScreen() {
        val (main, editor) = openTemplateEditor()
        val library = openSongLibrary(main, editor)
        // The server stops only after the library has loaded, so only the song download fails.
        server.stop()
        Online.row(library, 0).itemView.performClick()
        // The progress dialog closes and the user is told; the sound screen stays usable.
        waitUntil("the network toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.pls_check_network) }
        // The dialog shown during the download must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(top(main) is ChangeSoundFragment)
    }

    @Test
    fun templateSongIsReplacedByALibrarySongCutToTheTemplate() {
        val (main, editor) = openTemplateEditor()
        val library = openSongLibrary(main, editor)
        Online.row(library, 0).itemView.performClick()

        // The song is downloaded and handed back to the editor, which shows its cut controls.
        waitUntil("the cut controls") { top(main) is EditTemplateFragment && editor.binding.clCutSound.visibility == View.VISIBLE }
        // pathCut holds the downloaded library song that the cut controls work on.
        val picked = File(editor.pathCut)
        assertTrue(picked.isFile)
        editor.binding.ivDone.performClick()
        // ffmpeg cuts it into the app's audio folder; it becomes the template's song.
        waitUntil("the cut song") { File(editor.templateNetwork!!.pathMusic).let { it.parentFile!!.name == "audio" && it.length() > 0 } }
        // The video maker's input audio now points at the cut song.
        assertEquals(editor.templateNetwork!!.pathMusic, editor.mVideoMaker!!.inputAudio!!.path)
    }
}
