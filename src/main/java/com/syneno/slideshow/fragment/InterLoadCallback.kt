/*
 * Interstitial load callback that ignores failures and leaves the error text unused.
 */
package com.syneno.slideshow.fragment

import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack

class InterLoadCallback : InterstitialOnLoadCallBack {

    override fun onAdFailedToLoad(adError: String) {
    }

}
