package shadows;

import android.graphics.Point;

import com.sysazo.components.routesearch.route.NTNvRouteLink;
import com.sysazo.components.routesearch.route.NTTourismRoadInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the route engine's native route link: a Robolectric shadow of {@link NTNvRouteLink}'s reads, registered
 * by the {@code shadows=} key of src/test/resources/robolectric.properties. A link of a route parsed by
 * {@link ShadowNTNvRouteResult} (a straight piece of a leg) answers its two coordinates, its length (metres), its
 * transit time (milliseconds), its road category and whether it runs on a bridge or in a tunnel; other reads keep
 * Robolectric's default.
 */
@Implements(value = NTNvRouteLink.class, isInAndroidSdk = false)
public class ShadowNTNvRouteLink {

    @Implementation
    protected int ndkNvRouteLinkGetCoordNum(long link) {
        return ShadowNTNvRouteResult.LINKS.containsKey(link) ? 2 : 0;
    }

    /** The coordinate (x the longitude, y the latitude, milliseconds of a degree, as NTGeoLocation keeps them). */
    @Implementation
    protected boolean ndkNvRouteLinkGetCoord(long link, int index, Point point) {
        ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
        if (record == null || index < 0 || index > 1) {
            return false;
        }
        point.x = record.coords[index][1];
        point.y = record.coords[index][0];
        return true;
    }

    @Implementation
    protected int ndkNvRouteLinkGetLength(long link) {
        ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
        return record == null ? 0 : record.meters;
    }

    @Implementation
    protected int ndkNvRouteLinkGetTransitTime(long link) {
        ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
        // In milliseconds, as its readers take it (a route's transit time to a position, added to a departure time).
        return record == null ? 0 : record.seconds * 1000;
    }

    @Implementation
    protected int ndkNvRouteLinkGetRoadCategory(long link) {
        ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
        return record == null ? 0 : record.road;
    }

    @Implementation
    protected boolean ndkNvRouteLinkIsBridge(long link) {
        ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
        return record != null && record.structure == 2;
    }

    @Implementation
    protected boolean ndkNvRouteLinkIsTunnel(long link) {
        ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
        return record != null && record.structure == 1;
    }

    /** The link's tourism road information: one, a caution road's type and id, on a link of a caution road; else none. */
    @Implementation
    protected int ndkNvRouteLinkGetTourismRoadInfoNum(long link) {
        ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
        return record != null && record.tourism != null ? 1 : 0;
    }

    @Implementation
    protected NTTourismRoadInfo ndkNvRouteLinkGetTourismRoadInfo(long link, int index) {
        ShadowNTNvRouteResult.Link record = ShadowNTNvRouteResult.LINKS.get(link);
        return record == null || record.tourism == null || index != 0 ? null
                : new NTTourismRoadInfo(record.tourism[1], record.tourism[0]);
    }
}
