/*
 * Holds one recorded track point as read from JSON: integer position, altitude, distance and
 * direction, plus nullable timestamp, accuracy and sequence strings, with defaults for absent
 * keys.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiographyDorveRenPoint(
    @Json(name = "passtime") val passTime: Int = 0,
    // 経度
    @Json(name = "lon") val lon: Int = 0,
    // 緯度
    @Json(name = "lat") val lat: Int = 0,
    // 標高
    @Json(name = "alt") val altitude: Int = 0,
    // 記録日時
    @Json(name = "registerTime") val passTimeStamp: String? = null,
    // 距離
    @Json(name = "distance") val distance: Int = 0,
    // 精度
    @Json(name = "accuracy") val accuracy: String? = null,
    // GPSシーケンス
    @Json(name = "gpsSeq") val gpsSequence: String? = null,
    // 進行方向
    @Json(name = "direction") val direction: Int = 0
) {
    companion object {
        /**
         * Equals -1, while the direction property itself defaults to 0, not to this value.
         */
        const val INVALID_DIRECTION = -1
    }
}
