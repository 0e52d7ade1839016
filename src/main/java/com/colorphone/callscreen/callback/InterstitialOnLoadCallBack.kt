package com.colorphone.callscreen.callback

/**
 * Result of an interstitial load. AdmobInterstitialAds calls onAdLoaded, onPreloaded (an ad was
 * already loaded) and onAdFailedToLoad; those hand on to the other names, which some screens
 * override instead. Every other method does nothing unless overridden.
 */
interface InterstitialOnLoadCallBack {
    fun onAdLoaded() { onLoaded(); onAdsLoadSuccess() }
    fun onPreloaded() {}
    fun onAdFailedToLoad(adError: String) { onAdFailed(); onFailed(adError); onAdsLoadFail() }
    fun onAdFailed() {}
    fun onLoaded() {}
    fun onFailed(message: String) {}
    fun onAdsLoadSuccess() {}
    fun onAdsLoadFail() {}
}
