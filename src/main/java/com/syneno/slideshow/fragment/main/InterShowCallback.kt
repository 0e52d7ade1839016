/*
 * Runs the given action only when the interstitial is dismissed, so a failed show leaves it unrun;
 * a click sets Constants.clickAds, and impressions go to the interface default.
 */
package com.syneno.slideshow.fragment.main

import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.syneno.slideshow.utils.Constants

class InterShowCallback(
    private val onDismiss: () -> Unit
) : InterstitialOnShowCallBack {

    override fun onAdDismissedFullScreenContent() {
        onDismiss.invoke()
    }

    override fun onAdFailedToShowFullScreenContent() {
    }

    override fun onAdShowedFullScreenContent() {
    }

    override fun onAdClick() {
        Constants.clickAds = true
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }
}
