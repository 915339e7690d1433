/*
 * Holds one guidance spot's data in twelve properties, all nullable, so any of them can be absent
 * from the JSON and simply stay null.
 */
package com.sysazo.local.bike.data.travel.guidance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuidanceSpotList(
    val travelMasterId: String?,
    val guidanceId: String?,
    val spotId: String?,
    val spotName: String?,
    val speakText: String?,
    val openingDate: String?,
    val openingDayOfTheWeek: List<Int>?,
    val openingHour: String?,
    val isAd: Boolean?,
    val judgePoint: JudgePoint?,
    val speakPoint: SpeakPoint?,
    val roadName: String?,
)
