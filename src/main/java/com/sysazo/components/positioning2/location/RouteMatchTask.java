/*
 * Computes a route-match result for one positioning result as a locked action. It returns null
 * when the matcher has no route or produces no result.
 */
package com.sysazo.components.positioning2.location;

import util.lock.LockGuard;

public final class RouteMatchTask implements LockGuard.LockedAction {
    public final RouteController owner;
    public final NTPositioningResult positioningResult;

    public RouteMatchTask(RouteController routeController, NTPositioningResult positioningResult) {
        this.owner = routeController;
        this.positioningResult = positioningResult;
    }

    @Override
    public final Object invoke() {
        NTNvRouteMatch routeMatch = this.owner.routeMatch;
        LocationResult2 locationResult2 = this.owner.owner;
        if (routeMatch.hasRoute()) {
            NTRouteMatchResult createRouteMatchResult = routeMatch.createRouteMatchResult(this.positioningResult);
            if (createRouteMatchResult != null) {
                // The clone is taken before setRouteId. The clone is what goes to the owner's
                // handler, and only for routes that are not follow-road. The returned result
                // carries the route's original pointer as its id.
                NTRouteMatchResult clone = createRouteMatchResult.clone();
                createRouteMatchResult.setRouteId(this.owner.route.getOriginalRoutePointer());
                if (locationResult2 != null && !this.owner.route.isFollowRoad()) {
                    locationResult2.handler.sendMessage(locationResult2.handler.obtainMessage(43, clone));
                }
            }
            return createRouteMatchResult;
        }
        return null;
    }
}
