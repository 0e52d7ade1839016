/*
 * Lists the audio files on the device by querying the MediaStore audio table on an IO coroutine.
 * Each row becomes a `MediaAudio`, which is kept only if its file path exists on disk. The
 * collected list is then handed to the caller on the main thread. The coroutine runs in a fresh
 * `CoroutineScope` rather than the view model's scope, so clearing the view model does not cancel
 * the query.
 */
package com.syneno.slideshow.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import com.syneno.slideshow.models.MediaAudio
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewModel(
    private val application: Context,
) : ViewModel() {


    fun getAllAudio(context: Context, onComplete: (ArrayList<MediaAudio>) -> Unit) {

        context.getSharedPreferences("Sorting", Context.MODE_PRIVATE);

        // Filled only inside the IO coroutine and read only after the switch to Main, so only one
        // coroutine touches it at a time.
        val tempList = ArrayList<MediaAudio>();

        CoroutineScope(Dispatchers.IO).launch {
            // Any failure outside the per-row try still reaches onComplete, with an empty list.
            try {

                val projection = arrayOf(

                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DATE_ADDED,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.BUCKET_ID,
                )

                // No selection, arguments or sort order are given, so every row comes back in the
                // provider's default order.
                val cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null,
                    null, null
                )


                if (cursor != null) {
                    while (cursor.moveToNext()) {

                        // `getColumnIndex` returns -1 for a column missing from the cursor.
                        // `getString(-1)` then throws, which the outer catch handles.
                        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                            ?: "Unknown"
                        // A null `_ID` throws here on `toInt()`, outside the per-row try, so one
                        // bad id empties the whole result.
                        val id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                            .toInt()
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_ID))
                        val size =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                                ?: "0"
                        val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                            ?: "Unknown"
                        // The "0" fallback lets `toLong()` below succeed for a null duration.
                        val duration =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                                ?: "0"
                        // Only a failure building this one entry is swallowed, such as a
                        // non-numeric duration. Earlier and later rows are unaffected.
                        try {

                            val audioFile = MediaAudio(
                                id,
                                title,
                                duration.toLong(),
                                "",
                                size,
                                path,
                                Uri.fromFile(File(path))
                            )
                            // The existence check drops rows whose file is gone. This includes the
                            // "Unknown" fallback path, unless a file of that name exists relative
                            // to the working directory.
                            if (File(path).exists()) tempList.add(audioFile)
                        } catch (e: Exception) {

                        }
                    }
                }
                cursor?.close()
            } catch (e: Exception) {
                tempList.clear()
            }
            // Switching to Main lets `onComplete` update views directly.
            withContext(Dispatchers.Main){
                onComplete.invoke(tempList)
            }

        }


    }


}
