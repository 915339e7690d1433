/*
 * Wraps each of the map library's five detail road types in an app enum entry of the same name,
 * paired with its library value.
 */
package com.sysazo.local.bike.data.traffic

import map.traffic.DetailRoadType

/**
 * 渋滞路線の詳細道路種別
 */
enum class TrafficCongestionDetailRoadType(val type: DetailRoadType) {
    EXPRESS(DetailRoadType.EXPRESS),
    NATIONAL(DetailRoadType.NATIONAL),
    MAJOR_LOCAL(DetailRoadType.MAJOR_LOCAL),
    PREFECTURE(DetailRoadType.PREFECTURE),
    MINOR(DetailRoadType.MINOR);

    companion object {
        /**
         * A null or unmatched library type finds no entry, so the result is null.
         */
        @JvmStatic
        fun getFromNTTrafficDetailRoadType(detailRoadType: DetailRoadType?): TrafficCongestionDetailRoadType? =
            values().find { it.type == detailRoadType }
    }
}
