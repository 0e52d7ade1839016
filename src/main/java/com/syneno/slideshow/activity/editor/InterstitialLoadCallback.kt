/*
 * A load callback that ignores load failures and their error text.
 */
package com.syneno.slideshow.activity.editor

import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack

class InterstitialLoadCallback : InterstitialOnLoadCallBack {
    override fun onAdFailedToLoad(adError: String) {
    }
}
