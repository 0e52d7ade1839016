package com.syneno.slideshow.models

import android.graphics.Bitmap
import java.io.Serializable

/**
 * One photo of the slideshow: its file (url) and how many seconds it stays on screen. widthPixel
 * and originBitmap are drawing state of the timeline; the bitmap is not saved with a draft.
 */
class ImageModel(
    var url: String = "",
    var second: Int = 3
) : Serializable {
    var widthPixel: Int = 0

    @Transient
    var originBitmap: Bitmap? = null
}
