/*
 * Handles the return to a route after guidance had left it. If the controller has a guidance state
 * and the recovered route matches, it clears the stored toll IDs, switches to NAVIGATE mode and
 * restarts guidance.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;

public final class OffRouteGuidanceState extends RouteState {

    public OffRouteGuidanceState(NavigationController owner, RouteMode mode) {
        super(owner, mode);
    }

    @Override
    public final boolean onRouteRecovered(RouteResultStore route, NTRoutePosition position) {
        final GuidanceState guidance = controller.guidanceState;
        if (guidance == null || !matchRoute(route, position, guidance.isGuiding(), false)) {
            return false;
        }
        // Both toll IDs go back to -1 so the next route-check parameter built in
        // OnRouteGuidanceState does not carry toll IDs from before the deviation.
        controller.tollSubId = -1;
        controller.tollId = -1;
        controller.setRouteMode(RouteMode.NAVIGATE);
        guidance.onRouteStart();
        return true;
    }
}
