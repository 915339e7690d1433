/*
 * Response model holding the required result string of a registration call.
 */
package com.sysazo.local.bike.data.drivelog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriveLogUserInfoRegisterResult(
    @Json(name = "result") val registerResult: String
)
