package com.syneno.slideshow.models

/**
 * An animation a text sticker can play, and whether it is the selected one.
 */
class TextAnimation(
    val name: String,
    var isSelect: Boolean = false
)
