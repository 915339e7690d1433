/*
 * Immutable location sample with identifiers, coordinates, accuracy, optional heading and speed,
 * and a timestamp string.
 */
package com.sysazo.local.bike.data.recentlog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentLogRecord(
    val recordId: String,
    val sessionId: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val heading: Int?,
    val speed: Int?,
    val timestamp: String,
)
