package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonTypeAdapter
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonNoneFeature

/**
 * Reads free-flowing traffic lines (MultiLineString features) as
 * [NTTrafficFineMultiLineStringFeature]; other features are read as [NTGeoJsonNoneFeature] and
 * skipped.
 */
class NTTrafficFineTypeAdapter : NTAbstractGeoJsonTypeAdapter() {

    override fun getFeatureTypeClass(geometoryType: NTGeometoryType): Class<*> =
        when (geometoryType) {
            NTGeometoryType.MULTI_LINE_STRING -> NTTrafficFineMultiLineStringFeature::class.java
            else -> NTGeoJsonNoneFeature::class.java
        }
}
