/*
 * Holds one check-in rally's details as decoded from JSON: its publish and event periods as
 * unparsed strings, the present on offer and whether it can be received, and separate spot lists
 * for the rally and the present.
 */
package com.sysazo.local.bike.data.travel.rally

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time, and because every property is nullable, a
 * JSON field that is absent or null becomes null instead of failing the decode.
 */
@JsonClass(generateAdapter = true)
data class CheckInRallyDetailData(
    val travelMasterId: String?,
    val rallyId: String?,
    val address: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val imageCopyright: String?,
    val mapImageUrl: String?,
    val publishStartDate: String?,
    val publishEndDate: String?,
    val eventStartDate: String?,
    val eventEndDate: String?,
    val presentName: String?,
    val presentDescription: String?,
    val presentImageUrl: String?,
    val presentImageCopyright: String?,
    val presentCautionNote: String?,
    val eventProvider: String?,
    val canReceivePresent: Boolean?,
    val rallySpotList: List<CheckInRallySpotData>?,
    val presentSpotList: List<CheckInRallySpotData>?
)
