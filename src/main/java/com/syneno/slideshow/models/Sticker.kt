package com.syneno.slideshow.models

/**
 * A sticker image; stickerLink is its path under assets.
 */
data class Sticker(val stickerLink: String)
