/*
 * Supplies a PackageInfoFlags value with no flags set, so package lookups request no extra info.
 */
package app.bike.badge;

import android.content.pm.PackageManager;

public final class PackageInfoFlagsKt {

    public static PackageManager.PackageInfoFlags getDefaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
