/*
 * Waits for a loaded interstitial before leaving the screen: once it is ready, polling stops and
 * the ad is shown with a pop as its run action; otherwise the task reposts itself a second later,
 * sharing its count through a Ref so every repost keeps the tally.
 */
package com.syneno.slideshow.fragment

import android.os.Handler
import com.syneno.slideshow.utils.Constants
import kotlin.jvm.internal.Ref

class ShowAdsBackTask(
    private val count: Ref.IntRef,
    private val fragment: BackgroundFragment,
    private val handler: Handler
) : Runnable {

    override fun run() {
        fun onShowAds() {
            handler.removeCallbacksAndMessages(null)
            fragment.showInter(
                run = ShowAdsBackRunPop(fragment),
                runDismiss = ShowAdsBackRunNoop
            )
        }
        fun onCallback() {
            count.element += 1
            handler.postDelayed(this, 1000)
        }
        // With count starting at 0, counts 0 to 6 each poll once, a second apart; at 7 it gives
        // up, hides the dialog and pops without an ad.
        if (count.element > 6) {
            fragment.hideDialog()
            try {
                fragment.pop()
            } catch (e: Exception) {
            }
            Constants.showAdsBefore = false
            handler.removeCallbacksAndMessages(null)
        } else {
            if (fragment.admobInterstitialAds.isInterstitialLoaded()) {
                onShowAds()
            } else {
                onCallback()
            }
        }
    }

}
