/*
 * Merges the image view and the emoji text module's bitmap into one JPEG, stores it under
 * Pictures/Slideshow Maker and reports the result through a callback. save makes both views
 * visible, then in a main-dispatcher coroutine captures each as a bitmap, merges them centered and
 * picks a storage path by SDK level. API 29 and above insert into MediaStore; older versions write
 * a file directly. Both helpers report (Uri?, Throwable?), and save turns that into (Throwable?,
 * Uri), passing Uri.EMPTY on error.
 */
package com.syneno.slideshow.activity.editor

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.drawToBitmap
import com.syneno.slideshow.activity.editor.feats.EmojiTextModule
import com.syneno.slideshow.extention.beVisible
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageSaver(private val activity: ComponentActivity, private val emojiTextModule: EmojiTextModule) {
    fun save(
        imageFilterView: ImageFilterView,
        filename: String,
        onComplete: (Throwable?, Uri) -> Unit
    ) {
        // Both views are shown before capture, and the capture runs in a coroutine queued on the
        // main dispatcher, so it happens after this call returns rather than inside it.
        imageFilterView.beVisible()
        emojiTextModule.viewBeVisible()
        GlobalScope.launch(Dispatchers.Main) {
            val bitmapText = emojiTextModule.getBitmap()
            val bitmapImg = imageFilterView.drawToBitmap(Bitmap.Config.ARGB_8888)
            // The image bitmap is passed first so it is drawn underneath, and the text bitmap is
            // drawn over it.
            val mergeBitmap = mergeBitmaps(bitmapImg, bitmapText)
            // This catches exceptions thrown directly by the helpers, such as from file creation
            // or the insert, and reports them with Uri.EMPTY.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveImageToStorageApi29(
                    mergeBitmap,
                    filename
                ) { path, err ->
                    if (err != null) onComplete(err, Uri.EMPTY)
                    else onComplete(null, path!!)
                } else saveImageToStorageLegacy(
                    mergeBitmap,
                    filename
                ) { path, err ->
                    if (err != null) onComplete(err, Uri.EMPTY)
                    else onComplete(null, path!!)
                }
            } catch (e: Exception) {
                onComplete(e, Uri.EMPTY)
            }
        }
    }

    // Draws every bitmap centered on a canvas sized to the largest width and height.
    private fun mergeBitmaps(vararg bitmaps: Bitmap): Bitmap {

        // Width and height maxima are taken independently, so a 1080x720 image and a 900x1200
        // layer give a 1080x1200 canvas.
        val width = bitmaps.maxByOrNull{it.width}?.width ?: 0
        val height = bitmaps.maxByOrNull{it.height}?.height ?: 0

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }

        val rectDst = RectF()

        // The offsets center each bitmap: 1080x720 on a 1080x1200 canvas gives sw0=0 and sh0=240,
        // so the destination is (0,240,1080,960). The rect has the bitmap's own size, so nothing
        // is scaled.
        val sw0 = (width - bitmaps[0].width) / 2f
        val sh0 = (height - bitmaps[0].height) / 2f

        rectDst.set(sw0, sh0, bitmaps[0].width + sw0, bitmaps[0].height + sh0)
        canvas.drawBitmap(bitmaps[0], null, rectDst, paint)

        // The remaining bitmaps are drawn in argument order, each over the ones before it.
        for (i in 1 until bitmaps.size) {

            val sw0 = (width - bitmaps[i].width) / 2f
            val sh0 = (height - bitmaps[i].height) / 2f

            rectDst.set(sw0, sh0, bitmaps[i].width + sw0, bitmaps[i].height + sh0)
            canvas.drawBitmap(bitmaps[i], null, rectDst, paint)
        }

        return bitmap
    }

    private fun saveImageToStorageLegacy(
        bitmap: Bitmap,
        filename: String,
        directory: String = "${Environment.DIRECTORY_PICTURES}/Slideshow Maker",
        onInsertComplete: (Uri?, Throwable?) -> Unit
    ) {
        // The target is built under the external storage root as <directory>/<filename>.jpg. The
        // mkdirs and createNewFile results are ignored, and FileOutputStream truncates any
        // existing file.
        val intendDirectory = File("${Environment.getExternalStorageDirectory().absolutePath}/$directory")
        intendDirectory.mkdirs()
        val intendFile = File(intendDirectory, "$filename.jpg")
        intendFile.createNewFile()
        kotlin.runCatching {
            FileOutputStream(intendFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                // A scan is requested so the media index picks up the file, and the caller
                // receives a file Uri.
                MediaScannerConnection.scanFile(activity, arrayOf(intendFile.absolutePath), null, null)
                onInsertComplete(Uri.fromFile(intendFile), null)
            }
        }.onFailure {
            onInsertComplete(null, it)
            return
        }
    }

    private fun saveImageToStorageApi29(
        bitmap: Bitmap,
        filename: String,
        mimeType: String = "image/jpeg",
        directory: String = "${Environment.DIRECTORY_PICTURES}/Slideshow Maker",
        mediaContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        onInsertComplete: (Uri?, Throwable?) -> Unit
    ) {
        // RELATIVE_PATH places the entry under Pictures/Slideshow Maker on the shared volume.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, directory)
        }
        val resolver = activity.contentResolver
        // A null insert result is reported through the callback and ends the save.
        val filesUri = activity.contentResolver.insert(mediaContentUri, values) ?: kotlin.run {
            onInsertComplete(null, IllegalArgumentException("underlying content provider returns null"))
            return
        }
        val stream = resolver.openOutputStream(filesUri) ?: return
        MediaScannerConnection.scanFile(activity, arrayOf(filesUri.path), null, null)
        stream.use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
        // After writing, the DATA column is queried for the filesystem path, and the caller gets a
        // file Uri built from it instead of the content Uri. A null cursor is reported as an
        // IllegalArgumentException.
        activity.contentResolver.query(filesUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            ?.use { cursor ->
                cursor.moveToFirst()
                val path = cursor.getString(0)
                onInsertComplete(Uri.fromFile(File(path)), null)
            } ?: kotlin.run {
            onInsertComplete(null, java.lang.IllegalArgumentException("underlying content provider returns null"))
        }
    }
}
