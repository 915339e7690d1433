/*
 * Singleton that forwards getVersion to Sdk1000000Extensions, keeping the SdkExtensions call in
 * its own class.
 */
package os.sdkextensions;

import org.jetbrains.annotations.NotNull;

public final class Sdk1000000VersionProvider {
    @NotNull
    public static final Sdk1000000VersionProvider INSTANCE = new Sdk1000000VersionProvider();

    public final int getVersion() {
        return Sdk1000000Extensions.getVersion();
    }
}
