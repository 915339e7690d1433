/*
 * Builds an ImageLoader from a Context. A fresh builder supplies the application context, default
 * dispatchers and a new memory cache. Components, request and defaults are wrapped in Lazy
 * holders, and an empty ComponentRegistry is passed along.
 */
package imageloader;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;

import util.MemoryCache;

public final class ImageLoaderKt {
    @NotNull
    @JvmName(name = "create")
    public static final ImageLoader create(@NotNull Context context) {
        ImageLoaderFactory.ImageLoaderFactoryBuilder builder = new ImageLoaderFactory.ImageLoaderFactoryBuilder(context);
        LazyInitializerComponents initializer = new LazyInitializerComponents(builder);
        // Lazy without a mode is synchronized, so each initializer runs at most once, on first
        // access to its value.
        Lazy componentsLazy = LazyKt.lazy(initializer);
        Lazy requestLazy = LazyKt.lazy(new RequestInitializer(builder));
        Lazy defaultsLazy = LazyKt.lazy(LazyInitializerDefaults.INSTANCE);
        MemoryCache memoryCache = builder.memoryCache;
        return new ImageLoader(builder.context, builder.dispatchers, componentsLazy, requestLazy, defaultsLazy, new ComponentRegistry(), memoryCache);
    }
}
