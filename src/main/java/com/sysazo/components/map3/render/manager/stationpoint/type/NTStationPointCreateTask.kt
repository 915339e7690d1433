/*
 * Bundles a request id and mesh palette level with the list of station point objects to create.
 */
package com.sysazo.components.map3.render.manager.stationpoint.type

import app.util4.MeshPaletteLevel

data class NTStationPointCreateTask(
    val requestId: Long,
    val meshPaletteLevel: MeshPaletteLevel,
    val objectList: List<NTStationPointObjectData>
)
