package com.syneno.slideshow.models

/**
 * A gif placed on the slideshow: the id of its sticker on the canvas, the gif file and an optional
 * thumbnail shown instead of it.
 */
data class GifImage(
    val id: String,
    val path: String,
    val thumbnail: String? = null
)
