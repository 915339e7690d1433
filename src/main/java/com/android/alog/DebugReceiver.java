/*
 * Handles a debug broadcast: on Android Q or later, when the action matches and the enable extra
 * is present, a matching password extra switches debug intents on or off, both in memory and in
 * shared preferences.
 */
package com.android.alog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class DebugReceiver extends BroadcastReceiver {

    public static final String INTENT_ACTION_DEBUG = "com.example.android.alog.action.DEBUG";
    public static final String INTENT_EXTRA_ENABLE_DEBUG_INTENT = "com.example.android.alog.extra.ENABLE_DEBUG_INTENT";
    public static final String INTENT_EXTRA_DEBUG_PASSWORD = "com.example.android.alog.extra.DEBUG_PASSWORD";

    public static final String DEBUG_PASSWORD = "DEBUG_PASSWORD_PLACEHOLDER";
    private static final String TAG = "DebugReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debugLog(TAG, "onReceive(): " + intent);

        // Older releases and other actions are ignored with no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && INTENT_ACTION_DEBUG.equals(intent.getAction())) {
            if (intent.hasExtra(INTENT_EXTRA_ENABLE_DEBUG_INTENT)) {
                // hasExtra already confirmed presence, so the false default applies only when the
                // extra is not a boolean.
                boolean enableDebugIntent = intent.getBooleanExtra(INTENT_EXTRA_ENABLE_DEBUG_INTENT, false);
                DebugLog.debugLog(TAG, "onReceive(): " + intent);
                DebugLog.debugLog(TAG, "onReceive(): Enable debug intent = " + enableDebugIntent);
                // A missing password extra yields null, which equals rejects, so the flag is left
                // unchanged.
                if (DEBUG_PASSWORD.equals(intent.getStringExtra(INTENT_EXTRA_DEBUG_PASSWORD))) {
                    DebugIntent.setDebugIntentEnabled(enableDebugIntent);
                    UtilSharedPreferencesBase.setEnableDebugIntent(context, enableDebugIntent);
                } else {
                    DebugLog.debugLog(TAG, "onReceive(): Password is incorrect.");
                }
            }
        }
    }
}
