// Stand-in for the User Messaging Platform (UMP): ConsentForm and its dismiss listener. No form
// ever loads here (there is no consent server), so no ConsentForm instance exists.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        /** formError is null when the form was handled. */
        void onConsentFormDismissed(FormError formError);
    }
}
