/*
 * Supplies the fixed list of languages the app offers and stores the chosen one in `PrefUtil`.
 * Each `Language` carries a country name, the language's own name, a flag drawable and a language
 * code such as "en". The list is not keyed uniquely. "es" appears three times, "pt", "ar" and
 * "fil" twice each, and the India flag is used for four entries. Code that looks an entry up by
 * code or flag can therefore match more than one.
 */
package com.syneno.slideshow.utils

import com.syneno.slideshow.R
import com.syneno.slideshow.models.Language

/**
 * A singleton with no state, so both functions can be called from anywhere without setup.
 */
object LanguageUtils {


    /**
     * Builds a new list of 38 entries on every call, so callers may keep or filter their copy
     * without affecting others. The order shown is the order returned, starting with English.
     * Regional variants such as Argentine and Mexican Spanish share the base code with the plain
     * entry and differ only by country, native name and flag. Anything that applies a locale from
     * the code cannot tell them apart. The two "fil" entries differ only in their native name.
     */
    fun getAll() = listOf(
        Language(
            "United Kingdom",
            "English",
            R.drawable.flag_united_kingdom,
            "en"
        ),
        Language(
            "Vietnam",
            "Tiếng Việt",
            R.drawable.flag_vietnam,
            "vi"
        ),
        Language(
            "India",
            "हिन्दी",
            R.drawable.flag_india,
            "hi"
        ),
        Language(
            "United Arab Emirates",
            "العربية",
            R.drawable.flag_united_arab_emirates,
            "ar"
        ),
        Language(
            "Spain",
            "Español",
            R.drawable.flag_spain,
            "es"
        ),
        Language(
            "Indonesia",
            "Bahasa Indonesia",
            R.drawable.flag_indonesia,
            "id"
        ),
        Language(
            "Italia",
            "Italiano",
            R.drawable.flag_italia,
            "it"
        ),
        Language(
            "Japan",
            "日本語",
            R.drawable.flag_japan,
            "ja"
        ),
        Language(
            "Korea",
            "한국어",
            R.drawable.flag_korea,
            "ko"
        ),
        Language(
            "Malaysia",
            "Bahasa Malaysia",
            R.drawable.flag_malaysia,
            "ms"
        ),
        Language(
            "Portugal",
            "Português",
            R.drawable.flag_portugal,
            "pt"
        ),
        Language(
            "Russia",
            "Русский",
            R.drawable.flag_russia,
            "ru"
        ),
        Language(
            "Thailand",
            "ภาษาไทย",
            R.drawable.flag_thailand,
            "th"
        ),
        Language(
            "Philippines",
            "Tagalog",
            R.drawable.flag_philippines,
            "fil"
        ),
        Language(
            "Turkey",
            "Türkçe",
            R.drawable.flag_turkey,
            "tr"
        ),
        Language(
            "Ukraine",
            "Українська",
            R.drawable.flag_ukraine,
            "uk"
        ),
        Language(
            "France",
            "Français",
            R.drawable.flag_france,
            "fr"
        ),
        Language(
            "Germany",
            "Deutsch",
            R.drawable.flag_germany,
            "de"
        ),
        Language(
            "China",
            "中文",
            R.drawable.flag_china,
            "zh"
        ),
        Language(
            "Netherlands",
            "Nederlands",
            R.drawable.flag_netherlands,
            "nl"
        ),
        Language(
            "Poland",
            "Polski",
            R.drawable.flag_poland,
            "pl"
        ),
        Language(
            "Sweden",
            "Svenska",
            R.drawable.flag_sweden,
            "sv"
        ),
        Language(
            "Denmark",
            "Dansk",
            R.drawable.flag_denmark,
            "da"
        ),
        Language(
            "Finland",
            "Suomi",
            R.drawable.flag_finland,
            "fi"
        ),
        Language(
            "Bangladesh",
            "বাংলা",
            R.drawable.flag_bangladesh,
            "bn"
        ),
        Language(
            "India",
            "मराठी",
            R.drawable.flag_india,
            "mr"
        ),
        Language(
            "India",
            "తెలుగు",
            R.drawable.flag_india,
            "te"
        ),
        Language(
            "India",
            "தமிழ்",
            R.drawable.flag_india,
            "ta"
        ),
        Language(
            "Pakistan",
            "اردو",
            R.drawable.flag_pakistan,
            "ur"
        ),
        Language(
            "Czech Republic",
            "Čeština",
            R.drawable.flag_czech_republic,
            "cs"
        ),
        Language(
            "Croatia",
            "Hrvatski",
            R.drawable.flag_croatia,
            "hr"
        ),
        Language(
            "Philippines",
            "Filipino",
            R.drawable.flag_philippines,
            "fil"
        ),
        Language(
            "Myanmar",
            "မြန်မာ",
            R.drawable.flag_myanmar,
            "my"
        ),
        Language(
            "Kenya",
            "Kiswahili",
            R.drawable.flag_kenya,
            "sw"
        ),
        Language(
            "Argentina",
            "Español de Argentina",
            R.drawable.flag_argentina,
            "es"
        ),
        Language(
            "Mexico",
            "Español de México",
            R.drawable.flag_mexico,
            "es"
        ),
        Language(
            "Brazil",
            "Português do Brasil",
            R.drawable.flag_brazil,
            "pt"
        ),
        Language(
            "Egypt",
            "اللغة المصرية",
            R.drawable.flag_egypt,
            "ar"
        )
    )

    /**
     * Saves the given string as-is through `PrefUtil`'s `language` property. It is not checked
     * against `getAll()`, so any value, including an empty string or one matching no entry, is
     * stored. The caller decides which `Language` field it passes. Because codes repeat, passing a
     * code does not identify one entry uniquely. This function only writes the preference; it does
     * not change the active locale by itself.
     */
    fun updateCurrent(name: String, prefUtil: PrefUtil) {
        prefUtil.language = name
    }
}
