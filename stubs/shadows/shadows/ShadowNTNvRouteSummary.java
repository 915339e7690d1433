package shadows;

import com.sysazo.components.routesearch.route.NTNvRouteSummary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native route summary of a route the offline car searcher computed (the engine's library is not
 * rebuilt): a Robolectric shadow of {@link NTNvRouteSummary}'s distance and time, registered by the {@code shadows=} key
 * of src/test/resources/robolectric.properties. A summary whose handle is a record of the car searcher's stand-in
 * ({@link ShadowNTNvCarSearcher}) answers that route's distance (metres) and time (seconds); the summary of a route
 * whose packet gives one (a negative handle, {@link ShadowNTNvRoute}) answers its distance, time, departure and arrival
 * (unix seconds); others answer 0, and no departure or arrival (-1).
 */
@Implements(value = NTNvRouteSummary.class, isInAndroidSdk = false)
public class ShadowNTNvRouteSummary {

    /** Whether the parsed route of a negative handle passes a restriction (its packet's "restriction" line: a closure). */
    @Implementation
    protected boolean ndkNvRouteSummaryIsPassesRestrictions(long nativeHandle) {
        return ShadowNTNvRouteResult.RESTRICTED.contains(-nativeHandle);
    }

    @Implementation
    protected int ndkNvRouteSummaryGetDistance(long nativeHandle) {
        ShadowNTNvCarSearcher.Route route = ShadowNTNvCarSearcher.SEARCHED.get(nativeHandle);
        return nativeHandle < 0 ? (int) parsed(nativeHandle, 0) : route == null ? 0 : route.meters;
    }

    @Implementation
    protected int ndkNvRouteSummaryGetTransitTime(long nativeHandle) {
        ShadowNTNvCarSearcher.Route route = ShadowNTNvCarSearcher.SEARCHED.get(nativeHandle);
        return nativeHandle < 0 ? (int) parsed(nativeHandle, 1) : route == null ? 0 : route.seconds;
    }

    /** The departure (unix seconds) of a parsed route's summary; -1 (none) for others. */
    @Implementation
    protected long ndkNvRouteSummaryGetDepartureTime(long nativeHandle) {
        return parsed(nativeHandle, 2);
    }

    /** The arrival (unix seconds) of a parsed route's summary; -1 (none) for others. */
    @Implementation
    protected long ndkNvRouteSummaryGetArrivalTime(long nativeHandle) {
        return parsed(nativeHandle, 3);
    }

    /** The field of the summary a parsed route's packet gave (its handle the route's id negated); -1 for none. */
    private static long parsed(long nativeHandle, int field) {
        long[] summary = ShadowNTNvRouteResult.SUMMARIES.get(-nativeHandle);
        return summary == null ? -1 : summary[field];
    }
}
