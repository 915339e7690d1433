package com.sysazo.components.map3.render.manager.geojsonfigure.type

import com.sysazo.components.common.location.NTGeoLocation

import figure.FigureOptions

/**
 * 図形の描画情報.
 */
internal class NTGeoJsonFigureFeatureData(
    val locationsList : List<List<NTGeoLocation>>,
    val properties: FigureOptions
)
