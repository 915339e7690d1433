package com.sysazo.components.map3.render.ndk.gl.typhoon;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * Wraps a native typhoon forecast: the forecast circle of the center and the storm circle at one
 * forecast time, handed to a typhoon with NTNvGLTyphoon.addForecast. Coordinates are integer
 * millisecond values and reach native code longitude first, then latitude; radii are in metres.
 */
public class NTNvTyphoonForecast {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvRendererUtil");
    }

    private long mInstance;

    public NTNvTyphoonForecast() {
        mInstance = ndkCreate();
    }

    /**
     * After this, getNative returns 0.
     */
    public void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    public long getNative() {
        return mInstance;
    }

    /**
     * A null position is ignored.
     */
    public void setCenterArea(NTGeoLocation position, int level) {
        if (position == null) {
            return;
        }
        ndkSetCenterArea(mInstance, position.getLongitudeMillSec(), position.getLatitudeMillSec(), level);
    }

    /**
     * A null position is ignored.
     */
    public void setStormArea(NTGeoLocation position, int level) {
        if (position == null) {
            return;
        }
        ndkSetStormArea(mInstance, position.getLongitudeMillSec(), position.getLatitudeMillSec(), level);
    }

    private static native long ndkCreate();

    private static native boolean ndkDestroy(long instance);

    private static native boolean ndkSetCenterArea(long instance, int lng, int lat, int level);

    private static native boolean ndkSetStormArea(long instance, int lng, int lat, int level);
}
