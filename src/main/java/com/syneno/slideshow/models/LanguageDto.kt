package com.syneno.slideshow.models

import androidx.annotation.DrawableRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A row of the language list: the language plus whether it is the selected one.
 */
class LanguageDto(
    val nameLocale: String,
    @DrawableRes val flagImg: Int,
    val locale: String,
    val country: String,
    selected: Boolean = false
) {
    private val _isSelected = MutableStateFlow(selected)
    val isSelected: StateFlow<Boolean> = _isSelected

    fun updateSelected(selected: Boolean) {
        _isSelected.value = selected
    }
}
