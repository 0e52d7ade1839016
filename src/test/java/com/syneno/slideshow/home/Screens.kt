package com.syneno.slideshow.home

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.common.AppConst
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** What the Home, gallery, player and result screen tests share: the app's start and its files. */
object Screens {

    fun idle(seconds: Long = 0) {
        if (seconds == 0L) shadowOf(Looper.getMainLooper()).idle()
        else shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
    }

    /** Runs the main looper until the check holds; background threads run for real meanwhile. */
    fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** MainActivity as it opens after the language was chosen once: on HomeFragment. */
    fun startHome(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // androidx keeps the first Application it saw for AndroidViewModels in a static: each
        // test has its own Application, so forget the one of an earlier test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // FileProvider keeps each authority's folders in a static too, and each test has its own folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("isSkipLanguageSplash", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Clicks are debounced against the clock: let it run past the first window.
        idle(1)
        return controller.get()
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** The started MainActivity as the system remakes it on rotation: its state saved, then restored. */
    fun rotate(): MainActivity {
        controller.recreate()
        idle(1)
        return controller.get()
    }

    fun grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppConst.permissions)
    }

    fun top(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.mainContainer)

    /** A real MP4 of the given length in the app's video folder, its duration known to the retriever. */
    fun makeVideo(name: String, seconds: Int): File {
        val file = File(AppConst.FOLDER_Video, name)
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=64x64:d=$seconds", "-y", file.path)
        val duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path)
        ShadowMediaMetadataRetriever.addMetadata(
            file.path, MediaMetadataRetriever.METADATA_KEY_DURATION,
            (duration.trim().toDouble() * 1000).toLong().toString()
        )
        return file
    }

    private fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        assertEquals(out, 0, process.waitFor())
        return out
    }

    fun <T : View> views(root: View, type: Class<T>): List<T> {
        val out = ArrayList<T>()
        if (type.isInstance(root)) out.add(type.cast(root))
        if (root is ViewGroup) for (i in 0 until root.childCount) out.addAll(views(root.getChildAt(i), type))
        return out
    }

    /** Picks the item with this title in the popup menu on screen. */
    fun clickPopupItem(title: String) {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow ?: fail("no popup menu") as Nothing
        val list = views(popup.contentView, ListView::class.java).first()
        val adapter = list.adapter
        for (i in 0 until adapter.count) {
            if ((adapter.getItem(i) as android.view.MenuItem).title.toString() == title) {
                list.performItemClick(null, i, adapter.getItemId(i))
                idle()
                return
            }
        }
        fail("no menu item $title")
    }

    /** The device's media store: video rows (_id, _data) in a real SQLite table. */
    class MediaStoreRows : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT)")
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null

        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, db.insert("video", null, values))

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            db.query("video", projection, where(uri, selection), selectionArgs, null, null, sortOrder)

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
            db.delete("video", where(uri, selection), selectionArgs)

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
            db.update("video", values, where(uri, selection), selectionArgs)

        private fun where(uri: Uri, selection: String?): String? {
            val id = uri.lastPathSegment?.toLongOrNull() ?: return selection
            return "_id=$id" + (selection?.let { " AND ($it)" } ?: "")
        }

        companion object {
            fun install(): MediaStoreRows {
                val provider = MediaStoreRows()
                ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
                return provider
            }
        }
    }

    fun addMediaRow(file: File): Uri = RuntimeEnvironment.getApplication().contentResolver.insert(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply { put(MediaStore.Video.Media.DATA, file.path) }
    )!!

    fun mediaRows(file: File): Int = RuntimeEnvironment.getApplication().contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media._ID),
        MediaStore.Video.Media.DATA + "=?", arrayOf(file.path), null
    )!!.use { it.count }

    fun startedActivity(activity: Activity) = shadowOf(activity).nextStartedActivity
}
