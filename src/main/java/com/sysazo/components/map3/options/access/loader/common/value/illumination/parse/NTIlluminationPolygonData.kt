package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import region.MapRegion
import com.sysazo.components.common.location.NTGeoLocation
import app.util4.FloatColor

/**
 * イルミネーションスポットのポリゴン情報
 */
data class NTIlluminationPolygonData(
    val locationsList: List<NTGeoLocation>,
    val property: NTIlluminationMainProperties,
    val brightColors: List<FloatColor>,
    val bbox: MapRegion
)
