/*
 * Checks the premium screen under Robolectric. Prices stored in Hawk before launch must show in
 * its two price views. Tapping buy must raise the connection toast only when no active network is
 * reported, and must neither unlock premium nor close the screen. The network state is set through
 * Robolectric's connectivity shadow before the activity is built, so the order of setup matters.
 * Taps go through tap(), which sends a touch pair rather than a click.
 */
package com.syneno.slideshow.screens

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.PremiumActivity
import com.syneno.slideshow.common.AppConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    @Test
    fun showsStoredPricesAndRefusesToBuyOffline() {
        val app = RuntimeEnvironment.getApplication()
        // Hawk has to be initialised before put, and the prices must be stored before
        // buildActivity, since the screen shows them as soon as it is set up.
        Hawk.init(app).build()
        Hawk.put("price1", "2.99$")
        Hawk.put("priceOld1", "5.99$")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Giving the active network the internet capability is what makes the first tap count as
        // online.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)

        // setup() drives the activity to resumed and visible, so the price views are already
        // filled when they are looked up.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        assertEquals("2.99$", premium.findViewById<TextView>(R.id.txt_new_price).text.toString())
        assertEquals("5.99$", premium.findViewById<TextView>(R.id.txt_old_price).text.toString())

        // Online there is nothing to buy with (no billing): no message, nothing unlocked.
        val buyNow = premium.findViewById<View>(R.id.txt_buy_now)
        tap(buyNow)
        // The count covers every toast shown in this test, so zero means the online tap showed
        // nothing at all.
        assertEquals(0, ShadowToast.shownToastCount())

        // Offline it asks for a connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Now that no active network info is reported, this tap takes the offline path.
        tap(buyNow)
        assertEquals(app.getString(R.string.need_connect), ShadowToast.getTextOfLatestToast())
        // isPREMIUM is a global flag, so false here means no purchase was recorded by either tap.
        assertFalse(AppConst.isPREMIUM)
        assertFalse(premium.isFinishing)
    }

    /** "Buy now" answers a real touch (press and release inside), as PhotorTool.clickScaleView reads it. */
    private fun tap(view: View) {
        // Both events land at (1, 1), inside the view, with the release 10 ms after the press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
