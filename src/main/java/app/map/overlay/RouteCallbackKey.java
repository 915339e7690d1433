/*
 * Holds a fixed link from a drawn route back to its RouteOverlay, the session index and the search
 * identifier. addRouteOverlay attaches one of these keys to each route line it builds.
 */
package app.map.overlay;

import com.sysazo.components.routesearch.route.NTRouteSummary;

public final class RouteCallbackKey {
    public final RouteOverlay layer;
    public final NTRouteSummary.RouteSearchIdentifier identifier;
    public final int index;

    public RouteCallbackKey(RouteOverlay routeOverlay, int i, NTRouteSummary.RouteSearchIdentifier routeSearchIdentifier) {
        this.layer = routeOverlay;
        this.index = i;
        this.identifier = routeSearchIdentifier;
    }
}
