package app.navi.guidance2;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTRoutePosition;

/**
 * Snapshot of a position and its route-match outcome. Location and positioning data are written
 * into this object's own instances through set().
 */
public final class RouteMatchState {
    public final NTGeoLocation location = new NTGeoLocation();
    public final int sourceType;
    public boolean guided;
    public final NTPositioningData positioningData = new NTPositioningData();
    public NTCarRoadCategory roadCategory = null;
    public NTGuidanceRouteMatchResult.ONROUTE_STATE onRouteState = NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_ERROR;
    public final NTRoutePosition routePosition = new NTRoutePosition();

    /**
     * The road category starts as NONE, guided as false and the on-route state as ERROR.
     */
    public RouteMatchState(NTGeoLocation location, int sourceType, NTPositioningData data) {
        this.location.set(location);
        this.sourceType = sourceType;
        this.positioningData.set(data);
        this.roadCategory = NTCarRoadCategory.NONE;
    }

    public RouteMatchState(
            NTGeoLocation location,
            int sourceType,
            NTCarRoadCategory category,
            boolean guided,
            NTPositioningData data,
            NTGuidanceRouteMatchResult.ONROUTE_STATE routeState) {
        this(location, sourceType, data);
        // A null category keeps NONE rather than storing null.
        if (category != null) {
            this.roadCategory = category;
        }
        this.guided = guided;
        // The route state is stored as given, including null.
        this.onRouteState = routeState;
    }

    /** The matched link's data (link type, toll type): the positioning data. */
    public NTPositioningData getLinkInfo() {
        return positioningData;
    }

    /**
     * A state is valid when it holds a position (a location with a value).
     */
    public boolean isValid() {
        return location.existValue();
    }

    /**
     * True when the matched link is a toll road: link toll code 1 (expressway) or 2 (ordinary
     * toll road). Code 0 is a free road and 65535 means no link.
     */
    public boolean isToll() {
        int tollType = positioningData.getLinkTollType();
        return tollType == 1 || tollType == 2;
    }
}
