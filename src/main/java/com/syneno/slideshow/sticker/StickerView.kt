package com.syneno.slideshow.sticker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Layer of the GIF editor (fragment_gif) over the preview, holding the stickers being placed.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
