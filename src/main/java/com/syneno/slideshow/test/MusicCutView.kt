/*
 * Draws a horizontally scrollable time ruler behind a fixed selection box, and converts the box
 * edges back to milliseconds through getStart and getEnd. Dragging and flinging both move
 * startPixel, the x position of time zero. They keep it between rectSelect.right - widthTime and
 * rectSelect.left, so the ruler always covers the box. onLayout must run first: it sizes the box,
 * then updateTime derives the pixel scale from the box width. setTime and setTimeVideo repeat that
 * scale and reset steps. The listener gets the selected range on release and on every fling frame,
 * and setTimePlay turns on a progress fill drawn from the box's left edge.
 */
package com.syneno.slideshow.test

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import com.syneno.slideshow.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt

class MusicCutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Last touch x, used to compute the drag delta in ACTION_MOVE.
     */
    private var beforeX = 0f
    /**
     * Screen x of time zero; tick i sits at startPixel + i * spaceLine.
     */
    private var startPixel = 250f
    /**
     * Pixel length of the whole timeDuration at the current scale.
     */
    private var widthTime = 5000f
    private var spaceLine = 30f

    @JvmField var listener: MusicCutListener? = null
    fun setListener(listener: MusicCutListener?) { this.listener = listener }
    private var isDrawText = false

    private var isPlay = false
    private var timePlay = 0

    private val paintSelect = Paint()
    private val paintSelectBorder = Paint()
    private var sizeSelectBorder = 20f
    private var strokeWidthSelect = 10f
    private var widthSelect = 0.5f
    private var heightSelect = 2 / 3f
    private val rectSelect = RectF()

    private val paintLine = Paint()
    private val rectLineShort = RectF()
    private var heightLineShort = 0.5f / 3
    private val rectLineLong = RectF()
    private var heightLineLong = 1 / 3f

    private val paintDot = Paint()
    private var dotSize = 5f

    private val painText = TextPaint()

    /**
     * Milliseconds per pixel. For example, 30000 ms over a 540 px box gives about 55.56.
     */
    private var timePerPixel = 1f


    /**
     * Milliseconds covered by the selection box.
     */
    private var timeSelect = 30 * 1000


    /**
     * Full length in milliseconds; setTime and setTimeVideo keep it at least timeSelect.
     */
    private var timeDuration = 2 * 60 * 1000


    private val painPlay = Paint()

    /**
     * Shared Date that convertLongToTime overwrites on each call.
     */
    private val date: Date
    val format: SimpleDateFormat

    init {
        with(paintLine) {
            isAntiAlias = true
            color = Color.WHITE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = convertDpToPixel(3f)
        }


        spaceLine = convertDpToPixel(10f)

        paintDot.isAntiAlias = true
        paintDot.color = Color.parseColor("#99FFFFFF")
        dotSize = convertDpToPixel(1f)

        with(paintSelectBorder) {
            isAntiAlias = true
            color = Color.parseColor("#FCA352")
            strokeWidth = convertDpToPixel(3f)
            style = Paint.Style.STROKE
        }

        paintSelect.isAntiAlias = true
        paintSelect.color = Color.parseColor("#40FCA352")

        painPlay.isAntiAlias = true
        painPlay.color = Color.parseColor("#A3FCA352")

        with(painText) {
            isAntiAlias = true
            textSize = convertDpToPixel(11f)
            color = Color.WHITE
            typeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_bold)
        }

        date = Date()
        format = SimpleDateFormat("mm:ss")
        // UTC stops the local offset from shifting elapsed times; the pattern has no hours, so
        // values of 60 minutes or more wrap.
        format.timeZone = TimeZone.getTimeZone("UTC")
    }

    //region scroll

    private val detector: GestureDetector by lazy { GestureDetector(context, gestureDetector) }
    private var flingAnimation: FlingAnimation? = null

    private fun createAnimation(
        startValue: Float,
        startVelocity: Float,
        maxValue: Float,
        minValue: Float
    ): FlingAnimation {
        // The animated value is startPixel in pixels, so a 1f visible-change threshold means one
        // pixel.
        return FlingAnimation(FloatValueHolder(startValue))
            .setStartVelocity(startVelocity)
            .setMaxValue(maxValue)
            .setMinValue(minValue)
            .setMinimumVisibleChange(1f)
            .setFriction(0.9f)
    }

    fun cancelScroll() {
        flingAnimation?.cancel()
    }

    private val gestureDetector = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {

            // Cancels any running fling so two animations never both write startPixel.
            flingAnimation?.cancel()

            // The max and min mirror the drag clamp in ACTION_MOVE, so a fling cannot scroll the
            // ruler off the box.
            flingAnimation = createAnimation(
                startPixel,
                velocityX,
                rectSelect.left,
                rectSelect.right - widthTime
            )

            flingAnimation?.addUpdateListener { animation, value, velocity ->
                startPixel = value
                listener?.updateTime(getStart(), getEnd())
                invalidate()
            }

            flingAnimation?.start()

            return true
        }
    }

    //endregion

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The box must be sized first: the line rects use its centerY and updateTime uses its
        // width. resetTimeStart then puts time zero back at the box's left edge on every layout
        // pass.
        setSizeRectSelect()
        setSizeLineLong()
        setSizeLineShort()
        updateTime()
        resetTimeStart()
    }

    private fun resetTimeStart() {
        startPixel = rectSelect.left
    }

    fun setTime(select: Int, duration: Int) {
        // For example, select 30000 with duration 20000 gives a duration of 30000.
        timeDuration = if (duration < select) {
            select;
        } else {
            duration
        }

        timeSelect = select

        // Reports 0..select because resetTimeStart places time zero at the box's left edge.
        listener?.updateTime(0, select)


        updateTime()
        resetTimeStart()
        invalidate()
    }

    /**
     * Same as setTime but without notifying the listener.
     */
    fun setTimeVideo(select: Int) {
        if (timeDuration < select) {
            timeDuration = select
        }
        timeSelect = select
        updateTime()
        resetTimeStart()
        invalidate()
    }

    fun setDrawText(isDraw: Boolean) {
        isDrawText = isDraw
        invalidate()
    }

    private fun updateTime() {
        // For example, a 540 px box with 30000 ms selected and a duration of 120000 ms gives about
        // 55.56 ms/px and a widthTime of 2160 px.
        timePerPixel = timeSelect / rectSelect.width()
        widthTime = timeDuration / timePerPixel
        Log.d(
            "zzzz",
            "updateTime: ${timePerPixel}  ${widthTime}"
        )
        Log.d(
            "zzzz",
            "updateTime: ${timePerPixel}  ${widthTime}"
        )
    }

    private fun setSizeRectSelect() {
        // The box is two thirds of the view height, sits strokeWidthSelect above the bottom and is
        // centred at half the width; at width 1080 it spans 270 to 810.
        rectSelect.bottom = height - strokeWidthSelect
        rectSelect.top = rectSelect.bottom - height * heightSelect

        rectSelect.left = (width - width * widthSelect) / 2
        rectSelect.right = width - rectSelect.left
    }

    private fun setSizeLineShort() {
        // The short tick lines are centred on the box's vertical middle.
        rectLineShort.top = rectSelect.centerY() - height * heightLineShort / 2
        rectLineShort.bottom = rectSelect.centerY() + height * heightLineShort / 2
    }

    private fun setSizeLineLong() {
        rectLineLong.top = rectSelect.centerY() - height * heightLineLong / 2
        rectLineLong.bottom = rectSelect.centerY() + height * heightLineLong / 2
    }

    /**
     * Takes a pixel offset from time zero, not a screen x.
     */
    private fun pixelToTime(pixel: Float): Int {
        return (pixel * timePerPixel).roundToInt()
    }

    private fun timeToPixel(time: Int): Float {
        return time / timePerPixel
    }

    override fun onDraw(canvas: Canvas) {
        // numOfLineLeft covers half the canvas and is drawn as dots before time zero and past the
        // end; numOfLineRight ticks span the duration.
        val numOfLineLeft = (canvas.width / spaceLine / 2).toInt()
        val numOfLineRight = (widthTime / spaceLine).toInt()

        // The progress fill is drawn first so the ticks and border appear over it.
        drawPlay(canvas)

        (-numOfLineLeft..numOfLineRight + numOfLineLeft).forEach {
            val x = it * spaceLine + startPixel


            // Ticks fade toward the edges outside the box. Left of the box, alpha scales from 155
            // at its edge down to 0 at x = 0; right of the box it falls from 155 to 0 at the
            // canvas edge. Inside the box it is 255.
            if (x < rectSelect.left) {
                paintLine.alpha = (155 * x / rectSelect.left).toInt()
            } else if (x > rectSelect.right) {
                paintLine.alpha =
                    ((canvas.width - x) * 155 / rectSelect.left).toInt()
            } else {
                paintLine.alpha = 255
            }

            // Alpha is set before this check; off-canvas ticks are skipped.
            if (x < 0 || x > canvas.width)
                return@forEach


            // Ticks inside the duration alternate short (even index) and long (odd index); ticks
            // outside it become dots.
            if (it in 0..numOfLineRight) {

                if (it % 2 == 0) {
                    canvas.drawLine(
                        x,
                        rectLineShort.top,
                        x,
                        rectLineShort.bottom,
                        paintLine
                    )
                } else {
                    canvas.drawLine(
                        x,
                        rectLineLong.top,
                        x,
                        rectLineLong.bottom,
                        paintLine
                    )
                }

            } else {
                canvas.drawCircle(x, rectLineLong.centerY(), dotSize, paintDot)

            }
        }

        // The border is drawn after the ticks so it stays on top.
        canvas.drawRoundRect(
            rectSelect,
            sizeSelectBorder, sizeSelectBorder, paintSelectBorder
        )


        if (isDrawText) {
            // The label shows the time at the box's left edge, the same value getStart returns.
            canvas.drawText(
                convertLongToTime(pixelToTime(rectSelect.left - startPixel)),
                rectSelect.left,
                1.2f * painText.textSize,
                painText
            )
        }
    }

    private fun drawPlay(canvas: Canvas) {
        if (isPlay) {
            Log.d("zzTime", "drawPlay: ${convertLongToTime(timePlay)}")
            // This reduces to rectSelect.left + timeToPixel(timePlay). For example, 5000 ms at
            // 55.56 ms/px fills 90 px.
            val right = (rectSelect.left - startPixel) + timeToPixel(timePlay) + startPixel
            Log.d("dsk10", "right: $right")

            canvas.drawRoundRect(
                rectSelect.left,
                rectSelect.top,
                right,
                rectSelect.bottom,
                sizeSelectBorder, sizeSelectBorder, painPlay
            )

        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event also goes to the detector, so a fling is detected alongside the manual drag
        // handling.
        detector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setDrawText(true)
                listener?.onDown();
                pauseMusic()
                flingAnimation?.cancel()
                beforeX = event.x
                // Returning true on down is needed to receive the later MOVE and UP events.
                return true;
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - beforeX
                startPixel += dx

                beforeX = event.x

                // With the box at 270..810 and widthTime 2160, startPixel stays within -1350..270.
                if (startPixel > rectSelect.left)
                    startPixel = rectSelect.left


                if (startPixel + widthTime < rectSelect.right)
                    startPixel = rectSelect.right - widthTime

                invalidate()

                return true;
            }
            MotionEvent.ACTION_UP -> {
                listener?.onUp();
                // Reports the range on release; if a fling follows, its updates keep reporting.
                listener?.updateTime(getStart(), getEnd())
                setDrawText(false)
                return true;
            }
        }
        return super.onTouchEvent(event)
    }

    fun pauseMusic() {
        isPlay = false
    }

    fun setTimePlay(playTime: Int) {
        timePlay = playTime
        isPlay = true
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate()
    }

    fun getStart(): Int {
        // For example, startPixel -270 with left 270 gives 540 px × 55.56, which is 30000 ms.
        return pixelToTime(rectSelect.left - startPixel)
    }

    fun getEnd(): Int {
        return pixelToTime(rectSelect.right - startPixel)
    }

    private fun convertDpToPixel(dp: Float): Float {
        // densityDpi / 160 is the scale factor; at 480 dpi, 1 dp is 3 px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    interface MusicCutListener {
        fun updateTime(timeStart: Int, timeEnd: Int)
        /**
         * onDown and onUp default to no-ops, so implementers only have to override updateTime.
         */
        fun onDown() = Unit
        fun onUp() = Unit
    }

    private fun convertLongToTime(time: Int): String {
        // For example, 95000 ms formats as "01:35".
        date.time = time.toLong()
        return format.format(date)
    }

}
