package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonPolygonGeometry
import mh.c_2

/**
 * イルミネーションポリゴンfeature
 */
data class NTIlluminationPolygonFeature(
    @field:c_2("properties") val properties: NTIlluminationMainProperties?,
    @field:c_2("geometry") val geometry: NTGeoJsonPolygonGeometry?
) : NTAbstractGeoJsonFeature()
