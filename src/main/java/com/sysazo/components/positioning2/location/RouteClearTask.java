/*
 * Clears the route controller's active route as a locked action. It notifies the owner's handler,
 * deletes the route from the matcher, releases and drops the held route, and stops a running
 * via-spot timer. It returns null.
 */
package com.sysazo.components.positioning2.location;

import util.lock.LockGuard;

public final class RouteClearTask implements LockGuard.LockedAction {
    public final RouteController owner;

    public RouteClearTask(RouteController routeController) {
        this.owner = routeController;
    }

    @Override
    public final Object invoke() {
        LocationResult2 locationResult2 = this.owner.owner;
        NTNvRouteMatch routeMatch = this.owner.routeMatch;
        if (locationResult2 != null) {
            locationResult2.handler.sendEmptyMessage(42);
        }
        routeMatch.deleteRoute();
        if (this.owner.route != null) {
            this.owner.route.release();
            this.owner.route = null;
        }
        // Long.MAX_VALUE marks that no via-spot pass is being timed, so the matcher reset runs
        // only while one is.
        if (this.owner.viaSpotPassTime != Long.MAX_VALUE) {
            routeMatch.resetCheckPassViaSpot();
            this.owner.viaSpotPassTime = Long.MAX_VALUE;
        }
        return null;
    }
}
