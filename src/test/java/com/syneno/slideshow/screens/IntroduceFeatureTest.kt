/*
 * One Robolectric test walks MainActivity's feature intro: it opens IntroduceFeatureFragment on
 * top of the current fragment, checks the version it records and the looping video it plays, then
 * presses Skip, Close and Try now in turn. Each press leaves another fragment on top, so openIntro
 * starts a fresh intro before each button. idle advances the main looper two seconds after every
 * step, so fragment transactions finish before top reads the container.
 */
package com.syneno.slideshow.screens

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.fragment.introduce.IntroduceFeatureFragment
import java.util.concurrent.TimeUnit
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class IntroduceFeatureTest {

    @Test
    fun introPlaysLoopingVideoThenSkipCloseGoHomeAndTryNowOpensPhotos() {
        val app = RuntimeEnvironment.getApplication()
        // Stored in the default preferences file before MainActivity is built, so its startup runs
        // with the flag already set.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("isSkipLanguageSplash", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        fun openIntro(): IntroduceFeatureFragment {
            val intro = IntroduceFeatureFragment()
            (top(main) as SupportFragment).start(intro)
            idle()
            return intro
        }

        val intro = openIntro()
        // Opening the intro records VERSION_FEATURE as the version whose intro was shown.
        assertEquals(IntroduceFeatureFragment.VERSION_FEATURE, intro.prefUtil.versionShowIntro)
        val video = shadowOf(intro.binding.player)
        assertEquals("android.resource://${app.packageName}/raw/intro", video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        // The address names a real video in the app's resources...
        val bytes = app.contentResolver.openInputStream(Uri.parse(video.videoURIString))!!.use { it.readBytes() }
        // Bytes 4 to 7 of an MP4 file hold the box type "ftyp", so this checks that the resource
        // is an MP4 and not just any file.
        assertEquals("ftyp", String(bytes, 4, 4))
        // ...and once prepared it loops.
        val mediaPlayer = MediaPlayer()
        // Calls the video view's own prepared listener with a new MediaPlayer, which the listener
        // must set to loop.
        video.onPreparedListener.onPrepared(mediaPlayer)
        assertTrue(mediaPlayer.isLooping)

        intro.binding.btnSkip.performClick()
        idle()
        assertTrue(top(main) is HomeFragment)

        openIntro().binding.btnClose.performClick()
        idle()
        assertTrue(top(main) is HomeFragment)

        openIntro().binding.btnTryNow.performClick()
        idle()
        assertTrue(top(main) is BackgroundFragment)
    }

    /** The fragment on top of MainActivity's stack: the last one added to its container. */
    private fun top(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.mainContainer)

    /**
     * idleFor moves the paused main looper's clock forward two seconds and runs every task that
     * falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
}
