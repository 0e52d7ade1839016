// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), library-internal: the touch handler of an
// added view. One finger drags it, two fingers also scale and rotate it; touch-down, a tap and a long
// press are reported to an OnGestureControl, the start and end of a gesture to the two callbacks.
package ja.burhanrashid52.photoeditor

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, scales and rotates the touched view from the centre, spread and angle of its pointers,
 * measured in the parent's coordinates, and reports down, tap and long press to the gesture
 * control. Unlike the library's listener, it has no delete-view drop target and no setting that
 * turns pinch scaling on or off.
 */
internal class MultiTouchListener(
    private val gestureControl: OnGestureControl?,
    private val onGestureStart: () -> Unit,
    private val onGestureEnd: () -> Unit,
) : View.OnTouchListener {

    interface OnGestureControl {
        fun onClick()
        fun onLongClick()
        fun onDown()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val longPress = Runnable {
        longPressed = true
        gestureControl?.onLongClick()
    }
    private var longPressed = false
    private var moved = false
    private var downX = 0f
    private var downY = 0f

    // Pointer centre, spread and angle at the last event, in the parent's coordinates.
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                longPressed = false
                moved = false
                remember(view, event, -1)
                downX = lastX
                downY = lastY
                gestureControl?.onDown()
                onGestureStart()
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_POINTER_DOWN -> remember(view, event, -1)
            MotionEvent.ACTION_POINTER_UP -> remember(view, event, event.actionIndex)
            MotionEvent.ACTION_MOVE -> {
                val points = points(view, event, -1)
                val (x, y) = centre(points)
                view.translationX += x - lastX
                view.translationY += y - lastY
                if (points.size >= 2) {
                    val span = span(points)
                    if (lastSpan > 0f && span > 0f) {
                        // Scale stays between 0.2 and 10 here, while the library's listener keeps
                        // it between 0.5 and 10.
                        view.scaleX = (view.scaleX * span / lastSpan).coerceIn(0.2f, 10f)
                        view.scaleY = view.scaleX
                    }
                    view.rotation += angle(points) - lastAngle
                }
                if (!moved && hypot(x - downX, y - downY) > ViewConfiguration.get(view.context).scaledTouchSlop) {
                    moved = true
                    handler.removeCallbacks(longPress)
                }
                remember(view, event, -1)
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPress)
                if (!moved && !longPressed) gestureControl?.onClick()
                onGestureEnd()
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPress)
                onGestureEnd()
            }
        }
        return true
    }

    private fun remember(view: View, event: MotionEvent, skipIndex: Int) {
        val points = points(view, event, skipIndex)
        val (x, y) = centre(points)
        lastX = x
        lastY = y
        lastSpan = if (points.size >= 2) span(points) else 0f
        lastAngle = if (points.size >= 2) angle(points) else 0f
    }

    /** Pointers in the parent's coordinates (the view's own ones move with it). */
    private fun points(view: View, event: MotionEvent, skipIndex: Int): List<FloatArray> =
        (0 until event.pointerCount).filter { it != skipIndex }.map { i ->
            floatArrayOf(event.getX(i), event.getY(i)).also {
                view.matrix.mapPoints(it)
                it[0] += view.left
                it[1] += view.top
            }
        }

    private fun centre(points: List<FloatArray>): Pair<Float, Float> =
        if (points.isEmpty()) Pair(lastX, lastY)
        else Pair(points.map { it[0] }.average().toFloat(), points.map { it[1] }.average().toFloat())

    private fun span(points: List<FloatArray>): Float =
        hypot(points[1][0] - points[0][0], points[1][1] - points[0][1])

    private fun angle(points: List<FloatArray>): Float =
        Math.toDegrees(atan2(points[1][1] - points[0][1], points[1][0] - points[0][0]).toDouble()).toFloat()
}
