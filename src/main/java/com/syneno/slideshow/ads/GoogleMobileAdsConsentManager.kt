/*
 * Wraps User Messaging Platform consent state behind one shared instance. gatherConsent first
 * refreshes consent information. When that succeeds, it loads and shows the consent form only if
 * the platform says one is needed. Each path ends by calling the listener with a FormError or
 * null. canRequestAds and isPrivacyOptionsRequired read whatever the last update stored.
 */
package com.syneno.slideshow.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class GoogleMobileAdsConsentManager(context: Context) {

    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    val canRequestAds: Boolean get() {
        return consentInformation.canRequestAds()
    }

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // These debug settings make the platform treat the listed test device as if it were in the
        // EEA, so the form appears there during testing.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("2C874314C0ED600B3DED850CB98B2BB0")
            .build()

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(debugSettings)
            .build()

        // If the info update fails, the form is skipped entirely and requestError goes straight to
        // the listener.
        consentInformation.requestConsentInfoUpdate(activity, params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    loadError -> onConsentGatheringCompleteListener.consentGatheringComplete(loadError)
                }
            },
            { requestError -> onConsentGatheringCompleteListener.consentGatheringComplete(requestError) }
        )
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    /**
     * Unlike gatherConsent, loads and shows the form without checking whether one is required; the
     * listener gets the load error, or the show result once the form is dismissed.
     */
    fun loadConsentForm(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            { form -> form.show(activity) {
                    showError -> onConsentGatheringCompleteListener.consentGatheringComplete(showError)
            } },
            { loadError -> onConsentGatheringCompleteListener.consentGatheringComplete(loadError) })
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Double-checked locking: the second null check inside synchronized stops two threads from
         * both creating an instance, and the context passed on the first call is the one kept.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            return instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
        }
    }
}
