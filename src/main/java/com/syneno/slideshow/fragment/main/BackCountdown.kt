/*
 * Polls the fragment's interstitial on a Handler and shows it with PopRunAction once loaded; past
 * the retry limit it hides the dialog, pops the fragment directly and clears
 * Constants.showAdsBefore.
 */
package com.syneno.slideshow.fragment.main

import android.os.Handler
import com.syneno.slideshow.utils.Constants
import kotlin.jvm.internal.Ref

class BackCountdown(
    private val count: Ref.IntRef,
    private val fragment: MainFragment,
    private val handler: Handler
) : Runnable {
    // Checks once a second for a loaded interstitial and goes back without it after a few tries
    override fun run() {
        // If count starts at 0, the runs seeing 0 through 6 keep polling and the run seeing 7
        // gives up.
        if (count.element > 6) {
            fragment.hideDialog()
            try {
                fragment.pop()
            } catch (e: Exception) {}
            Constants.showAdsBefore = false
            // Removes every pending message on this handler, not just this runnable, so no later
            // poll fires.
            handler.removeCallbacksAndMessages(null)
        } else {
            if (fragment.admobInterstitialAds.isInterstitialLoaded()) {
                handler.removeCallbacksAndMessages(null)
                fragment.showInter(
                    PopRunAction(fragment),
                    EmptyBackRunAction
                )
            } else {
                count.element++
                handler.postDelayed(this, 1000)
            }
        }
    }
}
