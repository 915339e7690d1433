/*
 * Holds the emergency-call items that Moshi maps to the JSON key EmergencyCall.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyCallRequest(
    @Json(name = "EmergencyCall")
    val emergencyCall: List<EmergencyCallItem>,
)
