// Stand-in for the Adjust SDK v4: the install-referrer broadcast receiver; it keeps the last referrer.
package com.adjust.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AdjustReferrerReceiver extends BroadcastReceiver {
    private static volatile String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String referrer = intent.getStringExtra("referrer");
        if (referrer == null) {
            return;
        }
        lastReferrer = referrer;
        Log.d("Adjust", "install referrer: " + referrer);
    }

    public static String getLastReferrer() {
        return lastReferrer;
    }
}
