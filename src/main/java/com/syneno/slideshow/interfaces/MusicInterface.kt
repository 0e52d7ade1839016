package com.syneno.slideshow.interfaces

import com.syneno.slideshow.models.LocalSong

/**
 * Receives the song picked on the music screen and the part to play, start and end in ms.
 */
interface MusicInterface {
    fun chooseMusic(song: LocalSong, start: Int, end: Int)
}
