/*
 * Pairs a photo filter with an optional bitmap, which is null by default.
 */
package com.syneno.slideshow.activity.editor.feats

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.Filter

data class FilterItem(
    var bitmap: Bitmap? = null,
    val filter: Filter = Filter()
)
