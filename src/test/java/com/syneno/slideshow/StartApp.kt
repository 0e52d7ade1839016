package com.syneno.slideshow

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.activity.SplashScreen
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start, not a test of the suite (surefire leaves it out): README's start command runs
 * it. It launches SplashScreen as the launcher does, follows it to MainActivity and prints what shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    fun launch(): FragmentActivity {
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
