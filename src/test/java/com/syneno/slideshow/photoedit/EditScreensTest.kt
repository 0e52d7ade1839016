/*
 * Robolectric tests that open the photo editor, the premium screen, the feature intro and a
 * sticker page at 720x1280 and check that each control a user taps is shown, has a size and lies
 * inside the window. openEditor writes a small PNG to external storage, registers a media-store
 * provider and starts EditActivity on that file, then polls until the tool strip and filter list
 * are ready. The editor test opens each tool by tapping its cell in bottomPrimary, checks that
 * tool's panel, and closes it before opening the next. assertTappable lays the root out at exactly
 * 720x1280 before every check, so sizes and positions never depend on an earlier layout.
 */
package com.syneno.slideshow.photoedit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.activity.PremiumActivity
import com.syneno.slideshow.activity.editor.EditActivity
import com.syneno.slideshow.fragment.StickerFragment
import com.syneno.slideshow.fragment.introduce.IntroduceFeatureFragment
import com.syneno.slideshow.models.CategoryModel
import java.io.File
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The photo editor and the screens nothing opens yet, at 720x1280: what the jobs tap is there to tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditScreensTest {
    /**
     * The Robolectric application, used for resource entry names, strings and shared preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Flattens a view tree depth first, each group before its children: a group holding two text
     * views yields three entries. Used to reach views that have no binding field, such as those
     * inside a dialog's window.
     */
    private fun viewsOf(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { viewsOf(v.getChildAt(it)) } else listOf(v)

    /** Each view is shown, not 0 in size and inside the 720x1280 window; ImageViews show a drawable. */
    private fun assertTappable(root: View, vararg views: View) {
        // EXACTLY specs and a layout at the origin fix the window at 720x1280 px, which is 360x640
        // dp at xhdpi density 2, so every location below is measured against that box.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        for (v in views) {
            // Resource ids are positive, so they are named by their entry name; a view with no id
            // (NO_ID is -1) is named by toString instead.
            val name = if (v.id > 0) app.resources.getResourceEntryName(v.id) else v.toString()
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            assertTrue("$name shown", v.isShown)
            assertTrue("$name size ${v.width}x${v.height}", v.width > 0 && v.height > 0)
            // Edges may touch the window border: a view at x=700 that is 20 px wide ends at 720
            // and passes, while one 21 px wide fails.
            assertTrue("$name at ${at.toList()} ${v.width}x${v.height}",
                at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= 720 && at[1] + v.height <= 1280)
            // An ImageView with a null drawable would be an empty box, so each one must have an
            // image set.
            if (v is ImageView) assertNotNull("$name image", v.drawable)
        }
    }

    /** The list's cells laid out now (the first ones; a last one may stand partly outside). */
    private fun cells(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the !!
     * fails the test when the cell is off screen; idle(700) then runs before the caller inspects
     * the panel the click opened.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(700)
    }

    /**
     * Builds the editor on a real image file and returns it only once its tools are usable; the
     * tests below all start from here.
     */
    private fun openEditor(): EditActivity {
        // Registers MediaStoreImages under the MediaStore authority, so the editor's media queries
        // reach a provider inside the test.
        Robolectric.setupContentProvider(MediaStoreImages::class.java, MediaStore.AUTHORITY)
        // The photo goes under the shadowed external storage; mkdirs is needed first because
        // ImageIO.write does not create missing folders.
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo.png")
        photo.parentFile!!.mkdirs()
        // The desktop JVM's ImageIO encodes a 60x40 RGB image as PNG, giving the editor a
        // decodable file.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo)
        handStickerPacksToAssetsHelper()
        // setup() takes the activity through create, start and resume, with the photo's file Uri
        // as the intent data.
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java).setData(Uri.fromFile(photo))).setup().get()
        // The tools appear only after the editor finishes loading, so this polls until
        // bottomPrimary is visible and the filter list has an adapter, failing after 20 seconds of
        // wall time instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (editor.binding.bottomPrimary.visibility != View.VISIBLE || editor.filterModule.binding.filters.adapter == null) {
            assertTrue("timed out waiting for the tools", System.currentTimeMillis() < end)
            idle(50)
        }
        // A further idle lets the work posted by the tools' first layout finish before any test
        // reads them.
        idle(500)
        return editor
    }

    /**
     * Opens the five tools one by one and checks each panel's controls in the window; the tools
     * are tapped by position, 0 filter, 1 adjustment, 4 crop, 3 sticker and 2 text.
     */
    @Test
    fun editorToolsAndTheirPanelsFitTheWindowAndOpenOnDemand() {
        val editor = openEditor()
        val b = editor.binding
        val root = editor.window.decorView
        val panels = listOf(b.toolbarModule, b.bottomFilters.root, b.bottomAdjustment.root, b.bottomCrops.root, b.bottomSticker.root, b.bottomText.root)
        // Every tool panel starts GONE and appears only when its tool is tapped.
        panels.forEach { assertEquals(View.GONE, it.visibility) }
        val tools = cells(b.bottomPrimary)
        // Exactly five tool cells are laid out, so the positions tapped below all exist.
        assertEquals(5, tools.size)
        assertTappable(root, b.toolbar.btnBack, b.toolbar.btnSave, b.layerDefault, *tools.toTypedArray())
        // The tools' names are not black on the editor's black.
        tools.map { it.findViewById<TextView>(R.id.label) }.forEach { assertNotEquals(Color.BLACK, it.currentTextColor) }

        tap(b.bottomPrimary, 0) // FILTER: the photo keeps its frame; each filter is a small cell with its name under it
        // Only the first four filters are checked, which keeps the test from depending on how many
        // cells fit across the width.
        val filters = cells(b.bottomFilters.filters).take(4)
        assertEquals(4, filters.size)
        assertTappable(root, b.imgModuleDone, b.layerDefault, *filters.toTypedArray())
        filters.forEach {
            val name = it.findViewById<TextView>(R.id.transitionNameLabel)
            assertTappable(root, name)
            // The name's top at or below the preview's bottom means the label sits under the
            // thumbnail rather than over it.
            assertTrue(name.top >= it.findViewById<View>(R.id.imagePreview).bottom)
        }
        // Back closes the filter panel and brings the tool strip back before the next tool is
        // tapped.
        editor.onBackPressed()
        idle(500)

        tap(b.bottomPrimary, 1) // ADJUSTMENT
        val adjust = b.bottomAdjustment
        assertTappable(root, adjust.doneBtn, adjust.ivRefresh, adjust.slider, b.layerDefault, *cells(adjust.options).take(4).toTypedArray())
        // The adjustment panel is closed with its own done button, not with back.
        adjust.doneBtn.performClick()
        idle(500)

        tap(b.bottomPrimary, 4) // CROP: the ratios open from the Ratio button
        val crop = b.bottomCrops
        // The ratio choices stay GONE until btnRatio is clicked below.
        assertEquals(View.GONE, crop.sectionAspectRatio.visibility)
        assertTappable(root, crop.btnRotate.root, crop.btnFlipHorizontal.root, crop.btnFlipVertical.root, crop.btnRatio.root, b.layerCrop)
        crop.btnRatio.root.performClick()
        idle(300)
        assertTappable(root, crop.bottomAspectRatioFree, crop.bottomAspectRatioOneOne, crop.bottomAspectRatioFourThree, crop.bottomAspectRatioSixteenNine)
        editor.onBackPressed()
        idle(500)

        tap(b.bottomPrimary, 3) // STICKER
        idle(500)
        // Each sticker page is a RecyclerView inside the pager; first picks the earliest one in
        // tree order with the sticker list id.
        val page = viewsOf(b.bottomSticker.viewPagerSticker).filterIsInstance<RecyclerView>().first { it.id == R.id.recycleViewSticker }
        assertTappable(root, *cells(page).take(4).toTypedArray())
        editor.onBackPressed()
        idle(500)

        tap(b.bottomPrimary, 2) // TEXT: write one, select it, then the style tab
        // The text tool opens a dialog fragment under this tag; the cast fails the test if it is
        // not there.
        val dialog = editor.supportFragmentManager.findFragmentByTag("NewTextDialogFragment") as DialogFragment
        val dialogViews = viewsOf(dialog.dialog!!.window!!.decorView)
        // single fails if the dialog holds no EditText or more than one.
        dialogViews.filterIsInstance<EditText>().single().setText("Hello")
        // EditText extends TextView, so it is excluded before matching the OK button by its text.
        dialogViews.filterIsInstance<TextView>().first { it !is EditText && it.text == app.getString(android.R.string.ok) }.performClick()
        idle(300)
        // The written text is a single TextView inside layerEmojiText; its parent is the view that
        // receives touches.
        val text = viewsOf(b.layerEmojiText).filterIsInstance<TextView>().single().parent as View
        val t = android.os.SystemClock.uptimeMillis()
        // A down and an up at the same point (0, 10) in the view's own coordinates, 20 ms apart,
        // form a tap that selects the text.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 10f, 0))
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0f, 10f, 0))
        idle(300)
        val bar = b.bottomText.primarys
        val style = b.bottomText.tabStyles
        // Selecting the text shows the bar but none of its tabs yet; each tab opens only from its
        // bar button.
        listOf(b.bottomText.tabFonts.root, b.bottomText.tabColors.root, style.root).forEach { assertEquals(View.GONE, it.visibility) }
        assertTappable(root, bar.keyboard, bar.font, bar.color, bar.style, bar.done)
        // Five buttons, five different icons.
        assertEquals(5, listOf(bar.keyboard, bar.font, bar.color, bar.style, bar.done).map { shadowOf(it.drawable).createdFromResId }.distinct().size)
        // The code tints each tab's box for its own state (open or not): boxes sharing one drawable state would
        // all take the last tint, and an icon would then be as grey as its box.
        assertEquals(3, listOf(bar.font, bar.color, bar.style).map { it.background.constantState }.distinct().size)
        // Opens the style tab, whose controls are checked next.
        bar.style.performClick()
        idle(300)
        assertTappable(root, style.imageCapsNormal, style.imageTextAllCaps, style.imageTextAllLowCaps,
            style.imgAlignLeft, style.imgAlignCenter, style.imgAlignRight, style.seekbarLetterSpacing, style.seekbarLineSpacing, b.layerDefault)
        // Each slider has its name just above it.
        for ((slider, name) in listOf(style.seekbarLetterSpacing to R.string.letter_spacing, style.seekbarLineSpacing to R.string.line_spacing)) {
            // The slider's siblings in order; the entry just before the slider must be its label,
            // and a slider placed first would make the index -1 and throw.
            val siblings = (slider.parent as ViewGroup).let { p -> (0 until p.childCount).map { p.getChildAt(it) } }
            assertEquals(app.getString(name), (siblings[siblings.indexOf(slider) - 1] as TextView).text.toString())
        }
    }

    /**
     * Taps the Save label with real touch events at the centre of its letters instead of
     * performClick, so the test proves that a touch on the word reaches the save action.
     */
    @Test
    fun tappingTheWordSaveSaves() {
        val editor = openEditor()
        val root = editor.window.decorView
        // single fails if no TextView in the toolbar says Save or if more than one does.
        val word = viewsOf(editor.binding.toolbar.root).filterIsInstance<TextView>().single { it.text == app.getString(R.string.save) }
        assertTappable(root, word)
        // The x below is the left edge plus left padding plus half the drawn text width: a word at
        // x=600 with 16 px padding and 80 px of text is tapped at 656.
        val at = IntArray(2).also { word.getLocationInWindow(it) }
        // On the letters themselves.
        val x = at[0] + word.totalPaddingLeft + word.paint.measureText(word.text.toString()) / 2f
        val y = at[1] + word.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        // Events go to the decor view, so ordinary hit testing decides which view gets them.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        val end = System.currentTimeMillis() + 20_000
        // Saving finishes the editor when it is done, so the loop waits for isFinishing, failing
        // after 20 seconds.
        while (!editor.isFinishing) {
            assertTrue("tapping the word Save did not save", System.currentTimeMillis() < end)
            idle(50)
        }
        // A finished save leaves RESULT_OK as the editor's result.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    // Opened as their tests in screens/ open them.
    @Test
    fun premiumIntroAndStickerScreensFitTheWindow() {
        // The premium screen needs no setup beyond building the activity.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        assertTappable(premium.window.decorView, premium.findViewById(R.id.txt_buy_now), premium.findViewById(R.id.txt_not_now),
            premium.findViewById(R.id.txt_new_price), premium.findViewById(R.id.img_banner_2))

        // isSkipLanguageSplash = true goes into the default preferences file before MainActivity
        // is built, the same step IntroduceFeatureTest takes.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("isSkipLanguageSplash", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(2000)
        // The intro is started with Fragmentation's start on top of the fragment currently in
        // mainContainer.
        val intro = IntroduceFeatureFragment()
        (main.supportFragmentManager.findFragmentById(R.id.mainContainer) as SupportFragment).start(intro)
        idle(2000)
        assertTappable(main.window.decorView, intro.binding.btnClose, intro.binding.btnSkip, intro.binding.btnTryNow, intro.binding.player)

        // A bare AppCompatActivity hosts StickerFragment on its own, with no editor around it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Asset names are sorted and prefixed with their folder; the !! fails the test if the
        // stickeruser01 folder is absent.
        val stickers = ArrayList(activity.assets.list("stickeruser01")!!.sorted().map { "stickeruser01/$it" })
        // commitNow runs the transaction at once, so the fragment's view exists before the idle.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, StickerFragment.newInstance(CategoryModel("stickeruser01", "Mine", stickers, false))).commitNow()
        idle(300)
        val cells = cells(activity.findViewById(R.id.recycleview))
        // Every sticker has a laid-out cell, so the whole set fits in the window at once.
        assertEquals(stickers.size, cells.size)
        assertTappable(activity.window.decorView, *cells.toTypedArray())
        // Each cell is square.
        cells.forEach { assertEquals(it.width, it.height) }
    }
}
