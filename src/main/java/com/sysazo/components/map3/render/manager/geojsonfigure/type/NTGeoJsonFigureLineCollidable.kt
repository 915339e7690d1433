package com.sysazo.components.map3.render.manager.geojsonfigure.type

import map.render.gl.LineCollidable

/**
 * ライン図形の衝突判定.
 */
internal class NTGeoJsonFigureLineCollidable(
    val name: String,
    val collidable: LineCollidable
)
