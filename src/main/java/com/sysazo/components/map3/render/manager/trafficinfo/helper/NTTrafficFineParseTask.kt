package com.sysazo.components.map3.render.manager.trafficinfo.helper

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot

/**
 * One mesh's fine traffic data waiting to be parsed into draw data: the update request it belongs
 * to, the mesh, and the VICS GeoJSON (may be missing). Each task is its own job, so tasks compare
 * by identity.
 */
class NTTrafficFineParseTask(
    val requestId: Long,
    val mesh: String,
    val vicsGeoJsonRoot: NTAbstractGeoJsonRoot?
)
