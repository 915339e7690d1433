package shadows;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.NTNvRoute;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTNvRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.search.NTRouteSection;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import region.MapRegion;

/**
 * Stand-in for the route searcher's native parse of a route packet (the engine's library is not rebuilt): a Robolectric
 * shadow of {@link NTNvRouteResult#ndkCreateNvRouteResultFromBinary}, registered by the {@code shadows=} key of
 * src/test/resources/robolectric.properties. It reads the packet the route search stand-in (apiserver.RouteSearchApi)
 * answers, the route's points as text lines "lat,lon" in milliseconds of a degree (origin, stops, goal), into the
 * route section of the asked class that the parsed route carries (origin, stops and goal spots at those points).
 * The route has no native record; each route gets an id of its own (its route pointer,
 * {@link NTNvRouteResult#ndkNvRouteResultGetRoutePointer}), which a position matched to it carries, and under it the
 * links the packet's link lines give ("subRoute,fromLat,fromLon,toLat,toLon,metres,seconds,structure,road": a sub-route
 * a leg, each link a straight piece of it), which the route's sub-routes and links answer ({@link ShadowNTNvRoute},
 * {@link ShadowNTNvSubRoute}, {@link ShadowNTNvRouteLink}); a packet without them gives a route without sub-routes.
 * The packet's summary line ("summary,metres,seconds,departure,arrival") is the route's summary
 * ({@link ShadowNTNvRoute}, {@link ShadowNTNvRouteSummary}).
 * Without a shape, the route's first and last coordinates ({@link NTNvRouteResult#getFirstCoord}, getLastCoord) are
 * those of its section's origin and goal, the ends of the straight lines the route runs along.
 * A parsed route serializes back to the packet it was read from ({@link NTNvRouteResult#serialize}, as a saved route
 * result's file holds it), and such a file is read back by the same parse ({@link NTNvRouteResult#deserialize}).
 * A route of the offline car searcher's stand-in ({@link ShadowNTNvCarSearcher}) is made from its record the same way,
 * from the packet the record keeps; its summary answers the record's distance and time ({@link ShadowNTNvRouteSummary}).
 */
@Implements(value = NTNvRouteResult.class, isInAndroidSdk = false)
public class ShadowNTNvRouteResult {

    private static final AtomicLong ROUTE_IDS = new AtomicLong();

    /** A link of a parsed route: its two coordinates ({lat, lon}, milliseconds of a degree), metres, seconds, structure, road. */
    static final class Link {
        final int[][] coords;
        final int meters;
        final int seconds;
        /** The road structure it runs on (NTGpInfo.RoadStructSegmentType): 2 a bridge, 1 a tunnel, else 0. */
        final int structure;
        /** Its road category (NTCarRoadCategory's value): 1 an expressway, 2 an ordinary road. */
        final int road;
        /** Its tourism road information ({road type, road id}: type 1 a caution road), from a "tourism,type,id" line after it; else null. */
        int[] tourism;

        Link(String[] f) {
            coords = new int[][]{{Integer.parseInt(f[1]), Integer.parseInt(f[2])},
                    {Integer.parseInt(f[3]), Integer.parseInt(f[4])}};
            meters = Integer.parseInt(f[5]);
            seconds = Integer.parseInt(f[6]);
            structure = Integer.parseInt(f[7]);
            road = Integer.parseInt(f[8]);
        }
    }

    private static final AtomicLong HANDLES = new AtomicLong();
    /** The sub-route handles of each route (by its id), the link handles of each sub-route, and each link. */
    static final Map<Long, List<Long>> SUB_ROUTES = new ConcurrentHashMap<>();
    static final Map<Long, List<Long>> SUB_ROUTE_LINKS = new ConcurrentHashMap<>();
    static final Map<Long, Link> LINKS = new ConcurrentHashMap<>();
    /** The summary of each route (by its id) whose packet gives one: {metres, seconds, departure, arrival (unix seconds)}. */
    static final Map<Long, long[]> SUMMARIES = new ConcurrentHashMap<>();
    /** The links of the route being made, by sub-route, taken under its id when its constructor asks its pointer. */
    private static final ThreadLocal<List<List<Link>>> MAKING = new ThreadLocal<>();
    /** The ids of the routes whose packet says they pass a restriction (a "restriction" line: a closure), as their summary answers. */
    static final java.util.Set<Long> RESTRICTED = ConcurrentHashMap.newKeySet();
    private static final ThreadLocal<Boolean> RESTRICTING = new ThreadLocal<>();

    @RealObject
    private NTNvRouteResult realResult;

    /** The record of the offline car searcher's stand-in this route was made from; 0 for others. */
    private long record;

    /** The packet this route was parsed from. */
    private byte[] packet;

    @Implementation
    protected NTGeoLocation getFirstCoord() {
        return locationOf(realResult.getRouteSection() == null ? null : realResult.getRouteSection().getOriginSpot());
    }

    @Implementation
    protected NTGeoLocation getLastCoord() {
        return locationOf(realResult.getRouteSection() == null ? null : realResult.getRouteSection().getDestinationSpot());
    }

    /** The spot's first location; an empty location, as the real methods give for a route without links, when it has none. */
    private static NTGeoLocation locationOf(NTRouteSpot spot) {
        if (spot == null || spot.getSpotLocation() == null || spot.getSpotLocation().getLocation() == null) {
            return new NTGeoLocation();
        }
        return new NTGeoLocation(spot.getSpotLocation().getLocation());
    }

    /** This route's id. */
    private long id;

    @Implementation
    protected long ndkNvRouteResultGetRoutePointer(long searchRecord) {
        long id = ROUTE_IDS.incrementAndGet();
        this.id = id;
        if (Boolean.TRUE.equals(RESTRICTING.get())) {
            // Its summary answers that; without a summary of its own, with no distance, time, departure or arrival.
            RESTRICTED.add(id);
            SUMMARIES.putIfAbsent(id, new long[]{0, 0, -1, -1});
        }
        List<List<Link>> links = MAKING.get();
        if (links != null) {
            List<Long> subRoutes = new ArrayList<>();
            for (List<Link> subRoute : links) {
                List<Long> handles = new ArrayList<>();
                for (Link link : subRoute) {
                    long handle = HANDLES.incrementAndGet();
                    LINKS.put(handle, link);
                    handles.add(handle);
                }
                long handle = HANDLES.incrementAndGet();
                SUB_ROUTE_LINKS.put(handle, handles);
                subRoutes.add(handle);
            }
            SUB_ROUTES.put(id, subRoutes);
        }
        return id;
    }

    @Implementation
    protected static NTNvRouteResult ndkCreateNvRouteResultFromBinary(byte[] packet, String sectionClassName) {
        Link last = null;
        boolean restricted = false;
        List<NTGeoLocation> points = new ArrayList<>();
        List<List<Link>> links = new ArrayList<>();
        long[] summary = null;
        for (String line : new String(packet, StandardCharsets.UTF_8).split("\n")) {
            String[] latLon = line.trim().split(",");
            if (latLon[0].equals("summary")) {
                summary = java.util.Arrays.stream(latLon, 1, 5).mapToLong(Long::parseLong).toArray();
            } else if (latLon.length == 2) {
                points.add(new NTGeoLocation(Integer.parseInt(latLon[0]), Integer.parseInt(latLon[1])));
            } else if (latLon.length == 9) {
                while (links.size() < points.size() - 1) {
                    links.add(new ArrayList<>());
                }
                last = new Link(latLon);
                links.get(Integer.parseInt(latLon[0])).add(last);
            } else if (latLon[0].equals("tourism") && last != null) {
                last.tourism = new int[]{Integer.parseInt(latLon[1]), Integer.parseInt(latLon[2])};
            } else if (latLon[0].equals("restriction")) {
                restricted = true;
            }
        }
        if (points.size() < 2) {
            return null;
        }
        NTRouteSection section;
        try {
            section = (NTRouteSection) Class.forName(sectionClassName.replace('/', '.')).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        section.setOriginSpot(new NTRouteSpot(points.get(0)));
        for (NTGeoLocation via : points.subList(1, points.size() - 1)) {
            section.addViaSpot(new NTRouteSpot(via));
        }
        section.setDestinationSpot(new NTRouteSpot(points.get(points.size() - 1)));
        MAKING.set(links.isEmpty() ? null : links);
        RESTRICTING.set(restricted);
        NTNvRouteResult result;
        try {
            result = new NTNvRouteResult(0L);
        } finally {
            MAKING.remove();
            RESTRICTING.remove();
        }
        result.setRouteSection(section);
        if (summary != null) {
            SUMMARIES.put(result.getTheRoute().getRouteId(), summary);
        }
        ((ShadowNTNvRouteResult) Shadow.extract(result)).packet = packet;
        return result;
    }

    @Implementation
    protected byte[] ndkNvRouteResultSerialize(long pointer) {
        return packet;
    }

    /** The route's native result is the route itself: its id (a saved route's restore checks it is not 0). */
    @Implementation
    protected long ndkNvRouteResultGetRouteResultPointer(long searchRecord) {
        return id;
    }

    /** A saved route read back (a navigation snapshot's route file): parsed from the packet it serialized to. */
    @Implementation
    protected static NTNvRouteResult ndkNvRouteResultDeserialize(byte[] packet) {
        return packet == null ? null
                : ndkCreateNvRouteResultFromBinary(packet, com.sysazo.components.routesearch.search.NTCarSection.class.getName());
    }

    @Implementation
    protected static NTNvRouteResult ndkCreateNvRouteResultFromPointer(long record, String sectionClassName) {
        ShadowNTNvCarSearcher.Route route = ShadowNTNvCarSearcher.SEARCHED.get(record);
        NTNvRouteResult result = route == null ? null
                : ndkCreateNvRouteResultFromBinary(route.packet.getBytes(StandardCharsets.UTF_8), sectionClassName);
        if (result != null) {
            ((ShadowNTNvRouteResult) Shadow.extract(result)).record = record;
        }
        return result;
    }

    /** The summary of a route the offline car searcher's stand-in computed; for others, their route's (ShadowNTNvRoute). */
    @Implementation
    protected NTNvRouteSummary getRouteSummary() {
        NTNvRoute route = realResult.getTheRoute();
        long summary = record != 0 ? record : route == null ? 0 : route.ndkNvRouteGetRouteSummary(route.nativeHandle);
        return summary == 0 ? null : new NTNvRouteSummary(summary);
    }

    /** The route's bounds (north-west and south-east corners): those of its section's spots, between which its lines run. */
    @Implementation
    protected boolean ndkNvRouteResultGetRegion(long pointer, Point nw, Point se) {
        NTRouteSection section = realResult.getRouteSection();
        if (section == null) {
            return false;
        }
        MapRegion region = section.getRegion();
        NTGeoLocation leftTop = new NTGeoLocation();
        NTGeoLocation rightDown = new NTGeoLocation();
        region.getCorner(MapRegion.RegionCorner.CORNER_NORTH_WEST, leftTop);
        region.getCorner(MapRegion.RegionCorner.CORNER_SOUTH_EAST, rightDown);
        nw.set(leftTop.x, leftTop.y);
        se.set(rightDown.x, rightDown.y);
        return true;
    }
}
