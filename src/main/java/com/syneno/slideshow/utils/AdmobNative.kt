package com.syneno.slideshow.utils

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Native ad slot. This build has no native-ad loader (the AdMob stand-in never fills an ad), so
 * load always ends in onAdFailToLoad and the screen keeps its ad frame empty.
 */
object AdmobNative {
    private const val TAG = "AdmobNative"

    /**
     * May be called off the main thread; the callback is always delivered on the UI thread.
     */
    fun load(activity: Activity, callBack: AdCallBack, id: String) {
        Log.d(TAG, "load: no native ad available for $id")
        activity.runOnUiThread {
            callBack.onAdFailToLoad()
        }
    }

    /**
     * Puts the ad view into frame, replacing whatever the frame held. Must run on the UI thread.
     */
    fun show(activity: Activity, frame: FrameLayout, view: View) {
        if (activity.isFinishing || activity.isDestroyed) return
        (view.parent as? ViewGroup)?.removeView(view)
        frame.removeAllViews()
        frame.addView(view)
        frame.visibility = View.VISIBLE
    }

    interface AdCallBack {
        fun loadSuccess()
        fun onAdClick()
        fun onAdFailToLoad()
    }
}
