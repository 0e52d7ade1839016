// Stand-in for Firebase Remote Config (firebase-config): FirebaseRemoteConfig. There is no config
// server here: fetchAndActivate completes without fetching anything, so no value is ever
// activated and getString/getLong give the library's static defaults ("" and 0) for every key,
// which lets the app's own defaults and fallbacks run. Tasks come from the served play-services-tasks.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static FirebaseRemoteConfig instance;

    /** Values of the last activation. Nothing is ever fetched, so this stays empty. */
    private final Map<String, String> activated = new HashMap<>();
    private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Completes successfully with false: no server, so no newer values were fetched and nothing
     * new was activated.
     */
    public Task<Boolean> fetchAndActivate() {
        Log.i(TAG, "fetchAndActivate: no config server, nothing fetched (minimum fetch interval "
                + settings.getMinimumFetchIntervalInSeconds() + " s)");
        return Tasks.forResult(false);
    }

    /** Activates the last fetched values; nothing is ever fetched, so nothing changes (false). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized long getLong(String key) {
        String value = activated.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    /**
     * Registers a real-time update listener. With no server no update ever arrives, so the
     * listener is kept but never called.
     */
    public synchronized void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        updateListeners.add(listener);
    }
}
