/*
 * Marker interface whose only shown implementation is the empty anonymous DEFAULT.
 */
package imageloader;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public interface ImageLoaderDefaults {
    @JvmField
    @NotNull
    ImageLoaderDefaults DEFAULT = new ImageLoaderDefaults() {};
}
