package com.sysazo.local.bike.data.trafficmap.accident

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One accident regulation from traffic/regulation/accident.
 *
 * @property pathCodes 規制区間の路線コード
 * @property startPathCodes 規制開始地点の路線コード
 */
@JsonClass(generateAdapter = true)
data class TrafficMapRegulationInfo(
    @Json(name = "path_codes") val pathCodes: List<String>? = null,
    @Json(name = "start_path_codes") val startPathCodes: List<String>? = null,
)
