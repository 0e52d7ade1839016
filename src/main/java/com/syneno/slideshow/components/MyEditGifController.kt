/*
 * Links a GIF timeline and its scroll view to the preview player. When the user scrolls, the
 * preview pauses and seeks to the scrolled second on every scroll event, with no throttle. Player
 * progress and dragging the timeline bar smooth-scroll the view. Time-edit mode locks scrolling
 * and pauses playback; transition clicks and per-image time edits do nothing here.
 */
package com.syneno.slideshow.components

import android.app.Activity
import android.content.Context
import com.syneno.slideshow.customView.gifTimeLine.GifTimeLineView
import com.syneno.slideshow.customView.timeLine.ObservableHorizontalScrollView
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.VideoPlayInterface
import com.syneno.slideshow.interfaces.timeLine.TimeLineListener
import com.syneno.slideshow.java.PhotorTool

class MyEditGifController(private val activity: Activity?, private val context: Context?, private val mScrollView: ObservableHorizontalScrollView?, private val timeline_view: GifTimeLineView?, private val myVideoPlayer: MyVideoPlayer?, private val videoMaker: VideoMaker?) : TimeLineListener, VideoPlayInterface {



    /**
     * Timeline pixels per second; init sets it to a sixteenth of the screen width, for example 67
     * on a screen 1080 pixels wide.
     */
    private var secondToPixel:Float = 1f
    init {
        // video player
        myVideoPlayer?.setListener(this)

        // view edit clip
        this.secondToPixel = (PhotorTool.getDisplayInfo().widthPixels / 16).toFloat()
        this.timeline_view?.setTimeLineListener(this)

        this.mScrollView?.setOnScrollListener { _, l, _, _, _, fromUser ->
            if (fromUser) {
                activity?.runOnUiThread {
                    myVideoPlayer?.pausePreview()
                    // Float division turns the offset into seconds; l = 134 at 67 pixels per
                    // second gives 2.0 s.
                    val second = l / this@MyEditGifController.secondToPixel
                    // Negative overscroll offsets are not passed to the player.
                    if (second >= 0) {
                        myVideoPlayer?.seekVideoToSecond(second)
                    }
                }
            }
        }
    }

    // edit time clip
    private fun scrollToTime(percent: Float) {
        if (this.timeline_view == null) {
            return
        }
        val to = this.timeline_view.getScrollByPercent(percent)
        // smoothScrollTo animates the move, unlike the jump in the clip controller.
        this.mScrollView?.smoothScrollTo(to, 0)
    }

    // region timeline listener

    override fun dragBar(x: Int) {
        // The bar's x is used directly as the scroll offset.
        mScrollView?.smoothScrollTo(x,0)
    }

    override fun onEditTimeImage(position: Int) {

    }

    override fun updateDuration() {
        // Only the player is updated here; VideoMaker is not told of the change.
        this.myVideoPlayer?.updateTimeVideo()
    }

    override fun isEditTime() {
        this.mScrollView?.scrollingEnabled = false
        this.myVideoPlayer?.pausePreview()
    }

    override fun isEditNormal() {
        this.mScrollView?.scrollingEnabled = true
    }


    override fun onClickTransition(position: Int) {

    }


    // region video player event
    override fun currentVideoPercent(percent: Float) {
        this.scrollToTime(percent)
    }
    // endregion
}
