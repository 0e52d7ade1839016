package com.syneno.slideshow.enumm

/**
 * Which edge of a clip the timeline is dragging; NONE when no edge is held.
 */
enum class THUMB {
    NONE, LEFT, RIGHT
}
