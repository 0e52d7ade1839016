package com.syneno.slideshow.interfaces

import com.syneno.slideshow.models.LocalSong

/**
 * Receives a song selected in one of the music lists; isFromOnline when it came from the server.
 */
interface OnReceiveMusicListener {
    fun musicSelected(song: LocalSong, isFromOnline: Boolean)
}
