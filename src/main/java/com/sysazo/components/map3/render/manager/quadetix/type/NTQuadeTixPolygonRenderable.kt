/*
 * Pairs a polygon renderable with its name; NTQuadeTixPolygonItem.destroy releases it.
 */
package com.sysazo.components.map3.render.manager.quadetix.type

import map.render.gl.PolygonRenderableImpl

class NTQuadeTixPolygonRenderable(
    val name: String,
    val renderable: PolygonRenderableImpl
)
