package com.colorphone.callscreen.callback

/**
 * Events of a shown interstitial. AdmobInterstitialAds calls onAdShowedFullScreenContent,
 * onAdDismissedFullScreenContent, onAdFailedToShowFullScreenContent, onAdImpression and onAdClick;
 * the first three hand on to the other names, which some screens override instead. Every other
 * method does nothing unless overridden.
 */
interface InterstitialOnShowCallBack {
    fun onAdShowedFullScreenContent() { onAdLoaded() }
    fun onAdDismissedFullScreenContent() { onAdDismiss(); onAdsDismiss(); onDismiss() }
    fun onAdFailedToShowFullScreenContent() { onError(); onAdsShowFail(); onFailed("") }
    fun onAdImpression() {}
    fun onAdClick() {}
    fun onAdDismiss() {}
    fun onAdLoaded() {}
    fun onError() {}
    fun onAdsDismiss() {}
    fun onAdsShowFail() {}
    fun onDismiss() {}
    fun onFailed(message: String) {}
}
