package com.syneno.slideshow.interfaces

/**
 * Told by the sticker and transition controllers when a sticker's animation should be previewed.
 */
interface EditStickerListener {
    fun previewAnimSticker()
}
