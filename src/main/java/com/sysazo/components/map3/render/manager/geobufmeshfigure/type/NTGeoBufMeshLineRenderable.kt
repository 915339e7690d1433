/*
 * Pairs a line renderable with a string key.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure.type

import map.render.gl.LineRenderable

internal class NTGeoBufMeshLineRenderable(val key: String, val renderable: LineRenderable)
