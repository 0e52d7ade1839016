/*
 * Reads the Play install referrer and forwards it to Google Analytics campaign tracking.
 * initCampaign checks a flag in the activity's preferences, then connects the referrer client on
 * MainActivity's background executor. On an OK response the referrer is logged and passed to
 * trackInstallReferrer on the main thread, and the flag is set. Any other response only closes the
 * connection and leaves the flag unset, so a later call tries again.
 */
package com.syneno.slideshow.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.RemoteException
import android.util.Log

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.syneno.slideshow.activity.MainActivity

const val prefKey = "checkedInstallReferrer"

fun MainActivity.initCampaign() {
    checkInstallReferrer()
}

private fun MainActivity.checkInstallReferrer() {
    val sharedPref = this.getPreferences(Context.MODE_PRIVATE) ?: return
    // The flag is written only after a referrer has been read, so until then every call starts a
    // new connection.
    if (!sharedPref.getBoolean(prefKey, false)) {
        val referrerClient = InstallReferrerClient.newBuilder(this).build();
        backgroundExecutor.execute {
            getInstallReferrerFromClient(referrerClient)
        }
    }

}

private fun MainActivity.getInstallReferrerFromClient(referrerClient: InstallReferrerClient) {
    referrerClient.startConnection(object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Connection established.
                    val response: ReferrerDetails
                    try {
                        // A null result returns without setting the flag, and the finally block
                        // still closes the connection.
                        response = referrerClient.installReferrer ?: return
                        val referrerUrl = response.installReferrer
                        Log.d("AppDebug", " Url $referrerUrl")
                        trackInstallReferrer(referrerUrl)

                        this@getInstallReferrerFromClient.getPreferences(Context.MODE_PRIVATE).edit().putBoolean(prefKey, true).apply()

                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    } finally {
                        referrerClient.endConnection()
                    }

                }
                else -> referrerClient.endConnection()
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
        }
    })
}

private fun MainActivity.trackInstallReferrer(referrerUrl: String) {
    // Builds the install-referrer broadcast intent with the referrer extra. It then hands the
    // intent directly to CampaignTrackingReceiver on the main looper instead of sending it through
    // the system.
    Handler(mainLooper).post {
        val receiver = CampaignTrackingReceiver()
        val intent = Intent("com.android.vending.INSTALL_REFERRER")
        intent.putExtra("referrer", referrerUrl)
        receiver.onReceive(applicationContext, intent)
    }
}
