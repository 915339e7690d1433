/*
 * Holds the shared route-matching state: the matcher, the current route, the last match result and
 * the via-spot pass timer. The matcher settings here change under the write lock of routeLock. The
 * locked actions in this package read and replace the route and the timer through the public
 * fields.
 */
package com.sysazo.components.positioning2.location;

import android.os.Handler;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import concurrent.HandlerProvider;
import util.lock.LockGuard;

public final class RouteController {
    public final Handler callbackHandler = HandlerProvider.createHandler();
    public final LocationResult2 owner;
    public NTPositioningRoute route;
    public NTRouteMatchResult routeMatchResult;
    public final LockGuard routeLock = new LockGuard();
    public final NTNvRouteMatch routeMatch = new NTNvRouteMatch();
    public final Handler workerHandler;
    /**
     * System time of the match result that first reported passing near a via spot, or
     * Long.MAX_VALUE when no pass is being timed.
     */
    public long viaSpotPassTime;

    public interface RouteMatchListener {
        void onRouteMatch(NTPositioningResult positioningResult, NTRouteMatchResult routeMatchResult);
    }

    public RouteController(LocationResult2 locationResult2) {
        // The argument is dereferenced here, so a null LocationResult2 throws before any field is
        // set.
        this.workerHandler = new Handler(locationResult2.looper);
        this.owner = locationResult2;
        this.viaSpotPassTime = Long.MAX_VALUE;
    }

    public final void setCheckPassViaSpotEnabled(boolean enabled) {
        ReentrantReadWriteLock.WriteLock writeLock = this.routeLock.lock.writeLock();
        writeLock.lock();
        try {
            this.routeMatch.setIsEnabledCheckPassViaSpot(enabled);
        } finally {
            writeLock.unlock();
        }
    }

    public final void setCheckAwayDistance(int distance) {
        ReentrantReadWriteLock.WriteLock writeLock = this.routeLock.lock.writeLock();
        writeLock.lock();
        try {
            // The given distance is multiplied by 100 before it reaches the matcher; for example,
            // 5 becomes 500.
            this.routeMatch.setCheckAwayFromViaSpotDistance(distance * 100);
        } finally {
            writeLock.unlock();
        }
    }

    public final void setMaxPassedNearbyDistance(int distance) {
        ReentrantReadWriteLock.WriteLock writeLock = this.routeLock.lock.writeLock();
        writeLock.lock();
        try {
            // The same factor of 100 is applied here, so 3 is passed to the matcher as 300.
            this.routeMatch.setMaxDistancePassedNearbyViaSpot(distance * 100);
        } finally {
            writeLock.unlock();
        }
    }

    public final void resetViaSpotCheck() {
        ReentrantReadWriteLock.WriteLock writeLock = this.routeLock.lock.writeLock();
        writeLock.lock();
        try {
            this.routeMatch.resetCheckPassViaSpot();
            // Both steps run under one write lock, so the matcher and the timer are reset
            // together.
            this.viaSpotPassTime = Long.MAX_VALUE;
        } finally {
            writeLock.unlock();
        }
    }
}
