package com.syneno.slideshow.dialog

import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.widget.Toast
import com.syneno.slideshow.R
import java.io.File

/**
 * Asks before deleting a saved video. On Yes the file and its media store row are deleted, and
 * onDeleted runs; nothing happens on No.
 */
class DialogDeleteDetail(private val context: Context) {

    fun showDialog(path: String?, onDeleted: () -> Unit) {
        DialogConfirm.show(
            context,
            context.getString(R.string.delete_video),
            context.getString(R.string.are_you_sure_to_delete),
            {
                if (path == null) {
                    Toast.makeText(context, R.string.unknown_file_location, Toast.LENGTH_SHORT).show()
                    return@show
                }
                val file = File(path)
                if (file.exists() && !file.delete()) {
                    Toast.makeText(context, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show()
                    return@show
                }
                // Its media store row goes too; rescanning the missing path drops any row left.
                try {
                    context.contentResolver.delete(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.DATA + "=?",
                        arrayOf(path)
                    )
                } catch (_: Exception) {
                    // Not the app's row to delete.
                }
                MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
                onDeleted()
            },
            {}
        )
    }
}
