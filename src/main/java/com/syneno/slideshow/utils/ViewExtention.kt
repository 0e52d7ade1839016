package com.syneno.slideshow.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syneno.slideshow.R

/**
 * Spins the view around its centre, one turn per second, until clearAnimation() is called.
 */
fun View.animRotation3() {
    val rotate = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }
    startAnimation(rotate)
}

/**
 * Same as view.animRotation3(), for callers passing the view as an argument.
 */
@JvmName("animRotation3Of")
fun animRotation3(view: View) = view.animRotation3()

fun View.inv() {
    visibility = View.INVISIBLE
}

/**
 * A click handler that shrinks and restores the view on each accepted click; clicks within
 * debounceTime ms of the last accepted one are dropped.
 */
fun View.setPreventDoubleClickScaleView(debounceTime: Long = 500L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < debounceTime) return
            lastClickTime = now
            v.animate().cancel()
            v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
                v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }.start()
            action()
        }
    })
}

/**
 * Paints the text with a left-to-right gradient from colorPrimary to colorAccent.
 */
fun TextView.setTextColorGradient() {
    applyTextGradient(
        ContextCompat.getColor(context, R.color.colorPrimary),
        ContextCompat.getColor(context, R.color.colorAccent)
    )
}

/**
 * Paints the text with a left-to-right gradient from colorAccent to orange.
 */
fun TextView.setTextColorGradient2() {
    applyTextGradient(
        ContextCompat.getColor(context, R.color.colorAccent),
        ContextCompat.getColor(context, R.color.orange)
    )
}

/**
 * The gradient spans the current text; it is laid again on the next frame so text set right after
 * this call is covered too.
 */
private fun TextView.applyTextGradient(startColor: Int, endColor: Int) {
    fun update() {
        val width = paint.measureText(text?.toString() ?: "").coerceAtLeast(1f)
        paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
        )
        invalidate()
    }
    update()
    post { update() }
}

/**
 * Focuses view and opens the soft keyboard for it once the view is attached.
 */
fun showKeyboard(context: Context, view: View) {
    view.post {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
