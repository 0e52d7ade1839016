package com.syneno.slideshow.makeslideshow

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.main.MainFragment
import java.io.File
import java.util.concurrent.TimeUnit
import com.syneno.slideshow.BuildConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ContentServer

/**
 * The device for the editor tests: media permissions granted, the language already chosen, and
 * three photos in MediaStore (newest first: red 40x20 and green 20x40 in DCIM/Camera, blue 30x30 in
 * Pictures), and the content server stand-in for the editor's online lists. Helpers go Home ->
 * Create -> pick -> Start as a user does.
 */
abstract class EditorTestBase {
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var activity: MainActivity
    protected lateinit var red: String
    protected lateinit var green: String
    protected lateinit var blue: String
    private lateinit var server: ContentServer

    @Before
    fun device() {
        server = ContentServer.start(File("stubs/server/data"), 0)
        BuildConfig.SERVER_URL = server.url()
        shadowOf(app).grantPermissions(*AppConst.permissions)
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("isSkipLanguageSplash", true).commit()
        FakeMediaStore.install()
        val root = app.getExternalFilesDir(null)
        red = FakeMediaStore.addPhoto(app.contentResolver, File(root, "DCIM/Camera"), "red", 40, 20, 0xFF0000, 3)
        green = FakeMediaStore.addPhoto(app.contentResolver, File(root, "DCIM/Camera"), "green", 20, 40, 0x00FF00, 2)
        blue = FakeMediaStore.addPhoto(app.contentResolver, File(root, "Pictures"), "blue", 30, 30, 0x0000FF, 1)
    }

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** The app closes: the editor releases the shared VideoMaker as it does on leaving. */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        idle(100)
        server.stop()
    }

    /** The activity as the system remakes it on rotation: its state saved, then restored. */
    protected fun rotate() {
        controller!!.recreate()
        activity = controller!!.get()
        idle(1000)
    }

    protected fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** Runs the main looper until cond holds (background threads work for real meanwhile). */
    protected fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle(50)
        }
        idle(50)
    }

    /** A finger press and release on v (the app's scale-click views listen to touches). */
    protected fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle(600)
    }

    /** Long-presses the row at from and drags it onto the row at to, as a finger does. */
    protected fun drag(list: RecyclerView, from: Int, to: Int) {
        val start = list.findViewHolderForAdapterPosition(from)!!.itemView
        val end = list.findViewHolderForAdapterPosition(to)!!.itemView
        val x0 = start.left + start.width / 2f
        val y0 = start.top + start.height / 2f
        // A little past the target's centre, as a drop needs the row to pass the target's far edge
        val x1 = end.left + end.width / 2f + Math.signum((end.left - start.left).toFloat()) * end.width * 0.3f
        val y1 = end.top + end.height / 2f + Math.signum((end.top - start.top).toFloat()) * end.height * 0.3f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0))
        idle(800)
        for (step in 1..10) {
            val x = x0 + (x1 - x0) * step / 10
            val y = y0 + (y1 - y0) * step / 10
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            idle(50)
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0))
        idle(500)
    }

    protected fun clickItem(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(600)
    }

    protected fun <T> top(): T {
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.fragments.last() as T
    }

    /** Home -> Create: the photo picker, once its folder scan has filled the grid. */
    protected fun openPicker(): BackgroundFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        idle(1000)
        activity.findViewById<View>(R.id.btn_create).performClick()
        idle(1000)
        val picker = top<BackgroundFragment>()
        val grid = picker.requireView().findViewById<RecyclerView>(R.id.recyclerPhoto)
        waitFor("the photo grid") { (grid.adapter?.itemCount ?: 0) > 0 }
        return picker
    }

    protected fun grid(picker: BackgroundFragment): RecyclerView =
        picker.requireView().findViewById(R.id.recyclerPhoto)

    /** Start, then the wait for the interstitial that never loads. */
    protected fun start(picker: BackgroundFragment) {
        tap(picker.requireView().findViewById(R.id.img_done))
        idle(6000)
    }

    /** The editor on the grid photos at these positions (grid: red, green, blue). */
    protected fun openEditor(vararg positions: Int = intArrayOf(0, 1, 2)): MainFragment {
        val picker = openPicker()
        positions.forEach { clickItem(grid(picker), it) }
        start(picker)
        val editor = top<MainFragment>()
        idle(500)
        return editor
    }

    /** Taps a tool of the editor's bottom bar. */
    protected fun openTool(editor: MainFragment, position: Int) =
        clickItem(editor.binding.recycleMainEdit, position)

    /** Text tool -> add: the words typed in the keyboard dialog and confirmed. */
    protected fun addText(editor: MainFragment, words: String) {
        openTool(editor, TEXT)
        editor.textBinding.btnAdd.performClick()
        idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.content).setText(words)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
    }

    protected fun centre(bitmap: android.graphics.Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)

    companion object {
        const val TRANSITION = 0
        const val EFFECT = 2
        const val FILTER = 3
        const val TIME = 4
        const val TEXT = 5
        const val POSITION = 6
        const val RATIO = 7
    }
}
