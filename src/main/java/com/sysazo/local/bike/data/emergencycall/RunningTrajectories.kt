/*
 * Holds one recorded position sample for an emergency call and turns a recent log into a list of
 * them, one per record, in the log's order.
 */
package com.sysazo.local.bike.data.emergencycall

import com.sysazo.local.bike.data.recentlog.RecentLogValue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunningTrajectories(
    val timestamp: String, // 記録された日時
    val latitude: Double, // 緯度
    val longitude: Double, // 経度
    val accuracy: Double, // 精度
    val heading: Int?, // 進行角度
    val speed: Int?, // 速度
) {
    companion object {
        fun from(log: RecentLogValue): List<RunningTrajectories> = log.records.map { record ->
            RunningTrajectories(
                timestamp = record.timestamp,
                latitude = record.latitude,
                longitude = record.longitude,
                accuracy = record.accuracy.toDouble(),
                heading = record.heading,
                speed = record.speed,
            )
        }
    }
}
