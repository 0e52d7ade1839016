// Stand-in for Google Mobile Ads (play-services-ads): AdLoadCallback, base of the full-screen ad
// load callbacks. Both methods do nothing unless overridden (the app calls super).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
