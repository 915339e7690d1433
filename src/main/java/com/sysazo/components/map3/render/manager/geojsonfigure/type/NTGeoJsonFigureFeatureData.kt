package com.sysazo.components.map3.render.manager.geojsonfigure.type

import com.sysazo.components.common.location.NTGeoLocation

import com.google.gson.JsonObject

/**
 * 図形の描画情報.
 */
internal class NTGeoJsonFigureFeatureData(
    val locationsList : List<List<NTGeoLocation>>,
    val properties: JsonObject
)
