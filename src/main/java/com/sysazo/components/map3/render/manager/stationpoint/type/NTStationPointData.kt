/*
 * Holds one station node: its id, related line ids, names keyed by NodeNameKey, corp ids and
 * geographic location.
 */
package com.sysazo.components.map3.render.manager.stationpoint.type

import com.sysazo.components.common.location.NTGeoLocation
import map.traffic.NodeNameKey

data class NTStationPointData(
    val nodeId: String,
    val relLineIds: List<String>,
    val nodeNames: Map<NodeNameKey, String>,
    val corpIds: List<String>,
    val location: NTGeoLocation
)
