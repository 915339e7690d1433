/*
 * Singleton that forwards getVersion to Sdk31Extensions, keeping the SdkExtensions call in its own
 * class.
 */
package os.sdkextensions;

import org.jetbrains.annotations.NotNull;

public final class Sdk31VersionProvider {
    @NotNull
    public static final Sdk31VersionProvider INSTANCE = new Sdk31VersionProvider();

    public final int getVersion() {
        return Sdk31Extensions.getVersion();
    }
}
