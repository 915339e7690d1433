package shadows;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the guidance engine's native guide point reader (the engine's library is not rebuilt): a Robolectric
 * shadow of {@link NTNvGuidePointReader}'s reads, registered by the {@code shadows=} key of
 * src/test/resources/robolectric.properties. A reader is opened on a parsed guidance result's handle
 * ({@link ShadowNTNvGuidanceResult}) and reads its guide points: count, types, location, distance and travel time from
 * the guide point before, shown and target, the sub-route (the route's leg) it lies on; the road category in and out (the category of the leg reaching the guide
 * point and of the leg leaving it; at the goal, the one reaching it); and at a stop or turn, the lanes of the turn the
 * route makes there (from the bearings of the legs in and out: two lanes, the one on the turn's side taking the turn,
 * the other going straight; none where the route goes straight on), with a junction image there (its id, which the
 * online media loader fetches from the server, apiserver.GuideImageApi), and a road signboard where the road category
 * changes (an expressway's entrance or exit); the size limit (height or width, its value and end) starting at a
 * guide point; the road structure segments (bridges), weather disaster entries (wind on them) and max speeds (speed
 * limits) of the leg a guide point begins. Reads this stand-in does not answer keep Robolectric's default (0, false,
 * null: no names or other road information).
 */
@Implements(value = NTNvGuidePointReader.class, isInAndroidSdk = false)
public class ShadowNTNvGuidePointReader {

    private static ShadowNTNvGuidanceResult.GuidePoint point(long reader, int index) {
        List<ShadowNTNvGuidanceResult.GuidePoint> points = ShadowNTNvGuidanceResult.points(reader);
        return index >= 0 && index < points.size() ? points.get(index) : null;
    }

    @Implementation
    protected int getGuidePointCount(long reader) {
        return ShadowNTNvGuidanceResult.points(reader).size();
    }

    @Implementation
    protected ArrayList<Integer> getGuidePointTypes(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        ArrayList<Integer> types = new ArrayList<>();
        if (point != null) {
            types.add(point.type);
        }
        return types;
    }

    @Implementation
    protected NTGeoLocation getLocation(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? null : new NTGeoLocation(point.lat, point.lon);
    }

    @Implementation
    protected int getPreviousDistance(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? -1 : point.distance;
    }

    @Implementation
    protected int getPreviousTravelTime(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? -1 : point.seconds;
    }

    /** The sub-route (leg) the guide point lies on: the stops before it; a stop ends its leg, the start begins the first. */
    @Implementation
    protected int getSubRouteIndex(long reader, int index) {
        List<ShadowNTNvGuidanceResult.GuidePoint> points = ShadowNTNvGuidanceResult.points(reader);
        return index < 0 || index >= points.size() ? -1
                : (int) points.subList(0, index).stream().filter(p -> p.type == 2).count();
    }

    @Implementation
    protected boolean isShow(long reader, int index) {
        return point(reader, index) != null;
    }

    @Implementation
    protected boolean isTarget(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point != null && point.isTarget();
    }

    /** The bridges of the leg the guide point begins (none for others). */
    @Implementation
    protected ArrayList<NTGpInfo.NTRoadStructSegmentInfo> getRoadStructSegmentInfoList(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? null : new ArrayList<>(point.structures);
    }

    /** The speed limits of the leg the guide point begins (none for others). */
    @Implementation
    protected ArrayList<NTGpInfo.MaxSpeedInfo> getMaxSpeedList(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? null : new ArrayList<>(point.maxSpeeds);
    }

    /** The wind observed on the bridges of the leg the guide point begins (none for others). */
    @Implementation
    protected ArrayList<NTGpInfo.NTWeatherDisasterInfo> getWeatherDisasterList(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? null : new ArrayList<>(point.weather);
    }

    @Implementation
    protected int getInRoadCategory(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? -1 : point.road;
    }

    @Implementation
    protected int getOutRoadCategory(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint next = point(reader, index + 1);
        return next != null ? next.road : getInRoadCategory(reader, index);
    }

    /** The bearing (degrees clockwise from north) from one guide point to the next, on a plane flattened at the first. */
    private static double bearing(ShadowNTNvGuidanceResult.GuidePoint from, ShadowNTNvGuidanceResult.GuidePoint to) {
        double east = (to.lon - from.lon) * Math.cos(Math.toRadians(from.lat / 3600000.0));
        return Math.toDegrees(Math.atan2(east, to.lat - from.lat));
    }

    /** The turn the route makes at the guide point (degrees, right positive, in (-180, 180]); 0 at its ends. */
    private static double turn(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint before = point(reader, index - 1);
        ShadowNTNvGuidanceResult.GuidePoint at = point(reader, index);
        ShadowNTNvGuidanceResult.GuidePoint after = point(reader, index + 1);
        if (before == null || at == null || after == null) {
            return 0;
        }
        double turn = bearing(at, after) - bearing(before, at);
        return turn > 180 ? turn - 360 : turn <= -180 ? turn + 360 : turn;
    }

    /** A junction image (id 1000 + the guide point's index) where the route turns (more than 20 degrees); else none. */
    @Implementation
    protected NTGpInfo.NTGuideImageInfo getGuideImageInfo(long reader, int index) {
        return Math.abs(turn(reader, index)) > 20 ? new NTGpInfo.NTGuideImageInfo(1, 1000 + index) : null;
    }

    /**
     * A road signboard (id 2000 + the guide point's index) where the road category changes (an expressway's entrance
     * or exit); else none (-1).
     */
    @Implementation
    protected int getRoadSignboardId(long reader, int index) {
        return point(reader, index) != null && getInRoadCategory(reader, index) != getOutRoadCategory(reader, index)
                ? 2000 + index : -1;
    }

    /** The size limit starting at the guide point (the route stand-in's), or none. */
    @Implementation
    protected ArrayList<NTGpInfo.NTRestrictionRegulationInfo> getRestrictionRegulationInfoList(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        ArrayList<NTGpInfo.NTRestrictionRegulationInfo> limits = new ArrayList<>();
        if (point != null && point.limit != null) {
            limits.add(new NTGpInfo.NTRestrictionRegulationInfo(point.limit[0], point.limit[1], point.limit[2], point.limit[3]));
        }
        return limits;
    }

    /** The index, in its sub-route, of the link the guide point lies on (the route stand-in's "link" line). */
    @Implementation
    protected int getLinkIndex(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? -1 : point.link;
    }

    /** The official name of the road (a tunnel or caution road) the route enters at the guide point; else none. */
    @Implementation
    protected NTGuideName getOfficialRoadName(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null || point.roadName == null ? null : new NTGuideName(point.roadName, "");
    }

    @Implementation
    protected int getOfficialRoadId(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point == null ? 0 : point.roadId;
    }

    @Implementation
    protected NTGpInfo.NTLaneInfo getLaneInfo(long reader, int index) {
        // The turn, right positive, in (-180, 180].
        double turn = turn(reader, index);
        double angle = Math.abs(turn);
        if (angle <= 20) {
            return null;
        }
        boolean right = turn > 0;
        // Lane directions (NTGpInfo.LaneDirection): slight, turn, tight turn to the left 1, 2, 4, to the right 16, 32,
        // 64; U-turn 128; straight 8.
        int direction = angle <= 45 ? (right ? 16 : 1) : angle <= 135 ? (right ? 32 : 2) : angle <= 170 ? (right ? 64 : 4) : 128;
        int[] directions = right ? new int[]{8, direction} : new int[]{direction, 8};
        boolean[] turnLane = right ? new boolean[]{false, true} : new boolean[]{true, false};
        return new NTGpInfo.NTLaneInfo(2, new boolean[2], turnLane, turnLane.clone(), directions);
    }
}
