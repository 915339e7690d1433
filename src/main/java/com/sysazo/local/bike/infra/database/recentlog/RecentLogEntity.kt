/*
 * Room row for one location sample tied to a session, plus a factory that builds rows from an
 * NTGeoLocation after coordinate conversion.
 */
package com.sysazo.local.bike.infra.database.recentlog

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil

@Entity(tableName = "recent_logs")
data class RecentLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val sessionId: Long,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val heading: Int?,
    val speed: Int?,
) {
    companion object {
        // WGS座標系に変換して生成
        fun create(
            tokyoLocation: NTGeoLocation,
            accuracy: Float,
            sessionId: Long,
            timestamp: Long = System.currentTimeMillis(),
        ): RecentLogEntity {
            // Latitude and longitude below come from this converted location, not from the input.
            val location = NTLocationUtil.changedLocationWGS(tokyoLocation)
            // Rows made here never carry heading or speed, and id stays 0 so Room assigns one on
            // insert. The timestamp defaults to the time of the call.
            return RecentLogEntity(
                sessionId = sessionId,
                timestamp = timestamp,
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = accuracy,
                heading = null,
                speed = null,
            )
        }
    }
}
