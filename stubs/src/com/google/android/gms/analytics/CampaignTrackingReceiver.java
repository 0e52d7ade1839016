// Stand-in for Google Analytics (play-services-analytics): CampaignTrackingReceiver, which takes
// the Play Store INSTALL_REFERRER broadcast. There is no analytics backend, so the referrer is
// only written to android.util.Log.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    public CampaignTrackingReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent != null ? intent.getStringExtra("referrer") : null;
        Log.i("CampaignTracking", "install referrer: " + referrer);
    }
}
