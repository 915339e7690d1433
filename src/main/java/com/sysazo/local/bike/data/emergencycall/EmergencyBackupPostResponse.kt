/*
 * Response holding a transfer code and an expiry string, mapped from snake_case JSON keys.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyBackupPostResponse(
    @Json(name = "transfer_code") val transferCode: String,
    @Json(name = "expired_datetime") val expiredDatetime: String
)
