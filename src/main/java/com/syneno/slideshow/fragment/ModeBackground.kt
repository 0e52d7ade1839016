package com.syneno.slideshow.fragment

/**
 * Định nghĩa các trạng thái của màn hình chọn ảnh nền
 *
 */
enum class ModeBackground(val type: Int) {
    /**
     * Each mode carries a distinct integer type, from 0 to 3.
     */
    MODE_CHOOSE_IMAGE(
        0
    ),
    MODE_CHOOSE_ONE_IMAGE(
        1
    ),
    MODE_ADD_IMAGE(
        2
    ),
    MODE_CHOOSE_GIF(
        3
    )
}
