/*
 * Context extensions that read screen size from display metrics and convert between dp and pixels.
 */
package com.syneno.slideshow.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

object DeviceDimensionsHelper {
    fun Context.getDisplayWidth(): Float = resources.displayMetrics.widthPixels.toFloat()
    fun Context.getDisplayHeight(): Int = resources.displayMetrics.heightPixels
    fun Context.convertDpToPixel(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    fun Context.convertPixelsToDp(px: Float): Float {
        // The density ratio is densityDpi over 160: at 480 dpi the ratio is 3, so 300 px gives 100
        // dp.
        val density = (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        return px / density
    }
}
