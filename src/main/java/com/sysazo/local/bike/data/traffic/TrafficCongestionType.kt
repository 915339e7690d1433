package com.sysazo.local.bike.data.traffic

import app.res3.DrawableIds
import app.res3.StringIds
import map.traffic.CongestionLevel

/**
 * 渋滞の種類
 */
enum class TrafficCongestionType(val iconResId: Int, val nameResId: Int) {
    // 混雑
    JAM(DrawableIds.icon_traffic_jam, StringIds.traffic_info_jam),
    // 渋滞
    CONGESTION(DrawableIds.icon_traffic_congestion, StringIds.traffic_info_congestion);

    companion object {
        /**
         * Super congestion shows as congestion; an unknown level or a fine road has no type.
         */
        @JvmStatic
        fun getFromNTTrafficCongestionType(level: CongestionLevel?): TrafficCongestionType? = when (level) {
            CongestionLevel.JAM -> JAM
            CongestionLevel.CONGESTION, CongestionLevel.SUPER_CONGESTION -> CONGESTION
            else -> null
        }
    }
}
