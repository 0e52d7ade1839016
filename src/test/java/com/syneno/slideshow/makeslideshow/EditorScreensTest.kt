/*
 * Walks the editor's layout in one long test, using openEditor, openTool, tap, addText and waitFor
 * to drive it. layOut measures the decor view by hand at 720 px wide, and positions are then
 * compared through getLocationInWindow. The steps run in a fixed order: the main state, each tool
 * opened and cancelled, a song taken from the online list into the cut panel, a new text and its
 * style tab, and finally the back popup. Playback is paused early so the later steps look at a
 * still preview.
 */
package com.syneno.slideshow.makeslideshow

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.common.MyData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The editor as a user sees it at 720x1280: opened from Home -> Create -> pick -> Start, it shows
 * the top bar, the preview between the bars, play and the seek bar, and the tool bar; each tool's
 * panel stays hidden until its tool is tapped, then opens with its title, cancel and done, and
 * every control that the jobs tap lies inside the window, at least 40dp each way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditorScreensTest : EditorTestBase() {

    /**
     * Width is exactly 720 px, which is 360dp at xhdpi. A height of 1280 is exact, while any other
     * height is only a ceiling (AT_MOST), so a dialog takes just the height it needs. The view is
     * then placed at the origin with its measured height. Called again after each change so that
     * window positions reflect the new state.
     */
    private fun layOut(root: View, height: Int = 1280) {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, if (height == 1280) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST)
        )
        root.layout(0, 0, 720, root.measuredHeight)
    }

    /** Shown, inside 720x1280, at least 40dp (80 px at xhdpi) each way unless small is allowed. */
    private fun assertOnScreen(what: String, v: View, minPx: Int = 80) {
        // The check uses window coordinates. For example, a 96x96 view at 650,20 fails because
        // 650+96 > 720, and so does a 60 px-high view at the default floor of 80.
        val at = IntArray(2)
        v.getLocationInWindow(at)
        assertTrue("$what is not shown", v.isShown)
        assertTrue("$what is ${v.width}x${v.height}", v.width >= minPx && v.height >= minPx)
        assertTrue(
            "$what at ${at[0]},${at[1]} ${v.width}x${v.height} leaves the window",
            at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= 720 && at[1] + v.height <= 1280
        )
    }

    /**
     * Y position in the window, used to check how bars and panels stack.
     */
    private fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /**
     * Scrolls, runs the looper and lays the window out again, so the holder at this position is
     * bound and placed. The !! fails the test if it still is not bound.
     */
    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle(100)
        layOut(activity.window.decorView)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun editorShowsItsBarsAndEachPanelOpensFromItsTool() {
        val editor = openEditor()
        val root = activity.window.decorView
        layOut(root)
        val b = editor.binding
        // Every panel whose visibility is checked, keyed by the names used in tools. This lets
        // assertOnlyOpen demand that exactly the named panel, or none, is shown.
        val panels = mapOf(
            "transition" to editor.transBinding.root, "effect" to editor.effectNewBinding.root,
            "filter" to editor.filterNewBinding.root, "time" to editor.adjustTimeBinding.root,
            "text" to editor.textBinding.root, "text detail" to editor.textEditBinding.root,
            "position" to editor.imageBinding.root, "ratio" to b.layoutRatio2.root,
            "music" to editor.musicBinding.root, "cut music" to editor.cutMusicBinding.root,
            "sticker" to editor.editStickerBinding.root, "add sticker" to editor.addStickerBinding.root,
            "music tips" to b.layoutTutorial.root
        )
        // isShown also needs every ancestor to be visible, so a panel inside a hidden parent
        // counts as closed.
        fun assertOnlyOpen(open: String?) = panels.forEach { (name, panel) ->
            assertEquals("$name panel shown", name == open, panel.isShown)
        }

        // The editor opens on its main state
        assertOnlyOpen(null)
        assertFalse("module bar shown", b.toolbarModule.isShown)
        assertOnScreen("back", editor.toolbarBinding.imgBack)
        assertOnScreen("export", editor.toolbarBinding.imgSaveNew)
        assertOnScreen("play / pause", b.imgPlayNew)
        assertOnScreen("seek bar", editor.seekbarBinding.sbRange1)
        // A floor of 1 px only asks the time labels to have a non-zero size.
        assertOnScreen("time played", editor.seekbarBinding.mTvTimeControl, 1)
        assertOnScreen("duration", editor.seekbarBinding.mTvDuration, 1)
        val preview = editor.editVideoBinding.mCustomPreviewView
        assertOnScreen("preview", preview)
        // The preview must lie fully between the bottom of the top bar and the top of the seek
        // bar.
        assertTrue(top(preview) >= top(b.layoutToolbar.root) + b.layoutToolbar.root.height)
        assertTrue(top(preview) + preview.height <= top(editor.seekbarBinding.root))
        assertOnScreen("tool bar", b.recycleMainEdit)
        // Paused from here on, so the preview draws no more frames while the panels are looked at
        tap(b.imgPlayNew)
        assertOnScreen("play mark", editor.editVideoBinding.mImgControl)

        // Each entry gives the adapter position, the panel name and the expected title resource.
        // Music is given as position 1 directly.
        val tools = listOf(
            Triple(TRANSITION, "transition", R.string.transitions), Triple(1, "music", R.string.music),
            Triple(EFFECT, "effect", R.string.effect), Triple(FILTER, "filter", R.string.filter),
            Triple(TIME, "time", R.string.time), Triple(TEXT, "text", R.string.text),
            Triple(POSITION, "position", R.string.position), Triple(RATIO, "ratio", R.string.ratio)
        )
        for ((position, name, title) in tools) {
            // The tool's cell must be on screen before it is opened.
            assertOnScreen("$name tool", item(b.recycleMainEdit, position))
            openTool(editor, position)
            layOut(root)
            assertOnlyOpen(name)
            assertOnScreen("$name panel", panels.getValue(name))
            assertOnScreen("$name cancel", b.imgModuleCancel)
            assertOnScreen("$name done", b.imgModuleDone)
            assertEquals(app.getString(title), b.tvModuleTitle.text.toString())
            // The module title must end above the panel's top edge.
            assertTrue(top(b.tvModuleTitle) + b.tvModuleTitle.height <= top(panels.getValue(name)))
            when (name) {
                "transition" -> {
                    val list = editor.transBinding.recycleTran
                    // Waits until the list holds at least two items, because item 1 is checked
                    // next.
                    waitFor("the transitions of the server") { (list.adapter?.itemCount ?: 0) > 1 }
                    assertOnScreen("a transition", item(list, 1))
                }
                "music" -> assertOnScreen("add music", editor.musicBinding.btnAddMusic)
                "effect" -> {
                    // The download mark below is allowed 40 px, which is 20dp at xhdpi, half the
                    // usual floor.
                    val list = editor.effectNewBinding.recycleTran
                    waitFor("the effects of the server") { (list.adapter?.itemCount ?: 0) > 1 }
                    assertOnScreen("an effect", item(list, 0))
                    // Not downloaded yet: its download mark shows
                    assertOnScreen("download mark", item(list, 1).findViewById(R.id.img_download), 40)
                }
                "filter" -> assertOnScreen("a filter", item(editor.filterNewBinding.recycleTran, 4))
                "time" -> assertOnScreen("seconds bar", editor.adjustTimeBinding.indicator)
                "text" -> assertOnScreen("add text", editor.textBinding.btnAdd)
                "position" -> {
                    assertOnScreen("add photos", editor.imageBinding.imgAddPhoto)
                    assertOnScreen("a photo", item(editor.imageBinding.recycleListImage, 2))
                }
                "ratio" -> assertOnScreen("9:16", b.layoutRatio2.bottomRation.findViewById(R.id.btn_ratio_9_16))
            }
            // Cancel must bring back the main state each time, so the next pass of the loop starts
            // from the same layout.
            tap(b.imgModuleCancel)
            layOut(root)
            assertOnlyOpen(null)
            assertFalse("module bar shown", b.toolbarModule.isShown)
            assertOnScreen("tool bar", b.recycleMainEdit)
        }

        // A song from the music screen: the cut panel opens in the music panel's place, so one header shows
        // and the preview keeps its size
        val network = app.getSystemService(ConnectivityManager::class.java)
        // Reports a network with internet capability before the online songs are opened.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Every media player now reports a 15000 ms duration, so any song played has a known
        // length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
        // Clears the current song held in MyData before one is chosen.
        MyData.currentMusicPlaying = null
        openTool(editor, 1)
        layOut(root)
        // Recorded before the song is added and compared once the cut panel is open.
        val previewHeight = preview.height
        tap(editor.musicBinding.btnAddMusic)
        idle(6000)
        // Finds the song list through the last fragment's last child fragment, so this relies on
        // the music screen being added last.
        val songs = activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.last()
            .requireView().findViewById<RecyclerView>(R.id.rv_music_online)
        waitFor("the online songs") { (songs.adapter?.itemCount ?: 0) > 0 }
        repeat(2) {
            item(songs, 0).performClick()
            idle(600)
        }
        idle(2500)
        layOut(root)
        val cut = editor.cutMusicBinding
        assertOnScreen("cut panel", cut.root)
        assertOnScreen("cut back", cut.imgBackMusic)
        assertOnScreen("cut done", cut.imgDoneMusic)
        assertTrue("module bar not covered", top(cut.root) <= top(b.toolbarModule))
        // The bottom edges must match exactly, which puts the cut panel where the music panel was.
        assertEquals(top(editor.musicBinding.root) + editor.musicBinding.root.height, top(cut.root) + cut.root.height)
        assertEquals(previewHeight, preview.height)
        tap(b.layoutTutorial.root)
        tap(cut.imgDoneMusic)

        // A new text opens the text detail panel: its buttons and a font
        addText(editor, "Hello")
        idle(600)
        layOut(root)
        assertOnlyOpen("text detail")
        // The four text tool buttons, each named in a failure by its content description.
        for (button in listOf(editor.textEditBinding.primarys.keyboard, editor.textEditBinding.primarys.font,
                editor.textEditBinding.primarys.color, editor.textEditBinding.primarys.style)) {
            assertOnScreen(button.contentDescription.toString(), button)
        }
        assertOnScreen("a colour", item(editor.textEditBinding.tabColors.colors, 0))
        tap(editor.textEditBinding.primarys.font)
        assertOnScreen("a font", item(editor.textEditBinding.tabFonts.rvFont, 1))
        // The style tab fits: the cases and alignments with their words inside the tab
        tap(editor.textEditBinding.primarys.style)
        layOut(root)
        val styles = editor.textEditBinding.tabStyles
        assertOnScreen("align right", styles.imgAlignRight)
        // The align row must end inside the style tab's bottom edge.
        assertTrue(top(styles.layoutAlign) + styles.layoutAlign.height <= top(styles.root) + styles.root.height)
        tap(b.imgModuleDone)
        tap(b.imgModuleDone)

        // Back: the exit popup offers both ways out, with words
        activity.onBackPressed()
        idle(300)
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        // Passing 1279 makes layOut use AT_MOST, so the dialog takes only the height it needs, up
        // to the window.
        layOut(popup, 1279)
        for (id in listOf(R.id.view_cancel_video, R.id.view_save_draf)) {
            val option = popup.findViewById<View>(id)
            assertOnScreen(app.resources.getResourceEntryName(id), option)
            val words = ArrayList<String>()
            // Gathers the text of every shown TextView under the option, depth first.
            fun collect(v: View) {
                if (v is TextView && v.isShown) words.add(v.text.toString())
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            }
            collect(option)
            // Each option must show at least one non-blank text.
            assertTrue("no words on ${app.resources.getResourceEntryName(id)}", words.any { it.isNotBlank() })
        }
    }
}
