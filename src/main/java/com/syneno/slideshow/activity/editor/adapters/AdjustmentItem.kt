/*
 * Fixed set of image adjustments, each pairing a display label with an icon drawable; declaration
 * order is the order AdjustmentAdapter lists them.
 */
package com.syneno.slideshow.activity.editor.adapters

import androidx.annotation.DrawableRes
import com.syneno.slideshow.R

enum class AdjustmentItem(
    val nameLocale: String,
    @DrawableRes val icon: Int,
) {
    Brightness("Brightness", R.drawable.ic_brightness),
    Contrast("Contrast", R.drawable.ic_contrast),
    Saturation("Saturation", R.drawable.ic_saturation),
    Vignette("Vignette", R.drawable.ic_vignette),
    Sharpen("Sharpen", R.drawable.ic_sharpen),
    Temperature("Temperature", R.drawable.ic_temperature)
}
