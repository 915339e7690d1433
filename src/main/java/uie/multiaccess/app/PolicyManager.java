/*
 * Gives process-wide access to the app's manifest meta-data through a singleton: init must run
 * once with a Context before getInstance, which otherwise throws. The constructor loads the
 * ApplicationInfo with GET_META_DATA, and each typed getter reads its key from that Bundle,
 * falling back to the caller's default when the info or its meta-data is absent.
 */
package uie.multiaccess.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import uie.multiaccess.util.UMALog;

public class PolicyManager {
    private static PolicyManager sInstance;
    private ApplicationInfo applicationInfo;

    public static PolicyManager getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("Must call init before call getInstance");
        }
        return sInstance;
    }

    public static synchronized void init(Context context) {
        // Later init calls keep the first instance, so the Context they pass is ignored.
        if (sInstance == null) {
            sInstance = new PolicyManager(context);
        }
    }

    private PolicyManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (applicationInfo == null) {
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // When the lookup fails the info stays null, and every getter returns its default.
                UMALog.e(e);
            }
        }
    }

    public int getIntegerValue(String key, int defaultValue) {
        if (applicationInfo != null && applicationInfo.metaData != null) {
            // Bundle also returns the default when the key is missing or holds a value of another
            // type.
            return applicationInfo.metaData.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public String getStringValue(String key, String defaultValue) {
        if (applicationInfo != null && applicationInfo.metaData != null) {
            return applicationInfo.metaData.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (applicationInfo != null && applicationInfo.metaData != null) {
            return applicationInfo.metaData.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }
}
