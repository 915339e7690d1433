package com.sysazo.components.map3.render.manager.geojsonfigure.type

import map.render.gl.LineRenderable

/**
 * ライン図形の描画情報.
 */
internal class NTGeoJsonFigureLineRenderable(
    val name: String,
    val renderable: LineRenderable
)
