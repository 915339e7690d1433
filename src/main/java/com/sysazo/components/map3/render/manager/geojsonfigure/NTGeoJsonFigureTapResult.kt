/*
 * Bundles what a tap on a GeoJSON figure yields: its condition, its properties object and a
 * location.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure

import com.sysazo.components.common.location.NTGeoLocation
import com.google.gson.JsonObject

class NTGeoJsonFigureTapResult(
        val condition: NTGeoJsonFigureCondition,
        val propertiesJson: JsonObject,
        val touchNearestLocation: NTGeoLocation
)
