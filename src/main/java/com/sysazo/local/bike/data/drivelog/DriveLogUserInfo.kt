/*
 * Serializable data model for a drive-log user entry, with four optional fields mapped to
 * snake_case JSON keys and all defaulting to null.
 */
package com.sysazo.local.bike.data.drivelog

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriveLogUserInfo(
    @Json(name = "gps_seq") val gpsSeq: Long? = null,
    @Json(name = "service_type") val serviceType: String? = null,
    @Json(name = "accepted_date") val acceptedDate: String? = null,
    @Json(name = "enabled") val enabled: Boolean? = null
) : Serializable
