/*
 * Runs a first launch under Robolectric. SplashScreen must hand over to MainActivity, which shows
 * LanguageFrag. Picking the fifth language and saving must store the choice and the skip flag,
 * then start MainActivity again, which this time shows HomeFragment. Each hop is driven by idling
 * the main looper, so posted and timed work gets to run.
 */
package com.syneno.slideshow

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.activity.SplashScreen
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.fragment.language.LanguageFrag
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallChoosesLanguageThenOpensHome() {
        // The launcher's activity: no ad fills, so the splash goes on to MainActivity.
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // If the splash has not started the next screen within this second, nextStartedActivity is
        // null and the !! below fails.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // idle() runs only work that is due now and does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle()
        val language = main.supportFragmentManager.findFragmentById(R.id.mainContainer)
        assertTrue(language is LanguageFrag)

        val list = main.findViewById<RecyclerView>(R.id.rv_language)
        // Position 4 must already be bound, or its view holder is null. The assertions below
        // expect that row to be Español.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        main.findViewById<View>(R.id.tv_save).performClick()
        // The interstitial never loads: after its wait the next screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)

        // The prefs are read through the fragment's own prefUtil, which holds what the save wrote.
        val prefs = (language as LanguageFrag).prefUtil
        assertTrue(prefs.isSkipLanguageSplash)
        assertEquals("Español", prefs.language)
        val toHome = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)
        // Built from the intent the first MainActivity started. With the skip flag now set, it
        // must show HomeFragment instead of the language screen.
        val home = Robolectric.buildActivity(MainActivity::class.java, toHome).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.mainContainer) is HomeFragment)
    }
}
