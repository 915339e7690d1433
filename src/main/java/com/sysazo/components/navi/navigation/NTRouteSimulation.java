/*
 * Declares the Java side of a native route simulation. The static block loads the native
 * libraries, and the constructor stores the handle from create(), which every other native method
 * takes as its first argument.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.positioning.location.NTPositioningData;

public class NTRouteSimulation {

    static {
        // The libraries load once, in this order, when the class is initialized; if any of them is
        // missing, initialization fails with UnsatisfiedLinkError before any instance exists.
        System.loadLibrary("sqlite3");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
        System.loadLibrary("Positioning");
        System.loadLibrary("Positioning2");
        System.loadLibrary("RouteSimulation");
    }

    public final Object lock = new Object();

    /**
     * Set once from create(); the native instance is released only by passing this handle to
     * destroy.
     */
    public final long nativeHandle;

    public NTRouteSimulation() {
        nativeHandle = create();
    }

    private native long create();

    public native void destroy(long handle);

    public native void getPosResult(long handle, NTPositioningData positioningData);

    public native boolean forwardPos(long handle, int distance);

    private native boolean resetPos(long handle);

    public native void setRoutePos(long handle, int pathIndex, int linkIndex, int nodeIndex);

    public native boolean setRoutePosByDistance(long handle, int distance);

    public native boolean isGoal(long handle);

    public native void setOrdinarySpeed(long handle, double verticalTime, double horizontalTime,
                                        double autoDownLength, double autoUpLength, double accuracy);

    public native void setExpressSpeed(long handle, double verticalTime, double horizontalTime,
                                       double autoDownLength, double autoUpLength, double accuracy);

    public native void setRoute(long handle, long routeHandle, long routeSectionHandle);

    public native void resetRouteMatch(long handle);

    public native void releaseRoute(long handle);

}
