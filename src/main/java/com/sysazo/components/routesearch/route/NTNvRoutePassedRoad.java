/*
 * Reads, once in the constructor, the first and last link indices of the road at a given position
 * in a native passed-road list, and keeps them in final fields so the values no longer depend on
 * the handle.
 */
package com.sysazo.components.routesearch.route;

public class NTNvRoutePassedRoad {

    /**
     * ルートに含まれる道路の最初のリンクインデックス.
     */
    public final int startLinkIndex;

    /**
     * ルートに含まれる道路の最後のリンクインデックス.
     */
    public final int endLinkIndex;

    public NTNvRoutePassedRoad(long handle, int index) {
        ndkNvPassingRoadGetRoadId(handle, index);
        startLinkIndex = ndkNvPassingRoadGetStartLinkIndex(handle, index);
        endLinkIndex = ndkNvPassingRoadGetEndLinkIndex(handle, index);
    }

    public native int ndkNvPassingRoadGetRoadId(long handle, int index);

    public native int ndkNvPassingRoadGetStartLinkIndex(long handle, int index);

    public native int ndkNvPassingRoadGetEndLinkIndex(long handle, int index);
}
