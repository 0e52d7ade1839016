/*
 * Reads every MediaStore image once, newest first, and groups the images into AlbumImage folders
 * keyed by bucket name.
 */
package com.syneno.slideshow.activity.pickimage

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import java.io.File

object ImageUtils {
    private const val TAG = "ImageUtils"

    /**
     * Every image in MediaStore, grouped by folder (bucket) in order of each folder's newest
     * photo. Paths that no longer exist on disk are skipped. Blocking: call off the main thread.
     * A null context or a missing permission gives an empty list.
     */
    @JvmStatic
    fun getAllImage(context: Context?): List<AlbumImage> {
        context ?: return emptyList()
        // LinkedHashMap keeps first-insertion order, and rows arrive newest first. So folders come
        // out in order of their newest photo, and photos inside each folder stay newest first.
        val albums = LinkedHashMap<String, AlbumImage>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )
        try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                while (cursor.moveToNext()) {
                    // Rows without a file path are skipped.
                    val path = cursor.getString(dataColumn) ?: continue
                    if (!File(path).exists()) continue
                    // Falls back to the parent folder's name, then to "", so images with neither
                    // share one album.
                    val bucket = cursor.getString(bucketColumn)
                        ?: File(path).parentFile?.name
                        ?: ""
                    // The key is the name alone, so two folders with the same display name on
                    // different paths merge into one album.
                    albums.getOrPut(bucket) { AlbumImage(bucket) }.localImages.add(
                        LocalImage(path, cursor.getLong(idColumn), cursor.getLong(dateColumn))
                    )
                }
            }
        } catch (e: SecurityException) {
            // Only a missing-permission failure is caught; it is logged, not rethrown, and other
            // exceptions propagate.
            Log.e(TAG, "getAllImage: no permission to read images", e)
        }
        return albums.values.toList()
    }
}
