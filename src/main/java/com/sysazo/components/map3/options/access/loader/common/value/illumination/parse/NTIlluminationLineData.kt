package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse

import region.MapRegion

import app.util4.FloatColor

import com.sysazo.components.common.location.NTGeoLocation

/**
 * @suppress
 */
data class NTIlluminationLineData(
    val locations: List<NTGeoLocation>,

    val property: NTIlluminationMainProperties,

    val brightColors: List<FloatColor>,

    val bbox: MapRegion
)
