// Stand-in for Google Mobile Ads (play-services-ads): InterstitialAd. There is no ad server, so
// load never fills: the callback gets onAdFailedToLoad (no fill) on the main looper and no
// InterstitialAd is ever created.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final int ERROR_CODE_INTERNAL_ERROR = 0;

    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        Log.d("Ads", "interstitial " + adUnitId + ": No fill.");
        final LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** An ad without content can't be shown: the callback is told so. */
    public void show(Activity activity) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            final AdError error = new AdError(ERROR_CODE_INTERNAL_ERROR, "The ad has no content to show.");
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(error));
        }
    }
}
