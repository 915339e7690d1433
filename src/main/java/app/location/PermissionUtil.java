/*
 * Checks whether the app's own manifest lists a given permission. This is separate from whether
 * the permission is granted at runtime.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtil {
    public static boolean hasManifestPermission(Context context, String permission) {
        int i = 0;
        // Returns false for a null context, an unknown package, or a package that lists no
        // permissions.
        if (context != null) {
            String[] requested = null;
            PackageManager pm = context.getPackageManager();
            try {
                requested = pm.getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (requested != null) {
                int length = requested.length;
                while (i < length) {
                    // Matching is exact and case-sensitive against each requested permission name.
                    if (requested[i].equals(permission)) {
                        return true;
                    }
                    i++;
                }
            }
        }
        return false;
    }
}
