// Stand-in for the User Messaging Platform (UMP): ConsentInformation. There is no consent server,
// so an update always succeeds with consent "not required" (no form, no privacy options), after
// which ads may be requested. Callbacks are posted to the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ConsentInformation {
    /** Consent status as the library numbers it (ConsentInformation.ConsentStatus). */
    static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    static final int CONSENT_STATUS_REQUIRED = 2;
    static final int CONSENT_STATUS_OBTAINED = 3;

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED,
        UNKNOWN
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // No consent server and no region that asks for consent: the status is the same before and
    // after an update.
    private int consentStatus = CONSENT_STATUS_NOT_REQUIRED;
    private PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus =
            PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // No consent server answers, and none of its regions asks for consent.
        synchronized (this) {
            consentStatus = CONSENT_STATUS_NOT_REQUIRED;
            privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
        Log.d("UMP", "consent info updated: consent not required");
        mainHandler.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public synchronized boolean canRequestAds() {
        return consentStatus == CONSENT_STATUS_NOT_REQUIRED || consentStatus == CONSENT_STATUS_OBTAINED;
    }

    public synchronized PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    synchronized int getConsentStatus() {
        return consentStatus;
    }
}
