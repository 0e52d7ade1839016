/*
 * Holds standalone extension helpers for click debouncing, capitalising, a connectivity check,
 * adaptive banner sizing and opening a URL. The functions share no state.
 */
package com.syneno.slideshow.extention

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast

import com.google.android.gms.ads.AdSize

import java.util.Locale

fun View.setPreventDoubleClick(debounceTime: Long = 500L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own timestamp, and the initial 0 lets the first click through.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // With the default 500 ms, a tap 300 ms after the last accepted one is ignored. The
            // timestamp is recorded only after an accepted action finishes, so ignored taps don't
            // extend the wait.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun String.capitalizeFirstLetter(): String {
    return when {
        // An empty string is returned as is, since substring(0, 1) would throw on it.
        isEmpty() -> this
        else -> {
            this.substring(0, 1).uppercase(Locale.getDefault()) + this.substring(1)
        }
    }
}

fun Context.haveNetworkConnection(): Boolean {
    var haveConnectedWifi = false
    var haveConnectedMobile = false
    try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only networks whose type name is WIFI or MOBILE count, and one connected network of
        // either type is enough for true.
        val netInfo = connectivityManager.allNetworkInfo
        for (ni in netInfo) {
            if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) haveConnectedWifi =
                true
            if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) haveConnectedMobile =
                true
        }
        return haveConnectedWifi || haveConnectedMobile
    } catch (e: Exception) {
        System.err.println(e.toString())
    }
    return false
}

fun Activity.getAdSize(): AdSize {
    // Determine the screen width (less decorations) to use for the ad width.
    val display = windowManager.defaultDisplay

    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    val widthPixels = outMetrics.widthPixels.toFloat()
    val density = outMetrics.density

    // Example: 1080 px at density 2.625 gives 411.43, truncated to 411 dp.
    val adWidth = (widthPixels / density).toInt()

    // Get adaptive ad size and return for setting on the ad view.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
}

fun Activity.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "No browser found", Toast.LENGTH_SHORT).show()
    }
}
