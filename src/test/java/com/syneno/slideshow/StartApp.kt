package com.syneno.slideshow

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.activity.SplashScreen
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/**
 * The program's start, not a test of the suite (surefire leaves it out): README's start command runs
 * it. It starts the content server stand-in (stubs/server/data, a free loopback port, serving for the rest
 * of the run) and points BuildConfig.SERVER_URL at it, then launches SplashScreen as the launcher does,
 * follows it to MainActivity and prints what shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    fun launch(): FragmentActivity {
        BuildConfig.SERVER_URL = ContentServer.start(File("stubs/server/data"), 0).url()
        println("content server: ${BuildConfig.SERVER_URL}")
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
}
