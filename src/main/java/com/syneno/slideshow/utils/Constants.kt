/*
 * Holds process-wide mutable ad-related flags and settings in one shared object, starting false,
 * empty, 20 or 0.
 */
package com.syneno.slideshow.utils

import com.syneno.slideshow.ads.Ads

object Constants{

    var showAdsInter = false
    var clickAds = false
    var showAdsBefore = false
    var isShowOpenAds = false
    var isShowOpenApp = false
    var canRequestAds = false
    var idOpenApp = ""
    var timeout = 20L
    var timeStart = 0L
    var ads : List<Ads> = arrayListOf()
}
