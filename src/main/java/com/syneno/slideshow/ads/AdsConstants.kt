package com.syneno.slideshow.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The interstitial ad slot shared by every AdmobInterstitialAds: the loaded ad, if any, and
 * whether a load is in flight.
 */
object AdsConstants {
    var isInterstitialLoading: Boolean = false
    var mInterstitialAd: InterstitialAd? = null
}
