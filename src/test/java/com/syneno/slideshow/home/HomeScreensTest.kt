/*
 * Checks at 360x640dp xhdpi, which is 720x1280 px, that the controls of Home, its tabs, the Rename
 * and Delete dialogs, Settings, Language, the gallery, the player and the save screen are shown,
 * lie inside their window and measure at least 80 px each way. assertTappable measures and lays
 * out the window itself before reading positions, so every check reflects the screen present at
 * that moment. The second test walks a single path through these screens, leaving each one by its
 * back or cancel button, so each step depends on the earlier ones having closed what they opened.
 */
package com.syneno.slideshow.home

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.fragment.SaveFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.home.Screens.clickPopupItem
import com.syneno.slideshow.home.Screens.idle
import com.syneno.slideshow.home.Screens.top
import com.syneno.slideshow.home.Screens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Home, its tabs and dialogs, settings, language, gallery, player and result as a user sees them at 720x1280. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreensTest {

    /** Lays the window out at 720x1280: each view is shown, inside it and at least 40dp (80 px) each way. */
    private fun assertTappable(window: View, vararg views: View) {
        // Measures with exact specs and lays out by hand, so positions and sizes are valid
        // immediately, without waiting for a frame.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 720, 1280)
        for (v in views) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // Failure label: the resource entry name when the view has an id, otherwise the view's
            // toString, followed by its position and size.
            val what = "${if (v.id > 0) v.resources.getResourceEntryName(v.id) else v} at ${at.toList()} ${v.width}x${v.height}"
            assertTrue("$what shown", v.isShown)
            // The whole rectangle must fit inside 720x1280, not merely its top-left corner.
            assertTrue(what, at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= 720 && at[1] + v.height <= 1280)
            // At xhdpi one dp is two pixels, so 40 dp becomes 80 px.
            assertTrue(what, v.width >= 80 && v.height >= 80)
        }
    }

    private fun MainActivity.view(id: Int): View = findViewById(id)
    /**
     * The item view at position 0; the !! fails when that row has not been bound yet.
     */
    private fun row(main: MainActivity, list: Int) =
        main.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * True when none of the dialogs ever shown is still showing, including when none was ever
     * shown.
     */
    private fun noDialogShown() = ShadowDialog.getShownDialogs().none { it.isShowing }

    @Test
    fun homeWithNoVideosShowsRecentVideosBelowItsButtons() {
        val main = Screens.startHome()
        waitUntil("the empty list") { main.view(R.id.tv_no_video).isShown }
        val heading = main.view(R.id.tv_last_project)
        assertTappable(main.window.decorView, main.view(R.id.btn_edit), main.view(R.id.btn_template))
        // Returns the view's top edge as a y coordinate in window space.
        fun topOf(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue("the heading shows", heading.isShown && heading.width > 0 && heading.height > 0)
        for (button in listOf(main.view(R.id.btn_edit), main.view(R.id.btn_template))) {
            // The heading's top must be at or below each button's bottom edge, so it sits wholly
            // below both.
            assertTrue("the heading's top ${topOf(heading)} lies above the button's bottom ${topOf(button) + button.height}",
                topOf(heading) >= topOf(button) + button.height)
        }
        // With no videos, the see-all button stays hidden.
        assertFalse(main.view(R.id.btn_see_all).isShown)
    }

    @Test
    fun eachScreenShowsItsControlsInsideTheWindow() {
        Screens.grantMedia()
        val video = Screens.makeVideo("a.mp4", 1)
        val main = Screens.startHome()
        val window = main.window.decorView
        // Waits until the first Home row is bound, so the row and its more button have views to
        // check.
        waitUntil("the video on Home") { main.findViewById<RecyclerView>(R.id.rv_last_project).findViewHolderForAdapterPosition(0) != null }
        val home = row(main, R.id.rv_last_project)
        assertTappable(window, main.view(R.id.btn_create), main.view(R.id.btn_edit), main.view(R.id.btn_template),
            main.view(R.id.btn_see_all), main.view(R.id.btn_setting), main.view(R.id.lnExplore), main.view(R.id.lnMyProject),
            home, home.findViewById(R.id.btn_more))
        assertFalse(main.view(R.id.tv_no_video).isShown)
        val tabs = main.findViewById<ViewGroup>(R.id.layout_fragment_container)
        // Until a tab is picked, no tab content has been added to the container.
        assertEquals(0, tabs.childCount)

        // Explore, then My Project: only the tab picked last shows.
        main.view(R.id.lnExplore).performClick()
        idle(1)
        main.view(R.id.lnMyProject).performClick()
        idle()
        // After two picks, exactly one child of the container is shown.
        assertEquals(1, (0 until tabs.childCount).count { tabs.getChildAt(it).isShown })
        assertTappable(window, main.view(R.id.tvSignIn))

        home.findViewById<View>(R.id.btn_more).performClick()
        idle()
        clickPopupItem("Rename")
        // The title is read from the latest dialog, which is the one the Rename item opened.
        val title = dialog().findViewById<TextView>(R.id.title)
        assertTappable(dialog().window!!.decorView, dialog().findViewById(R.id.content),
            dialog().findViewById(R.id.btn_ok), dialog().findViewById(R.id.btn_cancel))
        assertTrue(title.isShown && title.width > 0 && title.text == "Rename")
        dialog().findViewById<View>(R.id.btn_cancel).performClick()
        idle(1)
        home.findViewById<View>(R.id.btn_more).performClick()
        idle()
        clickPopupItem("Delete video")
        assertTappable(dialog().window!!.decorView, dialog().findViewById(android.R.id.button1),
            dialog().findViewById(android.R.id.button2))
        // button2 is the negative button of an AlertDialog, so the video is not deleted.
        dialog().findViewById<View>(android.R.id.button2).performClick()
        idle(1)

        main.view(R.id.btn_setting).performClick()
        idle(1)
        assertTappable(window, main.view(R.id.btn_back), main.view(R.id.btn_language), main.view(R.id.btn_policy),
            main.view(R.id.btn_term_of_service), main.view(R.id.btn_feedback))
        main.view(R.id.btn_language).performClick()
        idle(1)
        // The language list is checked through its first row.
        assertTappable(window, main.view(R.id.iv_back), main.view(R.id.tv_save), row(main, R.id.rv_language))
        main.view(R.id.iv_back).performClick()
        idle(1)
        main.view(R.id.btn_back).performClick()
        idle(1)

        main.view(R.id.btn_see_all).performClick()
        waitUntil("the gallery") { main.findViewById<RecyclerView>(R.id.rcv_video)?.findViewHolderForAdapterPosition(0) != null }
        val saved = row(main, R.id.rcv_video)
        assertTappable(window, main.view(R.id.btn_back), saved, saved.findViewById(R.id.btn_share), saved.findViewById(R.id.btn_delete))
        // The gallery has a video, so its empty-state layout must not show.
        assertFalse(main.view(R.id.layout_emty).isShown)
        main.view(R.id.btn_back).performClick()
        idle(1)

        row(main, R.id.rv_last_project).performClick()
        idle(1)
        assertTappable(window, main.view(R.id.btn_back), main.view(R.id.player), main.view(R.id.layout_play_share),
            main.view(R.id.layout_play_delete))
        // Back waits for an ad behind the loading dialog.
        assertTrue(noDialogShown())
        // Back then opens a loading dialog, whose content is checked next.
        main.view(R.id.btn_back).performClick()
        idle()
        assertTappable(dialog().window!!.decorView, dialog().findViewById(R.id.ctContent))
        // Ten seconds let the wait run out, after which every dialog must be closed.
        idle(10)
        assertTrue(noDialogShown())

        (top(main) as HomeFragment).start(SaveFragment(false, video.path, false))
        // Opens the save screen directly with the existing video's path, without going through a
        // render.
        idle(1)
        assertTappable(window, main.view(R.id.txt_home), main.view(R.id.tvPublic), main.view(R.id.player),
            row(main, R.id.rv_save_share))
    }
}
