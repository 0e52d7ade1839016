// Stand-in for Firebase Analytics (firebase-analytics): FirebaseAnalytics. There is no analytics
// backend here, so each event is written to android.util.Log (tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    public FirebaseAnalytics() {
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("logEvent ").append(name);
        if (params != null && !params.isEmpty()) {
            text.append(" {");
            boolean first = true;
            for (String key : params.keySet()) {
                if (!first) text.append(", ");
                first = false;
                text.append(key).append('=').append(params.get(key));
            }
            text.append('}');
        }
        Log.i(TAG, text.toString());
    }
}
