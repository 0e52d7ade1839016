// Stand-in for Firebase Analytics (firebase-analytics-ktx): ParametersBuilder, the receiver of the
// logEvent(name) { param(key, value) } block. Collects the parameters into a Bundle.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public void param(String key, String value) {
        bundle.putString(key, value);
    }
}
