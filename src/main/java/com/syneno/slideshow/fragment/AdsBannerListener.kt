/*
 * Listens to a banner ad and, once it loads, moves it into the activity's ad frame on the UI
 * thread; load failures and clicks only reach the base listener.
 */
package com.syneno.slideshow.fragment

import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.syneno.slideshow.R

class AdsBannerListener(private val fragment: BackgroundFragment, private val adView: AdView?) :
    AdListener() {
    override fun onAdLoaded() { // Code to be executed when an ad finishes loading.
        fragment.activity?.runOnUiThread {
            // Clearing the frame first leaves the loaded banner as its only child.
            fragment.activity?.findViewById<FrameLayout>(R.id.frame_ads)?.removeAllViews()
            fragment.activity?.findViewById<FrameLayout>(R.id.frame_ads)?.addView(adView)
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }
}
