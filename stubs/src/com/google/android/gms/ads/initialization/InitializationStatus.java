// Stand-in for Google Mobile Ads (play-services-ads): InitializationStatus, handed to
// OnInitializationCompleteListener. The app reads nothing from it (no adapters here).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {
    }
}
