/*
 * Loads a banner and, once it has loaded, places that view in the activity's banner container on
 * the UI thread.
 */
package com.syneno.slideshow.activity.editor

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

internal fun loadAdsBannerCollapse(
    adView: AdView,
    adRequest: AdRequest,
    activity: EditActivity
) {
    adView.loadAd(adRequest)
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            activity.runOnUiThread {
                // Clearing the container first leaves this banner as its only child.
                activity.binding.adView.removeAllViews()
                activity.binding.adView.addView(adView)
            }
        }

        override fun onAdClicked() {
            super.onAdClicked()
        }
    }
}
