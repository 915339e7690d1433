/*
 * Holds one recorded trace point (time, position, accuracy and optional heading and speed) and
 * turns a recent log into a list of such points.
 */
package com.sysazo.value.emergencycall

import com.sysazo.value.recentlog.RecentLogValue
import java.io.Serializable

data class RunningTrajectories(
    val timestamp: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val heading: Int?,
    val speed: Int?
) : Serializable {

    companion object {
        /**
         * Each log record gives exactly one point, kept in the log's order, so an empty log gives
         * an empty list.
         */
        fun from(log: RecentLogValue) = log.records.map { recentLogRecordValue ->
            RunningTrajectories(
                timestamp = recentLogRecordValue.timestamp,
                latitude = recentLogRecordValue.latitude,
                longitude = recentLogRecordValue.longitude,
                accuracy = recentLogRecordValue.accuracy,
                heading = recentLogRecordValue.heading,
                speed = recentLogRecordValue.speed
            )
        }
    }
}
