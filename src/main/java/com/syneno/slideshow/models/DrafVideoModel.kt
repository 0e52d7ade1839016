/*
 * Holds a saved slideshow's images, transition, theme, name, save time, optional song and start
 * and end values.
 */
package com.syneno.slideshow.models

class DrafVideoModel(
    var listImage: List<ImageModel>,
    var transition: GifTransition?,
    var gifTheme: GifTheme?,
    var name: String,
    var timeSave: String,
    var timeLong: Long,
    var song: LocalSong? = null,
    var start: Int = 0,
    var end: Int = 0
)
