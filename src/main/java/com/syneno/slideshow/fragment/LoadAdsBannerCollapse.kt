/*
 * Loads a banner and attaches the listener that places it once loaded; a null view does nothing.
 */
package com.syneno.slideshow.fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

fun BackgroundFragment.loadAdsBannerCollapse(adView: AdView?, adRequest: AdRequest) {
    adView?.loadAd(adRequest)
    adView?.adListener = AdsBannerListener(this, adView)
}
