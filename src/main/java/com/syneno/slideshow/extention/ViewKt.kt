/*
 * View shortcuts for visibility toggles, a selectable background from the theme and an animated
 * reveal.
 */
package com.syneno.slideshow.extention

import android.util.TypedValue
import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

fun View.clickable() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Passing false makes the view VISIBLE rather than leaving it as it was.
 */
fun View.beGoneIf(gone: Boolean) = if (gone) beGone() else beVisible()

fun View.showWithAnimate() {
    // The guard keeps an already visible view from replaying the bounce.
    if (this.visibility != View.VISIBLE) {
        visibility = View.VISIBLE
        // Visibility is set before the 400 ms bounce so the animation is seen.
        YoYo.with(Techniques.BounceInUp).duration(400).playOn(this)
    }
}

fun View.beVisibleIf(visible: Boolean) = if (visible) beVisible() else beGone()
