/*
 * Maps one JSON entry whose sapa_id key feeds sapaId, alongside its direction string.
 */
package com.sysazo.net.response.trafficmap.draw

import com.squareup.moshi.JsonClass as JsonClassAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class SapaInfoItem(
        @JsonNameAnnotation(name = "sapa_id") val sapaId: String,
        val direction: String
)
