/*
 * Bundles parsed point info with its bloom status and a has3D flag, compared by value as a data
 * class.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import map.traffic.BloomStatus
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomPointInfo

internal data class NTCherryBlossomPointData(
    val info: NTCherryBlossomPointInfo,
    val bloomingStatus: BloomStatus,
    val has3D: Boolean
)
