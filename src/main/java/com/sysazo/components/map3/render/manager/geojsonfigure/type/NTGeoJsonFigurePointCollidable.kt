package com.sysazo.components.map3.render.manager.geojsonfigure.type

import map.render.gl.PointCollidable

/**
 * ポイント図形の衝突判定.
 */
internal class NTGeoJsonFigurePointCollidable(
    val name: String,
    val collidable: PointCollidable
)
