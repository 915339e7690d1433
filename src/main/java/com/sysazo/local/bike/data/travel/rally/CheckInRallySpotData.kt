/*
 * Holds one rally spot's details. Each property is nullable with a null default, so keys missing
 * from the JSON leave it null.
 */
package com.sysazo.local.bike.data.travel.rally

import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generation build this type's JSON adapter, which the
 * rally detail adapter's list adapters use per element.
 */
@JsonClass(generateAdapter = true)
data class CheckInRallySpotData(
    val spotId: String? = null,
    val name: String? = null,
    val position: Position? = null,
    val address: String? = null,
    val tel: String? = null,
    val businessStartTime: String? = null,
    val businessEndTime: String? = null,
    val regularHoliday: String? = null,
    val parkingLotExistence: String? = null,
    val prText: String? = null,
    val imageUrl: String? = null,
    val imageCopyright: String? = null,
    val mochaSpotId: String? = null,
    val isOpeningHour: Boolean? = null,
    val presentName: String? = null,
    val hasPresent: Boolean? = null,
    val isCheckIn: Boolean? = null
) : Serializable
