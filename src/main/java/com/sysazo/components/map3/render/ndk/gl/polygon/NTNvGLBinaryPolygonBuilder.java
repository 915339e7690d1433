package com.sysazo.components.map3.render.ndk.gl.polygon;

import com.sysazo.components.common.location.NTGeoRect;

/**
 * Reads the binary polygon data of an administrative area: its bounding rectangle, and the
 * polygons as native data the geometry builders take.
 */
public class NTNvGLBinaryPolygonBuilder {

    private byte[] mBinary;

    public NTNvGLBinaryPolygonBuilder() {
    }

    public void setBinary(byte[] binary) {
        mBinary = binary;
    }

    /**
     * The rectangle around all the polygons of the binary, in milliseconds of latitude and
     * longitude.
     */
    public NTGeoRect getBoundingRect() {
        int[] rect = ndkGetBoundingRect(mBinary);
        return new NTGeoRect(rect[0], rect[1], rect[2], rect[3]);
    }

    /**
     * The polygons of the binary, or null when it holds none that can be read.
     */
    public NTNvAdministrativePolygonsData buildData() {
        long instance = ndkBuildData(mBinary);
        if (instance == 0) {
            return null;
        }
        return new NTNvAdministrativePolygonsData(instance);
    }

    private static native int[] ndkGetBoundingRect(byte[] binary);

    private static native long ndkBuildData(byte[] binary);
}
