package com.syneno.slideshow.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.View
import me.yokeyword.fragmentation.SupportFragment

/**
 * Base of the app's screens: Fragmentation navigation plus the checks the screens share.
 */
open class MySupportFragment : SupportFragment() {
    // Times of the last accepted touch for each throttle; null until the first one.
    private var lastTouch: Long? = null
    private var lastTouch2: Long? = null
    private var lastTouch1500: Long? = null

    /**
     * True while UI work is safe: the fragment is added and not being removed, and its activity is
     * neither finishing nor destroyed.
     */
    fun isSafe(): Boolean {
        val activity = activity ?: return false
        return isAdded && !isRemoving && !isDetached && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * False within 500 ms of the last accepted touch. Rejected touches do not restart the window.
     * elapsedRealtime is monotonic, so wall-clock changes cannot block or unblock it.
     */
    fun canTouch(): Boolean {
        if (!accept(lastTouch, 500)) return false
        lastTouch = SystemClock.elapsedRealtime()
        return true
    }

    /** Same 500 ms throttle as canTouch, with its own clock, so the two never block each other. */
    fun canTouch2(): Boolean {
        if (!accept(lastTouch2, 500)) return false
        lastTouch2 = SystemClock.elapsedRealtime()
        return true
    }

    /** False within 1500 ms of the last accepted call. */
    fun canTouch1500(): Boolean {
        if (!accept(lastTouch1500, 1500)) return false
        lastTouch1500 = SystemClock.elapsedRealtime()
        return true
    }

    private fun accept(last: Long?, interval: Long): Boolean =
        last == null || SystemClock.elapsedRealtime() - last >= interval

    /**
     * True when there is an active network, it is connected, and it runs over Wi-Fi, cellular,
     * Ethernet or a VPN. Without a context this is false.
     */
    fun isHaveInternet(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = cm.activeNetwork ?: return false
        @Suppress("DEPRECATION")
        if (cm.activeNetworkInfo?.isConnected != true) return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * The views that hold this screen's ads; null when the screen has none. Screens with ads
     * override it.
     */
    open fun getListAdView(): List<View>? = null
}
