// Stand-in for the Adjust SDK v4: attribution tracking. No Adjust server is reachable from this build,
// so nothing is sent: the calls are kept in memory (activities, events) and written to logcat, and no
// tracking or deep-link callback ever arrives.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static boolean resumed;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) {
            Log.e(TAG, "AdjustConfig not initialized correctly");
            return;
        }
        if (config != null) {
            Log.e(TAG, "Adjust already initialized");
            return;
        }
        config = adjustConfig;
        Log.d(TAG, "onCreate: app token " + adjustConfig.appToken + ", environment " + adjustConfig.environment);
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "Adjust not initialized; event dropped: " + event);
            return;
        }
        if (event == null || !event.isValid()) {
            Log.e(TAG, "Malformed event token; event dropped: " + event);
            return;
        }
        trackedEvents.add(event);
        Log.d(TAG, "trackEvent: " + event);
    }

    public static synchronized boolean isEnabled() {
        return config != null;
    }

    /** True between onResume and onPause (the app in the foreground). */
    public static synchronized boolean isResumed() {
        return resumed;
    }

    /** The events tracked since start, oldest first. */
    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }
}
