package com.syneno.slideshow.photoedit

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import coil.drawable.CrossfadeDrawable
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.activity.editor.AssetsHelper
import com.syneno.slideshow.activity.editor.EditActivity
import com.syneno.slideshow.activity.pickimage.BitmapUtils
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper for ms, in steps, while background threads work for real. */
internal fun idle(ms: Long) {
    var t = 0L
    while (t < ms) {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
        t += 50
    }
}

/**
 * Robolectric lists a folder of the APK's assets with the files of its subfolders ("badges/a.png")
 * instead of the subfolders themselves, as a device does; the packs are handed to AssetsHelper as a
 * device lists them.
 */
internal fun handStickerPacksToAssetsHelper() {
    val app = RuntimeEnvironment.getApplication()
    val packs = app.assets.list("sticker")!!.map { it.substringBefore('/') }.distinct()
        .associateWith { pack -> app.assets.list("sticker/$pack")!!.map { "file:///android_asset/sticker/$pack/$it" } }
    AssetsHelper::class.java.getDeclaredField("stickerMap").apply { isAccessible = true }.set(null, packs)
}

/** MediaStore images as the app uses them: the photo rows it lists, and the rows ImageSaver inserts. */
class MediaStoreImages : ContentProvider() {
    val files = mutableListOf<File>()
    var refuseInsert = false

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.Images.Media.DATA)
        val cursor = MatrixCursor(columns)
        val id = uri.lastPathSegment?.toIntOrNull()
        files.forEachIndexed { i, f ->
            if (id == null || id == i + 1) cursor.addRow(columns.map {
                when (it) {
                    MediaStore.Images.Media._ID -> i + 1
                    MediaStore.Images.Media.DATA -> f.path
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> f.parentFile!!.name
                    else -> 0
                }
            })
        }
        return cursor
    }

    /** Like MediaStore: the file is DISPLAY_NAME plus the MIME type's extension in RELATIVE_PATH. */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (refuseInsert) return null
        val dir = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        dir.mkdirs()
        val file = File(dir, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME) + ".jpg")
        files += file
        val row = Uri.withAppendedPath(uri, files.size.toString())
        // The stream is handed out directly: closing a provider's ParcelFileDescriptor stream
        // fails under Robolectric on JDK 17 (java.io is not opened to it).
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file) }
        return row
    }

    override fun getType(uri: Uri) = "image/jpeg"
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class EditPhotoTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var media: MediaStoreImages
    private lateinit var photo: File

    /** 60x40, every pixel different: red and green follow x and y. */
    private fun pixelOf(x: Int, y: Int) = 0x000040 or ((40 + x * 3) shl 16) or ((40 + y * 4) shl 8)

    @Before
    fun setUp() {
        media = Robolectric.setupContentProvider(MediaStoreImages::class.java, MediaStore.AUTHORITY)
        photo = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo.png")
        photo.parentFile!!.mkdirs()
        val image = java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 60) for (y in 0 until 40) image.setRGB(x, y, pixelOf(x, y))
        javax.imageio.ImageIO.write(image, "png", photo)
        handStickerPacksToAssetsHelper()
    }

    /** Runs the main looper until condition holds (background threads work for real meanwhile). */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle(50)
        }
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(300)
    }

    private fun press(bar: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 10f, 0))
        idle(200)
    }

    private fun shown(view: ImageView): Bitmap {
        val d = view.drawable
        return ((if (d is CrossfadeDrawable) d.end else d) as BitmapDrawable).bitmap
    }

    private fun viewsOf(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { viewsOf(v.getChildAt(it)) } else listOf(v)

    private lateinit var controller: ActivityController<EditActivity>

    /** Started as BackgroundFragment starts it (file:// uri); returns once the tool bar is up. */
    private fun openEditor(uri: Uri = Uri.fromFile(photo)): EditActivity {
        controller = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java).setData(uri)).setup()
        val editor = controller.get()
        waitUntil("the tools") { editor.binding.bottomPrimary.visibility == View.VISIBLE && editor.filterModule.binding.filters.adapter != null }
        return editor
    }

    // Home -> Edit -> the photo picker -> a photo -> EditActivity -> Save: the picker gets the
    // saved JPEG back and closes.
    @Test
    fun homeEditPhotoSavesJpegAndReturnsToHome() {
        media.files += photo
        shadowOf(app).grantPermissions(*AppConst.permissions)
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("isSkipLanguageSplash", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Edit button ignores taps in the first 2 s of the (test) clock, as a double tap.
        idle(2500)
        main.findViewById<View>(R.id.btn_edit).performClick()
        waitUntil("the photo grid") {
            main.findViewById<RecyclerView>(R.id.recyclerPhoto)?.findViewHolderForAdapterPosition(0) != null
        }
        assertTrue(main.supportFragmentManager.fragments.last() is BackgroundFragment)
        main.findViewById<RecyclerView>(R.id.recyclerPhoto).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("the editor to start") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val toEditor = shadowOf(main).nextStartedActivityForResult
        assertEquals(EditActivity::class.java.name, toEditor.intent.component!!.className)
        assertEquals(Uri.fromFile(photo), toEditor.intent.data)

        val editor = openEditor(toEditor.intent.data!!)
        editor.binding.toolbar.btnSave.performClick()
        waitUntil("the editor to finish") { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = shadowOf(editor).resultIntent.data!!
        assertEquals("file", saved.scheme)
        val jpeg = File(saved.path!!)
        assertEquals(File(Environment.getExternalStorageDirectory(), "Pictures/Slideshow Maker"), jpeg.parentFile)
        val head = jpeg.readBytes().take(3).map { it.toInt() and 0xff }
        assertEquals(listOf(0xFF, 0xD8, 0xFF), head)
        assertTrue(BitmapFactory.decodeFile(jpeg.path).width > 0)

        shadowOf(main).receiveResult(toEditor.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        idle(1000)
        assertTrue(main.supportFragmentManager.fragments.last() is HomeFragment)
    }

    @Test
    fun filterChangesThePixels() {
        val editor = openEditor()
        val before = shown(editor.binding.layerDefault).getPixel(30, 20)
        assertEquals(pixelOf(30, 20), before and 0xffffff)
        clickItem(editor.binding.bottomPrimary, 0) // FILTER
        clickItem(editor.binding.bottomFilters.filters, 1) // the pack's first filter, "Bright"
        val after = shown(editor.binding.layerDefault).getPixel(30, 20)
        assertTrue(Color.red(after) > Color.red(before) && Color.green(after) > Color.green(before))
        // Back closes the tool and keeps the filtered photo.
        editor.onBackPressed()
        idle(300)
        assertEquals(View.VISIBLE, editor.binding.bottomPrimary.visibility)
        assertFalse(editor.isFinishing)
        assertEquals(after, shown(editor.binding.layerDefault).getPixel(30, 20))
    }

    // ImageFilterView applies brightness when it draws, through a colour matrix (not drawn here):
    // the matrix it holds is what the photo's pixels go through.
    @Test
    fun brightnessUpBrightensThePhotoAndResetRestoresIt() {
        val editor = openEditor()
        clickItem(editor.binding.bottomPrimary, 1) // ADJUSTMENT, Brightness selected
        val slider = editor.binding.bottomAdjustment.slider
        press(slider, slider.width.toFloat())
        assertEquals(2f, editor.binding.layerDefault.brightness)
        val matrix = ColorMatrix()
        (editor.binding.layerDefault.drawable.colorFilter as ColorMatrixColorFilter).getColorMatrix(matrix)
        val m = matrix.array
        val p = pixelOf(30, 20)
        val red = m[0] * Color.red(p) + m[1] * Color.green(p) + m[2] * Color.blue(p) + m[4]
        assertTrue(red > Color.red(p))

        editor.binding.bottomAdjustment.ivRefresh.performClick()
        idle(300)
        assertEquals(1f, editor.binding.layerDefault.brightness)
        assertEquals(50f, slider.progress)
    }

    @Test
    fun cropToOneOneCutsTheCentreSquare() {
        val editor = openEditor()
        clickItem(editor.binding.bottomPrimary, 4) // CROP
        val panel = editor.binding.bottomCrops
        panel.btnRatio.root.performClick()
        assertEquals(View.VISIBLE, panel.sectionAspectRatio.visibility)
        // The same ratio tapped twice turns it upright.
        panel.bottomAspectRatioSixteenNine.performClick()
        panel.bottomAspectRatioSixteenNine.performClick()
        assertEquals(android.util.Pair(9, 16), editor.binding.layerCrop.aspectRatio)
        panel.bottomAspectRatioOneOne.performClick()
        editor.binding.imgModuleDone.performClick()
        waitUntil("the crop") { shown(editor.binding.layerDefault).width == 40 }
        val cropped = shown(editor.binding.layerDefault)
        assertEquals(40, cropped.height)
        assertEquals(pixelOf(10, 0), cropped.getPixel(0, 0) and 0xffffff)
        assertEquals(View.VISIBLE, editor.binding.bottomPrimary.visibility)
    }

    /** TEXT opens the text dialog: the words typed and confirmed. */
    private fun addText(editor: EditActivity, words: String) {
        clickItem(editor.binding.bottomPrimary, 2)
        val dialog = editor.supportFragmentManager.findFragmentByTag("NewTextDialogFragment") as DialogFragment
        val dialogViews = viewsOf(dialog.dialog!!.window!!.decorView)
        dialogViews.filterIsInstance<EditText>().single().setText(words)
        dialogViews.filterIsInstance<TextView>().first { it !is EditText && it.text == app.getString(android.R.string.ok) }.performClick()
        idle(300)
    }

    @Test
    fun textIsAddedToTheLayerAndKeptWhenSaved() {
        val editor = openEditor()
        addText(editor, "Hello")
        val layer = editor.binding.layerEmojiText
        assertEquals(listOf("Hello"), viewsOf(layer).filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(View.VISIBLE, editor.binding.bottomPrimary.visibility)

        // Tapping the text selects it; a style then changes that text.
        val text = viewsOf(layer).filterIsInstance<TextView>().single()
        press(text.parent as View, 0f)
        val panel = editor.binding.bottomText
        assertEquals(View.VISIBLE, panel.root.visibility)
        panel.primarys.style.performClick()
        idle(300)
        press(panel.tabStyles.seekbarLetterSpacing, panel.tabStyles.seekbarLetterSpacing.width.toFloat())
        assertEquals(1f, text.letterSpacing)
        assertEquals("Hello", text.text.toString())

        // The check mark closes the text panel back to the tools, the text kept; Save writes it.
        editor.binding.imgModuleDone.performClick()
        idle(300)
        assertEquals(View.GONE, panel.root.visibility)
        assertEquals(View.VISIBLE, editor.binding.bottomPrimary.visibility)
        assertFalse(editor.isFinishing)
        editor.binding.toolbar.btnSave.performClick()
        waitUntil("the editor to finish") { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals(listOf("Hello"), viewsOf(layer).filterIsInstance<TextView>().map { it.text.toString() })
    }

    @Test
    fun stickerIsAddedToTheLayerWithItsPixels() {
        var editor = openEditor()
        // The sticker pages and the text color pages are made, then the phone is rotated.
        clickItem(editor.binding.bottomPrimary, 3) // STICKER
        editor.binding.imgModuleDone.performClick()
        addText(editor, "Hello")
        press(viewsOf(editor.binding.layerEmojiText).filterIsInstance<TextView>().single().parent as View, 0f)
        editor.binding.bottomText.primarys.color.performClick()
        idle(300)
        controller.recreate()
        editor = controller.get()
        waitUntil("the tools") { editor.binding.bottomPrimary.visibility == View.VISIBLE }

        val layer = editor.binding.layerEmojiText
        val childrenBefore = layer.childCount
        clickItem(editor.binding.bottomPrimary, 3) // STICKER
        val page = viewsOf(editor.binding.bottomSticker.viewPagerSticker)
            .filterIsInstance<RecyclerView>().first { it.id == R.id.recycleViewSticker }
        clickItem(page, 0)
        waitUntil("the sticker") { layer.childCount == childrenBefore + 1 }
        val first = AssetsHelper.getStickerPacks(editor).values.first().first()
        val expected = BitmapFactory.decodeStream(app.assets.open(first.removePrefix("file:///android_asset/")))
        // The added view frames the sticker's image (its first child) with a close button.
        val added = (((layer.getChildAt(layer.childCount - 1) as ViewGroup).getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        assertEquals(expected.width, added.width)
        assertEquals(expected.getPixel(expected.width / 2, expected.height / 2), added.getPixel(added.width / 2, added.height / 2))
    }

    @Test
    fun backWithoutSavingReturnsCanceled() {
        val editor = openEditor()
        editor.binding.toolbar.btnBack.performClick()
        waitUntil("the editor to finish") { editor.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        assertNull(shadowOf(editor).resultIntent)
    }

    @Test
    fun unreadableOrUnknownImagesAndRefusedSaves() {
        // An unreadable file decodes to null; a big photo is decoded at a sample size.
        assertNull(runBlocking { BitmapUtils.getBitmapFromUri(app, Uri.fromFile(File(photo.parentFile, "missing.jpg"))) })
        val big = File(photo.parentFile, "big.png")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(3000, 2000, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", big)
        val decoded = runBlocking { BitmapUtils.getBitmapFromUri(app, Uri.fromFile(big)) }!!
        assertArrayEquals(intArrayOf(1500, 1000), intArrayOf(decoded.width, decoded.height))

        // A scheme the editor does not read: a toast, and the editor closes without reading it.
        val closed = Robolectric.buildActivity(EditActivity::class.java,
            Intent(app, EditActivity::class.java).setData(Uri.parse("ftp://127.0.0.1/photo.png"))).setup().get()
        idle(2000)
        assertTrue(closed.isFinishing)
        assertEquals(app.getString(R.string.unknown_file_location), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, closed.binding.bottomPrimary.visibility)

        // A photo that no longer exists: the editor closes.
        val missing = Robolectric.buildActivity(EditActivity::class.java,
            Intent(app, EditActivity::class.java).setData(Uri.fromFile(File(photo.parentFile, "missing.jpg")))).setup().get()
        waitUntil("the editor closing") { missing.isFinishing }

        // MediaStore refuses the new image: a toast, and the editor stays open without a result.
        media.refuseInsert = true
        val editor = openEditor()
        ShadowToast.reset()
        editor.binding.toolbar.btnSave.performClick()
        idle(7000)
        assertFalse(editor.isFinishing)
        assertEquals(app.getString(R.string.unknown_file_location), ShadowToast.getTextOfLatestToast())
        assertNotEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }
}
