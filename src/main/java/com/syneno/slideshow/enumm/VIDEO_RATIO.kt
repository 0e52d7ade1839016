package com.syneno.slideshow.enumm

/**
 * Output aspect ratios, named in Vietnamese: 1:1, 9:16, 16:9, 4:3 and 3:4.
 */
enum class VIDEO_RATIO {
    MOT_MOT, CHIN_MUOI_SAU, MUOI_SAU_CHIN, BON_BA, BA_BON
}
