/*
 * Renders a Lottie animation frame by frame onto a Canvas and hands video encoding to
 * MakeVideoTemplateUtils. Callers set the context, the optional audio and lottieDrawable before
 * makeVideo, because makeVideo passes this object, the context and inputAudio to a new helper.
 * previewImage and drawImages both reach drawLottie, which turns a frame number into progress and
 * scales the drawable to cover the frame.
 */
package com.syneno.slideshow.imagetovideo

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import com.airbnb.lottie.LottieDrawable
import java.io.File

class VideoMakerTemplate : Drawable.Callback {
    /**
     * Created only in makeVideo; stopMakerVideo checks that it is initialized before using it.
     */
    private lateinit var mMakeVideoUtils: MakeVideoTemplateUtils
    private var context: Context? = null
    private var activity: Activity? = null
    var lottieDrawable: LottieDrawable? = null
    var listener: OnFinishEncoderListener? = null


    var videoWidth = 1000
    var videoHeight = 1000
    var FPS = 30
    var time = System.currentTimeMillis()
    var inputAudio: File? = null
    /**
     * Trim window returned by getParamsTrimAudio as [start, end]; it is 0 to 30 unless changed.
     */
    var mStartTimeAudio = 0
    var mEndTimeAudio = 30

    fun setContext(context: Context, activity: Activity) {
        this.context = context
        this.activity = activity
    }

    fun addAudio(songPath: String) {
        inputAudio = File(songPath)
    }

    /**
     * Uses maxFrame as the frame count, or 1 when no drawable is set, which also keeps the
     * progress division in drawLottie from dividing by zero.
     */
    fun getTotalFrame(): Int {
        Log.d("TAGFHNGNMGMGM", lottieDrawable?.maxFrame.toString())
        return if (lottieDrawable?.maxFrame != null) {
            lottieDrawable?.maxFrame!!.toInt()
        } else {
            1
        }
    }

    fun getParamsTrimAudio() = intArrayOf(mStartTimeAudio, mEndTimeAudio)

    /**
     * Seconds at a fixed 30 frames per second: a maxFrame of 90 gives 3.0.
     */
    fun getTotalDuration(): Float {
        return getTotalFrame() * 1.0f / 30
    }

    fun makeVideo(
        handler: Handler?,
        mHasTrimAudio: Boolean,
        mHasLoopAudio: Boolean,
        isAudio: Boolean,
        isMusicLonger: Boolean,
        listener: OnFinishEncoderListener
    ) {
        mMakeVideoUtils = MakeVideoTemplateUtils(this, context, inputAudio).apply {
            setInputAudio(inputAudio)
        }
        mMakeVideoUtils.makeVideo(handler, mHasTrimAudio, mHasLoopAudio, isAudio, isMusicLonger, listener)
    }

    /**
     * Draws into a fixed 1000 by 1000 frame, not videoWidth by videoHeight.
     */
    fun previewImage(
        canvas: Canvas?,
        time: Int
    ) {
        drawImages(
            canvas,
            time,
            1000,
            1000
        )
    }

    fun drawImages(
        canvas: Canvas?,
        time: Int,
        widthFrame: Int,
        heightFrame: Int
    ) {
        Log.d("TAGHDHHDHD", time.toString())
        drawLottie(time, canvas, widthFrame, heightFrame)

    }

    private fun drawLottie(
        time: Int,
        canvas: Canvas?,
        widthFrame: Int,
        heightFrame: Int
    ) {
        // Maps the frame number to progress: time 45 with a maxFrame of 90 gives 0.5.
        lottieDrawable?.let { it ->

            it?.progress = time.toFloat() / getTotalFrame()


            var canvasWidth = widthFrame.toFloat()
            var canvasHeight = heightFrame.toFloat()

            val scaleX = canvasWidth / lottieDrawable!!.intrinsicWidth.toFloat()
            val scaleY = canvasHeight / lottieDrawable!!.intrinsicHeight.toFloat()

            // Scale to cover the frame and keep the drawable centered
            val scale = maxOf(scaleX, scaleY)

            // save and restore keep this translate and scale from affecting later drawing on the
            // same canvas.
            canvas?.save()

            // Translating before scaling centres the overflow: a 1000x1000 frame and a 500x250
            // drawable give scaleX 2, scaleY 4 and scale 4, so offsetX is (2-4)*500/2 = -500 and
            // offsetY is 0, and the 2000-wide result spans -500 to 1500.
            val offsetX =
                ((scaleX - scale) * lottieDrawable!!.intrinsicWidth.toFloat()) / 2
            val offsetY =
                ((scaleY - scale) * lottieDrawable!!.intrinsicHeight.toFloat()) / 2
            canvas?.translate(offsetX, offsetY)

            Log.d("TAGHDHHDHDHHD", scale.toString())

            canvas?.scale(scale,scale)

            // The canvas must be non-null here, because this call asserts it.
            lottieDrawable!!.draw(canvas!!)
            Log.d("TAGHFJJJJJJJ", "iiii")

            canvas?.restore()
        }
    }


    /**
     * Invalidation and scheduling requests are ignored, so a frame is drawn only when drawImages
     * is called.
     */
    override fun invalidateDrawable(who: Drawable) {

    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    }

    fun stopMakerVideo() {
        if (this::mMakeVideoUtils.isInitialized) {
            mMakeVideoUtils.stopVideoProcess()
        }
    }

}
