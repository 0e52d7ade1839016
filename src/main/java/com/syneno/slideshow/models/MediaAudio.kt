package com.syneno.slideshow.models

import android.net.Uri

/**
 * An audio file of the device's media store; duration is in milliseconds, size in bytes as text.
 */
data class MediaAudio(
    val id: Int,
    val title: String,
    val duration: Long,
    val artist: String,
    val size: String,
    val path: String,
    val uri: Uri
)
