/*
 * Robolectric tests of the music, explore and template screens against a local ContentServer that
 * Online starts before each test and that tearDown stops. setUp gives every shadowed media player
 * a 4000 ms duration and clears the playing song; tearDown also puts back the Constants.ads list
 * saved when the test instance was made, since the music test replaces it. Each test starts the
 * home screen, follows the taps a user makes, waits with waitUntil for lists loaded from the
 * server, and checks controls with assertTappable, which lays the window out at 720x1280 and
 * requires at least 80 px (40 dp at xhdpi) on each side. Panels that open on demand are checked as
 * not shown before their trigger is tapped.
 */
package com.syneno.slideshow.screens

import android.app.Dialog
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.ads.Ads
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.fragment.ExportBottomFragment
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.explore.ExploreFragment
import com.syneno.slideshow.fragment.explore.TabExploreFragment
import com.syneno.slideshow.fragment.main.MainFragment
import com.syneno.slideshow.fragment.music.MusicFragment
import com.syneno.slideshow.fragment.template.ImageNewModel
import com.syneno.slideshow.fragment.template.ItemPreviewTemplateFragment
import com.syneno.slideshow.fragment.template.PreviewTemplateNewFragment
import com.syneno.slideshow.fragment.template.edit.EditTemplateFragment
import com.syneno.slideshow.fragment.template.sound.ChangeSoundFragment
import com.syneno.slideshow.network.model.TemplateNetwork
import com.syneno.slideshow.template.Online
import com.syneno.slideshow.template.Online.idle
import com.syneno.slideshow.template.Online.top
import com.syneno.slideshow.template.Online.waitUntil
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.HomeViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ContentServer

/**
 * The music, explore and template screens at 720 x 1280 (xhdpi), opened as their jobs open them:
 * each control a job taps is shown inside the window with a size a finger can hit, and the
 * panels that the code opens on demand stay hidden until then.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MusicTemplateScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    /**
     * Captured when JUnit creates the instance, which happens once per test, so it holds the list
     * from before the test changed it.
     */
    private val adsBefore = Constants.ads

    @Before
    fun setUp() {
        server = Online.startServer()
        // Every media source reports a 4000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        MyData.currentMusicPlaying = null
    }

    @After
    fun tearDown() {
        server.stop()
        Constants.ads = adsBefore
        MyData.currentMusicPlaying = null
    }

    /** Lays the window out at 720 x 1280 and checks the view as a finger meets it. */
    private fun assertTappable(window: View, view: View, what: String, minDp: Int = 40) {
        // The same fixed 720x1280 layout as in the other screen tests, redone on each call so the
        // view is measured as it stands now.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 720, 1280)
        assertTrue("$what is not shown", view.isShown)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // At xhdpi one dp is two px: the default 40 dp needs 80 px, 100 dp needs 200 px, and 200
        // dp needs 400 px.
        val min = minDp * 2
        assertTrue("$what is ${view.width} x ${view.height} px", view.width >= min && view.height >= min)
        assertTrue("$what lies outside the window at ${at.toList()}",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= 720 && at[1] + view.height <= 1280)
    }

    /** Checks the view as assertTappable does, then taps it. */
    private fun tap(window: View, view: View, what: String) {
        assertTappable(window, view, what)
        view.performClick()
        idle()
    }

    /**
     * The view's box in window coordinates, used below to compare views that have different
     * parents.
     */
    private fun rect(view: View): android.graphics.Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return android.graphics.Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The word on an icon button: whole, inside the button's box, so a tap on it reaches the button. */
    private fun assertWordOn(button: View, word: android.widget.TextView, text: Int) {
        assertEquals(app.getString(text), word.text.toString())
        // measureText no wider than the view means the whole word fits in its TextView.
        assertTrue("the word ${word.text} is cut", word.isShown && word.paint.measureText(word.text.toString()) <= word.width)
        // The word's box must lie wholly inside the button's box, edges included.
        assertTrue("the word ${word.text} lies outside its button", rect(button).contains(rect(word)))
    }

    /**
     * The most recently shown dialog's decor view; the !! fails the test if that dialog has no
     * window.
     */
    private fun dialogWindow(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView

    @Test
    fun musicScreenFromTheEditorShowsItsControlsAndRows() {
        // Replaces the ad list with two interstitial entries for the placements this path passes
        // through; tearDown restores the previous list.
        Constants.ads = listOf("scEditSS_Click_AddMusic_Interstital", "scSelectMusic_Click_Back_Interstital")
            .map { Ads(it, "interstitial", false, false, false, "") }
        // Gives the active network the INTERNET capability, so code that checks connectivity finds
        // the device online and loads the online list.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // A 64-byte file is enough because its title and duration come from the shadowed metadata
        // retriever, not from the file.
        val song = File(Environment.getExternalStorageDirectory(), "Music/walk.mp3")
        song.parentFile!!.mkdirs()
        song.writeBytes(ByteArray(64))
        // A long title and a duration of 185000 ms (3:05) for the device song shown in the library
        // list.
        ShadowMediaMetadataRetriever.addMetadata(song.path, MediaMetadataRetriever.METADATA_KEY_TITLE, "Morning Walk along the river in the early light")
        ShadowMediaMetadataRetriever.addMetadata(song.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "185000")

        val main = Online.startHome()
        val window = main.window.decorView
        // MainFragment is built with two photos and started on top of the home fragment, as the
        // editor is opened in use.
        val editor = MainFragment(Online.photos(2))
        (top(main) as MySupportFragment).start(editor)
        idle(2)
        // Tapping the empty song slot opens MusicFragment, which ends up last in the activity's
        // fragments.
        editor.requireView().findViewById<View>(R.id.layout_empty_song).performClick()
        idle(1)
        val music = main.supportFragmentManager.fragments.last() as MusicFragment
        // A function rather than a value, because switching tabs replaces the child fragment; each
        // call reads the current one.
        val list = { music.childFragmentManager.fragments.last().requireView() }
        // The list is loaded from the server, and its progress bar going GONE marks the end of
        // that load.
        waitUntil("the online list") { list().findViewById<View>(R.id.progressbar_music).visibility == View.GONE }

        val b = music.binding
        // The search box starts empty and shows only its hint.
        assertEquals("", b.edMusicSearch.text.toString())
        assertEquals(app.getString(R.string.search_music), b.edMusicSearch.hint.toString())
        assertTappable(window, b.edMusicSearch, "the search box")
        assertTappable(window, b.imgBack, "back")
        assertTappable(window, b.imgDone, "done")
        assertTappable(window, b.btnMusicOnline, "the Online tab")
        // The favourites tab must not show at all.
        assertFalse("the unwired favourites tab shows", b.btnMusicYourFavourite.isShown)

        // A row of the online list: a row high, its name beside (not over) its buttons.
        val online = list().findViewById<RecyclerView>(R.id.rv_music_online)
        // The first online row, read through Online.row.
        val row = Online.row(online, 0).itemView
        assertTappable(window, row, "an online song's row")
        // A row may be at most 200 px high, which is 100 dp.
        assertTrue("a row ${row.height} px high", row.height <= 100 * 2)
        val name = row.findViewById<View>(R.id.tv_item_music_name)
        val seeMore = row.findViewById<View>(R.id.btn_item_music_see_more)
        val download = row.findViewById<View>(R.id.btn_item_music_download)
        assertTrue(name.isShown && name.width > 0)
        assertTappable(window, seeMore, "see more")
        assertTappable(window, download, "download")
        // The name must not overlap either button, so a long name is cut before it reaches them.
        assertFalse("the name lies over its buttons", android.graphics.Rect.intersects(rect(name), rect(seeMore)) || android.graphics.Rect.intersects(rect(name), rect(download)))
        // The download's progress shows only once a download runs.
        assertFalse(row.findViewById<View>(R.id.svDown).isShown)

        // A song not yet saved has no favourite mark, and so no word for it.
        assertFalse(row.findViewById<View>(R.id.btn_item_music_favourite).isShown)
        // A hidden word takes no width, so it cannot widen the row.
        assertEquals(0, row.findViewById<View>(R.id.tv_item_music_favourite).width)

        // The Library tab lists songs on the device, here the walk.mp3 file written above.
        tap(window, b.btnMusicLibrary, "the Library tab")
        waitUntil("the library") { list().findViewById<View>(R.id.progressbar_music).visibility == View.GONE }
        // The library list uses the same list id as the online one, read again through the lambda.
        val mine = Online.row(list().findViewById(R.id.rv_music_online), 0).itemView
        assertTappable(window, mine.findViewById(R.id.btn_item_music_favourite), "a device song's favourite")
        assertWordOn(mine.findViewById(R.id.btn_item_music_favourite), mine.findViewById(R.id.tv_item_music_favourite), R.string.favourite)
        // See more opens a song details dialog, whose close button is checked in the dialog's own
        // window.
        tap(window, mine.findViewById(R.id.btn_item_music_see_more), "a device song's see more")
        val close = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_song_close)
        assertTappable(dialogWindow(), close, "the song details' close")
        assertWordOn(close, ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_song_close), R.string.close)
        // The details show the song's time.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_detail_song_time).isShown)
    }

    @Test
    fun exploreAndTemplateScreensShowTheirControlsAndOpenPanelsOnDemand() {
        // Home, then Explore, then a template's preview, then a downloaded template's editor, its
        // export sheet and its sound screen.
        val main = Online.startHome()
        val window = main.window.decorView

        // Home -> Explore -> a template's preview.
        main.findViewById<View>(R.id.lnExplore).performClick()
        idle()
        val explore = main.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
        // The explore pages are child fragments whose views appear later, so this waits until at
        // least one has a view.
        waitUntil("the template pages") { explore.childFragmentManager.fragments.any { it is TabExploreFragment && it.view != null } }
        val page = explore.childFragmentManager.fragments.filterIsInstance<TabExploreFragment>().first { it.view != null }
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rvTemplate)
        // The grid fills from the server, so its adapter may be missing or empty at first.
        waitUntil("the templates") { (grid.adapter?.itemCount ?: 0) > 0 }
        tap(window, Online.row(grid, 0).itemView, "a template")
        // Tapping a template puts its preview on top of the stack.
        waitUntil("the preview") { top(main) is PreviewTemplateNewFragment }
        val preview = top(main) as PreviewTemplateNewFragment
        waitUntil("the template page") { preview.childFragmentManager.fragments.any { it is ItemPreviewTemplateFragment && it.view != null } }
        val item = preview.childFragmentManager.fragments.filterIsInstance<ItemPreviewTemplateFragment>().first { it.view != null }
        assertTappable(window, preview.requireView().findViewById(R.id.ivBack), "the preview's back")
        // The animation must be at least 200 px (100 dp) on each side, not just finger size.
        assertTappable(window, item.requireView().findViewById(R.id.lvPreview), "the template's animation", 100)
        assertTappable(window, item.requireView().findViewById(R.id.tvUse), "use")

        // The editor of a template, as the photo picker starts it once the template is downloaded.
        val home = HomeViewModel(app)
        // The test skips the photo picker: it loads the templates and downloads one itself through
        // HomeViewModel, then builds the editor as the picker would.
        home.getAllTemplate()
        waitUntil("the templates") { home.listTemplateState.value != null }
        var downloaded: TemplateNetwork? = null
        // single fails if no template or more than one is named trip; the error callback does
        // nothing, so a failed download shows only as the wait below not being met.
        home.downloadTemplate(home.listTemplateState.value!!.single { it.name == "trip" }, { downloaded = it }, {})
        waitUntil("the template download") { downloaded != null }
        // One photo for each image slot the template reports in countImage, numbered from 0.
        val photos = ArrayList(Online.photos(downloaded!!.countImage).mapIndexed { i, p -> ImageNewModel(i, p) })
        val editor = EditTemplateFragment(photos, downloaded)
        (top(main) as MySupportFragment).start(editor)
        waitUntil("the editor") { editor.view != null }
        val e = editor.binding
        // Export stays hidden until the template preview is ready, and only then becomes visible.
        assertFalse("export shows before the template is ready", e.tvExport.isShown)
        waitUntil("the template preview") { e.tvExport.visibility == View.VISIBLE }
        assertTappable(window, e.ivBack, "the editor's back")
        // The template's preview must be at least 400 px (200 dp) on each side.
        assertTappable(window, e.lottieView, "the template's preview", 200)
        assertTappable(window, e.btnPlay, "play")
        val playWord = e.root.findViewById<android.widget.TextView>(R.id.tvPlayWord)
        assertWordOn(e.btnPlay, playWord, R.string.preview)
        assertTappable(window, e.ivVideo, "the photos tab")
        assertTappable(window, e.rcvImageTemplate, "the photo strip")
        // The sound controls and the cut panel stay hidden while the photos tab is open.
        assertFalse(e.lnSoundControl.isShown)
        assertFalse(e.clCutSound.isShown)

        tap(window, e.ivMusic, "the music tab")
        // The music tab hides the photo strip.
        assertFalse(e.rcvImageTemplate.isShown)
        tap(window, e.tvExport, "export")
        waitUntil("the export sheet") { editor.childFragmentManager.fragments.any { it is ExportBottomFragment } }
        idle()
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<ExportBottomFragment>().single()
        // The export sheet is a dialog with its own window, so its buttons are laid out and
        // checked against that window.
        val sheetWindow = sheet.dialog!!.window!!.decorView
        for (id in listOf(R.id.img_480, R.id.img_720, R.id.img_1080, R.id.btn_export, R.id.img_cancel)) {
            assertTappable(sheetWindow, sheet.requireView().findViewById(id), app.resources.getResourceEntryName(id))
        }
        // The sheet is dismissed so the next tap reaches the editor underneath.
        sheet.dismiss()
        idle()

        tap(window, e.lnChangeSound, "change sound")
        waitUntil("the sound screen") { top(main) is ChangeSoundFragment }
        val sound = (top(main) as ChangeSoundFragment).binding
        // The sound screen's library list fills from the server.
        waitUntil("the server's songs") { (sound.rvListLibrary.adapter?.itemCount ?: 0) > 0 }
        assertTappable(window, sound.ivClose, "the sound screen's close")
        assertTappable(window, sound.ivDone, "the sound screen's done")
        assertTappable(window, sound.lnLibrary, "the library tab")
        assertTappable(window, sound.lnDevice, "the device tab")
        // The device list stays hidden while the library tab is open.
        assertFalse(sound.rvListDevice.isShown)
        val songRow = Online.row(sound.rvListLibrary, 0).itemView
        assertTappable(window, songRow.findViewById(R.id.ivPlay), "a song's play")
        // Tapping a library song picks it and goes back to the editor.
        tap(window, songRow, "a library song")

        // The song comes back to the editor in its cut panel.
        waitUntil("the cut panel") { top(main) is EditTemplateFragment && e.clCutSound.visibility == View.VISIBLE }
        // Once the song comes back, the cut panel shows its play button with a word under it.
        assertTappable(window, e.ivPlaySound, "the cut's play")
        assertWordOn(e.ivPlaySound, e.root.findViewById(R.id.tvPlaySoundWord), R.string.listen)
        // The preview's play is hidden under the cut panel, and its word with it.
        assertEquals(0, playWord.width)
        // The cut range, close and done must each be finger size inside the window.
        assertTappable(window, e.waveView, "the cut's range")
        assertTappable(window, e.ivClose, "the cut's close")
        assertTappable(window, e.ivDone, "the cut's done")
        // The close and done words must each sit inside their own button.
        assertWordOn(e.ivClose, e.root.findViewById(R.id.tvCloseWord), R.string.close)
        assertWordOn(e.ivDone, e.root.findViewById(R.id.tvDoneWord), R.string.done)
    }
}
