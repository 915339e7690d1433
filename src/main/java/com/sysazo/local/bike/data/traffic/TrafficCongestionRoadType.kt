/*
 * Folds the map library's two road types into the two classes the congestion dialog names, each
 * paired with its label string.
 */
package com.sysazo.local.bike.data.traffic

import app.res3.StringIds
import map.traffic.RoadType

/**
 * 渋滞路線の道路種別
 */
enum class TrafficCongestionRoadType(val nameResId: Int) {
    HIGHWAY(StringIds.dialog_map_traffic_road_type_highway),
    LOCAL(StringIds.dialog_map_traffic_road_type_local);

    companion object {
        @JvmStatic
        fun getFromNTTrafficRoadType(roadType: RoadType?): TrafficCongestionRoadType? = when (roadType) {
            RoadType.EXPRESS -> HIGHWAY
            RoadType.ORDINARY -> LOCAL
            // A missing road type maps to null rather than to either class.
            null -> null
        }
    }
}
