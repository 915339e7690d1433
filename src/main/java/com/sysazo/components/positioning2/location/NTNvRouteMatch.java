/*
 * Wraps a native route matcher behind the handle in pointer, created in the constructor and freed
 * once by destroy. setRoute hands the matcher a native route pointer with that route's M-Format
 * version and a position where matching starts, and deleteRoute removes the route. hasRoute
 * mirrors those calls on the Java side without asking native code. createRouteMatchResult matches
 * one positioning result against the route, and the via-spot methods enable, tune and reset the
 * pass-via-spot check.
 */
package com.sysazo.components.positioning2.location;

/**
 * ルートマッチング.<br>
 * The native route matcher: matches positioning results against the route set on it and checks
 * passing via spots. The route controller calls it under its route lock.
 */
public class NTNvRouteMatch {

    static {
        System.loadLibrary("Positioning2");
    }

    public long pointer;
    /**
     * Set only by the two setRoute methods and cleared only by deleteRoute; native state is never
     * consulted.
     */
    public boolean hasRoute = false;

    public NTNvRouteMatch() {
        pointer = ndkCreate();
    }

    public final void destroy() {
        // The zero check makes a repeated destroy do nothing, so the native matcher is freed only
        // once.
        if (pointer != 0) {
            ndkDestroy(pointer);
            pointer = 0;
        }
    }

    public final boolean hasRoute() {
        return hasRoute;
    }

    public final void setRoute(long routePointer, String mformatVersion) {
        // Indices 0, 0, 0 start matching at the route's beginning.
        ndkSetRoute(pointer, routePointer, mformatVersion, 0, 0, 0);
        hasRoute = true;
    }

    /** Sets the route and resumes matching from the given sub-route, link and coordinate. */
    public final void setRoute(long routePointer, String mformatVersion, int subRouteIndex, int linkArrayIndex, int coordBIndex) {
        // The indices are passed through unchecked, in the order sub-route, link array,
        // coordinate.
        ndkSetRoute(pointer, routePointer, mformatVersion, subRouteIndex, linkArrayIndex, coordBIndex);
        hasRoute = true;
    }

    public final void deleteRoute() {
        ndkDeleteRoute(pointer);
        hasRoute = false;
    }

    /** null when the native matcher gives no result. */
    public final NTRouteMatchResult createRouteMatchResult(NTPositioningResult positioningResult) {
        return ndkCreateRouteMatchResult(pointer, positioningResult);
    }

    public final void setIsEnabledCheckPassViaSpot(boolean enabled) {
        ndkSetIsEnabledCheckPassViaSpot(pointer, enabled);
    }

    public final void setCheckAwayFromViaSpotDistance(int distance) {
        ndkSetCheckAwayFromViaSpotDistance(pointer, distance);
    }

    public final void setMaxDistancePassedNearbyViaSpot(int distance) {
        ndkSetMaxDistancePassedNearbyViaSpot(pointer, distance);
    }

    public final void resetCheckPassViaSpot() {
        ndkResetCheckPassViaSpot(pointer);
    }

    public native long ndkCreate();

    public native void ndkDestroy(long pointer);

    public native void ndkSetRoute(long pointer, long routePointer, String mformatVersion, int subRouteIndex, int linkArrayIndex, int coordBIndex);

    public native void ndkDeleteRoute(long pointer);

    public native NTRouteMatchResult ndkCreateRouteMatchResult(long pointer, NTPositioningResult positioningResult);

    public native void ndkSetIsEnabledCheckPassViaSpot(long pointer, boolean enabled);

    public native void ndkSetCheckAwayFromViaSpotDistance(long pointer, int distance);

    public native void ndkSetMaxDistancePassedNearbyViaSpot(long pointer, int distance);

    public native void ndkResetCheckPassViaSpot(long pointer);
}
