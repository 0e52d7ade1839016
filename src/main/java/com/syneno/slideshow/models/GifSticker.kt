package com.syneno.slideshow.models

/**
 * An animated sticker offered in the gif picker: its file and the asset name of its preview.
 */
data class GifSticker(
    var path: String = "",
    var nameAsset: String = ""
)
