/*
 * Stands in for MediaStore's image provider under its authority: rows inserted by the tests are
 * kept in memory, and every query returns all of them sorted by DATE_ADDED with the newest first,
 * ignoring the URI, the selection and the requested sort. addPhoto builds each fixture by writing
 * a real single-colour PNG and inserting a row with its path, folder name and date. Because of
 * that, the app's folder scan and image decoding work on files that really exist.
 */
package com.syneno.slideshow.makeslideshow

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Robolectric

/**
 * The device's MediaStore for the tests: image rows inserted by the test (content://media/...),
 * answered to queries newest first. Photos are real PNG files written with ImageIO.
 */
class FakeMediaStore : ContentProvider() {
    private val rows = ArrayList<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        // _ID is the 1-based insertion index and matches the id appended to the returned URI; the
        // first insert gets 1.
        row.put(MediaStore.Images.Media._ID, rows.size + 1L)
        rows.add(row)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // Without a projection the cursor still carries the id and the file path.
        val columns = projection ?: arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        val cursor = MatrixCursor(columns)
        // Rows without DATE_ADDED count as 0 and come last; with dates 3, 2 and 1 the order is
        // red, green, blue.
        rows.sortedByDescending { it.getAsLong(MediaStore.Images.Media.DATE_ADDED) ?: 0L }.forEach { row ->
            cursor.addRow(columns.map { row.get(it) })
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        fun install() {
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        }

        /** Writes a w x h PNG of one colour into folder and adds its row (later dateAdded = newer). */
        fun addPhoto(resolver: android.content.ContentResolver, folder: File, name: String,
                     w: Int, h: Int, rgb: Int, dateAdded: Long): String {
            folder.mkdirs()
            val file = File(folder, "$name.png")
            val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            for (y in 0 until h) for (x in 0 until w) image.setRGB(x, y, rgb)
            ImageIO.write(image, "png", file)
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DATA, file.absolutePath)
                // The bucket is the folder's own name, such as Camera for DCIM/Camera, and it is
                // what the picker's folder list groups by.
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.name)
                put(MediaStore.Images.Media.DATE_ADDED, dateAdded)
            })
            // The tests compare this absolute path with the editor's photo urls.
            return file.absolutePath
        }
    }
}
