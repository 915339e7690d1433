/*
 * Route state that waits to resume guidance. It accepts a ready route when it matches, ends
 * guidance on request, and switches the controller to NAVIGATE mode on resume.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;

public final class ResumingRouteState extends RouteState {

    public ResumingRouteState(NavigationController owner, RouteMode mode) {
        super(owner, mode);
    }

    @Override
    public final boolean onRouteReady(RouteResultStore route, NTRoutePosition position) {
        // The result of matching, with flags false and true, is returned as is; no session status
        // is set, unlike PausedRouteState.
        return matchRoute(route, position, false, true);
    }

    @Override
    public final boolean checkGuideEnd() {
        return endGuide();
    }

    @Override
    public final boolean onResume() {
        controller.setRouteMode(RouteMode.NAVIGATE);
        return true;
    }
}
