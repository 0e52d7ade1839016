/*
 * Publishes network availability as a LiveData of Boolean. A network callback is created and
 * registered when an observer becomes active and unregistered when none remain, so the system is
 * watched only while someone observes. postValue carries updates from the callback thread to
 * observers on the main thread.
 */
package com.syneno.slideshow.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData

import javax.inject.Inject

class ConnectionLiveData @Inject constructor(val context: Context) : LiveData<Boolean>() {

    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback
    private var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager //find the ConnectivityManager

    override fun onActive() {
        super.onActive()
        // Each active period starts at false, and a later onAvailable raises it to true once a
        // matching network is reported.
        postValue(false)

        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (ex: Exception) {
        }

        // From API 24 the device's default network is tracked. Below that, the callback follows
        // any network that offers internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
        } else {
            val networkRequest = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build()
            connectivityManager.registerNetworkCallback(networkRequest, connectivityManagerCallback)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            try {
                connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
            } catch (e: java.lang.Exception) {
            }
    }
}
