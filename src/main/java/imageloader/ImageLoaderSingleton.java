/*
 * Singleton holder with a global, nullable static slot for an ImageLoaderFactory.
 */
package imageloader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoaderSingleton {
    @NotNull
    public static final ImageLoaderSingleton INSTANCE = new ImageLoaderSingleton();
    @Nullable
    public static ImageLoaderFactory factory;
}
