/*
 * Returns the app-ops mode for fine location for one uid and package, without throwing.
 */
package com.android.alog;

import android.app.AppOpsManager;

public final class AppOpsChecker {
    public static int checkFineLocationOp(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow("android:fine_location", uid, packageName);
    }
}
