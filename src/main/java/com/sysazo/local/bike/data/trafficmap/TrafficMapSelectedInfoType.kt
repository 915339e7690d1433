package com.sysazo.local.bike.data.trafficmap

import app.res3.StringIds
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa

/**
 * What a tap on the traffic map hit: traffic lines (their path codes) or a SA/PA icon. When
 * one tap hits several, the user picks one by typeNameRes.
 */
sealed class TrafficMapSelectedInfoType(val typeNameRes: Int) {

    data class Traffic(val pathCodeList: List<String>) :
        TrafficMapSelectedInfoType(StringIds.traffic_map_selected_info_type_traffic_line)

    data class Sapa(val sapaMapInfo: TrafficMapIcSapa) :
        TrafficMapSelectedInfoType(StringIds.traffic_map_selected_info_type_sapa)
}
