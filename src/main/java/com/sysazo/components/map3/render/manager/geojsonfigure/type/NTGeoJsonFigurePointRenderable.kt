/*
 * Holds a point renderable together with a name string.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type

import map.render.gl.PointRenderable

class NTGeoJsonFigurePointRenderable(
        val name: String,
        val renderable: PointRenderable
)
