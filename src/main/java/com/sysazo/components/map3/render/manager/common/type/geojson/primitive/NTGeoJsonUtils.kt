/*
 * Builds NTGeoLocation values from GeoJSON positions, choosing between floating-point and integer
 * construction by magnitude.
 */
package com.sysazo.components.map3.render.manager.common.type.geojson.primitive

import com.sysazo.components.common.location.NTGeoLocation
import kotlin.math.abs

object NTGeoJsonUtils {

    private const val MAX_LATITUDE_DECIMAL_DEGREES = 180
    private const val MAX_LONGITUDE_DECIMAL_DEGREES = 360

    /**
     * 座標情報リストからGeoLocationを生成する。
     */
    @JvmStatic
    fun createGeoLocation(coordinate: List<Double>?): NTGeoLocation? {
        if (coordinate.isNullOrEmpty() || coordinate.size < 2) {
            return null
        }
        // GeoJSON order is [lon, lat], so index 1 is latitude; any values past index 1 are
        // ignored.
        return createGeoLocation(coordinate[1], coordinate[0])
    }

    /**
     * 緯度経度からインスタンス生成する。
     */
    @JvmStatic
    fun createGeoLocation(lat: Double, lon: Double): NTGeoLocation {
        // If either value is out of range, both are truncated to Int: lat 35.5 with lon 400.0
        // becomes (35, 400).
        return if (abs(lat) > MAX_LATITUDE_DECIMAL_DEGREES || abs(lon) > MAX_LONGITUDE_DECIMAL_DEGREES) {
            // 度の範囲外の値はInt座標として生成する。
            NTGeoLocation(lat.toInt(), lon.toInt())
        } else {
            NTGeoLocation(lat, lon)
        }
    }

}
