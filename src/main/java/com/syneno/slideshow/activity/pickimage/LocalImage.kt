package com.syneno.slideshow.activity.pickimage

/**
 * A photo on the device: its file path, its MediaStore id and when it was added (seconds).
 */
data class LocalImage(
    val path: String,
    val id: Long = 0,
    val dateAdded: Long = 0
)
