package com.syneno.slideshow.enumm

/**
 * What the home screen asked the editor to open first; NONE opens nothing.
 */
enum class TYPE_CATEGORY_XMAT {
    NONE, THEMES, TRANSITION
}
