/*
 * Interstitial load listener that ignores load failures and leaves loaded and preloaded events to
 * the interface's default handling.
 */
package com.syneno.slideshow.fragment.main

import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack

class EmptyInterLoadCallback : InterstitialOnLoadCallBack {
    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onPreloaded() {
        super.onPreloaded()
    }

    override fun onAdFailedToLoad(adError: String) {
    }
}
