/*
 * Holds a polygon collidable together with a name string.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type

import map.render.gl.PolygonCollidable

internal class NTGeoJsonFigurePolygonCollidable(
        val name: String,
        val collidable: PolygonCollidable
)
