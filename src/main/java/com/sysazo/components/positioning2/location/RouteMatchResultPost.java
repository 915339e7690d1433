/*
 * Delivers one positioning result and its route-match result, which may be null, to the listener
 * of the PositioningResultTask that posted it. It runs on the route controller's callback handler.
 */
package com.sysazo.components.positioning2.location;

public final class RouteMatchResultPost implements Runnable {
    public final NTPositioningResult positioningResult;
    public final NTRouteMatchResult routeMatchResult;
    public final PositioningResultTask task;

    public RouteMatchResultPost(PositioningResultTask positioningResultTask, NTPositioningResult positioningResult, NTRouteMatchResult routeMatchResult) {
        this.task = positioningResultTask;
        this.positioningResult = positioningResult;
        this.routeMatchResult = routeMatchResult;
    }

    @Override
    public final void run() {
        this.task.listener.notifyResult(this.positioningResult, this.routeMatchResult);
    }
}
