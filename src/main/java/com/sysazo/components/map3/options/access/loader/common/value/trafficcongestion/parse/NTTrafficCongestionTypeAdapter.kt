package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonTypeAdapter
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonNoneFeature

/**
 * Reads congestion lines (MultiLineString features) as [NTTrafficCongestionMultiLineStringFeature];
 * other features are read as [NTGeoJsonNoneFeature] and skipped.
 */
class NTTrafficCongestionTypeAdapter : NTAbstractGeoJsonTypeAdapter() {

    override fun getFeatureTypeClass(geometoryType: NTGeometoryType): Class<*> =
        when (geometoryType) {
            NTGeometoryType.MULTI_LINE_STRING -> NTTrafficCongestionMultiLineStringFeature::class.java
            else -> NTGeoJsonNoneFeature::class.java
        }
}
