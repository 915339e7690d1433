package com.sysazo.local.bike.data.traffic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A tapped congestion line of the traffic map, as the congestion dialog shows it.
 *
 * @param length 渋滞長(m)
 * @param travelTime 通過時間(分)
 */
@Parcelize
data class TrafficCongestionItem(
    val roadType: TrafficCongestionRoadType?,
    val detailRoadType: TrafficCongestionDetailRoadType?,
    val roadName: String?,
    val jamType: TrafficCongestionType?,
    val fromName: String?,
    val toName: String?,
    val length: Int?,
    val travelTime: Int?,
) : Parcelable {

    /**
     * 区間を取得する. Blank names are dropped, so the join gives "A ~ B", "A ~" or "~ B", and
     * null when both are missing.
     */
    fun fromToName(): String? {
        val startName = fromName?.takeIf { it.isNotBlank() }?.plus(" ") ?: ""
        val endName = toName?.takeIf { it.isNotBlank() }?.let { " $it" } ?: ""
        return if (startName.isBlank() && endName.isBlank()) {
            null
        } else {
            "$startName~$endName"
        }
    }
}
