package com.sysazo.components.positioning2.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning2.mformat.NTMFormatVersion;

/**
 * 地図マッチング.<br>
 * The native map matcher over the M-Format data the loader reads: matches dead reckoning results
 * to road links, follows the current route, and names the meshes it needs around a location.
 */
public class NTNvMapMatch {

    static {
        System.loadLibrary("Positioning2");
    }

    public long pointer;
    /** The name of the M-Format provider whose data this matcher reads. */
    public final String providerName;

    public NTNvMapMatch(String providerName, long loaderPointer) {
        this.providerName = providerName;
        this.pointer = ndkCreate(loaderPointer);
    }

    public final void destroy() {
        if (pointer != 0) {
            ndkDestroy(pointer);
            pointer = 0;
        }
    }

    /** null when the native side gives no result. */
    public final NTMapMatchResult createMapMatchResult(NTDeadReckoningResult deadReckoningResult, NTMapMatchCondition condition) {
        return ndkCreateMapMatchResult(pointer, deadReckoningResult, condition);
    }

    public final void setRoute(NTPositioningRoute route) {
        ndkSetRoute(pointer, route.getRoutePointer());
    }

    public final void deleteRoute() {
        ndkDeleteRoute(pointer);
    }

    public final void setRouteMatchResult(NTRouteMatchResult routeMatchResult) {
        ndkSetRouteMatchResult(pointer, routeMatchResult);
    }

    /** The version of the data being read; null when it is not known. */
    public final NTMFormatVersion getMFormatVersion() {
        String version = ndkGetMFormatVersion(pointer);
        return version == null ? null : new NTMFormatVersion(version);
    }

    public final long[] getRequiredMeshIds(NTGeoLocation location) {
        return ndkGetRequiredMeshIds(pointer, location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    public final long[] getAroundMeshIds(NTGeoLocation location) {
        return ndkGetAroundMeshIds(pointer, location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    public final long[] getOnRouteMeshIds() {
        return ndkGetOnRouteMeshIds(pointer);
    }

    public native long ndkCreate(long loaderPointer);

    public native void ndkDestroy(long pointer);

    public native NTMapMatchResult ndkCreateMapMatchResult(long pointer, NTDeadReckoningResult deadReckoningResult, NTMapMatchCondition condition);

    public native void ndkSetRoute(long pointer, long routePointer);

    public native void ndkDeleteRoute(long pointer);

    public native void ndkSetRouteMatchResult(long pointer, NTRouteMatchResult routeMatchResult);

    public native String ndkGetMFormatVersion(long pointer);

    public native long[] ndkGetRequiredMeshIds(long pointer, int latitudeMs, int longitudeMs);

    public native long[] ndkGetAroundMeshIds(long pointer, int latitudeMs, int longitudeMs);

    public native long[] ndkGetOnRouteMeshIds(long pointer);
}
