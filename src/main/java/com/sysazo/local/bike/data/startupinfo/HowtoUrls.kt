/*
 * Holds nine optional how-to link strings, each defaulting to null, parcelable and read from JSON
 * by Moshi.
 */
package com.sysazo.local.bike.data.startupinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class HowtoUrls(
    val beginner: String? = null,
    @Json(name = "emergency_call") val emergencyCall: String? = null,
    @Json(name = "mass_touring") val massTouring: String? = null,
    val motorcycles: String? = null,
    val mypage: String? = null,
    @Json(name = "ride_mode") val rideMode: String? = null,
    @Json(name = "riders_route") val ridersRoute: String? = null,
    @Json(name = "route_edit") val routeEdit: String? = null,
    val savedata: String? = null
) : Parcelable
