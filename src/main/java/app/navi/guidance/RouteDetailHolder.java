/*
 * Passes the bicycle route helper to WrongEntryGuide and adds nothing.
 */
package app.navi.guidance;

import app.route.bicycle.BicycleRouteHelper;

public final class RouteDetailHolder extends WrongEntryGuide {

    public RouteDetailHolder(BicycleRouteHelper router) { super(router); }
}
