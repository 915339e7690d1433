package com.android.alog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the log-collection alarms (alog_collection_time, alog_collection_time_backlight, ...)
 * that ServiceStateManagementInternal sets, and the manual collection request of AlogLib, and hands
 * each to ServiceStateManagement with the same action and extras, where the collection runs.
 */
public class ReceiverAlarm extends BroadcastReceiver {
    private static final String TAG = "ReceiverAlarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debugLog(TAG, "start - onReceive(Context, Intent)");
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Intent serviceIntent = new Intent(context, ServiceStateManagement.class);
        serviceIntent.setAction(intent.getAction());
        if (intent.getExtras() != null) {
            serviceIntent.putExtras(intent.getExtras());
        }
        // Either exception is logged and the alarm is lost, as in the other receivers.
        try {
            context.startService(serviceIntent);
        } catch (IllegalStateException e) {
            DebugLog.debugLog(TAG, "onReceive() IllegalStateException");
        } catch (SecurityException e) {
            DebugLog.debugLog(TAG, "onReceive() SecurityException");
        }
        DebugLog.debugLog(TAG, "end - onReceive(Context, Intent)");
    }
}
