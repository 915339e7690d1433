package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonTypeAdapter
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonNoneFeature

/**
 * Reads cherry blossom spots (Point) as [NTCherryBlossomPointFeature] and their areas (Polygon,
 * MultiPolygon) as [NTCherryBlossomPolygonFeature] and [NTCherryBlossomMultiPolygonFeature]; other
 * features are read as [NTGeoJsonNoneFeature] and skipped.
 */
class NTCherryBlossomTypeAdapter : NTAbstractGeoJsonTypeAdapter() {

    override fun getFeatureTypeClass(geometoryType: NTGeometoryType): Class<*> =
        when (geometoryType) {
            NTGeometoryType.POINT -> NTCherryBlossomPointFeature::class.java
            NTGeometoryType.POLYGON -> NTCherryBlossomPolygonFeature::class.java
            NTGeometoryType.MULTI_POLYGON -> NTCherryBlossomMultiPolygonFeature::class.java
            else -> NTGeoJsonNoneFeature::class.java
        }
}
