// Stand-in for Google Mobile Ads (play-services-ads): AdRequest and its Builder. The request
// carries nothing the app sets; it only marks a load.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
