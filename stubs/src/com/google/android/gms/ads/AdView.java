// Stand-in for Google Mobile Ads (play-services-ads): AdView, the banner view. There is no ad
// server, so it never fills: it stays an empty FrameLayout, and each loadAd ends with
// onAdFailedToLoad on its AdListener, posted to the main looper (the listener current at delivery
// time is used, since the app sets it after calling loadAd).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private static final String TAG = "Ads";
    /** Error codes as the library numbers them. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }
        final LoadAdError error;
        if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
            error = new LoadAdError(ERROR_CODE_INVALID_REQUEST,
                    "The ad size and ad unit ID must be set before loadAd is called.");
        } else {
            error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
        }
        Log.d(TAG, "banner " + adUnitId + " (" + adSize + "): " + error.getMessage());
        mainHandler.post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    /** Nothing is shown or refreshing, so there is nothing to pause. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        adListener = null;
        removeAllViews();
    }
}
