package com.syneno.slideshow.models.music

import com.syneno.slideshow.models.LocalSong

/**
 * The song in use in the editor and the part of it that plays, start and end in milliseconds.
 */
data class LocalMusicModel(
    val song: LocalSong,
    val start: Int,
    val end: Int
)
