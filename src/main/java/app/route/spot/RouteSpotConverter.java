/*
 * Builds a route-search spot location from the current location, always copying its position and
 * road category. The direction is copied only when the positioning data reports the location on a
 * link, or when the on-route state is one of four listed states. Otherwise the direction is never
 * set here.
 */
package app.route.spot;

import com.sysazo.components.routesearch.route.NTRouteSpotLocation;

import app.navi.guidance2.RouteMatchState;
import app.guidepoint.CurrentLocation;

/**
 * 経路探索地点オブジェクトへの変換用ヘルパー。
 */
public final class RouteSpotConverter {

    /**
     * CurrentLocationからNTRouteSpotLocationに変換する
     * @param location 現在地情報
     * @return 検索地点情報
     */
    public static NTRouteSpotLocation toRouteSpotLocation(final CurrentLocation location) {
        // location.source (its route match state) must be non-null, since it is read without a check.
        final NTRouteSpotLocation routeSpotLocation = new NTRouteSpotLocation(location.getLocation());
        routeSpotLocation.setRoadCategory(location.getRoadCategory());

        final RouteMatchState matchState = location.source;
        if (matchState.positioningData.isOnLink()) {
            routeSpotLocation.setDirection(location.getDirection());
            return routeSpotLocation;
        }

        // This point is reached only off a link. For example, ONROUTE_STATUS_MMINVALID_ONROUTE
        // still copies the direction, and any unlisted state does not.
        switch (matchState.onRouteState) {
            case ONROUTE_STATUS_MMVALID_ONROUTE:
            case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
            case ONROUTE_STATUS_MMINVALID_ONROUTE:
            case ONROUTE_STATUS_MMINVALID_TEMPONROUTE:
                routeSpotLocation.setDirection(location.getDirection());
                break;
            default:
                break;
        }
        
        return routeSpotLocation;
    }
}
