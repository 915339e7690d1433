/*
 * Supplies an ImageLoaderFactory through getFactory, which is declared non-null.
 */
package imageloader;

import org.jetbrains.annotations.NotNull;

public interface ImageLoaderFactoryProvider {
    @NotNull
    ImageLoaderFactory getFactory();
}
