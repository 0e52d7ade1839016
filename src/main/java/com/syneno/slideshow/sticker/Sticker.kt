package com.syneno.slideshow.sticker

/**
 * A GIF sticker placed on the video; id matches the GifImage it was made from.
 */
open class Sticker(var id: String)
