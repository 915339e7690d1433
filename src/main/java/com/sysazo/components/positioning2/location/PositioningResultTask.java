/*
 * Runs route matching for one positioning result and posts the outcome to the route controller's
 * callback handler. It then updates the controller's via-spot pass timer and stores the result as
 * the controller's last match result.
 */
package com.sysazo.components.positioning2.location;

import android.os.Handler;

import app.carlocation.CarPositioningProvider;

public final class PositioningResultTask implements Runnable {
    public final RouteController owner;
    public final NTPositioningResult positioningResult;
    public final CarPositioningProvider listener;

    public PositioningResultTask(RouteController routeController, NTPositioningResult positioningResult, CarPositioningProvider listener) {
        this.owner = routeController;
        this.positioningResult = positioningResult;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Handler handler = this.owner.callbackHandler;
        // Matching runs inside routeLock through RouteMatchTask. A null result means there is no
        // route or no match.
        NTRouteMatchResult result = (NTRouteMatchResult) this.owner.routeLock.runLocked(new RouteMatchTask(this.owner, this.positioningResult));
        handler.post(new RouteMatchResultPost(this, this.positioningResult, result));
        NTRouteMatchResult previous = this.owner.routeMatchResult;
        NTRouteMatchResult.OnRouteState none = NTRouteMatchResult.OnRouteState.NONE;
        // A missing previous or current result counts as NONE, so going from null to a result
        // whose state is NONE posts nothing.
        if ((previous != null ? previous.getOnRouteState() : none) != (result != null ? result.getOnRouteState() : none)) {
            handler.post(new NoOpTask());
        }
        if (result == null) {
            if (this.owner.viaSpotPassTime != Long.MAX_VALUE) {
                this.owner.resetViaSpotCheck();
            }
        } else if (!result.isPassedNearbyViaSpot()) {
            if (this.owner.viaSpotPassTime != Long.MAX_VALUE) {
                this.owner.resetViaSpotCheck();
            }
        } else if (this.owner.viaSpotPassTime == Long.MAX_VALUE) {
            this.owner.viaSpotPassTime = result.getSystemTime();
        } else if (result.getSystemTime() - this.owner.viaSpotPassTime > 60L) {
            this.owner.resetViaSpotCheck();
        }
        // The previous result was read before this store, which is why the state comparison above
        // sees the prior result.
        this.owner.routeMatchResult = result;
    }
}
