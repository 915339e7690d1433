/*
 * Caches values read lazily for one guide point, keyed by string. getOrLoad returns a cached entry
 * when present. Otherwise it runs the given Loader and stores the outcome, so that key is not
 * loaded again. A non-null result is stored as is. A null result or an IOException stores the
 * default, or NO_VALUE when the default is null.
 */
package app.guidepoint;

import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import logging.ErrorLog;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GuidePointCache {

    @SuppressWarnings("unused")
    private static final String TAG = ErrorLog.tagOf(GuidePoint.class);

    public interface Loader<T> {
        T load() throws IOException;
    }

    /** 既定値がnullのときにキャッシュへ入れる目印 */
    public static final Object NO_VALUE = new Object();

    public final ConcurrentHashMap<String, Object> cache =
            new ConcurrentHashMap<String, Object>();

    public final NTNvGuidePointReader reader;

    public final int guidePointIndex;

    public GuidePointCache(NTNvGuidePointReader reader, int guidePointIndex) {
        this.reader = reader;
        this.guidePointIndex = guidePointIndex;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getOrLoad(String key, Loader<T> loader, T defaultValue) {
        final ConcurrentHashMap<String, Object> cache = this.cache;
        {
            final Object cached = cache.get(key);
            if (cached != null) {
                // NO_VALUE maps to this call's defaultValue, so two callers with different
                // defaults can get different results for the same key.
                return cached == NO_VALUE ? defaultValue : (T) cached;
            }
        }

        final T loaded;
        {
            T temp = null;
            try {
                temp = loader.load();
            } catch (IOException e) {
                // ロードに失敗した場合は既定値を使う
                e.toString();
                ErrorLog logger = ErrorLog.INSTANCE;
            }
            loaded = temp;
        }

        if (loaded != null) {
            // If two threads load the same key at once, the first stored value stays in the cache,
            // but each thread returns its own loaded object.
            cache.putIfAbsent(key, loaded);
            return loaded;
        }

        // A non-null default is cached as an ordinary value. Later calls for this key return that
        // first default even if they pass a different one.
        cache.putIfAbsent(key, defaultValue != null ? defaultValue : NO_VALUE);
        return defaultValue;
    }
}
