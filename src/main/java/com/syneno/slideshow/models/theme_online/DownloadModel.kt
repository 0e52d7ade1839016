package com.syneno.slideshow.models.theme_online

import com.syneno.slideshow.enumm.TYPE_EDIT

/**
 * One file to fetch for a theme: what it is (THEME zip, TRANSITION gif or MUSIC) and its URL.
 */
data class DownloadModel(
    val type: TYPE_EDIT,
    val url: String
)
