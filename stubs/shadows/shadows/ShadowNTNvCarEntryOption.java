package shadows;

import com.sysazo.components.routesearch.route.NTNvCarEntryOption;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the offline car searcher's native entry option (the engine's library is not rebuilt): a Robolectric
 * shadow of {@link NTNvCarEntryOption}'s natives, registered by the {@code shadows=} key of
 * src/test/resources/robolectric.properties. Each option gets a handle of its own and keeps the location set on it,
 * which the car searcher's stand-in ({@link ShadowNTNvCarSearcher}) reads when the option is added as an origin, stop
 * or goal; the other settings (direction, road category, labels) are not kept.
 */
@Implements(value = NTNvCarEntryOption.class, isInAndroidSdk = false)
public class ShadowNTNvCarEntryOption {

    private static final AtomicLong HANDLES = new AtomicLong();

    /** The location ({lat, lon} in milliseconds of a degree) set on each option, by its handle. */
    private static final Map<Long, int[]> LOCATIONS = new ConcurrentHashMap<>();

    /** The location set on the option with the handle; null when none is set. */
    static int[] location(long handle) {
        return LOCATIONS.get(handle);
    }

    @Implementation
    protected long ndkNvCarEntryOptionCreate() {
        return HANDLES.incrementAndGet();
    }

    @Implementation
    protected boolean ndkNvCarEntryOptionDestroy(long handle) {
        LOCATIONS.remove(handle);
        return true;
    }

    @Implementation
    protected boolean ndkNvCarEntryOptionClear(long handle) {
        LOCATIONS.remove(handle);
        return true;
    }

    @Implementation
    protected boolean ndkNvCarEntryOptionSetLocation(long handle, int longitude, int latitude) {
        LOCATIONS.put(handle, new int[]{latitude, longitude});
        return true;
    }
}
