package com.syneno.slideshow.enumm

/**
 * Kind of pro item being unlocked: a theme, a transition or a matte transition.
 */
enum class TYPE_ITEM_UNLOCK {
    THEME, TRAN, MATE
}
