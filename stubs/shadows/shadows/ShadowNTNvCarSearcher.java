package shadows;

import apiserver.DataSet;
import apiserver.RouteSearchApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native car searcher over the offline data (the engine's library is not rebuilt): a Robolectric shadow
 * of NTNvCarSearcher's natives (a class of its package only), registered by the {@code shadows=} key of
 * src/test/resources/robolectric.properties. It computes a route as the route search stand-in (apiserver.RouteSearchApi)
 * does, without asking any server: straight legs from the origin through the stops to the goal (the locations of the
 * entry options added, {@link ShadowNTNvCarEntryOption}), its distance the sum of the legs' great-circle lengths
 * (metres) and its time (seconds, rounded up) that distance at the priority's speed (RouteSearchApi.speedKmh). The
 * search answers a record handle under which it keeps the route's packet (its points, "lat,lon" lines, as
 * {@link ShadowNTNvRouteResult} parses them), its guidance packet (a guide point a line at the start, each stop and the
 * goal, as {@link ShadowNTNvGuidanceResult} parses it; every leg an ordinary road) and its totals, which the route
 * result's summary
 * ({@link ShadowNTNvRouteSummary}) and the guidance engine ({@link ShadowNTNvGuidanceEngine}) read. No origin or no goal:
 * no route (handle 0). Other settings (tolls, car attributes, avoidances) do not change the route.
 */
@Implements(className = "com.sysazo.components.routesearch.search.NTNvCarSearcher", isInAndroidSdk = false)
public class ShadowNTNvCarSearcher {

    /** A route the searcher computed. */
    static final class Route {
        final String packet;
        final String guide;
        final int meters;
        final int seconds;

        Route(String packet, String guide, int meters, int seconds) {
            this.packet = packet;
            this.guide = guide;
            this.meters = meters;
            this.seconds = seconds;
        }
    }

    private static final AtomicLong RECORDS = new AtomicLong();

    /** The routes searched, by the record handle the search answered. */
    static final Map<Long, Route> SEARCHED = new ConcurrentHashMap<>();

    private int[] origin;
    private final List<int[]> stops = new ArrayList<>();
    private int[] goal;
    private int priority;

    @Implementation
    protected boolean ndkNvCarSearcherClear(long nativeHandle) {
        origin = null;
        stops.clear();
        goal = null;
        return true;
    }

    @Implementation
    protected boolean ndkNvCarSearcherAddOrigin(long nativeHandle, long option) {
        origin = origin != null ? origin : ShadowNTNvCarEntryOption.location(option);
        return origin != null;
    }

    @Implementation
    protected boolean ndkNvCarSearcherAddWayPoint(long nativeHandle, long option) {
        int[] stop = ShadowNTNvCarEntryOption.location(option);
        if (stop != null) {
            stops.add(stop);
        }
        return stop != null;
    }

    @Implementation
    protected boolean ndkNvCarSearcherAddDestination(long nativeHandle, long option) {
        goal = goal != null ? goal : ShadowNTNvCarEntryOption.location(option);
        return goal != null;
    }

    @Implementation
    protected boolean ndkNvCarSearcherSetPriority(long nativeHandle, int priority) {
        this.priority = priority;
        return true;
    }

    @Implementation
    protected long ndkNvCarSearcherSearch(long nativeHandle) {
        if (origin == null || goal == null) {
            return 0L;
        }
        List<int[]> points = new ArrayList<>();
        points.add(origin);
        points.addAll(stops);
        points.add(goal);
        int kmh = RouteSearchApi.speedKmh(priority);
        StringBuilder packet = new StringBuilder();
        StringBuilder guide = new StringBuilder();
        double total = 0;
        for (int i = 0; i < points.size(); i++) {
            int[] p = points.get(i);
            double leg = i == 0 ? 0 : DataSet.distance(points.get(i - 1)[0] / 3600000.0, points.get(i - 1)[1] / 3600000.0,
                    p[0] / 3600000.0, p[1] / 3600000.0);
            total += leg;
            packet.append(p[0]).append(',').append(p[1]).append('\n');
            int type = i == 0 ? 38 : i == points.size() - 1 ? 1 : 2;
            guide.append(type).append(',').append(p[0]).append(',').append(p[1]).append(',').append(Math.round(leg))
                    .append(',').append(Math.round(leg / (kmh * 1000.0 / 3600.0))).append(",2\n");
        }
        long record = RECORDS.incrementAndGet();
        SEARCHED.put(record, new Route(packet.toString(), guide.toString(), (int) Math.round(total),
                (int) Math.ceil(total / (kmh * 1000.0 / 3600.0))));
        return record;
    }
}
