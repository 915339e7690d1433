/*
 * Pairs a figure condition with the GeoJSON text to be loaded for it.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type

import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition

internal class NTGeoJsonFigureLoadTask(
        val condition: NTGeoJsonFigureCondition,
        val geoJson: String
)
