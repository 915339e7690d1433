package shadows;

import com.sysazo.components.common.location.NTGeoLocation;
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
 * the guide point before, shown and target. Reads this stand-in does not answer keep Robolectric's default (0, false,
 * null: no names, lanes, images or road information).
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

    @Implementation
    protected boolean isShow(long reader, int index) {
        return point(reader, index) != null;
    }

    @Implementation
    protected boolean isTarget(long reader, int index) {
        ShadowNTNvGuidanceResult.GuidePoint point = point(reader, index);
        return point != null && point.isTarget();
    }
}
