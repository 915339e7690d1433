package com.sysazo.components.map3.render.manager.quadetix.type

import map.render.gl.PolygonCollidable

/**
 * Pairs a polygon collidable with its name. NTQuadeTixPolygonItem.destroy destroys it.
 */
class NTQuadeTixPolygonCollidable(
    val name: String,
    val collidable: PolygonCollidable
)
