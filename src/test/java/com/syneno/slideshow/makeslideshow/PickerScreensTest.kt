package com.syneno.slideshow.makeslideshow

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.RenderFragment
import com.syneno.slideshow.fragment.main.MainFragment
import com.syneno.slideshow.fragment.select_image.SelectImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The photo picker, the picked-photos list, the export dialog and the render screen at 720x1280,
 * opened from Home as a user does: each control the jobs tap is shown inside its window, at least
 * 40dp each way, and the panels opened on demand stay hidden until opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PickerScreensTest : EditorTestBase() {

    private fun name(v: View) = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.toString()

    /** Shown, not 0 in size and inside its window (the activity's or a dialog's). */
    private fun assertOnScreen(v: View, minDp: Int = 1) {
        assertTrue("${name(v)} shown", v.isShown)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val window = v.rootView
        val min = minDp * 2 // xhdpi
        assertTrue("${name(v)} ${v.width}x${v.height}", v.width >= min && v.height >= min)
        assertTrue("${name(v)} at ${at.toList()} ${v.width}x${v.height} outside ${window.width}x${window.height}",
            at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= window.width && at[1] + v.height <= window.height &&
                window.width <= 720 && window.height <= 1280)
    }

    private fun tapped(v: View) = assertOnScreen(v, 40)

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun pickerPickedListExportAndRenderCanBeUsedByTouch() {
        // The picker: top bar, grid, folder list and picked strip hidden
        val picker = openPicker()
        val view = picker.requireView()
        listOf(R.id.toolbar_back, R.id.constraintLayout2, R.id.img_done).forEach { tapped(view.findViewById(it)) }
        assertEquals(app.getString(R.string.start_slideshow), view.findViewById<TextView>(R.id.img_done).text.toString())
        tapped(row(grid(picker), 2))
        listOf(R.id.layout_background_forder, R.id.layout_photo_choose, R.id.clDownload, R.id.imgDoneChangeImage)
            .forEach { assertFalse(it.toString(), view.findViewById<View>(it).isShown) }

        // The folder list opens below the top bar; the chosen folder stays readable
        tap(view.findViewById(R.id.constraintLayout2))
        val folders = view.findViewById<RecyclerView>(R.id.rv_background_forder)
        (0..2).forEach { tapped(row(folders, it)) }
        val chosen = row(folders, 0).findViewById<TextView>(R.id.tv_item_background_forder)
        assertEquals(Color.parseColor("#121212"), (chosen.background as ColorDrawable).color)
        assertTrue("folder name readable", Color.luminance(chosen.currentTextColor) > 0.5f)
        clickItem(folders, 1)
        assertFalse(view.findViewById<View>(R.id.layout_background_forder).isShown)

        // Picks: the count badges and the strip with its remove buttons
        clickItem(grid(picker), 0)
        clickItem(grid(picker), 1)
        assertOnScreen(row(grid(picker), 1).findViewById(R.id.tv_count))
        assertOnScreen(view.findViewById(R.id.tvNumber))
        val strip = view.findViewById<RecyclerView>(R.id.recyclerPhotoChoose)
        (0..1).forEach { tapped(row(strip, it)); tapped(row(strip, it).findViewById(R.id.imgRemove)) }
        start(picker)

        // The picked photos, from the editor's photo tool: back, done, remove, edit, add
        val editor = top<MainFragment>()
        openTool(editor, POSITION)
        tap(editor.imageBinding.imgAddPhoto)
        val select = top<SelectImageFragment>()
        tapped(select.binding.navButton)
        tapped(select.binding.doneBtn)
        val photos = select.binding.pickedPhotos
        listOf(R.id.iconDelete, R.id.iconEdit).forEach { tapped(row(photos, 0).findViewById(it)) }
        tapped(row(photos, 2).findViewById(R.id.btnAddMoreBtn))
        select.binding.doneBtn.performClick()
        idle(500)

        // Export: the three qualities and cancel, inside the dialog's window
        tap(editor.requireView().findViewById(R.id.img_save_new))
        val export = ShadowDialog.getLatestDialog()
        listOf(R.id.btn480, R.id.btn720, R.id.btn1080, R.id.btnCancel).forEach { tapped(export.findViewById(it)) }
        export.findViewById<View>(R.id.btn720).performClick()

        // The render screen: the first image, the progress and cancel, which asks first
        waitFor("the render screen") { top<Any>() is RenderFragment }
        val render = top<RenderFragment>().requireView()
        val preview = render.findViewById<ImageView>(R.id.iv_preview)
        assertOnScreen(preview, 100)
        assertNotNull(preview.drawable)
        assertOnScreen(render.findViewById(R.id.progress_bar))
        tapped(render.findViewById(R.id.btn_back))
        tapped(render.findViewById(R.id.btn_cancel_render))
        render.findViewById<View>(R.id.btn_cancel_render).performClick()
        idle(100)
        val question = ShadowAlertDialog.getLatestAlertDialog()
        listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE).forEach { tapped(question.getButton(it)) }
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(1000)
        assertTrue(top<Any>() is BackgroundFragment)
    }
}
