/*
 * Drives each editor tool through its real screens on the three fixture photos and checks the
 * result on the editor's VideoMaker, mostly by reading the centre pixel of frames rendered with
 * getFrame. Frame numbers count 30 frames a second, so with 3 s per photo red fills frames 0–89,
 * green 90–179 and blue 180–269, and a read well inside a range names the photo by its solid
 * colour. Each test opens a fresh editor through the base class. The test that adds a theme to the
 * static MyData.listFrame removes it in finally, so later tests don't see it.
 */
package com.syneno.slideshow.makeslideshow

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.enumm.VIDEO_RATIO
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.main.MainFragment
import com.syneno.slideshow.imagetovideo.DecorText
import com.syneno.slideshow.imagetovideo.GlobalDef
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.models.DrafVideoModel
import com.syneno.slideshow.models.GifTheme
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditorToolsTest : EditorTestBase() {

    /** A finger down and up at this fraction of a seek bar's width. */
    private fun touchBar(bar: View, fraction: Float) {
        // Places the touch on the track between the paddings: with width 200 and 10 px of padding
        // each side, 4/9 gives 10 + 80 = 90.
        val x = bar.paddingLeft + fraction * (bar.width - bar.paddingLeft - bar.paddingRight)
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        idle(300)
    }

    @Test
    fun ratioToolChangesTheFrameSize() {
        val editor = openEditor()
        openTool(editor, RATIO)
        // Setting the bottom navigation's selected item runs its listener as a tap would,
        // switching the frame to 9:16.
        editor.binding.layoutRatio2.bottomRation.selectedItemId = R.id.btn_ratio_9_16
        idle(300)
        val preview = editor.editVideoBinding.mCustomPreviewView.currentBitmap!!
        assertEquals(480, preview.width)
        assertEquals(852, preview.height)
        assertEquals(VIDEO_RATIO.CHIN_MUOI_SAU, editor.mVideoMaker!!.ratio)
        // setMode takes the export width, and at 9:16 a width of 720 gives a 720x1280 video.
        editor.mVideoMaker!!.setMode(720)
        assertEquals(720, editor.mVideoMaker!!.videoWidth)
        assertEquals(1280, editor.mVideoMaker!!.videoHeight)
        // Cancel goes back to the ratio applied before
        tap(editor.binding.imgModuleCancel)
        // The preview height returns to 480, the frame of the ratio in force before the tool
        // opened.
        assertEquals(480, editor.editVideoBinding.mCustomPreviewView.currentBitmap!!.height)
    }

    @Test
    fun timeToolSetsTheSecondsOfEveryPhoto() {
        val editor = openEditor()
        openTool(editor, TIME)
        val bar = editor.adjustTimeBinding.indicator
        // 1..10 seconds along the bar: the middle of the step for 5
        touchBar(bar, 4f / 9f)
        val maker = editor.mVideoMaker!!
        assertEquals(15f, maker.totalDuration, 0f)
        assertEquals("00:15", editor.seekbarBinding.mTvDuration.text.toString())
        // The third photo now starts at 10 s
        assertEquals(0xFF0000FF.toInt(), centre(maker.getFrame(10 * 30 + 15)))
        tap(editor.binding.imgModuleDone)
        // Each entry pairs a photo with its seconds, and done applies 5 to all three.
        assertEquals(listOf(5, 5, 5), maker.listImageModel.map { it.second })
    }

    @Test
    fun filterToolFiltersThePhotos() {
        val editor = openEditor()
        // Frame 15 is half a second into the red photo, read before any filter is applied.
        val before = centre(editor.mVideoMaker!!.getFrame(15))
        openTool(editor, FILTER)
        clickItem(editor.filterNewBinding.recycleTran, 4)
        tap(editor.binding.imgModuleDone)
        val maker = editor.mVideoMaker!!
        assertNotNull(maker.filter)
        assertNotEquals(before, centre(maker.getFrame(15)))
    }

    @Test
    fun textToolAddsATextWithAFontToTheSlideshow() {
        val editor = openEditor()
        addText(editor, "Hello")
        idle(300)
        // The new text opens in the detail panel: pick the second font of the assets
        editor.textEditBinding.primarys.font.performClick()
        idle(300)
        clickItem(editor.textEditBinding.tabFonts.rvFont, 1)
        // The style tab's caps turn the words to capitals; its spacing rows, which the text can't carry, are hidden
        editor.textEditBinding.primarys.style.performClick()
        val styles = editor.textEditBinding.tabStyles
        assertEquals(View.GONE, styles.seekbarLetterSpacing.visibility)
        assertEquals(View.GONE, styles.seekbarLineSpacing.visibility)
        styles.imageTextAllCaps.performClick()
        tap(editor.binding.imgModuleDone)
        // Back in the list of texts, which now holds it
        assertEquals(1, editor.textBinding.rcvText.adapter!!.itemCount)
        // The second done leaves the text tool, and only after it is the text read from the
        // VideoMaker's decors.
        tap(editor.binding.imgModuleDone)
        val text = editor.mVideoMaker!!.decors.filterIsInstance<DecorText>().single()
        // The caps choice is held in the decor's text itself, which reads HELLO rather than the
        // typed Hello.
        assertEquals("HELLO", text.text)
        assertTrue(text.pathFont!!.endsWith(".ttf"))
        assertNotNull(text.bitmap)
        // The text ends at 9 s, the full length of three 3 s photos.
        assertEquals(9f, text.endTime, 0f)
    }

    @Test
    fun stickerPickedGoesIntoTheFrames() {
        val editor = openEditor()
        // A 20x20 all-yellow bitmap, so any pixel the sticker covers reads exactly Color.YELLOW.
        val yellow = Bitmap.createBitmap(IntArray(20 * 20) { Color.YELLOW }, 20, 20, Bitmap.Config.ARGB_8888)
        tap(editor.editStickerBinding.llNextAddSticker)
        // Hands the bitmap to the editor as a picked sticker, without going through a picker
        // screen.
        editor.onPickSticker(yellow, true)
        idle(300)
        tap(editor.toolbarBinding.imgDoneEdit)
        tap(editor.toolbarBinding.imgDoneEdit)
        val maker = editor.mVideoMaker!!
        assertEquals(1, maker.decors.size)
        // Centred on every frame of the video
        assertEquals(Color.YELLOW, centre(maker.getFrame(15)))
        // Frame 255 is 8.5 s in, inside the last photo, so the sticker spans the whole timeline
        // and not just the first photo.
        assertEquals(Color.YELLOW, centre(maker.getFrame(255)))
    }

    @Test
    fun transitionToolDownloadsAGifAndBlendsThePhotos() {
        val editor = openEditor()
        val maker = editor.mVideoMaker!!
        val plain = centre(maker.getFrame(15))
        // Frames 15 and 65 both fall inside the red photo's 0–89, so before any transition they
        // match.
        assertEquals(plain, centre(maker.getFrame(65)))
        openTool(editor, TRANSITION)
        val list = editor.transBinding.recycleTran
        // The content server lists four transitions and the list fills only once that response
        // arrives, so the test polls instead of idling a fixed time.
        waitFor("the transitions of the server") { (list.adapter?.itemCount ?: 0) == 4 }
        // "zoom": the next photo shows through the middle from the transition's start
        val zoom = (0 until 4).first {
            // Rows exist only once bound, so each position is scrolled into view before its label
            // is read.
            list.scrollToPosition(it)
            idle(100)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txt_trans).text == "zoom"
        }
        clickItem(list, zoom)
        // localFile turns true once the GIF is stored; the download runs on a real background
        // thread.
        waitFor("the download") { maker.currentTransition?.localFile == true }
        tap(editor.binding.imgModuleDone)
        val transition = maker.currentTransition!!
        assertTrue(File(transition.path).isFile)
        // One choice puts the same Transition object between every pair of photos.
        assertTrue(maker.listTransitionModel.all { it === transition })
        // Within the last second of the first photo the next one shows through
        val blended = centre(maker.getFrame(65))
        // Frame 65 is about 2.2 s in, inside the red photo's last second; red and green both above
        // 0x20 show the green photo blended in, while frame 15 stays as it was.
        assertTrue(Color.red(blended) > 0x20 && Color.green(blended) > 0x20)
        assertEquals(plain, centre(maker.getFrame(15)))
    }

    @Test
    fun effectToolLaysTheFrameOverThePhotos() {
        val name = "hearts"
        // Unpacks the theme's GIF from the server's zip into the folder of extracted themes, so
        // the editor finds it on disk.
        val dir = File(GlobalDef.PATH_FOLDER_EXTRACT_THEMES, name)
        dir.mkdirs()
        ZipFile("stubs/server/data/themes/Love/hearts.zip").use { zip ->
            zip.getInputStream(zip.getEntry("$name.gif")).use { it.copyTo(File(dir, "$name.gif").outputStream()) }
        }
        // The static MyData.listFrame outlives this test, so the frame is added for the effect
        // list here and removed in finally.
        val frame = GifTheme(name, name, "Love", 0, true, false, Transition.IMAGE)
        MyData.listFrame.add(frame)
        try {
            val editor = openEditor()
            val maker = editor.mVideoMaker!!
            val plain = maker.getFrame(15)
            openTool(editor, EFFECT)
            clickItem(editor.effectNewBinding.recycleTran, 1)
            // Laying the frame over the photos runs as real background work, so the test polls
            // until frame 15 differs from the plain one.
            waitFor("the frame") { maker.getFrame(15).let { f -> !f.sameAs(plain) } }
            tap(editor.binding.imgModuleDone)
            assertEquals(name, maker.currentThemeModel!!.name)
        } finally {
            MyData.listFrame.remove(frame)
        }
    }

    @Test
    fun backOffersToKeepTheSlideshowAsADraft() {
        // Picks green (grid 1) before red (grid 0), so the draft must keep the pick order rather
        // than the grid order.
        val editor = openEditor(1, 0)
        // Counts the drafts already stored, so the wait below looks for exactly one more.
        val before = Hawk.get("KEY_LIST_DRAFT", ArrayList<DrafVideoModel>()).size
        activity.onBackPressed()
        idle(300)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_save_draf))
        waitFor("the draft") { Hawk.get("KEY_LIST_DRAFT", ArrayList<DrafVideoModel>()).size == before + 1 }
        val draft = Hawk.get("KEY_LIST_DRAFT", ArrayList<DrafVideoModel>()).last()
        assertEquals(listOf(green, red), draft.listImage.map { it.url })
        // Saving the draft keeps the user in the editor.
        assertTrue(top<Any>() === editor)
    }

    @Test
    fun leavingWithoutSavingClosesTheEditorAndTheNextOneStartsAfresh() {
        val first = openEditor()
        tap(first.binding.imgPlayNew)
        activity.onBackPressed()
        idle(300)
        // No interstitial loads: after its wait the editor closes and lets the slideshow go
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_cancel_video))
        // Covers the wait for the interstitial that never loads, then the editor closing.
        idle(5000)
        val picker = top<BackgroundFragment>()
        // An empty photo list on the shared instance shows the first editor released it.
        assertEquals(0, VideoMaker.getInstance().listImageModel.size)
        start(picker)
        val editor = top<MainFragment>()
        // Three photos, not six: the new editor starts from the picker's picks alone, with nothing
        // kept from the first.
        assertEquals(3, editor.mVideoMaker!!.listImageModel.size)
        // It plays, and one tap pauses it
        val preview = editor.editVideoBinding.mCustomPreviewView
        tap(editor.binding.imgPlayNew)
        val paused = preview.currentFrame
        idle(1000)
        // The same frame after a second of looper time means playback stopped.
        assertEquals(paused, preview.currentFrame)
    }

    @Test
    fun previewPlaysPausesAndSeeks() {
        val editor = openEditor()
        val preview = editor.editVideoBinding.mCustomPreviewView
        idle(1000)
        // A second at 30 frames a second moves playback at least 25 frames, leaving room for its
        // start.
        assertTrue(preview.currentFrame >= 25)
        tap(editor.binding.imgPlayNew)
        val paused = preview.currentFrame
        idle(1000)
        assertEquals(paused, preview.currentFrame)
        // Seek to three quarters: the third photo
        touchBar(editor.seekbarBinding.sbRange1, 0.75f)
        assertEquals(0xFF0000FF.toInt(), centre(preview.currentBitmap!!))
        assertTrue(preview.currentFrame in 195..210)
        tap(editor.binding.imgPlayNew)
        idle(500)
        // Playback resumed from about 202 must pass 205 within half a second.
        assertTrue(preview.currentFrame > 205)
    }
}
