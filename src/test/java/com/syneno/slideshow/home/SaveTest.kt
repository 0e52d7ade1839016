/*
 * Drives the video result screen of MainActivity under Robolectric. Each test starts Home through
 * Screens, writes a real MP4 with makeVideo, and pushes a SaveFragment through openResult before
 * clicking its share list, its home button or its public button. Results are read from the intents
 * the activity starts, the fragments left in mainContainer, and the files a stub ContentServer
 * writes. Only the upload test changes BuildConfig.SERVER_URL and the server field, and stopServer
 * undoes both after every test.
 */
package com.syneno.slideshow.home

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.BuildConfig
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.MainActivity
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.fragment.SaveFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.home.Screens.addMediaRow
import com.syneno.slideshow.home.Screens.idle
import com.syneno.slideshow.home.Screens.makeVideo
import com.syneno.slideshow.home.Screens.rotate
import com.syneno.slideshow.home.Screens.startHome
import com.syneno.slideshow.home.Screens.startedActivity
import com.syneno.slideshow.home.Screens.top
import com.syneno.slideshow.home.Screens.waitUntil
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
class SaveTest {
    /**
     * Read when the test instance is built, so stopServer can restore it whatever a test sets.
     */
    private val defaultServer = BuildConfig.SERVER_URL
    /**
     * Stays null except in the upload test, so the ?. call in stopServer skips stopping.
     */
    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
        // @After runs even when a test fails, so a changed SERVER_URL never leaks into later tests
        // in the same process.
        BuildConfig.SERVER_URL = defaultServer
    }

    /** The result screen as RenderFragment opens it once the video is written. */
    private fun openResult(main: MainActivity, video: File): SaveFragment {
        (top(main) as HomeFragment).start(SaveFragment(false, video.path, false))
        // One second of looper time lets the transaction commit. The cast throws
        // ClassCastException if something else ends up on top.
        idle(1)
        return top(main) as SaveFragment
    }

    @Test
    fun shareSendsTheVideoToEachTargetOrTheChooser() {
        // Registers the SQLite-backed provider under the MediaStore authority, so addMediaRow
        // returns a content URI with an id. Every share intent is expected to carry that URI as
        // its stream.
        Screens.MediaStoreRows.install()
        val video = makeVideo("clip.mp4", 1)
        val row = addMediaRow(video)
        // The expected list below depends on which packages are marked installed here, so changing
        // this list changes which entries become choosers.
        val installed = listOf("com.instagram.android", "com.ss.android.ugc.trill", "com.whatsapp")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        installed.forEach { packages.installPackage(PackageInfo().apply { packageName = it }) }

        val main = startHome()
        openResult(main, video)
        val list = main.findViewById<RecyclerView>(R.id.rv_save_share)
        // Collects one started intent per share target, in list order. Scrolling first binds the
        // holder, so findViewHolderForAdapterPosition does not return null.
        val sent = MyData.listShare.indices.map { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            val item = list.findViewHolderForAdapterPosition(i)!!.itemView
            // Checks the row's label before clicking, so a reordered listShare fails here rather
            // than in the intent comparison.
            assertEquals(MyData.listShare[i].name, item.findViewById<TextView>(R.id.tv_item_share).text)
            // Moves the clock past the click debounce, so each click registers.
            idle(3)
            item.performClick()
            // The !! fails the test if a click started nothing. Reading the intent takes it off
            // Robolectric's record, so each call sees only the latest click.
            startedActivity(main)!!
        }
        // Each intent as (chooser?, package, stream) of what it sends.
        fun described(intent: Intent): Triple<Boolean, String?, Uri?> {
            val chooser = intent.action == Intent.ACTION_CHOOSER
            // A chooser wraps the send intent in EXTRA_INTENT. Unwrapping it lets both kinds
            // compare on the same package and stream.
            val send = if (chooser) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else intent
            assertEquals(Intent.ACTION_SEND, send.action)
            return Triple(chooser, send.`package`, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        }
        // There are eight entries, one per listShare item. A null package means the send intent
        // named no target, and a chooser can still name a package on its inner intent.
        assertEquals(listOf(
            Triple(false, "com.instagram.android", row),
            Triple(true, null, row),                        // Facebook is not installed
            Triple(false, "com.facebook.orca", row),
            Triple(false, "com.ss.android.ugc.trill", row),
            Triple(true, "com.google.android.gm", row),
            Triple(true, null, row),                        // Twitter is not installed
            Triple(false, "com.whatsapp", row),
            Triple(true, null, row),
        ), sent.map(::described))
    }

    @Test
    fun aRotatedResultKeepsItsVideo() {
        openResult(startHome(), makeVideo("clip.mp4", 1))
        // Recreates the activity through the controller Screens kept, saving and restoring state
        // as a rotation does.
        val main = rotate()
        assertTrue(top(main) is SaveFragment)
        idle(3)
        // Clicking share position 2 after the restore proves the recreated screen still holds the
        // video path.
        main.findViewById<RecyclerView>(R.id.rv_save_share).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val stream = startedActivity(main)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream is compared only by its URI path, not by its authority.
        assertEquals("/videos/clip.mp4", stream.path)
    }

    @Test
    fun homeReturnsToAFreshHome() {
        val video = makeVideo("clip.mp4", 1)
        val main = startHome()
        openResult(main, video)
        main.findViewById<android.view.View>(R.id.txt_home).performClick()
        // The interstitial wait ends without an ad.
        idle(10)
        // Only fragments placed in mainContainer count here: the result screen must be gone,
        // leaving exactly one HomeFragment.
        val stack = main.supportFragmentManager.fragments.filter { it.id == R.id.mainContainer }
        assertEquals(1, stack.size)
        assertTrue(stack[0] is HomeFragment)
        // Going home keeps the written video on disk.
        assertTrue(video.exists())
    }

    @Test
    fun publicUploadsTheVideoToTheContentServer() {
        val uploads = Files.createTempDirectory("uploads").toFile()
        // Port 0 lets the server pick a free port. A fresh temp directory means the check below
        // sees only this test's upload.
        server = ContentServer.start(File("stubs/server/data"), 0, uploads)
        BuildConfig.SERVER_URL = server!!.url()
        val video = makeVideo("clip.mp4", 2)
        val main = startHome()
        openResult(main, video)
        main.findViewById<TextView>(R.id.tvPublic).performClick()
        // The upload runs on a real background thread, so the looper is pumped until a file of the
        // video's exact length appears. A partly written file does not match.
        waitUntil("the upload") { uploads.listFiles()?.any { it.length() == video.length() } == true }
        // single() also fails if more than one file arrived.
        assertArrayEquals(video.readBytes(), uploads.listFiles()!!.single().readBytes())
    }
}
