/*
 * Maps each GeoJSON geometry type to the feature class that the base type adapter reads a feature
 * into. Defined regulation data therefore yields point and line features, and every other listed
 * geometry becomes an NTGeoJsonNoneFeature.
 */
package com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse;

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonNoneFeature;

/**
 * 指定規制の地物クラスを生み出すクラス
 */
public class NTDefinedRegulationTypeAdapter extends NTAbstractGeoJsonTypeAdapter {

    @Override
    public Class<?> getFeatureTypeClass(NTGeometoryType geometoryType) {
        // Only multi-point and multi-line-string geometries get defined regulation features; every
        // other listed type maps to the none feature.
        switch (geometoryType) {
            case MULTI_POINT:
                return NTDefinedRegulationMultiPointFeature.class;
            case MULTI_LINE_STRING:
                return NTDefinedRegulationMultiLineStringFeature.class;
            case LINE_STRING:
            case POINT:
            case POLYGON:
            case MULTI_POLYGON:
            case GEOMETRY_COLLECTION:
            case POSITIONS:
                return NTGeoJsonNoneFeature.class;
        }
        // Reached only by a type outside the listed cases, for which the caller gets null instead
        // of a class.
        return null;
    }
}
