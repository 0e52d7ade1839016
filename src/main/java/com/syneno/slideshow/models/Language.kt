package com.syneno.slideshow.models

import androidx.annotation.DrawableRes

/**
 * A language the app can switch to: the country label, the language's own name, its flag and its
 * language tag (e.g. "vi").
 */
data class Language(
    val country: String,
    val name: String,
    @DrawableRes val flag: Int,
    val locale: String
)

fun Language.toDto(): LanguageDto = LanguageDto(
    nameLocale = name,
    flagImg = flag,
    locale = locale,
    country = country
)
