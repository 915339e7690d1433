/*
 * Pairs a line renderable with its name, for line and polygon items.
 */
package com.sysazo.components.map3.render.manager.quadetix.type

import map.render.gl.LineRenderable

class NTQuadeTixLineRenderable(
    val name: String,
    val renderable: LineRenderable
)
