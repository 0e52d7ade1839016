package com.syneno.slideshow.enumm

/**
 * Timeline modes: NORMAL shows transitions, EDIT_TIME resizes one clip.
 */
enum class DrawType {
    NORMAL, EDIT_TIME
}
