/*
 * Builds slide animators that move a view by fractions of its own height, so a fraction of 1
 * offsets it by exactly one height.
 */
package com.syneno.slideshow.extention

import android.animation.ObjectAnimator
import android.util.Property
import android.view.View

// Translation on the Y axis expressed as a fraction of the view's height
private val TRANSLATION_Y_FRACTION: Property<View, Float> =
    object : Property<View, Float>(Float::class.java, "translationYFraction") {
        override operator fun get(view: View): Float {
            // A zero height yields 0 rather than a division by zero.
            return if (view.height <= 0) 0f else view.translationY / view.height
        }

        override operator fun set(view: View, fraction: Float) {
            view.translationY = fraction * view.height
        }
    }

    fun SlideUpAnimator(): ObjectAnimator {

    // No target is set, so callers must call setTarget before starting.
    return ObjectAnimator.ofFloat(null, TRANSLATION_Y_FRACTION, 1f, 0f);
}

fun SlideDownAnimator(): ObjectAnimator {

    return ObjectAnimator.ofFloat(null, TRANSLATION_Y_FRACTION, 0f, 1f);
}
