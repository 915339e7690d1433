package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon;

/**
 * One administrative area's polygon data, as the native renderer reads it.
 */
public class NTAdministrativePolygonMainInfo {

    private final byte[] mPolygonData;

    private NTAdministrativePolygonMainInfo(byte[] polygonData) {
        mPolygonData = polygonData;
    }

    /**
     * The area's polygon data, or null when there is none.
     */
    public static NTAdministrativePolygonMainInfo create(byte[] polygonData) {
        if (polygonData == null || polygonData.length == 0) {
            return null;
        }
        return new NTAdministrativePolygonMainInfo(polygonData);
    }

    public byte[] getPolygonData() {
        return mPolygonData;
    }
}
