/*
 * Runs the same polling loop as the forward task but with the Back actions, and swallows onNext
 * failures on timeout so the back path still resets the flag and the handler.
 */
package com.syneno.slideshow.activity.editor

import android.os.Handler

import com.syneno.slideshow.utils.Constants

import kotlin.jvm.internal.Ref

class BackAdsWaitTask(
    private val count: Ref.IntRef,
    private val activity: EditActivity,
    private val onNext: () -> Unit,
    private val handler: Handler
) : Runnable {
    override fun run() {
        if (count.element > 6) {
            activity.hideDialog()
            // An Exception thrown here is ignored so the two lines below still run.
            try {
                onNext()
            } catch (ignored: Exception) {
            }
            Constants.showAdsBefore = false
            handler.removeCallbacksAndMessages(null)
        } else {
            if (activity.admobInterstitialAds.isInterstitialLoaded) {
                handler.removeCallbacksAndMessages(null)
                activity.showInter(BackNoOpAction, BackInvokeNextAction(onNext))
            } else {
                count.element++
                handler.postDelayed(this, 1000)
            }
        }
    }
}
