package com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonTypeAdapter
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonNoneFeature

/**
 * Reads road regulation lines (MultiLineString) as [NTSoldaVoMultiLineFeature] and regulation
 * icons (MultiPoint) as [NTSoldaVoMultiPointFeature]; other features are read as
 * [NTGeoJsonNoneFeature] and skipped.
 */
class NTSoldaVoTypeAdapter : NTAbstractGeoJsonTypeAdapter() {

    override fun getFeatureTypeClass(geometoryType: NTGeometoryType): Class<*> =
        when (geometoryType) {
            NTGeometoryType.MULTI_LINE_STRING -> NTSoldaVoMultiLineFeature::class.java
            NTGeometoryType.MULTI_POINT -> NTSoldaVoMultiPointFeature::class.java
            else -> NTGeoJsonNoneFeature::class.java
        }
}
