/*
 * Polls once a second for a loaded interstitial and counts tries in a shared counter; once one is
 * loaded it hands showInter a no-op and an onNext wrapper, otherwise past the limit it runs onNext
 * itself.
 */
package com.syneno.slideshow.activity.editor

import android.os.Handler

import com.syneno.slideshow.utils.Constants

import kotlin.jvm.internal.Ref

class AdsNextWaitTask(
    private val count: Ref.IntRef,
    private val activity: EditActivity,
    private val onNext: () -> Unit,
    private val handler: Handler
) : Runnable {
    override fun run() {
        // If the counter starts at 0, seven one-second reposts come before this branch.
        if (count.element > 6) {
            activity.hideDialog()
            onNext()
            Constants.showAdsBefore = false
            handler.removeCallbacksAndMessages(null)
        } else {
            if (activity.admobInterstitialAds.isInterstitialLoaded) {
                handler.removeCallbacksAndMessages(null)
                activity.showInter(NoOpAction, InvokeNextAction(onNext))
            } else {
                count.element++
                handler.postDelayed(this, 1000)
            }
        }
    }
}
