package com.syneno.slideshow.java;

import android.util.Log;

/**
 * android.util.Log wrapper that writes only while DEBUG is on (MainActivityEx turns it on).
 */
public class Lo {
    private static final String DEFAULT_TAG = "Lo";
    private static boolean DEBUG = false;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
