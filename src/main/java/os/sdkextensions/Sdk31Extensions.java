/*
 * Returns the SdkExtensions version for SDK 31; requires API level 30 or later.
 */
package os.sdkextensions;

import android.os.ext.SdkExtensions;

public final class Sdk31Extensions {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
