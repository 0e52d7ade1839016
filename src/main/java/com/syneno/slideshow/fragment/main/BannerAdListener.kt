/*
 * Puts the banner on screen only after it loads, swapping it into the fragment's ad frame on the
 * UI thread.
 */
package com.syneno.slideshow.fragment.main

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.syneno.slideshow.common.show

class BannerAdListener(
    private val fragment: MainFragment,
    private val adView: AdView
) : AdListener() {
    override fun onAdLoaded() {
        fragment.activity?.runOnUiThread {
            // Clearing first leaves the frame holding just this banner when a load repeats.
            fragment.binding.frameAds.removeAllViews()
            show(fragment.binding.frameAds)
            fragment.binding.frameAds.addView(adView)
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }
}
