package com.sysazo.components.map3.render.manager.quadetix.type

import map.render.gl.LineCollidable

/**
 * Pairs a line collidable with its name. NTQuadeTixLineItem.destroy destroys it.
 */
class NTQuadeTixLineCollidable(
    val name: String,
    val collidable: LineCollidable
)
