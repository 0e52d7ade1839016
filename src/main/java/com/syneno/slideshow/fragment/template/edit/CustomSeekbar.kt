/*
 * A custom View that draws a bar-style waveform strip with a highlighted window between startPos
 * and endPos, which the user drags sideways as one piece. Window edges are reported to a
 * CustomSeekbarCallback scaled from pixels into 0..mMax units. setMax must come before
 * setProgress, and should come before setSumPos and the first layout, because all three divide by
 * mMax. onLayout records the view size once, and onDraw then paints dim bars across the full
 * width, the window background, bright bars inside the window, and the two edge handles.
 * setProgress nudges a playhead value, circlePos, that the move helpers also clamp against the
 * window edges.
 */
package com.syneno.slideshow.fragment.template.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

class CustomSeekbar : View {


    val THUMB_SELECTED = 0
    val START_SELECTED = 1
    val END_SELECTED = 2
    val NORMAL_SELECTED = -1
    var currentSelected = -1
    var TAG = "CustomSeekbar"
    var wavePaintRect = Paint(Paint.ANTI_ALIAS_FLAG)
    var wavePaintHide = Paint(Paint.ANTI_ALIAS_FLAG)

    var wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var startPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var endPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var cutPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var pathStart = Path()
    var pathEnd = Path()

    /**
     * Starts at 80 divided by screen density, truncated to a whole pixel; with density 2.0 that is
     * 40.
     */
    var circlePos = dpFromPx(context, 80F).toInt().toFloat()
    /**
     * Inset values for the bars, cycled in order; a larger value insets both ends more, so it
     * draws a shorter bar.
     */
    var listRand = mutableListOf(30, 15, 12, 25, 16, 8, 18, 15)
    /**
     * Maps each x where a bar is drawn to its index in listRand, so bright bars inside the window
     * match the dim bars under them.
     */
    private var hashMap = mutableMapOf<Int, Int>()
    var startPos = 0F
    var endPos = 0F
    /**
     * Kept so onLayout can turn a value stored by setSumPos into pixels once the width is known.
     */
    var endProgressPos = 0F

    var mMax = 0
    /**
     * tmp and tmp1 hold the pixel computed by the current and the previous setProgress call, so
     * circlePos moves only when that pixel changes.
     */
    var tmp = 0
    var tmp1 = 0
    /**
     * Set after the first layout, so later layouts keep the recorded size and the user's endPos.
     */
    var check = false
    /**
     * Set when the end edge pushes the playhead, so the next actionUp reports onTrack.
     */
    var checkUp = false
    var checkThumb = false

    var mListener: CustomSeekbarCallback? = null

    var widthWave = 0F
    var heightWave = 0F

    var dX = 0f

    /**
     * Offsets from the touch-down point to each window edge, which keep the window width fixed
     * while dragging.
     */
    var xDelta = 0f
    var yDelta = 0f

    companion object {
        /**
         * Divides pixels by display density; with density 3.0, 120 becomes 40.
         */
        fun dpFromPx(context: Context, px: Float): Float {
            return px / context.resources.displayMetrics.density
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Size is read here, not in the constructors, because measuredWidth is still zero while init
     * runs.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!check) {
            widthWave = measuredWidth.toFloat()
            heightWave = measuredHeight.toFloat()
            // If mMax is still zero, this float division yields Infinity or NaN rather than
            // throwing.
            endPos = (endProgressPos * widthWave) / mMax.toFloat()
            Log.d("TAGHHFHFHF", width.toString())
            check = true
        }
    }

    fun setMax(max: Int) {
        mMax = max
    }


    /**
     * Advances circlePos by one pixel for each change in the mapped pixel, not to the mapped pixel
     * itself; with width 900 and mMax 100, progress 50 maps to 450.
     */
    fun setProgress(progress: Int) {
        // Integer arithmetic, so mMax of zero throws ArithmeticException here.
        val v = progress * width / mMax

        tmp = v

        if (tmp != tmp1) {
            circlePos += 1F
        }
        tmp1 = v

        // Wraps the playhead back to start plus 80/density once it comes within 80/density of
        // endPos.
        if (circlePos >= endPos - dpFromPx(context, 80f)) {
            circlePos = startPos + dpFromPx(context, 80f)
        }

        invalidate()
    }

    fun setListener(listener: CustomSeekbarCallback?) {
        mListener = listener
    }

    /**
     * Before the first layout widthWave is zero, so endPos stays 0 until onLayout recalculates it
     * from endProgressPos.
     */
    fun setSumPos(progress: Float) {
        this.endProgressPos = progress
        endPos = (progress * widthWave) / mMax
        // Resets the window to begin at the left edge.
        startPos = 0F
        Log.d("TAGHHFHFHF", progress.toString())
        Log.d("TAGHHFHFHF", width.toString())
        Log.d("TAGHHFHFHF", mMax.toString())

        invalidate()
    }

    fun init() {

        thumbPaint.apply {
            color = Color.parseColor("#FF5364")
            strokeWidth = 2F
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
        }


        wavePaintRect.apply {
            color = Color.parseColor("#80505559")
            strokeWidth = 2F
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
        }

        wavePaintHide.apply {
            color = Color.parseColor("#3D505559")
            strokeWidth = 2F
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
        }


        wavePaint.apply {
            color = ContextCompat.getColor(context, android.R.color.white)
            strokeWidth = 2F
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
        }

        startPaint.apply {
            color = Color.parseColor("#505559")
            strokeWidth = 5F
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
        }

        endPaint.apply {
            color = Color.parseColor("#505559")
            strokeWidth = 5F
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
        }
    }

    /**
     * Stored pixel positions are used directly, so nothing here rescales them if the view is
     * resized.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Remember which bar height each x got, so the selected range redraws the same bars
        var listIndex = 0
        // Bars fall on every x divisible by 9; x=0 uses 30 and x=9 uses 15, and x=72 wraps back to
        // 30 after all eight values.
        for (i in 0..widthWave.toInt()) {
            if (i % 9 == 0) {
                hashMap[i] = listIndex
                drawWaveHide(
                    i.toFloat(),
                    listRand[listIndex].toFloat(),
                    listRand[listIndex].toFloat(),
                    canvas = canvas
                )
                listIndex++

                if (listIndex > listRand.size - 1) listIndex = 0
            }

        }

        drawRect(canvas)
        var waveIndex = 0
        // The window range uses the same multiples of 9, so bright bars land exactly over the dim
        // bars.
        for (i in startPos.toInt()..endPos.toInt()) {
            if (i % 9 == 0) {
                // An x past the recorded width has no entry, so the previous index is reused.
                hashMap[i]?.let { waveIndex = it }

                drawWave(
                    i.toFloat(),
                    listRand[waveIndex].toFloat(),
                    listRand[waveIndex].toFloat(),
                    canvas = canvas
                )

            }

        }

        // Handles are drawn last so they sit on top of the bars.
        drawStart(canvas)
        drawEnd(canvas)


    }

    private fun drawRect(canvas: Canvas) {
        val rect = RectF()
        rect.left = startPos
        rect.right = endPos
        // The band is 100 pixels tall, centered vertically; every bar and handle shares this band.
        rect.top = (heightWave / 2) - 50F
        rect.bottom = (heightWave / 2) + 50F
        canvas.drawRoundRect(rect, 12F, 12F, wavePaintRect)
    }

    /**
     * With a 200 pixel view and inset 30, the bar spans 80 to 120, so it is 40 pixels tall and 2
     * wide.
     */
    private fun drawWaveHide(x: Float, top: Float, bottom: Float, canvas: Canvas) {
        val rect = RectF()
        rect.left = x
        rect.right = x + 2F
        rect.top = ((heightWave / 2) - 50F) + top
        rect.bottom = ((heightWave / 2) + 50F) - bottom
        canvas.drawRoundRect(rect, 8F, 8F, wavePaintHide)
    }

    private fun drawWave(x: Float, top: Float, bottom: Float, canvas: Canvas) {
        val rect = RectF()
        rect.left = x
        rect.right = x + 2F
        rect.top = ((heightWave / 2) - 50F) + top
        rect.bottom = ((heightWave / 2) + 50F) - bottom
        canvas.drawRoundRect(rect, 8F, 8F, wavePaint)
    }

    /**
     * The handle is 10 pixels wide and sits just inside the window's left edge; drawEnd mirrors it
     * inside the right edge.
     */
    private fun drawStart(canvas: Canvas) {
        val rect = RectF()
        rect.left = startPos
        rect.right = startPos + 10F
        rect.top = (heightWave / 2) - 50F
        rect.bottom = (heightWave / 2) + 50F
        canvas.drawRoundRect(rect, 12F, 12F, startPaint)
    }


    private fun drawEnd(canvas: Canvas) {
        val rect = RectF()
        rect.left = endPos - 10F
        rect.right = endPos
        rect.top = (heightWave / 2) - 50F
        rect.bottom = (heightWave / 2) + 50F
        canvas.drawRoundRect(rect, 12F, 12F, endPaint)

    }

    private fun drawThumb(canvas: Canvas) {
        val rect = RectF()
        rect.left = startPos
        rect.right = startPos + 2F
        rect.top = 1F
        rect.bottom = 250F
        canvas.drawRoundRect(rect, 12F, 12F, thumbPaint)
    }


    private fun drawCutLine(canvas: Canvas) {
        canvas.drawLine(
            startPos + dpFromPx(context, 40F), height / 2F,
            endPos - dpFromPx(context, 40F), height / 2F,
            cutPaint
        )
    }

    private fun drawVerticalLine(canvas: Canvas) {
        pathStart.reset()
        pathStart.moveTo(startPos, (height / 2).toFloat())
        // Each path is a triangle pointing outward from the window edge, spanning 20% to 80% of
        // the height.
        pathStart.lineTo(startPos + dpFromPx(context, 40F), height * 0.2F)
        pathStart.lineTo(startPos + dpFromPx(context, 40F), height * 0.8F)
        pathStart.close()

        pathEnd.reset()
        pathEnd.moveTo(endPos, (height / 2).toFloat())
        pathEnd.lineTo(endPos - dpFromPx(context, 40F), height * 0.2F)
        pathEnd.lineTo(endPos - dpFromPx(context, 40F), height * 0.8F)
        pathEnd.close()

        canvas.drawPath(pathStart, startPaint)
        canvas.drawPath(pathEnd, endPaint)
    }

    private fun drawCircle(canvas: Canvas) {
        canvas.drawCircle(circlePos, height / 2F, dpFromPx(context, 40F), circlePaint)
    }


    private fun drawLine(canvas: Canvas) {
        canvas.drawLine(
            dpFromPx(context, 5F), height / 2F,
            width.toFloat() - 5, height / 2F,
            linePaint
        )
    }


    /**
     * Dragging moves start and end together, so this handler never changes the window width.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d("TABDBBCNCNCN", endPos.toString() + "v")
        Log.d("TABDBBCNCNCN", (endPos * mMax / width).toString())


        // rawX is in screen coordinates; only the difference from the down point matters, so the
        // view's screen offset cancels out.
        val x = event.rawX.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                xDelta = x - startPos
                yDelta = x - endPos

                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // actionUp gets the view-local x, unlike the raw x used for dragging.
                actionUp(event.x)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                Log.d("TAGHFHHFBBBV", x.toString())

                // The move is rejected once the start would reach 0 or the end would reach
                // widthWave, so the window stays inside the view.
                if (!(x - xDelta <= 0 || x - yDelta >= widthWave)) {
                    startPos = (x - xDelta).toFloat()
                    endPos = (x - yDelta).toFloat()
                }

                invalidate()

                if (mListener != null) {
                    // With startPos 150, mMax 100 and width 900, this reports 16, since 16.67 is
                    // truncated.
                    mListener?.onStartPosChanged((startPos * mMax / width).toInt())
                    mListener?.onEndPosChanged((endPos * mMax / width).toInt())

                }


            }

        }
        return true
    }

    private fun actionMove(x: Float) {
        if (currentSelected == START_SELECTED) {
            moveStart(x)
        }
        invalidate()

    }

    private fun moveNormal(x: Float) {
        moveThumb(x)
    }

    /**
     * The end edge is refused at or beyond the view width. It is also refused near the start when
     * the playhead sits close to the start.
     */
    private fun moveEnd(x: Float) {
        if (x >= width) return
        if (x < startPos + dpFromPx(
                context,
                200F
            ) && circlePos < startPos + dpFromPx(context, 100F)
        )
            return
        endPos = x

        // When the end edge comes within 80/density of the playhead, the playhead is pulled along.
        // The progress is then reported with both the position and the width reduced by
        // 80/density.
        if (x - dpFromPx(context, 80F) <= circlePos) {
            checkUp = true
            circlePos = x - dpFromPx(context, 80F)
            mListener?.onEndPosChanged(((x - dpFromPx(context, 80F)))
                .toInt() * mMax / (width - dpFromPx(context, 80F)).toInt())
            mListener?.onPlayPosChanged(((x - dpFromPx(context, 80F)))
                .toInt() * mMax / (width - dpFromPx(context, 80F)).toInt())
            return

        }

        mListener?.onEndPosChanged((x.toInt() * mMax / width))

    }

    /**
     * Keeps the start positive and at least 200/density left of endPos. The start is also refused
     * while the playhead is within 80/density of endPos.
     */
    private fun moveStart(x: Float) {
        if (x <= 0)
            return
        if (x > endPos - dpFromPx(context, 200F)
            || circlePos > endPos - dpFromPx(context, 80F)
        ) return

        startPos = if (x < 0f) 0f else x

        // The playhead is pushed right with the start edge, but only when a listener is set,
        // because the assignment sits inside that check.
        if (x + dpFromPx(context, 80F) >= circlePos) {
            if (mListener != null) {
                mListener?.onStartPosChanged(((x + dpFromPx(context, 80F)))
                    .toInt() * mMax / (width - dpFromPx(context, 80F)).toInt())

                circlePos = x + dpFromPx(context, 80F)
                mListener?.onPlayPosChanged(((x + dpFromPx(context, 80F)))
                    .toInt() * mMax / (width - dpFromPx(context, 80F)).toInt())
            }
            return
        }


        mListener?.onStartPosChanged((x.toInt() * mMax / width))
    }

    /**
     * Accepts positions only at least 80/density inside each window edge. The play position is
     * reported relative to a width reduced by 160/density.
     */
    private fun moveThumb(pos: Float) {
        var x = pos
        if (x < 0f) x = 0f


        if (x < startPos + dpFromPx(context, 80F)
            || x > endPos - dpFromPx(context, 80F)
        ) return

        circlePos = x
        mListener?.onPlayPosChanged(((x - dpFromPx(context, 80F)))
            .toInt() * mMax / (width - dpFromPx(context, 160F)).toInt())
    }

    /**
     * onTrack fires once per pushed-end gesture because checkUp is cleared here; the selection
     * resets unless the start or the end edge is selected.
     */
    private fun actionUp(x: Float) {
        if (checkUp) {
            checkUp = false
            mListener?.onTrack(((x - dpFromPx(context, 80F)))
                .toInt() * mMax / (width - dpFromPx(context, 80F)).toInt())
        }
        if (!(currentSelected == START_SELECTED || currentSelected == END_SELECTED)) {
            currentSelected = NORMAL_SELECTED
            Log.d("TAGHDHHFFJ", "${startPos}l")
            Log.d("TAGHDHHFFJ", "${(startPos - 1) * mMax / width}")
        }
    }


    /**
     * Only a touch strictly inside the window selects the start edge; any other touch leaves the
     * selection as it was.
     */
    private fun actionDown(x: Float) {
        if (x > startPos && x < endPos) {
            currentSelected = START_SELECTED
        }


    }

    /**
     * Every callback value is in 0..mMax units, computed from pixels with truncation toward zero.
     */
    interface CustomSeekbarCallback {
        fun onStartPosChanged(progress: Int)
        fun onEndPosChanged(progress: Int)
        fun onPlayPosChanged(progress: Int)
        fun onTrack(progress: Int)
    }

}
