package shadows;

import com.sysazo.components.routesearch.route.NTNvRouteSummary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native route summary of a route the offline car searcher computed (the engine's library is not
 * rebuilt): a Robolectric shadow of {@link NTNvRouteSummary}'s distance and time, registered by the {@code shadows=} key
 * of src/test/resources/robolectric.properties. A summary whose handle is a record of the car searcher's stand-in
 * ({@link ShadowNTNvCarSearcher}) answers that route's distance (metres) and time (seconds). The summary of a route
 * parsed from the route search stand-in's packet ({@link ShadowNTNvRouteResult}: its handle the negative of the route's
 * id) answers the sum of its links' lengths and times, no departure or arrival time (-1), and whether the route passes
 * a restriction (its packet's "restriction" line: a closure on its roads). Others answer 0.
 */
@Implements(value = NTNvRouteSummary.class, isInAndroidSdk = false)
public class ShadowNTNvRouteSummary {

    @Implementation
    protected int ndkNvRouteSummaryGetDistance(long nativeHandle) {
        ShadowNTNvCarSearcher.Route route = ShadowNTNvCarSearcher.SEARCHED.get(nativeHandle);
        return route == null ? linkSum(nativeHandle, true) : route.meters;
    }

    @Implementation
    protected int ndkNvRouteSummaryGetTransitTime(long nativeHandle) {
        ShadowNTNvCarSearcher.Route route = ShadowNTNvCarSearcher.SEARCHED.get(nativeHandle);
        return route == null ? linkSum(nativeHandle, false) : route.seconds;
    }

    /** The sum of the metres (or seconds) of the links of the parsed route of a negative handle; 0 for others. */
    private static int linkSum(long nativeHandle, boolean meters) {
        int sum = 0;
        for (long subRoute : ShadowNTNvRouteResult.SUB_ROUTES.getOrDefault(-nativeHandle, java.util.List.of())) {
            for (long link : ShadowNTNvRouteResult.SUB_ROUTE_LINKS.get(subRoute)) {
                ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
                sum += meters ? record.meters : record.seconds;
            }
        }
        return sum;
    }

    @Implementation
    protected long ndkNvRouteSummaryGetDepartureTime(long nativeHandle) {
        return -1;
    }

    @Implementation
    protected long ndkNvRouteSummaryGetArrivalTime(long nativeHandle) {
        return -1;
    }

    @Implementation
    protected boolean ndkNvRouteSummaryIsPassesRestrictions(long nativeHandle) {
        return ShadowNTNvRouteResult.RESTRICTED.contains(-nativeHandle);
    }
}
