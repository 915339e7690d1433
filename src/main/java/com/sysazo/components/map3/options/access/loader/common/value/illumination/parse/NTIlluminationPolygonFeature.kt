package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonPolygonGeometry
import com.google.gson.annotations.SerializedName

/**
 * イルミネーションポリゴンfeature
 */
data class NTIlluminationPolygonFeature(
    @field:SerializedName("properties") val properties: NTIlluminationMainProperties?,
    @field:SerializedName("geometry") val geometry: NTGeoJsonPolygonGeometry?
) : NTAbstractGeoJsonFeature()
