package com.sysazo.components.positioning2.location;

/**
 * 測位で利用するルート.<br>
 * A counted reference on a native copy of a searched route: the route controller, the
 * positioning handler and queued messages each hold one (retain/release); the native copy is
 * freed when the last one is released. The route position index tells where on the route
 * matching resumes; (0, 0, 0) is the default, the route's start.
 */
public class NTPositioningRoute {

    static {
        System.loadLibrary("Positioning2");
    }

    /** The native positioning route; match results carry it as their route id. */
    public long pointer;
    /** The route handle of the search result this route was made from. */
    public final long originalRoutePointer;
    public final String routeMFormatVersion;
    public final boolean followRoad;
    public int referenceCount = 1;
    public int subRouteIndex = 0;
    public int linkArrayIndex = 0;
    public int coordBIndex = 0;

    public NTPositioningRoute(long routePointer, String routeMFormatVersion, boolean followRoad) {
        this.originalRoutePointer = routePointer;
        this.routeMFormatVersion = routeMFormatVersion;
        this.followRoad = followRoad;
        this.pointer = ndkCreate(routePointer);
    }

    public final synchronized void setRoutePositionIndex(int subRouteIndex, int linkArrayIndex, int coordBIndex) {
        this.subRouteIndex = subRouteIndex;
        this.linkArrayIndex = linkArrayIndex;
        this.coordBIndex = coordBIndex;
    }

    public final synchronized boolean isDefaultRoutePositionIndex() {
        return subRouteIndex == 0 && linkArrayIndex == 0 && coordBIndex == 0;
    }

    public final synchronized void retain() {
        referenceCount++;
    }

    /** Drops one reference; the last one frees the native route. */
    public final synchronized void release() {
        if (referenceCount <= 0) {
            return;
        }
        referenceCount--;
        if (referenceCount == 0 && pointer != 0) {
            ndkDestroy(pointer);
            pointer = 0;
        }
    }

    public final long getRoutePointer() {
        return pointer;
    }

    public final long getOriginalRoutePointer() {
        return originalRoutePointer;
    }

    /** The search result the route belongs to (0 when there is none), for the route logger. */
    public final long getSearchResultPointer() {
        return pointer == 0 ? 0 : ndkGetSearchResult(pointer);
    }

    public final String getRouteMFormatVersion() {
        return routeMFormatVersion;
    }

    public final boolean isFollowRoad() {
        return followRoad;
    }

    public final synchronized int getSubRouteIndex() {
        return subRouteIndex;
    }

    public final synchronized int getLinkArrayIndex() {
        return linkArrayIndex;
    }

    public final synchronized int getCoordBIndex() {
        return coordBIndex;
    }

    public native long ndkCreate(long routePointer);

    public native void ndkDestroy(long pointer);

    public native long ndkGetSearchResult(long pointer);
}
