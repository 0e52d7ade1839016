/*
 * Polls once per Handler tick for a loaded interstitial and shows it with NextRunAction(onNext);
 * past the retry limit it hides the dialog and calls onNext directly, without an ad.
 */
package com.syneno.slideshow.fragment.main

import android.os.Handler
import com.syneno.slideshow.utils.Constants
import kotlin.jvm.internal.Ref

class NextCountdown(
    private val count: Ref.IntRef,
    private val fragment: MainFragment,
    private val onNext: () -> Unit,
    private val handler: Handler
) : Runnable {
    // Checks once a second for a loaded interstitial and moves on without it after a few tries
    override fun run() {
        // With count starting at 0, seven polls run before the run seeing 7 gives up.
        if (count.element > 6) {
            fragment.hideDialog()
            onNext.invoke()
            Constants.showAdsBefore = false
            // Clears every pending message on this handler, ending the polling loop.
            handler.removeCallbacksAndMessages(null)
        } else {
            if (fragment.admobInterstitialAds.isInterstitialLoaded()) {
                handler.removeCallbacksAndMessages(null)
                fragment.showInter(NextRunAction(onNext), EmptyNextRunAction)
            } else {
                count.element++
                handler.postDelayed(this, 1000)
            }
        }
    }
}
