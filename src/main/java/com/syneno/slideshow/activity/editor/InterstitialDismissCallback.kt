/*
 * Runs onDismiss only when the interstitial is dismissed and records a click in a global flag,
 * while failure and show events do nothing.
 */
package com.syneno.slideshow.activity.editor

import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.syneno.slideshow.utils.Constants

class InterstitialDismissCallback(
    private val onDismiss: () -> Unit
) : InterstitialOnShowCallBack {
    override fun onAdFailedToShowFullScreenContent() {
    }

    override fun onAdShowedFullScreenContent() {
    }

    override fun onAdDismissedFullScreenContent() {
        onDismiss()
    }

    override fun onAdClick() {
        Constants.clickAds = true
    }
}
