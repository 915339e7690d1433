/*
 * Pairs a line collidable with a string key.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure.type

import map.render.gl.LineCollidable

internal class NTGeoBufMeshLineCollidable(val key: String, val collidable: LineCollidable)
