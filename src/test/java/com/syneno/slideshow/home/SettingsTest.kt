/*
 * Checks the Settings screen and the My Project card of MainActivity under Robolectric. Each test
 * starts from Home through Screens.startHome and reads results from the intents the activity
 * starts and from view visibility. openSettings clicks the settings button and asserts
 * SettingFragment is on top, so both settings tests stop early there if navigation breaks. The
 * language test saves a choice, lets the interstitial wait run out, then builds a second
 * MainActivity from the restart intent to confirm the app comes back on Home.
 */
package com.syneno.slideshow.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.fragment.SettingFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.fragment.language.LanguageFrag
import com.syneno.slideshow.fragment.my_project.MyProjectFragment
import com.syneno.slideshow.home.Screens.idle
import com.syneno.slideshow.home.Screens.startHome
import com.syneno.slideshow.home.Screens.startedActivity
import com.syneno.slideshow.home.Screens.top
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * One second of looper time lets the fragment transaction commit before top reads
     * mainContainer.
     */
    private fun openSettings(main: MainActivity) {
        main.findViewById<View>(R.id.btn_setting).performClick()
        idle(1)
        assertTrue(top(main) is SettingFragment)
    }

    @Test
    fun settingsOpenPolicyTermsAndFeedbackMail() {
        val main = startHome()
        openSettings(main)

        main.findViewById<View>(R.id.btn_policy).performClick()
        // Each read takes one started intent off Robolectric's record, so each click's intent is
        // read right after that click. A missed click would shift every later check.
        startedActivity(main).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://app-site.example/policy/"), it.data)
        }
        main.findViewById<View>(R.id.btn_term_of_service).performClick()
        assertEquals(Uri.parse("https://app-site.example/slideshow-terms-of-services/"), startedActivity(main).data)

        main.findViewById<View>(R.id.btn_feedback).performClick()
        // Feedback goes out through a chooser that wraps a SENDTO mailto intent. The address,
        // subject and body are read off that inner intent.
        val chooser = startedActivity(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertArrayEquals(arrayOf("contact@app-site.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Feedback to Slideshow Maker", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the first line is fixed. The device lines are matched by prefix, since their values
        // depend on the Robolectric device.
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines()
        assertEquals("Extra Info:", body[0])
        // Each label must start some line of the body, in any order, and the failure message names
        // the missing label.
        for (line in listOf("Model: ", "Screen size: ", "Screen density: ", "Total MEM: ", "Free MEM: ")) {
            assertTrue(line, body.any { it.startsWith(line) })
        }

        main.findViewById<View>(R.id.btn_back).performClick()
        // Lets the back stack pop run before Home is checked.
        idle()
        assertTrue(top(main) is HomeFragment)
    }

    @Test
    fun languageFromSettingsIsStoredAppliedAndRestartsOnHome() {
        val main = startHome()
        openSettings(main)
        main.findViewById<View>(R.id.btn_language).performClick()
        idle(1)
        // Kept so its prefUtil can be read after the restart, when the fragment is no longer on
        // screen.
        val language = top(main) as LanguageFrag
        // Opened from Settings, not the first start: there is a way back.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_back).visibility)

        val languages = main.findViewById<RecyclerView>(R.id.rv_language)
        // Row 6 is scrolled into view so its holder is bound before the click. The checks below
        // expect that row to be stored as Italiano and applied as the tag it.
        languages.scrollToPosition(6)
        idle(1)
        languages.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        idle(1)
        main.findViewById<View>(R.id.tv_save).performClick()
        // The interstitial never loads: after its wait MainActivity starts again.
        idle(10)

        // Both the stored name and the app-wide locale are checked, so saving must update the
        // preference and AppCompatDelegate alike.
        assertEquals("Italiano", language.prefUtil.language)
        assertEquals("it", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val restart = startedActivity(main)
        // The restart must be a new MainActivity intent while the old activity finishes.
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(main.isFinishing)
        // Launching the restart intent as a new activity shows where the user lands. The
        // preference startHome wrote is still in place at this point.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        idle()
        assertTrue(top(again) is HomeFragment)
    }

    @Test
    fun myProjectCardStaysSignedOut() {
        val main = startHome()
        main.findViewById<View>(R.id.lnMyProject).performClick()
        idle()
        // The card lives in layout_fragment_container, a different container from mainContainer,
        // so it is looked up there and kept for the final visibility check.
        val card = main.supportFragmentManager.findFragmentById(R.id.layout_fragment_container) as MyProjectFragment
        // The signed-out state: the sign-in prompt and the title show, and the name and email are
        // gone.
        fun signedOut() {
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvSignIn).visibility)
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvTitle).visibility)
            assertEquals(View.GONE, main.findViewById<View>(R.id.tvName).visibility)
            assertEquals(View.GONE, main.findViewById<View>(R.id.tvEmail).visibility)
            assertEquals("You are not signed in", main.findViewById<android.widget.TextView>(R.id.tvTitle).text)
        }
        signedOut()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_project),
            main.findViewById<android.widget.TextView>(R.id.tvAppName).text)

        main.findViewById<View>(R.id.tvSignIn).performClick()
        // Read as a for-result start so that the same intent can be answered below.
        val signIn = shadowOf(main).nextStartedActivityForResult
        // Whatever the sign-in screen answers, nobody is signed in.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        // Lets the result reach the card before its views are checked again.
        idle()
        signedOut()
        // The card is still visible after the result comes back.
        assertTrue(card.isVisible)
    }
}
