/*
 * Combines a detail road type and a congestion level into a key, built from the two values or from
 * a congestion data object. Its equality and hash both depend on the pair, so two keys match only
 * when both fields match.
 */
package com.sysazo.components.map3.render.manager.trafficinfo

import map.traffic.CongestionLevel
import map.traffic.DetailRoadType

class NTTrafficCongestionDataKey {

    private val detailRoadType: DetailRoadType
    private val jamType: CongestionLevel

    constructor(detailRoadType: DetailRoadType, jamType: CongestionLevel) {
        this.detailRoadType = detailRoadType
        this.jamType = jamType
    }

    constructor(data: NTTrafficCongestionData) : this(data.getDetailRoadType(), data.getJamType())

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other is NTTrafficCongestionDataKey) {
            equals(other)
        } else {
            false
        }
    }

    private fun equals(other: NTTrafficCongestionDataKey): Boolean {
        return (detailRoadType == other.detailRoadType && jamType == other.jamType)
    }

    override fun hashCode(): Int {
        // Equal pairs give equal hashes, which keeps this consistent with equals.
        return detailRoadType.hashCode() * 10 xor jamType.hashCode()
    }
}
