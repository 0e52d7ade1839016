/*
 * Forwards interstitial show events: dismissal runs the supplied action, a click sets a shared
 * flag, and failed or shown events do nothing.
 */
package com.syneno.slideshow.fragment

import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.syneno.slideshow.utils.Constants

class InterShowCallback(private val onDismiss: () -> Unit) : InterstitialOnShowCallBack {

    override fun onAdDismissedFullScreenContent() {
        onDismiss()
    }

    override fun onAdFailedToShowFullScreenContent() {
    }

    override fun onAdShowedFullScreenContent() {
    }

    override fun onAdClick() {
        Constants.clickAds = true
    }

}
