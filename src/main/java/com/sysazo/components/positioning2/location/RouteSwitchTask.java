/*
 * Replaces the route controller's current route as a locked action. The old route is released, a
 * running via-spot timer is stopped, and the new route is retained and loaded into the matcher.
 * For a route that is not follow-road, the owner's handler also receives it in a message.
 */
package com.sysazo.components.positioning2.location;

import util.lock.LockGuard;

public final class RouteSwitchTask implements LockGuard.LockedAction {
    public final RouteController owner;
    public final NTPositioningRoute route;

    public RouteSwitchTask(RouteController routeController, NTPositioningRoute route) {
        this.owner = routeController;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        if (this.owner.route != null) {
            this.owner.route.release();
        }
        if (this.owner.viaSpotPassTime != Long.MAX_VALUE) {
            this.owner.routeMatch.resetCheckPassViaSpot();
            this.owner.viaSpotPassTime = Long.MAX_VALUE;
        }
        this.owner.route = this.route;
        this.owner.route.retain();
        // With a default position index only the pointer and format version are passed. Otherwise
        // the route's sub-route, link and coordinate indexes are passed as well.
        if (this.owner.route.isDefaultRoutePositionIndex()) {
            this.owner.routeMatch.setRoute(this.owner.route.getRoutePointer(), this.owner.route.getRouteMFormatVersion());
        } else {
            this.owner.routeMatch.setRoute(this.owner.route.getRoutePointer(), this.owner.route.getRouteMFormatVersion(), this.owner.route.getSubRouteIndex(), this.owner.route.getLinkArrayIndex(), this.owner.route.getCoordBIndex());
        }
        if (this.owner.owner != null && !this.route.isFollowRoad()) {
            LocationResult2 locationResult2 = this.owner.owner;
            NTPositioningRoute newRoute = this.route;
            PositioningHandler positioningHandler = locationResult2.handler;
            synchronized (positioningHandler.routes) {
                if (positioningHandler.released) {
                    return null;
                }
                // The handler's list owns a second reference, taken just before the add. A
                // released handler returns before this retain, leaving only the controller's
                // reference.
                newRoute.retain();
                positioningHandler.routes.add(newRoute);
            }
            if (!positioningHandler.sendMessage(positioningHandler.obtainMessage(41, newRoute))) {
                synchronized (positioningHandler.routes) {
                    // If the message cannot be sent, the list entry is dropped and its reference
                    // released. remove returns false when the entry is already gone, so this code
                    // releases only a reference it still finds.
                    if (positioningHandler.routes.remove(newRoute)) {
                        newRoute.release();
                    }
                }
            }
        }
        return null;
    }
}
