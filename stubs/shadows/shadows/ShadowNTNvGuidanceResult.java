package shadows;

import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the guidance engine's native guidance result (the engine's library is not rebuilt): a Robolectric shadow
 * of {@link NTNvGuidanceResult}'s parse and guide point lookups, registered by the {@code shadows=} key of
 * src/test/resources/robolectric.properties. The parse reads the guidance packet of the route search stand-in
 * (apiserver.RouteSearchApi: one guide point a line, "type,lat,lon,distance,seconds,road", distance and time from the
 * guide point before, road the category of the leg reaching it; a size limit's guide point adds
 * "kind,value,endLat,endLon"; after the guide point that begins a leg, the leg's bridges, "struct,type,name,subRoute,
 * link", the wind on them, "wind,subRoute,link,coord,subRoute,link,coord,speed,time", and its speed limits,
 * "maxspeed,kmh,from,length") and keeps its guide points
 * under the handle it answers; the lookups and the guide point reader
 * ({@link ShadowNTNvGuidePointReader}, opened on the same handle) answer from them. Every guide point is shown; the
 * stops and the goal are the targets; there are no momentary stops, floods or floors. A lookup that finds nothing, or
 * a handle without guide points, answers -1 ("none"), which the callers' walks stop on (Robolectric's default 0 for a
 * native int would make them loop on guide point 0). A parsed guidance serializes back to the packet it was read from.
 */
@Implements(value = NTNvGuidanceResult.class, isInAndroidSdk = false)
public class ShadowNTNvGuidanceResult {

    /** One guide point of a parsed packet. */
    static final class GuidePoint {
        final int type;
        final int lat;
        final int lon;
        final int distance;
        final int seconds;
        /** The road category (NTCarRoadCategory's value) of the leg that reaches this guide point. */
        final int road;
        /** The road structures (bridges) and weather disaster entries of the leg this guide point begins. */
        final ArrayList<NTGpInfo.NTRoadStructSegmentInfo> structures = new ArrayList<>();
        final ArrayList<NTGpInfo.NTWeatherDisasterInfo> weather = new ArrayList<>();
        /** The speed limits of the leg this guide point begins (km/h, metres from here to their start, their length). */
        final ArrayList<NTGpInfo.MaxSpeedInfo> maxSpeeds = new ArrayList<>();
        /** The size limit starting here ({kind, value, endLat, endLon}), or null. */
        int[] limit;
        /**
         * Its link index in its sub-route (the "link,link" line after it) and, where it enters a tunnel or caution road,
         * that road's official name and id (the "road,name,id" line).
         */
        int link = -1, roadId;
        String roadName;

        GuidePoint(int type, int lat, int lon, int distance, int seconds, int road) {
            this.type = type;
            this.lat = lat;
            this.lon = lon;
            this.distance = distance;
            this.seconds = seconds;
            this.road = road;
        }

        boolean isTarget() {
            return type == 1 || type == 2;
        }
    }

    private static final AtomicLong HANDLES = new AtomicLong();

    /** The guide points of each parsed packet, by the handle the parse answered. */
    static final Map<Long, List<GuidePoint>> PARSED = new ConcurrentHashMap<>();

    /** The packet each handle was parsed from. */
    private static final Map<Long, byte[]> PACKETS = new ConcurrentHashMap<>();

    static List<GuidePoint> points(long handle) {
        List<GuidePoint> points = PARSED.get(handle);
        return points != null ? points : new ArrayList<>();
    }

    @Implementation
    protected static long ndkNvGuidanceResultParseProtobuf(byte[] buf, int size, long routeResult) {
        List<GuidePoint> points = new ArrayList<>();
        for (String line : new String(buf, 0, size, StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.trim().split(",");
            if (f.length == 6 || f.length == 10) {
                points.add(new GuidePoint(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]),
                        Integer.parseInt(f[3]), Integer.parseInt(f[4]), Integer.parseInt(f[5])));
            } else if (f[0].equals("struct") && !points.isEmpty()) {
                points.get(points.size() - 1).structures.add(new NTGpInfo.NTRoadStructSegmentInfo(
                        Integer.parseInt(f[1]), f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4])));
            } else if (f[0].equals("link") && !points.isEmpty()) {
                points.get(points.size() - 1).link = Integer.parseInt(f[1]);
            } else if (f[0].equals("road") && !points.isEmpty()) {
                points.get(points.size() - 1).roadName = f[1];
                points.get(points.size() - 1).roadId = Integer.parseInt(f[2]);
            } else if (f[0].equals("wind") && !points.isEmpty()) {
                int[] n = Arrays.stream(f, 1, 8).mapToInt(Integer::parseInt).toArray();
                points.get(points.size() - 1).weather.add(new NTGpInfo.NTWeatherDisasterInfo(n[0], n[1], n[2], n[3],
                        n[4], n[5], new int[0], 0L, 0, 0L, false, n[6], Long.parseLong(f[8])));
            } else if (f[0].equals("maxspeed") && !points.isEmpty()) {
                points.get(points.size() - 1).maxSpeeds.add(new NTGpInfo.MaxSpeedInfo(Integer.parseInt(f[1]),
                        Integer.parseInt(f[2]), Integer.parseInt(f[3])));
            }
            if (f.length == 10) {
                points.get(points.size() - 1).limit = new int[]{Integer.parseInt(f[6]), Integer.parseInt(f[7]),
                        Integer.parseInt(f[8]), Integer.parseInt(f[9])};
            }
        }
        if (points.isEmpty()) {
            return 0L;
        }
        long handle = HANDLES.incrementAndGet();
        PARSED.put(handle, points);
        PACKETS.put(handle, Arrays.copyOf(buf, size));
        return handle;
    }

    @Implementation
    protected byte[] ndkNvGuidanceResultSerializeGuidanceData(long result) {
        return PACKETS.get(result);
    }

    @Implementation
    protected long ndkNvGuidanceResultOpenGuidePointReader(long result) {
        return PARSED.containsKey(result) ? result : 0L;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetGpType(long result, int gpIndex) {
        List<GuidePoint> points = points(result);
        return gpIndex >= 0 && gpIndex < points.size() ? points.get(gpIndex).type : -1;
    }

    /** The distance from guide point 1 to guide point 2 (from the start when gpIndex1 is -1). */
    @Implementation
    protected int ndkNvGuidanceResultGetGpDistance(long result, int gpIndex1, int gpIndex2) {
        List<GuidePoint> points = points(result);
        int sum = 0;
        for (int i = Math.max(gpIndex1, 0) + 1; i <= gpIndex2 && i < points.size(); i++) {
            sum += points.get(i).distance;
        }
        return sum;
    }

    /** The travel time (seconds) from guide point 1 to guide point 2 (from the start when gpIndex1 is -1). */
    @Implementation
    protected int ndkNvGuidanceResultGetGpTravelTime(long result, int gpIndex1, int gpIndex2) {
        List<GuidePoint> points = points(result);
        int sum = 0;
        for (int i = Math.max(gpIndex1, 0) + 1; i <= gpIndex2 && i < points.size(); i++) {
            sum += points.get(i).seconds;
        }
        return sum;
    }

    /** The first guide point after gpIndex (from the first when gpIndex is -1) of the kind, or -1. */
    private static int next(long result, int gpIndex, Predicate<GuidePoint> kind) {
        List<GuidePoint> points = points(result);
        for (int i = Math.max(gpIndex + 1, 0); i < points.size(); i++) {
            if (kind.test(points.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The last guide point before gpIndex of the kind, or -1. */
    private static int prev(long result, int gpIndex, Predicate<GuidePoint> kind) {
        List<GuidePoint> points = points(result);
        for (int i = Math.min(gpIndex, points.size()) - 1; i >= 0; i--) {
            if (kind.test(points.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetGpCount(long result) {
        return points(result).size();
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstGpIndex(long result) {
        return next(result, -1, p -> true);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextGpIndex(long result, int gpIndex) {
        return next(result, gpIndex, p -> true);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevGpIndex(long result, int gpIndex) {
        return prev(result, gpIndex, p -> true);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstShowGpIndex(long result) {
        return next(result, -1, p -> true);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextShowGpIndex(long result, int gpIndex) {
        return next(result, gpIndex, p -> true);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevShowGpIndex(long result, int gpIndex) {
        return prev(result, gpIndex, p -> true);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstTargetGpIndex(long result) {
        return next(result, -1, GuidePoint::isTarget);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextTargetGpIndex(long result, int gpIndex) {
        return next(result, gpIndex, GuidePoint::isTarget);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevTargetGpIndex(long result, int gpIndex) {
        return prev(result, gpIndex, GuidePoint::isTarget);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstMomentaryStopGpIndex(long result) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextMomentaryStopGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevMomentaryStopGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstFloodGpIndex(long result) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextFloodGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevFloodGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextViaGpIndex(long result, int gpIndex) {
        return next(result, gpIndex, p -> p.type == 2);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstGpIndexOfFloor(long result, int floorIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetEndGpIndexOfFloor(long result, int floorIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextTypeGpIndex(long result, int gpIndex, int gpType) {
        return next(result, gpIndex, p -> p.type == gpType);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevTypeGpIndex(long result, int gpIndex, int gpType) {
        return prev(result, gpIndex, p -> p.type == gpType);
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextTypesGpIndex(long result, int gpIndex, int[] gpTypes) {
        return next(result, gpIndex, p -> Arrays.stream(gpTypes).anyMatch(t -> t == p.type));
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevTypesGpIndex(long result, int gpIndex, int[] gpTypes) {
        return prev(result, gpIndex, p -> Arrays.stream(gpTypes).anyMatch(t -> t == p.type));
    }
}
