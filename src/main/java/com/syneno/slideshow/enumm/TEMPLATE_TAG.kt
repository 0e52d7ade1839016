package com.syneno.slideshow.enumm

/**
 * Badge of a template; NONE is the only one any template uses.
 */
enum class TEMPLATE_TAG {
    NONE
}
