package shadows;

import com.sysazo.components.routesearch.route.NTNvRouteSummary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native route summary of a route the offline car searcher computed (the engine's library is not
 * rebuilt): a Robolectric shadow of {@link NTNvRouteSummary}'s distance and time, registered by the {@code shadows=} key
 * of src/test/resources/robolectric.properties. A summary whose handle is a record of the car searcher's stand-in
 * ({@link ShadowNTNvCarSearcher}) answers that route's distance (metres) and time (seconds); others answer 0.
 */
@Implements(value = NTNvRouteSummary.class, isInAndroidSdk = false)
public class ShadowNTNvRouteSummary {

    @Implementation
    protected int ndkNvRouteSummaryGetDistance(long nativeHandle) {
        ShadowNTNvCarSearcher.Route route = ShadowNTNvCarSearcher.SEARCHED.get(nativeHandle);
        return route == null ? 0 : route.meters;
    }

    @Implementation
    protected int ndkNvRouteSummaryGetTransitTime(long nativeHandle) {
        ShadowNTNvCarSearcher.Route route = ShadowNTNvCarSearcher.SEARCHED.get(nativeHandle);
        return route == null ? 0 : route.seconds;
    }
}
