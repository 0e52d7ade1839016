/*
 * Gives views a press-to-shrink click and restyles tab labels. clickScale replaces the view's
 * touch handling with a scale animation that ends in performClick, and that call is the only route
 * to the click listener it installs. setFont walks every tab and restyles the first TextView found
 * depth-first inside it.
 */
package com.syneno.slideshow.utils

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

object ViewUtils {
    private const val PRESSED_SCALE = 0.92f
    private const val SCALE_DURATION = 100L

    /**
     * Shrinks the view while it is pressed and runs action when the press ends inside it.
     * Replaces any touch and click listener the view had.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun clickScale(view: View, action: () -> Unit) {
        // The listener returns true for every event, so the view's own touch handling never runs.
        // That is why ACTION_UP has to call performClick itself.
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(SCALE_DURATION).start()
                }
                MotionEvent.ACTION_UP -> {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(SCALE_DURATION).start()
                    // Event coordinates are relative to the view, so a release dragged off it,
                    // such as x = -5 or x > width, restores the scale without clicking.
                    // ACTION_MOVE is not handled, so the view stays shrunk while the finger moves.
                    val inside = event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height
                    if (inside) v.performClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(SCALE_DURATION).start()
                }
            }
            true
        }
        // This listener is reached only through performClick on ACTION_UP above.
        view.setOnClickListener { action() }
    }

    /**
     * Gives the tab at position the selected typeface and size (sp), and every other tab the
     * unselected ones.
     */
    @JvmStatic
    fun setFont(
        tabLayout: TabLayout,
        position: Int,
        fontSelect: Typeface,
        fontUnSelect: Typeface,
        sizeSelect: Float,
        sizeUnSelect: Float
    ) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            // A custom view is searched in place of the default tab view. A tab with no TextView
            // anywhere below it is left unchanged.
            val textView = findTextView(tab.customView ?: tab.view) ?: continue
            val selected = i == position
            textView.typeface = if (selected) fontSelect else fontUnSelect
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) sizeSelect else sizeUnSelect)
        }
    }

    /**
     * Returns the view itself when it is a TextView, otherwise the first TextView found
     * depth-first in child order, or null.
     */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
