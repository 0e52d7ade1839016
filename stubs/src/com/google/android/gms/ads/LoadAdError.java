// Stand-in for Google Mobile Ads (play-services-ads): LoadAdError, the reason an ad did not load.
// This stand-in never fills an ad, so every load ends with one of these.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
