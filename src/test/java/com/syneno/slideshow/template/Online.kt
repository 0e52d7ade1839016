package com.syneno.slideshow.template

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.BuildConfig
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.home.Screens
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import stubs.server.ContentServer

/** What the online themes, transitions and templates tests share. */
object Online {
    val data = File("stubs/server/data")

    fun startServer(): ContentServer =
        ContentServer.start(data, 0).also { BuildConfig.SERVER_URL = it.url() }

    fun idle(seconds: Long = 0) {
        if (seconds == 0L) shadowOf(Looper.getMainLooper()).idle()
        else shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
    }

    /**
     * Runs the main looper, its clock going along with the real one, until the check holds;
     * downloads and renders run for real meanwhile.
     */
    fun waitUntil(what: String, seconds: Int = 20, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * MainActivity as it opens once the language was chosen: on HomeFragment. Hawk (static, built
     * once per JVM) is built again on this test's storage, so no list cached by an earlier test
     * (with another server's addresses) is read.
     */
    fun startHome(): MainActivity {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        return Screens.startHome()
    }

    fun top(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.mainContainer)

    /**
     * What the system does on a device for FileDownloader's bindService: creates its download
     * service (declared by the library's manifest, run in its ":filedownloader" process) and hands
     * back its binder. Here both ends share one JVM, so the service's message flow, which it takes
     * over to send back across processes, is given back to the app side, as in the library's
     * one-process mode.
     */
    fun bindFileDownloaderService() {
        val app = RuntimeEnvironment.getApplication()
        val type = FileDownloadService.SeparateProcessService::class.java
        val intent = Intent(app, type)
        val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), binder)
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
        // It checks the free space before writing: a device with room to spare.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
    }

    /** count JPEG photos of 64 x 64 in the cache folder. */
    fun photos(count: Int): ArrayList<String> {
        val app = RuntimeEnvironment.getApplication()
        return ArrayList((0 until count).map { i ->
            val f = File(app.cacheDir, "photo$i.jpg")
            val b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            f.outputStream().use { b.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            f.path
        })
    }

    /** Shows row i (scrolling to it) and returns its holder. */
    fun row(rv: RecyclerView, i: Int): RecyclerView.ViewHolder {
        rv.scrollToPosition(i)
        idle()
        return rv.findViewHolderForAdapterPosition(i) ?: error("row $i not shown")
    }

    /** The names (txt_trans) of every row of an item_trans list. */
    fun rowNames(rv: RecyclerView): List<String> =
        (0 until rv.adapter!!.itemCount).map { row(rv, it).itemView.findViewById<TextView>(R.id.txt_trans).text.toString() }

    /** A finger's tap in the middle of the view (for buttons that listen to touches). */
    fun tap(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Sub-folder names of data/path, sorted. */
    fun folders(path: String): List<String> =
        File(data, path).listFiles()!!.filter { it.isDirectory && !it.name.startsWith(".") }.map { it.name }.sorted()

    /** Names without extension of the data/path files ending in .ext, sorted. */
    fun files(path: String, ext: String): List<String> =
        File(data, path).listFiles()!!.filter { it.isFile && it.extension == ext }.map { it.nameWithoutExtension }.sorted()
}
