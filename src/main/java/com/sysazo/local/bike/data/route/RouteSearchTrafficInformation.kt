package com.sysazo.local.bike.data.route

import settings.TrafficInfoStarterSetting.TrafficInfoType
import java.util.EnumSet

/**
 * ルート検索で使う渋滞情報: なし (NONE)、プローブ情報のみ (ONLY_PROBE)、すべて (ALL).
 */
enum class RouteSearchTrafficInformation {
    NONE,
    ONLY_PROBE,
    ALL,
    ;

    /**
     * The traffic sources for the starter setting. Each call gives a new set, since the setting
     * keeps the set it is given.
     */
    val trafficInfo: EnumSet<TrafficInfoType>
        get() = when (this) {
            NONE -> EnumSet.noneOf(TrafficInfoType::class.java)
            ONLY_PROBE -> EnumSet.of(TrafficInfoType.PROBE_REAL, TrafficInfoType.PROBE_PREDICTION)
            ALL -> EnumSet.allOf(TrafficInfoType::class.java)
        }
}
