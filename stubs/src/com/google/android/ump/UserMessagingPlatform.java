// Stand-in for the User Messaging Platform (UMP): UserMessagingPlatform. There is no consent
// server and so no consent form: a form is never required (the callback gets a null error),
// loading a form fails with a FormError, and the privacy options form is not available.
// Callbacks are posted to the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        final FormError error;
        if (getConsentInformation(activity).getConsentStatus() == ConsentInformation.CONSENT_STATUS_REQUIRED) {
            error = new FormError(FormError.INTERNAL_ERROR, "No consent form available.");
        } else {
            error = null;
        }
        post(() -> listener.onConsentFormDismissed(error));
    }

    public static void showPrivacyOptionsForm(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        final FormError error = new FormError(FormError.INVALID_OPERATION,
                "Privacy options form is not required.");
        post(() -> listener.onConsentFormDismissed(error));
    }

    public static void loadConsentForm(Context context,
                                       OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        final FormError error = new FormError(FormError.INTERNAL_ERROR,
                "No consent form available: there is no consent server.");
        post(() -> onFailure.onConsentFormLoadFailure(error));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
