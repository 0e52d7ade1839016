/*
 * Checks that StickerFragment decodes a picked sticker and hands it to its StickerListener.
 * isUnlock is true for a free CategoryModel and false when the model's last flag marks the pack as
 * pro. pick() hosts a fresh fragment in a bare AppCompatActivity, clicks one grid row, then runs
 * the main looper until the listener has fired. Both cases reuse the same activity and asset list,
 * and the second fragment replaces the first.
 */
package com.syneno.slideshow.screens

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.fragment.StickerFragment
import com.syneno.slideshow.interfaces.StickerListener
import com.syneno.slideshow.models.CategoryModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerFragmentTest {

    @Test
    fun pickedStickerReachesListenerUnlockedOnlyOutsideProPacks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The names are sorted so that position 2 means the same file on every run; each entry
        // becomes a folder-prefixed asset path, such as stickeruser01/<name>.
        val stickers = ArrayList(activity.assets.list("stickeruser01")!!.sorted().map { "stickeruser01/$it" })

        // Free pack: the third sticker (blue square) arrives decoded and usable.
        val (bitmap, isUnlock) = pick(activity, CategoryModel("stickeruser01", "Mine", stickers, false), 2)
        assertTrue(isUnlock)
        assertEquals(32, bitmap!!.width)
        assertEquals(Color.rgb(60, 110, 230), bitmap.getPixel(16, 16))

        // Pro pack: the same pick arrives locked.
        assertFalse(pick(activity, CategoryModel("stickeruser01", "Pro", stickers, true), 2).second)
    }

    /**
     * Returns the single (bitmap, isUnlock) pair the listener received for a click on the given
     * row.
     */
    private fun pick(activity: AppCompatActivity, pack: CategoryModel, position: Int): Pair<Bitmap?, Boolean> {
        val picks = ArrayList<Pair<Bitmap?, Boolean>>()
        val fragment = StickerFragment.newInstance(pack)
        fragment.setStickerListener(object : StickerListener {
            override fun onPickSticker(bitmap: Bitmap?, isUnlock: Boolean) {
                picks.add(bitmap to isUnlock)
            }
        })
        // commitNow attaches the fragment at once, replacing any fragment left in the content view
        // by an earlier pick.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // Running the posted work lets the RecyclerView lay out and bind its rows, so the view
        // holder lookup below finds one.
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycleview)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The sticker is decoded on a background thread, then handed over on the main thread.
        val deadline = System.currentTimeMillis() + 5000
        // The looper is idled every 20 ms for up to 5 s. If nothing arrives, the size check below
        // fails instead of the test hanging.
        while (picks.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one call also catches a single click being delivered twice.
        assertEquals(1, picks.size)
        return picks[0]
    }
}
