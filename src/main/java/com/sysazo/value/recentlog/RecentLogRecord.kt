/*
 * Converts a stored recent-log entity into a record with string IDs and an RFC 3339 timestamp
 * text.
 */
package com.sysazo.value.recentlog

import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.infra.database.recentlog.RecentLogEntity

import java.util.Date

data class RecentLogRecord(
    val recordId: String,
    val sessionId: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val heading: Int?,
    val speed: Int?,
    val timestamp: String
) {
    companion object {
        fun from(entity: RecentLogEntity): RecentLogRecord {
            // Date reads the entity timestamp as epoch milliseconds; the !! throws if the
            // formatter returns null.
            val timestamp = DateFormat.DATETIME_RFC3339.toString(
                Date(entity.timestamp)
            )!!

            return RecentLogRecord(
                recordId = "${entity.id}",
                sessionId = "${entity.sessionId}",
                latitude = entity.latitude,
                longitude = entity.longitude,
                accuracy = entity.accuracy,
                heading = entity.heading,
                speed = entity.speed,
                timestamp = timestamp
            )
        }
    }
}
