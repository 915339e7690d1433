package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufGeometry;

/**
 * One feature of a postal code's area: its geometry (a polygon, or the point where the code's
 * tag goes) and its properties.
 */
public class NTPostalCodeShapeAreaPolygonFeature {

    private final NTGeoBufGeometry mGeometry;
    private final NTPostalCodeShapeAreaPolygonProperty mProperty;

    public NTPostalCodeShapeAreaPolygonFeature(NTGeoBufFeature feature) {
        mGeometry = feature.getGeometry();
        mProperty = NTPostalCodeShapeAreaPolygonProperty.create(feature);
    }

    public NTGeoBufGeometry getGeometry() {
        return mGeometry;
    }

    public NTPostalCodeShapeAreaPolygonProperty getProperty() {
        return mProperty;
    }
}
