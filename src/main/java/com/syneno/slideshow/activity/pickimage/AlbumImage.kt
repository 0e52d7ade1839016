package com.syneno.slideshow.activity.pickimage

/**
 * A photo folder (MediaStore bucket) and its photos, newest first.
 */
data class AlbumImage(
    val name: String,
    val localImages: MutableList<LocalImage> = mutableListOf()
)
