/*
 * Returns the SdkExtensions version for SDK identifier 1000000; requires API level 30 or later.
 */
package os.sdkextensions;

import android.os.ext.SdkExtensions;

public final class Sdk1000000Extensions {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
