/*
 * Converts dp to pixels and reads the screen size in pixels from the context's display metrics.
 */
package com.syneno.slideshow.activity.pickimage

import android.content.Context
import android.util.TypedValue

object ScreenUtil {

    /**
     * Truncates: 1.5dp at density 1.0 gives 1.
     */
    @JvmStatic
    fun convertDpToPixel(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun getWidthScreen(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getHeightScreen(context: Context): Int = context.resources.displayMetrics.heightPixels
}
