/*
 * Wraps a native route simulation whose instance is created with each object: a route and guidance
 * result are attached with setRoute, the position is placed by distance or by route index, then
 * advanced with forwardPosition until isGoal reports the end, each move returning a match result.
 * The public methods only forward to the native calls, and destroy releases the native side.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;

public class NTNvRouteSimulation2 {
    /**
     * Filled by ndkCreate during instance field initialization, which always follows class
     * initialization, so the libraries are loaded before any instance is built.
     */
    private long mPointer = ndkCreate();

    private static native void ndkInit();

    public native void ndkDestroy();

    public native NTRouteMatchResult ndkForwardPosition(int distance);

    public native boolean ndkIsGoal();

    public native NTRouteMatchResult ndkReset();

    private native void ndkReleaseRoute();

    public native void ndkSetExpressSpeed(double speed, double initialSpeed, double minSpeed, double acceleration, double deceleration);

    public native void ndkSetOrdinarySpeed(double speed, double initialSpeed, double minSpeed, double acceleration, double deceleration);

    public native void ndkSetRoute(long routePointer, long guidancePointer);

    public native NTRouteMatchResult ndkSetRoutePosition(int subRouteIndex, int linkIndex, int coordIndex);

    public native NTRouteMatchResult ndkSetRoutePositionByDistance(int distance);

    private native long ndkCreate();

    static {
        // The other libraries load before RouteSimulation, and ndkInit runs only after all of them
        // are loaded.
        System.loadLibrary("sqlite3");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
        System.loadLibrary("Positioning2");
        System.loadLibrary("RouteSimulation");
        ndkInit();
    }

    public void destroy() {
        ndkDestroy();
    }

    public NTRouteMatchResult reset() {
        return ndkReset();
    }

    public NTRouteMatchResult setRoutePositionByDistance(int distance) {
        return ndkSetRoutePositionByDistance(distance);
    }

    public NTRouteMatchResult forwardPosition(int distance) {
        return ndkForwardPosition(distance);
    }

    public boolean isGoal() {
        return ndkIsGoal();
    }

    public void setRoute(RouteResultStore store) {
        // Both native pointers are read from the store, so its routeResult and guidanceResult must
        // already be set.
        ndkSetRoute(store.routeResult.getRouteResultPointer(), store.guidanceResult.nativePointer);
    }

    public NTRouteMatchResult setRoutePosition(NTRoutePosition position) {
        return ndkSetRoutePosition((int) position.getSubRouteIndex(), (int) position.getLinkIndex(), (int) position.getCoordIndex());
    }

    public void setExpressSpeed(int speed) {
        double speedDouble = speed;
        // The given speed becomes both the cruising and the initial speed, with a fixed minimum of
        // 0 and acceleration and deceleration of 2.0 and 2.5; setOrdinarySpeed passes the same
        // fixed values.
        ndkSetExpressSpeed(speedDouble, speedDouble, 0.0d, 2.0d, 2.5d);
    }

    public void setOrdinarySpeed(int speed) {
        double speedDouble = speed;
        ndkSetOrdinarySpeed(speedDouble, speedDouble, 0.0d, 2.0d, 2.5d);
    }
}
