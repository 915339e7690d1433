/*
 * Holds a polygon renderable implementation together with a name string.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type

import map.render.gl.PolygonRenderableImpl

internal class NTGeoJsonFigurePolygonRenderable(
        val name: String,
        val renderable: PolygonRenderableImpl
)
