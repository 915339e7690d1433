// Stand-in for the mySPIN server SDK's logger (the SDK is served by no registry).
// Only the members the app calls; messages go to android.util.Log under the category's name.
package com.bosch.myspin.serversdk.utils;

import android.util.Log;

public final class Logger {

    /** Log categories the app names. */
    public enum LogCategory {
        SDKMain,
        Keyboard,
        UI,
        ScreenCapturing,
        FenvaDexProxy,
        OemData
    }

    private Logger() {
    }

    public static void logDebug(final LogCategory category, final String message) {
        Log.d(category.name(), message);
    }

    public static void logError(final LogCategory category, final String message) {
        Log.e(category.name(), message);
    }

    public static void logError(final LogCategory category, final String message, final Throwable error) {
        Log.e(category.name(), message, error);
    }

    public static void logWarning(final LogCategory category, final String message) {
        Log.w(category.name(), message);
    }

    public static void logWarning(final LogCategory category, final String message, final Throwable error) {
        Log.w(category.name(), message, error);
    }

    public static void a(final int priority, final long mask, final String tag, final String message, final Throwable error) {
        Log.println(priority, tag, message + '\n' + Log.getStackTraceString(error));
    }
}
