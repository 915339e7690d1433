package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonTypeAdapter
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonNoneFeature

/**
 * Reads illumination lines (LineString) as [NTIlluminationLineStringFeature] and illuminated areas
 * (Polygon) as [NTIlluminationPolygonFeature]; other features are read as [NTGeoJsonNoneFeature]
 * and skipped.
 */
class NTIlluminationTypeAdapter : NTAbstractGeoJsonTypeAdapter() {

    override fun getFeatureTypeClass(geometoryType: NTGeometoryType): Class<*> =
        when (geometoryType) {
            NTGeometoryType.LINE_STRING -> NTIlluminationLineStringFeature::class.java
            NTGeometoryType.POLYGON -> NTIlluminationPolygonFeature::class.java
            else -> NTGeoJsonNoneFeature::class.java
        }
}
