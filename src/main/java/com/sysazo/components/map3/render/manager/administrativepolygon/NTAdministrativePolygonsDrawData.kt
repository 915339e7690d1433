/*
 * Bundles administrative polygons data together with the color and line style that a drawer needs
 * for it.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon

import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvAdministrativePolygonsData

import app.util4.FloatColor

data class NTAdministrativePolygonsDrawData(
    val polygonsData: NTNvAdministrativePolygonsData,
    val color: FloatColor,
    val lineStyle: NTAdministrativeLineStyle
)
