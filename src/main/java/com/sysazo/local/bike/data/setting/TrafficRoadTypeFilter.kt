/*
 * Maps the traffic line road filter settings to string keys, display strings and an optional
 * RoadType, and resolves a stored key back to a filter.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import app.res3.StringIds
import map.traffic.RoadType

enum class TrafficRoadTypeFilter(
    val key: String,
    @StringRes
    val displayResId: Int,
    val roadType: RoadType?,
) {
    /**
     * ALL and NONE both carry a null roadType, so code that must tell them apart has to compare
     * the entry itself, not roadType.
     */
    ALL(
        "all",
        StringIds.setting_map_traffic_line_filter_all,
        null
    ),
    EXPRESS(
        "express",
        StringIds.setting_map_traffic_line_filter_express,
        RoadType.EXPRESS
    ),
    ORDINARY(
        "ordinary",
        StringIds.setting_map_traffic_line_filter_ordinary,
        RoadType.ORDINARY
    ),
    NONE(
        "none",
        StringIds.setting_map_traffic_line_filter_none,
        null
    )
    ;

    companion object {

        /**
         * Any key that matches no entry falls back to ALL.
         */
        fun findByKey(targetKey: String): TrafficRoadTypeFilter {
            values().forEach {
                if (it.key == targetKey) return it
            }
            return ALL
        }

    }
}
