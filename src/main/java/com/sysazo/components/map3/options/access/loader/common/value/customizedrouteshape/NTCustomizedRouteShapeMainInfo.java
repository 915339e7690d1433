package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape;

import android.text.TextUtils;

/**
 * One customized route's shape: the GeoJSON text, parsed by the route manager when drawn.
 */
public class NTCustomizedRouteShapeMainInfo {

    private final String mGeoJson;

    private NTCustomizedRouteShapeMainInfo(String geoJson) {
        mGeoJson = geoJson;
    }

    /**
     * Returns null for null or empty text (nothing stored or received for the route).
     */
    public static NTCustomizedRouteShapeMainInfo create(String geoJson) {
        if (TextUtils.isEmpty(geoJson)) {
            return null;
        }
        return new NTCustomizedRouteShapeMainInfo(geoJson);
    }

    public String getGeoJson() {
        return mGeoJson;
    }
}
