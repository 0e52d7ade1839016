package com.syneno.slideshow.models.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syneno.slideshow.enumm.TYPE_EDIT

/**
 * A button of the editor's bottom bar: the tool it opens, its label and its icon.
 */
data class BottomMainModel(
    val typeEdit: TYPE_EDIT,
    @StringRes val text: Int,
    @DrawableRes val image: Int
)
