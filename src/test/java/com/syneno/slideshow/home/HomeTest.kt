/*
 * Drives Home through Robolectric: listing videos from AppConst.FOLDER_Video with their durations,
 * the first-run copy of frame assets, renaming, deleting, the gallery and a denied media
 * permission. The helpers find rows by their tv_name text: rows maps each name to its item view,
 * and menu and rename reach a row's actions through its btn_more popup. waitForRows polls until
 * the adapter holds exactly the expected number of items and the last one is bound, so rows can
 * read every holder. Each test creates its files with makeVideo before calling startHome.
 */
package com.syneno.slideshow.home

import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.PlayVideoFragment
import com.syneno.slideshow.fragment.gallery.GalleryFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.home.Screens.clickPopupItem
import com.syneno.slideshow.home.Screens.grantMedia
import com.syneno.slideshow.home.Screens.idle
import com.syneno.slideshow.home.Screens.makeVideo
import com.syneno.slideshow.home.Screens.startHome
import com.syneno.slideshow.home.Screens.top
import com.syneno.slideshow.home.Screens.waitUntil
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rv_last_project)

    /**
     * For count 0 an empty adapter is enough; otherwise the last position must be bound, which
     * rows() depends on.
     */
    private fun waitForRows(main: MainActivity, count: Int) = waitUntil("$count videos on Home") {
        val adapter = list(main).adapter
        adapter != null && adapter.itemCount == count &&
            (count == 0 || list(main).findViewHolderForAdapterPosition(count - 1) != null)
    }

    private fun rows(main: MainActivity): Map<String, View> {
        val rv = list(main)
        // Keyed by the displayed name, so the tests do not depend on row order; two rows with the
        // same name would collapse into one entry.
        return (0 until rv.adapter!!.itemCount).associate {
            val row = rv.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tv_name).text.toString() to row
        }
    }

    private fun menu(main: MainActivity, name: String, item: String) {
        idle(1)
        // getValue throws if no row shows that name, failing the test on the spot.
        rows(main).getValue(name).findViewById<View>(R.id.btn_more).performClick()
        idle()
        clickPopupItem(item)
    }

    private fun rename(main: MainActivity, name: String, to: String): String {
        menu(main, name, "Rename")
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.content)
        // Records the name the dialog suggests before overwriting it; the tests show this is the
        // name without ".mp4".
        val offered = field.text.toString()
        field.setText(to)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        return offered
    }

    @Test
    fun homeListsTheVideosWithDurationsCopiesTheFramesAndPlaysOne() {
        grantMedia()
        val one = makeVideo("one.mp4", 1)
        makeVideo("two.mp4", 2)
        // A file that is not an .mp4 must not get a row; the wait below expects exactly two.
        File(AppConst.FOLDER_Video, "notes.txt").writeText("not a video")

        val main = startHome()
        assertTrue(top(main) is HomeFragment)
        // Granted already: Home's up-front request asks the user nothing.
        assertNull(shadowOf(main).lastRequestedPermission)
        waitForRows(main, 2)
        val rows = rows(main)
        assertEquals(setOf("one.mp4", "two.mp4"), rows.keys)
        // A 1 s clip shows its length as "00:01" at the end of its info line.
        assertTrue(rows.getValue("one.mp4").findViewById<TextView>(R.id.tv_info).text.endsWith(" - 00:01"))
        assertTrue(rows.getValue("two.mp4").findViewById<TextView>(R.id.tv_info).text.endsWith(" - 00:02"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_no_video).visibility)

        // First run: the frame assets are copied to internal storage, once.
        val app = RuntimeEnvironment.getApplication()
        // Lists the bundled assets under frame/classic; the non-empty check keeps the comparison
        // loop from passing vacuously.
        val assets = app.assets.list("frame/classic")!!
        assertTrue(assets.isNotEmpty())
        // Each copied file must exist and be non-empty before the byte-for-byte comparison.
        waitUntil("frames copied") { assets.all { File(app.filesDir, "frame/classic/$it").length() > 0 } }
        for (name in assets) {
            assertArrayEquals(app.assets.open("frame/classic/$name").readBytes(),
                File(app.filesDir, "frame/classic/$name").readBytes())
        }
        // The version string stored after the first run, read from the default shared preferences
        // file.
        assertEquals("2.0.4", app.getSharedPreferences(app.packageName + "_preferences", 0)
            .getString("last_version_update_data", null))

        rows.getValue("one.mp4").performClick()
        idle()
        val player = top(main) as PlayVideoFragment
        assertEquals("Path: ${one.path}", main.findViewById<TextView>(R.id.tv_play_path).text)
        // Exactly one VideoView exists in the player, and it holds the clicked file's Uri.
        val video = Screens.views(player.requireView(), VideoView::class.java).single()
        assertEquals(android.net.Uri.fromFile(one).toString(), shadowOf(video).videoURIString)
    }

    @Test
    fun renameChangesTheFileButNotOntoAnExistingOrEmptyName() {
        grantMedia()
        val a = makeVideo("a.mp4", 1)
        val b = makeVideo("b.mp4", 1)
        val main = startHome()
        waitForRows(main, 2)

        // The suggested name is "a"; renaming to "b" hits the existing b.mp4, so a toast appears
        // and both files stay.
        assertEquals("a", rename(main, "a.mp4", "b"))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.file_name_exist),
            ShadowToast.getTextOfLatestToast())
        assertTrue(a.exists() && b.exists())

        // An empty name changes nothing: the folder still holds exactly a.mp4 and b.mp4.
        rename(main, "a.mp4", "")
        assertTrue(a.exists())
        assertEquals(listOf("a.mp4", "b.mp4"), File(AppConst.FOLDER_Video).list()!!.sorted())

        // ".mp4" is added after the whole entered name, so "trip.day1" becomes "trip.day1.mp4" and
        // the old file is gone.
        rename(main, "a.mp4", "trip.day1")
        val trip = File(AppConst.FOLDER_Video, "trip.day1.mp4")
        assertTrue(trip.exists() && !a.exists())
        assertTrue(rows(main).containsKey("trip.day1.mp4"))

        // The same row again: its name keeps the dots and it follows the file to its new path.
        assertEquals("trip.day1", rename(main, "trip.day1.mp4", "trip"))
        // Renaming again frees trip.day1.mp4, so only b.mp4 and trip.mp4 remain.
        assertEquals(listOf("b.mp4", "trip.mp4"), File(AppConst.FOLDER_Video).list()!!.sorted())
    }

    @Test
    fun deleteAsksThenRemovesTheFile() {
        grantMedia()
        val a = makeVideo("a.mp4", 1)
        val b = makeVideo("b.mp4", 1)
        val main = startHome()
        waitForRows(main, 2)

        menu(main, "a.mp4", "Delete video")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The negative button keeps both the file and its row.
        idle()
        assertTrue(a.exists())
        assertEquals(2, list(main).adapter!!.itemCount)

        menu(main, "a.mp4", "Delete video")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(a.exists())
        // The positive button deletes the file and refreshes the list to b.mp4 alone.
        assertEquals(setOf("b.mp4"), rows(main).keys)

        // A file already gone: its row still goes.
        b.delete()
        // b.mp4 was deleted directly on disk, yet the confirmed delete must still remove its row.
        menu(main, "b.mp4", "Delete video")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, list(main).adapter!!.itemCount)
    }

    @Test
    fun seeAllOpensTheGalleryWithTheSameVideos() {
        grantMedia()
        makeVideo("a.mp4", 1)
        makeVideo("b.mp4", 2)
        makeVideo("c.mp4", 3)
        val main = startHome()
        waitForRows(main, 3)
        // Waits for all three rows first, so see-all is pressed with a full list.
        main.findViewById<View>(R.id.btn_see_all).performClick()
        idle()
        assertTrue(top(main) is GalleryFragment)
        waitUntil("gallery list") {
            main.findViewById<RecyclerView>(R.id.rcv_video)?.let { rv ->
                rv.adapter?.itemCount == 3 && rv.findViewHolderForAdapterPosition(2) != null
            } == true
        }
        val rv = main.findViewById<RecyclerView>(R.id.rcv_video)
        val shown = (0 until 3).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        // The gallery lists c, b, a, which is the reverse of creation order, and shows lengths as
        // hours:minutes:seconds.
        assertEquals(listOf("c.mp4", "b.mp4", "a.mp4"), shown.map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals(listOf("00:00:03", "00:00:02", "00:00:01"), shown.map { it.findViewById<TextView>(R.id.tv_time).text.toString() })
    }

    @Test
    fun deniedMediaPermissionLeavesHomeUsable() {
        makeVideo("a.mp4", 1)
        val main = startHome()

        // Home asks up front; the user says no.
        fun deny() {
            // The request Home made on start; the denial is answered with the same request code
            // and permissions.
            val request = shadowOf(main).lastRequestedPermission
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            idle()
        }
        deny()
        // A platform AlertDialog, not the androidx one, is shown after the denial; its positive
        // button dismisses it, and the list then loads the single video anyway.
        val denied = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(denied.isShowing)
        denied.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitForRows(main, 1)

        main.findViewById<View>(R.id.btn_create).performClick()
        idle()
        // Create asks again; after a second denial Home stays on top.
        deny()
        assertTrue(top(main) is HomeFragment)

        // Granted later (the shadow permissions), Create goes on to the photo picker.
        grantMedia()
        // After the shadow grants, Create goes straight to BackgroundFragment without a new
        // request.
        idle(1)
        main.findViewById<View>(R.id.btn_create).performClick()
        idle()
        assertTrue(top(main) is BackgroundFragment)
    }
}
