/*
 * Starts a banner load and attaches a BannerAdListener that shows the banner in the fragment once
 * loaded; a null AdView makes this do nothing.
 */
package com.syneno.slideshow.fragment.main

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

suspend fun loadAdsBannerCollapse(
    adView: AdView?,
    adRequest: AdRequest,
    fragment: MainFragment
) {
    adView?.loadAd(adRequest)
    adView?.adListener = BannerAdListener(
        fragment,
        adView ?: return
    )
}
