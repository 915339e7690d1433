/*
 * Loads an ImageRequest under a FetchState and exposes its coroutine dispatchers. The nested
 * builder gathers the base parts, namely context, dispatchers and memory cache, that ImageLoaderKt
 * hands to ImageLoader.
 */
package imageloader;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import engine.FetchState;
import request.CoroutineDispatchers;
import request.ImageRequest;
import util.DefaultDispatchers;
import util.MemoryCache;

public interface ImageLoaderFactory {
    @Nullable
    Object load(@NotNull ImageRequest imageRequest, @NotNull FetchState fetchState);

    @NotNull
    CoroutineDispatchers getDispatchers();

    final class ImageLoaderFactoryBuilder {
        @NotNull
        public final Context context;
        @NotNull
        public final CoroutineDispatchers dispatchers;
        @NotNull
        public final MemoryCache memoryCache;

        /**
         * Keeping the application context instead of the passed one avoids holding a short-lived
         * context such as an Activity. Each builder also gets its own new MemoryCache.
         */
        public ImageLoaderFactoryBuilder(@NotNull Context context) {
            this.context = context.getApplicationContext();
            this.dispatchers = DefaultDispatchers.INSTANCE;
            this.memoryCache = new MemoryCache();
        }
    }
}
