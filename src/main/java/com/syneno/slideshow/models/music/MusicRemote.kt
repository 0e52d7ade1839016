package com.syneno.slideshow.models.music

/**
 * A track of the online music list: its title and the URL of the mp3.
 */
class MusicRemote(
    var name: String? = null,
    var url: String? = null
)
