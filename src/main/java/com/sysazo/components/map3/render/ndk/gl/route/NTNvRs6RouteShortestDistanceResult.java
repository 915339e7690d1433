/*
 * Wraps a native shortest-distance result handle, either one that is passed in or one created by
 * the no-argument constructor. Each getter reads one field from the native object. getDirection
 * maps the native code 1 to RIGHT, -1 to LEFT and any other value to CENTER. destroy frees the
 * native object and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTGeoLocation;

import route.RouteShortestDistance;

public class NTNvRs6RouteShortestDistanceResult {
    private long mInstance;

    public NTNvRs6RouteShortestDistanceResult(long instance) {
        mInstance = instance;
    }

    public NTNvRs6RouteShortestDistanceResult() {
        mInstance = 0;
        mInstance = ndkCreate();
    }

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native int ndkGetDistance(long instance);

    private native int ndkGetDirection(long instance);

    private native int ndkGetNearLinkID(long instance);

    private native boolean ndkGetNearLocation(long instance, NTGeoLocation nearLocation);

    /**
     * インスタンスを破棄します。
     */
    public void destroy() {
        // After this, every getter passes 0 to native code.
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * 経路との距離を取得します。
     *
     * @return 経路との距離
     */
    public int getDistance() {
        return ndkGetDistance(mInstance);
    }

    /**
     * 経路との向きを取得します。
     *
     * @return 経路に対する向き
     */
    public RouteShortestDistance.Direction getDirection() {
        // The native getter may be called twice. For example, a code of 0 fails the first test, is
        // read again for the -1 test, and yields CENTER.
        if (1 == ndkGetDirection(mInstance)) {
            return RouteShortestDistance.Direction.RIGHT;
        } else if (-1 == ndkGetDirection(mInstance)) {
            return RouteShortestDistance.Direction.LEFT;
        } else {
            return RouteShortestDistance.Direction.CENTER;
        }
    }

    /**
     * 一番近いリンクのIDを取得します。
     *
     * @return ID
     */
    public int getNearLinkID() {
        return ndkGetNearLinkID(mInstance);
    }

    /**
     * 一番近いリンクの座標を取得します。
     *
     * @return 座標
     */
    public NTGeoLocation getNearLocation() {
        NTGeoLocation nearLocation = new NTGeoLocation();
        // The native side fills the new location in place; its boolean result is discarded.
        ndkGetNearLocation(mInstance, nearLocation);
        return nearLocation;
    }
}
