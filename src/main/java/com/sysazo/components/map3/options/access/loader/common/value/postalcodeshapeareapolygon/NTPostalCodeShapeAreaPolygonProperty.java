package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature;

/**
 * The properties of one postal code area feature: the triangle indices of its polygon, as the
 * text of a JSON integer array (e.g. "[0,1,2]").
 */
public class NTPostalCodeShapeAreaPolygonProperty {

    private static final String KEY_INDICES = "indices";

    private final String mIndices;

    private NTPostalCodeShapeAreaPolygonProperty(String indices) {
        mIndices = indices;
    }

    /**
     * Reads the indices whether the feature carries them as a string or as a JSON value; null
     * when it has none.
     */
    public static NTPostalCodeShapeAreaPolygonProperty create(NTGeoBufFeature feature) {
        String indices = null;
        if (feature.hasPropertyAsString(KEY_INDICES)) {
            indices = feature.getPropertyAsString(KEY_INDICES);
        } else if (feature.hasPropertyAsJson(KEY_INDICES)) {
            indices = feature.getPropertyAsJson(KEY_INDICES);
        }
        return new NTPostalCodeShapeAreaPolygonProperty(indices);
    }

    public String getIndices() {
        return mIndices;
    }
}
