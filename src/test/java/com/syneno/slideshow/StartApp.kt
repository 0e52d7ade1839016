package com.syneno.slideshow

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.activity.SplashScreen
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start, not a test of the suite (surefire leaves it out): README's start command runs
 * it. It launches SplashScreen as the launcher does, follows it to MainActivity and prints what shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private fun launch(): FragmentActivity {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        println("start: ${splash.javaClass.simpleName}")
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val fragment = main.supportFragmentManager.findFragmentById(R.id.mainContainer)
        println("shows: activity ${main.javaClass.simpleName}, fragment ${fragment?.javaClass?.simpleName}")
        return main
    }

    @Test
    fun start() {
        launch()
    }

    /** Native graphics run on x86_64 only here; elsewhere there is no screenshot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshot() {
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64"))
        val root: View = launch().window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
