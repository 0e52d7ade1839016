package com.syneno.slideshow.fragment.template

/**
 * One photo of a template: index orders or identifies it (a position, or a timestamp for a
 * replaced photo), path is the image file.
 */
data class ImageNewModel(
    var index: Long,
    var path: String?
) {
    constructor(index: Int, path: String?) : this(index.toLong(), path)
}
