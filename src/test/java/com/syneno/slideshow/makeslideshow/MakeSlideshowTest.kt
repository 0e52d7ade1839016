/*
 * Walks from Home to the editor by picking one photo in each folder view, then checks that the
 * editor's photos, the VideoMaker's duration and its frames follow the order of the picks: blue
 * from Pictures, then green and red from Camera.
 */
package com.syneno.slideshow.makeslideshow

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.fragment.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MakeSlideshowTest : EditorTestBase() {

    @Test
    fun photosPickedFromTheFoldersPlayInTheEditorInThatOrder() {
        val picker = openPicker()
        val view = picker.requireView()
        val folders = view.findViewById<RecyclerView>(R.id.rv_background_forder)
        // All photos, then one entry per folder, newest folder first
        assertEquals(3, folders.adapter!!.itemCount)
        assertEquals(3, grid(picker).adapter!!.itemCount)

        tap(view.findViewById(R.id.constraintLayout2))
        // The folder rows are All, then Camera (its newest photo red, dated 3), then Pictures, so
        // position 2 is Pictures.
        clickItem(folders, 2)
        assertEquals("Pictures", view.findViewById<TextView>(R.id.tv_background_forder).text.toString())
        assertEquals(1, grid(picker).adapter!!.itemCount)
        clickItem(grid(picker), 0)
        tap(view.findViewById(R.id.constraintLayout2))
        clickItem(folders, 1)
        assertEquals(2, grid(picker).adapter!!.itemCount)
        // Camera's grid lists red then green, so green at 1 is picked before red.
        clickItem(grid(picker), 1)
        clickItem(grid(picker), 0)
        start(picker)

        val editor = top<MainFragment>()
        assertEquals(listOf(blue, green, red), editor.listImage)
        val maker = editor.mVideoMaker!!
        assertEquals(9f, maker.totalDuration, 0f)
        // Each photo fills the middle of its 3 seconds of frames
        assertEquals(0xFF0000FF.toInt(), centre(maker.getFrame(45)))
        assertEquals(0xFF00FF00.toInt(), centre(maker.getFrame(135)))
        assertEquals(0xFFFF0000.toInt(), centre(maker.getFrame(225)))
        // and the preview shows the slideshow playing from its start
        assertEquals(0xFF0000FF.toInt(), centre(editor.editVideoBinding.mCustomPreviewView.currentBitmap))
    }
}
