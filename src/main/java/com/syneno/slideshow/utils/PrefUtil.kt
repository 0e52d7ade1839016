/*
 * Exposes app settings as typed properties over the injected SharedPreferences. Each getter reads
 * its key with a fixed fallback when nothing has been stored: 0, an empty string, "English" or
 * false. Each setter writes through the one shared Editor and calls commit(), which writes
 * synchronously on the calling thread. Because the editor is shared, any pending changes made on
 * it elsewhere are committed along with the property set here.
 */
package com.syneno.slideshow.utils

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefUtil @Inject constructor(private val sharedPreferences: SharedPreferences, private val editor: SharedPreferences.Editor) {
    var versionShowIntro : Int
        get() = sharedPreferences.getInt("versionShowIntro", 0)
        set(value) { editor.putInt("versionShowIntro", value).commit() }

    var feat_SplashInterAds_enable: Int
        get() = sharedPreferences.getInt("feat_SplashInterAds_enable", 0)
        set(value) { editor.putInt("feat_SplashInterAds_enable", value).commit() }

    /**
     * Returns an empty string when the key is absent. Setting null removes the key, so the getter
     * then returns "" again.
     */
    var lastVersionUpdateData : String?
        get() = sharedPreferences.getString("last_version_update_data", "")
        set(value) { editor.putString("last_version_update_data", value).commit() }

    /**
     * Setting null likewise removes the key, so the getter falls back to "English".
     */
    var language : String?
        get() = sharedPreferences.getString("language", "English")
        set(value) { editor.putString("language", value).commit() }

    //flag check splash or language
    var isSkipLanguageSplash : Boolean
        get() = sharedPreferences.getBoolean("isSkipLanguageSplash", false)
        set(value) { editor.putBoolean("isSkipLanguageSplash", value).commit() }

    var hasSelectLanguage : Boolean
        get() = sharedPreferences.getBoolean("hasSelectLanguage", false)
        set(value) { editor.putBoolean("hasSelectLanguage", value).commit() }

    var canRequestAds : Boolean
        get() = sharedPreferences.getBoolean("canRequestAds", false)
        set(value) { editor.putBoolean("canRequestAds", value).commit() }


    /**
     * The first-open flags read false until they are explicitly set, so a fresh install reports
     * false for all three.
     */
    var isFirstOpen : Boolean
        get() = sharedPreferences.getBoolean("isFirstOpen", false)
        set(value) { editor.putBoolean("isFirstOpen", value).commit() }

    var isFirstOpenNoInternet : Boolean
        get() = sharedPreferences.getBoolean("isFirstOpenNoInternet", false)
        set(value) { editor.putBoolean("isFirstOpenNoInternet", value).commit() }

    var isFirstOpenAds : Boolean
        get() = sharedPreferences.getBoolean("isFirstOpenAds", false)
        set(value) { editor.putBoolean("isFirstOpenAds", value).commit() }



}
