/*
 * Covers the video player reached from Home and from the gallery: sharing through a chooser,
 * deleting after a confirm, and what each list shows afterwards. Screens.MediaStoreRows.install
 * and addMediaRow give a video a media-store row, so the tests can check that the shared stream is
 * that row's Uri and that delete removes it, with mediaRows counting a file's rows. answer taps a
 * button on the latest androidx AlertDialog and idles; rowsOf waits for exactly count items with
 * the last one bound, then maps tv_name text to item views.
 */
package com.syneno.slideshow.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.fragment.PlayVideoFragment
import com.syneno.slideshow.fragment.gallery.GalleryFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.home.Screens.addMediaRow
import com.syneno.slideshow.home.Screens.grantMedia
import com.syneno.slideshow.home.Screens.idle
import com.syneno.slideshow.home.Screens.makeVideo
import com.syneno.slideshow.home.Screens.mediaRows
import com.syneno.slideshow.home.Screens.rotate
import com.syneno.slideshow.home.Screens.startHome
import com.syneno.slideshow.home.Screens.startedActivity
import com.syneno.slideshow.home.Screens.top
import com.syneno.slideshow.home.Screens.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection

@RunWith(RobolectricTestRunner::class)
class PlayerGalleryTest {

    /**
     * Assumes the latest dialog is an androidx AlertDialog; the cast fails on any other type.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /**
     * count 0 only needs an empty adapter; otherwise the last position must be bound before every
     * row is read.
     */
    private fun rowsOf(main: MainActivity, id: Int, count: Int): Map<String, View> {
        waitUntil("$count rows") {
            main.findViewById<RecyclerView>(id)?.let { rv ->
                rv.adapter?.itemCount == count &&
                    (count == 0 || rv.findViewHolderForAdapterPosition(count - 1) != null)
            } == true
        }
        val rv = main.findViewById<RecyclerView>(id)
        return (0 until count).associate {
            val row = rv.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tv_name).text.toString() to row
        }
    }

    @Test
    fun playerFromHomeSharesThenDeletesTheLastVideoAndItsMediaStoreRow() {
        grantMedia()
        Screens.MediaStoreRows.install()
        val a = makeVideo("a.mp4", 1)
        // The returned row Uri is what the share is expected to carry as its stream.
        val row = addMediaRow(a)
        rowsOf(startHome(), R.id.rv_last_project, 1).getValue("a.mp4").performClick()
        idle(1)
        // Rotated, the player keeps its video.
        val main = rotate()
        assertTrue(top(main) is PlayVideoFragment)
        assertEquals("Path: " + a.path, main.findViewById<TextView>(R.id.tv_play_path).text.toString())

        main.findViewById<View>(R.id.layout_play_share).performClick()
        val chooser = startedActivity(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The class-taking form of getParcelableExtra unwraps the SEND intent inside the chooser.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // A video in the media store is shared by its media-store Uri, not by a file path.
        assertEquals(row, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        main.findViewById<View>(R.id.layout_play_delete).performClick()
        idle()
        // Declining keeps both the file and its media-store row.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(a.exists())
        assertEquals(1, mediaRows(a))

        main.findViewById<View>(R.id.layout_play_delete).performClick()
        idle()
        answer(AlertDialog.BUTTON_POSITIVE)
        assertFalse(a.exists())
        // Confirming removes the file and its media-store row together.
        assertEquals(0, mediaRows(a))
        // Back on Home, which has no video left to list.
        assertTrue(top(main) is HomeFragment)
        // Waits until the adapter is empty, then lets the list settle before checking that no
        // child views remain.
        rowsOf(main, R.id.rv_last_project, 0)
        idle(1)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rv_last_project).childCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_no_video).visibility)
        // With no videos, the empty text shows and see-all is gone.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_see_all).visibility)
    }

    @Test
    fun galleryPlaysDeletesAndSharesItsVideos() {
        grantMedia()
        Screens.MediaStoreRows.install()
        val a = makeVideo("a.mp4", 1)
        val b = makeVideo("b.mp4", 1)
        // Only a gets a media-store row; b has none, which decides how b is shared later.
        addMediaRow(a)
        val main = startHome()
        rowsOf(main, R.id.rv_last_project, 2)
        main.findViewById<View>(R.id.btn_see_all).performClick()
        idle()
        val gallery = top(main) as GalleryFragment

        // Watching goes through the interstitial wait, which ends without an ad.
        rowsOf(main, R.id.rcv_video, 2).getValue("a.mp4").performClick()
        idle(10)
        assertTrue(top(main) is PlayVideoFragment)
        main.findViewById<View>(R.id.layout_play_delete).performClick()
        idle()
        answer(AlertDialog.BUTTON_POSITIVE)
        assertFalse(a.exists())
        assertEquals(0, mediaRows(a))
        // The same gallery instance comes back after the delete, not a new one.
        assertTrue(top(main) === gallery)
        val left = rowsOf(main, R.id.rcv_video, 1)
        assertEquals(setOf("b.mp4"), left.keys)

        // Lets the gallery settle before its share button is used.
        idle(3)
        left.getValue("b.mp4").findViewById<View>(R.id.btn_share).performClick()
        val chooser = startedActivity(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // b is not in the media store: it goes out through the app's FileProvider.
        val stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.syneno.slideshow.fileprovider", stream.authority)
        // The FileProvider Uri must resolve through the content resolver to b's exact bytes.
        assertArrayEquals(b.readBytes(), main.contentResolver.openInputStream(stream)!!.use { it.readBytes() })

        left.getValue("b.mp4").findViewById<View>(R.id.btn_delete).performClick()
        idle()
        answer(AlertDialog.BUTTON_POSITIVE)
        assertFalse(b.exists())
        // After deleting a file with no media-store row, its path is passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(b.path))
        rowsOf(main, R.id.rcv_video, 0)
        // After the share's chooser has been read, startedActivity returns null here.
        assertNull(startedActivity(main))
    }
}
