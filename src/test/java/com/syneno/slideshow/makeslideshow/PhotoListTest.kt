/*
 * Covers the two lists of picked photos: the strip under the picker's grid, and the picked-photos
 * screen opened from the editor's photo tool. It checks that drags, removals, additions and
 * rotation reach the VideoMaker's photo list, and that the limits on how many photos are picked
 * hold. The grid order red, green, blue from the base fixture is the starting order in every test.
 */
package com.syneno.slideshow.makeslideshow

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syneno.slideshow.R
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.fragment.main.MainFragment
import com.syneno.slideshow.fragment.select_image.SelectImageFragment
import com.syneno.slideshow.network.model.TemplateNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhotoListTest : EditorTestBase() {

    private fun strip(picker: BackgroundFragment): RecyclerView =
        picker.requireView().findViewById(R.id.recyclerPhotoChoose)

    @Test
    fun draggingOrRemovingAPickedPhotoChangesTheSlideshow() {
        val picker = openPicker()
        (0..2).forEach { clickItem(grid(picker), it) }
        // Dragging red from 0 to 2 gives green, blue, red; removing position 1 then takes blue
        // out.
        drag(strip(picker), 0, 2)
        strip(picker).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgRemove).performClick()
        idle(300)
        start(picker)
        assertEquals(listOf(green, red), top<MainFragment>().mVideoMaker!!.listImageModel.map { it.url })
    }

    @Test
    fun thePickedPhotosScreenKeepsItsPhotosWhenRotated() {
        val editor = openEditor()
        openTool(editor, POSITION)
        tap(editor.imageBinding.imgAddPhoto)
        // rotate saves and restores the activity, so the screen on top is a new fragment whose
        // list must come from its saved state.
        rotate()
        // The three photos and the add tile
        assertEquals(4, top<SelectImageFragment>().binding.pickedPhotos.adapter!!.itemCount)
    }

    @Test
    fun editorPhotosAreReorderedAndAddedInThePickedPhotosScreen() {
        val editor = openEditor()
        openTool(editor, POSITION)
        tap(editor.imageBinding.imgAddPhoto)
        val select = top<SelectImageFragment>()
        val photos = select.binding.pickedPhotos
        // The three photos and the add tile
        assertEquals(4, photos.adapter!!.itemCount)
        // The same drag gives green, blue, red; the delete then leaves green, red, with the add
        // tile moving to 2.
        drag(photos, 0, 2)
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iconDelete).performClick()
        idle(500)
        photos.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.btnAddMoreBtn).performClick()
        idle(1000)
        val picker = top<BackgroundFragment>()
        waitFor("the photo grid") { (grid(picker).adapter?.itemCount ?: 0) > 0 }
        // Grid position 0 is red, so red is added again as a third photo.
        clickItem(grid(picker), 0)
        start(picker)
        // Start from here returns to the picked-photos screen instead of opening a new editor.
        assertTrue(top<Any>() === select)
        select.binding.doneBtn.performClick()
        idle(500)
        assertTrue(top<Any>() === editor)
        val maker = editor.mVideoMaker!!
        assertEquals(listOf(green, red, red), maker.listImageModel.map { it.url })
        // Three photos at 3 s each make 9 s.
        assertEquals(9f, maker.totalDuration, 0f)
    }

    @Test
    fun photoCountRules() {
        // Fewer than two photos can't start a slideshow
        var picker = openPicker()
        clickItem(grid(picker), 0)
        // One photo is below the minimum, so start shows a toast and the picker stays on top.
        start(picker)
        assertEquals(app.getString(R.string.have_2_photo), ShadowToast.getTextOfLatestToast())
        assertTrue(top<Any>() === picker)
        picker.onBackPressedSupport()
        idle(6000)

        // A template takes no more photos than it has places for
        val template = Gson().fromJson("""{"id":1,"name":"t","countImage":2}""", TemplateNetwork::class.java)
        picker = BackgroundFragment.newInstance(2, template)
        top<HomeFragment>().start(picker)
        idle(1000)
        waitFor("the photo grid") { (grid(picker).adapter?.itemCount ?: 0) > 0 }
        (0..2).forEach { clickItem(grid(picker), it) }
        assertEquals(2, strip(picker).adapter!!.itemCount)
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("2"))
        picker.onBackPressedSupport()
        idle(6000)

        // In the editor a photo can be taken out only while more than two are left
        val editor = openEditor(0, 1)
        val maker = editor.mVideoMaker!!
        assertEquals(listOf(red, green), maker.listImageModel.map { it.url })
        openTool(editor, POSITION)
        // Clears older toasts so the check below reads the one this removal shows.
        ShadowToast.reset()
        val list = editor.imageBinding.recycleListImage
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgRemove).performClick()
        idle(300)
        assertEquals(app.getString(R.string.have_2_photo), ShadowToast.getTextOfLatestToast())
        // The refusal leaves both photos in place.
        assertEquals(2, maker.listImageModel.size)
    }

    @Test
    fun removingAPhotoInTheEditorShortensTheSlideshow() {
        val editor = openEditor()
        openTool(editor, POSITION)
        val list = editor.imageBinding.recycleListImage
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgRemove).performClick()
        idle(300)
        val maker = editor.mVideoMaker!!
        assertEquals(listOf(green, blue), maker.listImageModel.map { it.url })
        // With red gone, two 3 s photos leave 6 s.
        assertEquals(6f, maker.totalDuration, 0f)
    }
}
