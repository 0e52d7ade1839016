package com.syneno.slideshow.interfaces

import android.graphics.Bitmap

/**
 * Receives the sticker picked in a sticker pack (null when it could not be read) and whether it
 * may be used without pro.
 */
interface StickerListener {
    fun onPickSticker(bitmap: Bitmap?, isUnlock: Boolean)
}
