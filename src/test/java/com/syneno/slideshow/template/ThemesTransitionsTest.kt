/*
 * Tests the editor's effect (online themes) and transition tools against a local ContentServer.
 * Each test gets its own server on a free port, started in setUp and stopped in tearDown;
 * Online.startServer points BuildConfig.SERVER_URL at it. openEditor opens MainActivity on its
 * home screen and pushes a MainFragment with two generated photos. The first test compares the
 * listed rows with the files in the data folder and with the lists cached in Hawk. The tests that
 * download call Online.bindFileDownloaderService before opening any screen, so downloads run
 * through the in-JVM service.
 */
package com.syneno.slideshow.template

import android.view.View
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.main.MainFragment
import com.syneno.slideshow.imagetovideo.GlobalDef
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.viewmodel.GifThemeViewModel
import com.syneno.slideshow.template.Online.files
import com.syneno.slideshow.template.Online.idle
import com.syneno.slideshow.template.Online.row
import com.syneno.slideshow.template.Online.rowNames
import com.syneno.slideshow.template.Online.waitUntil
import java.io.File
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ContentServer

/** The editor's effect (online themes) and transition tools, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThemesTransitionsTest {
    /**
     * Set anew for each test, so no port or state carries over from one test to the next.
     */
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = Online.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Online.startHome also rebuilds Hawk on this test's storage, so lists cached by earlier tests
     * are not read. The home screen's top fragment must be a MySupportFragment for the cast to
     * hold.
     */
    private fun openEditor(): MainFragment {
        val main = Online.startHome()
        val editor = MainFragment(Online.photos(2))
        (Online.top(main) as MySupportFragment).start(editor)
        // Runs the main looper two seconds ahead before the editor is handed back.
        idle(2)
        return editor
    }

    @Test
    fun editorToolsListTheServersThemesAndTransitions() {
        val editor = openEditor()
        // All theme zips of all categories, sorted. The rows are sorted before they are compared,
        // so their order on screen is not checked.
        val themes = Online.folders("themes").flatMap { files("themes/$it", "zip") }.sorted()

        row(editor.binding.recycleMainEdit, 2).itemView.performClick() // "effect"
        val effects = editor.effectNewBinding.recycleTran
        // The rows come from the server off the main thread, so the test waits. The extra row is
        // "none", which always comes first.
        waitUntil("the themes") { effects.adapter!!.itemCount == 1 + themes.size }
        val names = rowNames(effects)
        assertEquals("none", names[0])
        assertEquals(themes, names.drop(1).sorted())
        // Each category's list is cached in Hawk under its id, "none" first.
        for (category in Online.folders("themes")) {
            // Hawk's key is the category id as text: CRC32 of "themes/<category>", kept to 31
            // bits.
            val cached = Hawk.get<ArrayList<GifTheme>>(ContentServer.idOf("themes/$category").toString())
            assertEquals(listOf("none") + files("themes/$category", "zip"), cached.map { it.name })
        }

        row(editor.binding.recycleMainEdit, 0).itemView.performClick() // "transitions": those of every category
        val transitions = editor.transBinding.recycleTran
        val gifs = Online.folders("transitions").flatMap { files("transitions/$it", "gif") }.sorted()
        // Every category's gifs in one list, plus the "none" row.
        waitUntil("the transitions") { transitions.adapter!!.itemCount == 1 + gifs.size }
        assertEquals(listOf("none") + gifs, rowNames(transitions).let { listOf(it[0]) + it.drop(1).sorted() })
    }

    @Test
    fun chosenThemeAndTransitionAreDownloadedAndApplied() {
        // Must run before any download starts, so FileDownloader reaches the in-JVM service.
        Online.bindFileDownloaderService()
        val editor = openEditor()

        row(editor.binding.recycleMainEdit, 2).itemView.performClick()
        val effects = editor.effectNewBinding.recycleTran
        waitUntil("the themes") { effects.adapter!!.itemCount > 1 }
        // Relies on the data folder holding themes/Love/hearts.zip, which is read back below.
        val hearts = rowNames(effects).indexOf("hearts")
        row(effects, hearts).itemView.performClick()
        // The safe calls let the wait run while mVideoMaker or its theme is still null.
        waitUntil("the theme applied") { editor.mVideoMaker?.currentThemeModel?.name == "hearts" }

        // The zip's files are extracted into Themes/hearts, and the cached list knows it.
        val folder = File(GlobalDef.PATH_FOLDER_EXTRACT_THEMES, "hearts")
        ZipFile(File(Online.data, "themes/Love/hearts.zip")).use { zip ->
            for (entry in zip.entries().toList().filter { !it.isDirectory }) {
                // Compares each file entry byte for byte with its extracted copy, using the
                // entry's name as the failure message.
                assertArrayEquals(entry.name, zip.getInputStream(entry).readBytes(), File(folder, entry.name).readBytes())
            }
        }
        // Canonical paths are compared, so different spellings of the same folder still match.
        assertEquals(folder.canonicalPath, File(editor.mVideoMaker!!.currentThemeModel.themePath).canonicalPath)
        val cached = Hawk.get<ArrayList<GifTheme>>(ContentServer.idOf("themes/Love").toString())
        // single fails unless the list has exactly one "hearts" row; the download must set its
        // localFile to true.
        assertTrue(cached.single { it.name == "hearts" }.localFile)

        row(editor.binding.recycleMainEdit, 0).itemView.performClick()
        val transitions = editor.transBinding.recycleTran
        waitUntil("the transitions") { transitions.adapter!!.itemCount > 1 }
        idle(1) // past the list's tap debounce
        // One of the category fetched first: its row, too, shows the download done.
        val category = editor.transitionViewModel.listTransitionCategory.value!!.first().name
        // The alphabetically first gif of that category. The category must hold at least one gif.
        val tapped = rowNames(transitions).indexOf(files("transitions/$category", "gif").first())
        row(transitions, tapped).itemView.performClick()
        // Waits for a transition marked local, not merely for any current transition.
        waitUntil("the transition applied") { editor.mVideoMaker?.currentTransition?.localFile == true }
        assertEquals(View.GONE, row(transitions, tapped).itemView.findViewById<View>(R.id.img_download).visibility)
        val applied = editor.mVideoMaker!!.currentTransition
        // The downloaded gif is stored as <displayName>.gif in AppConst.FOLDER_JSON.
        assertEquals(File(AppConst.FOLDER_JSON, applied.displayName + ".gif").path, File(applied.path).path)
        assertArrayEquals(File(Online.data, "transitions/$category/${applied.displayName}.gif").readBytes(), File(applied.path).readBytes())
    }

    @Test
    fun failedThemeDownloadClosesItsProgress() {
        Online.bindFileDownloaderService()
        Online.startHome()
        // The view model is driven directly, with no editor screen.
        val themes = GifThemeViewModel(RuntimeEnvironment.getApplication())
        val gone = GifTheme().apply {
            id = "1"
            name = "gone"
            // The server answers 404 for this file, so the download fails.
            otherFile = server.url() + "files/themes/Love/gone.zip" // not on the server
        }
        themes.setShowDialog()
        themes.downloadMusic(gone, "1", null)
        // The check needs false; a null value keeps the wait going.
        waitUntil("the progress closed") { themes.isShowProgress.value == false }
        // A failed download leaves no extracted folder and does not mark the theme local.
        assertFalse(File(GlobalDef.PATH_FOLDER_EXTRACT_THEMES, "gone").exists())
        assertFalse(gone.localFile)
    }
}
