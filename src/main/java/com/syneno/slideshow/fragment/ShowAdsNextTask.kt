/*
 * Polls like the back-ad task but moves forward: a ready interstitial is shown with onNext passed
 * as its dismiss action; after too many misses onNext runs directly and the shared showAdsBefore
 * flag is cleared.
 */
package com.syneno.slideshow.fragment

import android.os.Handler
import com.syneno.slideshow.utils.Constants
import kotlin.jvm.internal.Ref

class ShowAdsNextTask(
    private val count: Ref.IntRef,
    private val fragment: BackgroundFragment,
    private val onNext: () -> Unit,
    private val handler: Handler
) : Runnable {

    override fun run() {
        fun onShowAds() {
            handler.removeCallbacksAndMessages(null)
            fragment.showInter(
                run = ShowAdsNextRunNoop,
                runDismiss = ShowAdsNextRunAction(onNext = onNext)
            )
        }
        fun onCallback() {
            count.element += 1
            handler.postDelayed(this, 1000)
        }
        // With count starting at 0, seven one-second polls happen before count 7 ends the wait;
        // removing callbacks then drops any pending repost.
        if (count.element > 6) {
            fragment.hideDialog()
            onNext()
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
