/*
 * Connects a scrolling timeline of images and transitions to the preview player and the VideoMaker
 * that builds the slideshow. Scrolls the user makes become seeks on the player, and the player's
 * progress callbacks scroll the timeline back. Timeline callbacks lock scrolling during time
 * edits, pass time-edit clicks to myEditClipInterface, and open the transition panel. The
 * transition picked there is held in currentTranModel until it is applied to one position or to
 * all, and then it is cleared. init registers this object as the listener of the player, timeline
 * and scroll view, and fills the timeline from videoMaker's images.
 */
package com.syneno.slideshow.components

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syneno.slideshow.R
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.customView.timeLine.ObservableHorizontalScrollView
import com.syneno.slideshow.customView.timeLine.TestView
import com.syneno.slideshow.enumm.VIEW_SHOW
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.TransitionInterface
import com.syneno.slideshow.interfaces.VideoPlayInterface
import com.syneno.slideshow.interfaces.timeLine.TimeLineListener
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.GifTransition
import com.syneno.slideshow.models.ImageModel
import kotlin.math.abs

class MyEditClipController(private val activity: Activity?, private val context: Context?, private val mScrollView: ObservableHorizontalScrollView?, private val timeline_view: TestView?, private val myVideoPlayer: MyVideoPlayer?, private val videoMaker: VideoMaker?, private val viewEditTime:View, private val viewTransition:View, private var currentViewShow: VIEW_SHOW, private var myTranController: MyTranController?) : TimeLineListener, VideoPlayInterface {



    /**
     * Timeline pixels per second of video; init sets it to a sixteenth of the screen width, so a
     * screen 1080 pixels wide gives 67 pixels per second after integer division.
     */
    private var secondToPixel:Float = 1f

    /**
     * Scroll offset at the last seek, compared with new offsets to throttle seeking.
     */
    private var oldPixel = 0
    /**
     * Transition picked in the panel; null until one is clicked, and reset by
     * cancelEditTransition.
     */
    private var currentTranModel: GifTransition? = null
    /**
     * Timeline position whose transition is being edited, -1 until onClickTransition sets it.
     */
    private var currentPosTran = -1
    init {
        // video player
        myVideoPlayer?.setListener(this)

        // view edit clip
        this.secondToPixel = (PhotorTool.getDisplayInfo().widthPixels / 16).toFloat()
        this.timeline_view?.setTimeLineListener(this)

        this.mScrollView?.setOnScrollListener { _, l, _, _, _, fromUser ->
            if (fromUser){
                // Pausing and seeking happen on the UI thread, because the scroll callback may
                // come from elsewhere.
                activity?.runOnUiThread {
                    myVideoPlayer?.pausePreview()
                    // seek only once the scroll has moved by more than one second of timeline
                    if (abs(this@MyEditClipController.oldPixel - l).toFloat() > this@MyEditClipController.secondToPixel) {
                        this@MyEditClipController.oldPixel = l
                        // Float division turns the offset into seconds; with 67 pixels per second,
                        // l = 335 seeks to 5.0 s.
                        val second = l / this@MyEditClipController.secondToPixel
                        // Negative offsets (overscroll) are not passed to the player.
                        if (second >= 0) {
                            myVideoPlayer?.seekVideoToSecond(second)
                        }
                    }
                }
            }
            // This runs for every scroll, including scrolls driven by scrollToTime, so the range
            // of images drawn always follows the offset.
            timeline_view?.updateMinMaxDrawImage(l)
        }

        this.initView(videoMaker?.listImageModel)
        this.initEvent()
    }

    fun initView(list: List<ImageModel>?){
        list?.apply {
            timeline_view?.setListImage(this, videoMaker?.listTransitionModel)
        }
    }

    private fun initEvent(){

    }

    // edit time clip
    private fun scrollToTime(percent: Float) {
        // Skips the update while there is no timeline or the scroll view is not on screen.
        if (this.timeline_view == null || !this.mScrollView!!.isShown) {
            return
        }
        // The timeline turns the playback percent into a pixel offset; at offset 0 the drawing
        // range is reset as well.
        val to = this.timeline_view.getScrollByPercent(percent)
        this.mScrollView?.scrollTo(to, 0)
        if (to == 0) {
            this.timeline_view.resetMinMaxDrawImage()
        }
    }

    // region timeline listener
    interface MyEditClipInterface {
        fun onClickAdjustTime(pos: Int)
    }

    var myEditClipInterface: MyEditClipInterface? = null

    override fun dragBar(x: Int) {

    }

    /**
     * The click is dropped when no listener is set.
     */
    override fun onEditTimeImage(position: Int) {
        if (this.myEditClipInterface != null) {
            this.myEditClipInterface!!.onClickAdjustTime(position)
        }
    }

    /**
     * Both the player and the maker recompute their total time after a clip's duration changes on
     * the timeline.
     */
    override fun updateDuration() {
        this.myVideoPlayer?.updateTimeVideo()
        this.videoMaker?.updateTimeVideo()
    }

    /**
     * While a clip's time is being edited, the scroll view is locked and the preview is paused, so
     * dragging does not seek.
     */
    override fun isEditTime() {
        this.mScrollView?.scrollingEnabled = false
        this.myVideoPlayer?.pausePreview()
    }

    /**
     * Unlocks scrolling locked by isEditTime.
     */
    override fun isEditNormal() {
        this.mScrollView?.scrollingEnabled = true
    }


    /**
     * Remembers the position, pauses the preview and swaps the edit-time panel for the transition
     * panel. The callbacks read currentTranModel and currentPosTran when they run, not when this
     * method runs.
     */
    override fun onClickTransition(position: Int) {
        this.currentPosTran = position
        this.myVideoPlayer?.pausePreview()
        this.currentViewShow = VIEW_SHOW.VIEW_TRANSITION
        this.animationShowFromBottom(this.viewTransition)
        this.viewEditTime.gone()
        // The anonymous listener receives the panel's clicks: picking a transition only records
        // it, and the apply buttons act on the recorded choice.
        myTranController?.clickTran(object : TransitionInterface{
            override fun onApplyTransition() {
                // With nothing picked, a toast asks for a choice and the panel stays open.
                if(currentTranModel == null)
                    Toast.makeText(context, context?.getString(R.string.pls_select_tran), Toast.LENGTH_SHORT).show()
                else {
                    videoMaker?.applyTransitionForOneImage(currentTranModel, currentPosTran)
                    if (currentTranModel != null && timeline_view != null) {
                        // Transition.NONE clears the marker at that position, and any other type
                        // sets it; invalidate redraws the timeline.
                        timeline_view.listTransition[currentPosTran].setHasTransition(currentTranModel!!.type != Transition.NONE)
                        timeline_view.invalidate()
                    }
                    // Returns to the edit-clip panel and restarts the preview.
                    cancelEditTransition()
                }
            }

            override fun onApplyAll() {
                if (currentTranModel == null)
                    Toast.makeText(context, context?.getString(R.string.pls_select_tran), Toast.LENGTH_SHORT).show()
                else {
                    videoMaker?.applyTransitionForAll(currentTranModel)
                    if (currentTranModel != null && timeline_view != null) {
                        // One flag is set on every timeline entry: false for Transition.NONE,
                        // otherwise true.
                        if (currentTranModel!!.type == Transition.NONE) {
                            for (imageModel in timeline_view.listTransition)
                                imageModel.setHasTransition(false)
                        } else {
                            for (imageModel in timeline_view.listTransition)
                                imageModel.setHasTransition(true)
                        }
                        timeline_view.invalidate()
                    }
                    cancelEditTransition()
                }
            }

            override fun onClickTransition(transition: GifTransition) {
                // Only records the choice; nothing is applied until onApplyTransition or
                // onApplyAll.
                currentTranModel = transition
            }
        })
    }

    fun clickAddImage(){

    }

    /**
     * The new time is applied to all images, then the player total is refreshed and the timeline
     * is reloaded with the changed image list.
     */
    fun changeTimeAllVideo(time:Int){
        this.videoMaker?.updateTimeAllImage(time)
        this.myVideoPlayer?.updateTimeVideo()
        this.timeline_view?.setListImage(this.videoMaker?.listImageModel, null)
    }

    /**
     * The same sequence as changeTimeAllVideo, but for the single image at position.
     */
    fun changeTimeOneImage(time:Int, position: Int){
        this.videoMaker?.updateTimeOneImage(time, position)
        this.myVideoPlayer?.updateTimeVideo()
        this.timeline_view?.setListImage(this.videoMaker?.listImageModel, null)
    }

    /**
     * Used both after applying and on cancel: it drops the pending choice and swaps the panels
     * back.
     */
    fun cancelEditTransition(){
        currentTranModel = null
        myVideoPlayer?.startPreview()
        this.currentViewShow = VIEW_SHOW.VIEW_EDIT_CLIP
        this.animationShowFromBottom(this.viewEditTime)
        this.viewTransition.gone()
    }

    fun animationShowFromBottom(vararg view: View) {
        for (v in view) {
            // Only hidden views are shown and animated, so a panel that is already visible does
            // not bounce again; the BounceInUp animation lasts 400 ms.
            if (v.visibility != View.VISIBLE) {
                v.visibility = View.VISIBLE
                YoYo.with(Techniques.BounceInUp)
                        .duration(400)
                        .playOn(v)
            }
        }
    }
    fun clickAdjustTime(){
        this.timeline_view?.clickAdjustTime()
    }

    // region video player event
    override fun currentVideoPercent(percent: Float) {
        // Player progress moves the timeline, the reverse of the user-scroll seek in init.
        this.scrollToTime(percent)
    }
    // endregion
}
