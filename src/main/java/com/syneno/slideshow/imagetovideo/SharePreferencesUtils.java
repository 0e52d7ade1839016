/*
 * Gives the video maker read access to its settings, stored in a private SharedPreferences file
 * named "video_maker_prefs". One lazily created instance, built from the application context, is
 * shared through getInstance.
 */
package com.syneno.slideshow.imagetovideo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The video maker's settings, kept in their own SharedPreferences file.
 */
public class SharePreferencesUtils {
    private static SharePreferencesUtils instance;
    private final SharedPreferences preferences;

    private SharePreferencesUtils(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("video_maker_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling at once share one instance. The context passed on
     * later calls is ignored.
     */
    public static synchronized SharePreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreferencesUtils(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
