package com.sysazo.components.map3.render.manager.common.type.geojson

/**
 * Reads each GeoJSON Feature into the feature class of its geometry type. Geometry
 * collections and bare positions are read as [NTGeoJsonNoneFeature].
 */
class NTGeoJsonTypeAdapter : NTAbstractGeoJsonTypeAdapter() {

    override fun getFeatureTypeClass(geometoryType: NTGeometoryType): Class<*> =
        when (geometoryType) {
            NTGeometoryType.POINT -> NTGeoJsonPointFeature::class.java
            NTGeometoryType.MULTI_POINT -> NTGeoJsonMultiPointFeature::class.java
            NTGeometoryType.LINE_STRING -> NTGeoJsonLineFeature::class.java
            NTGeometoryType.MULTI_LINE_STRING -> NTGeoJsonMultiLineFeature::class.java
            NTGeometoryType.POLYGON -> NTGeoJsonPolygonFeature::class.java
            NTGeometoryType.MULTI_POLYGON -> NTGeoJsonMultiPolygonFeature::class.java
            NTGeometoryType.GEOMETRY_COLLECTION, NTGeometoryType.POSITIONS -> NTGeoJsonNoneFeature::class.java
        }
}
