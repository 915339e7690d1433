/*
 * Extension functions on Coord, whose lat and lon are milliseconds of arc (3,600,000 per degree).
 * They produce degree text, convert to NTGeoLocation for NTLocationUtil distances and datum
 * changes, derive a mesh code, and test closeness by computing the haversine distance inline.
 */
@file:JvmName("CoordKt")

package app.util8

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featureroad.FeatureRoadMeshCode

/**
 * 小数第六位まで表示するテキストへ変換します。
 */
fun Coord.toDisplayString(): String {
    // Example: lat 128,520,000 gives "35.700000", and the result reads "lat, lon".
    val displayLat = "%.6f".format(lat / 3600000.0)
    val displayLon = "%.6f".format(lon / 3600000.0)
    return "$displayLat, $displayLon"
}

/**
 * 座標に対して引数の座標までの直線距離〔m〕を取得します。
 */
fun Coord.distanceTo(coord: Coord): Int {
    return NTLocationUtil.getDistance(this.toGeoLocation(), coord.toGeoLocation())
}

/**
 * 6桁の文字列へ変換した緯度経度を取得します。
 */
fun Coord.toLatLonPair(): Pair<String, String> {
    // Uses the same formatting as toDisplayString but keeps latitude and longitude as two separate
    // strings, latitude first.
    return Pair(
        first = "%.6f".format(lat / 3600000.0),
        second = "%.6f".format(lon / 3600000.0),
    )
}

/**
 * 座標を ミリ秒形式から NTGeoLocation 型へ変換します。
 */
fun Coord.toGeoLocation(): NTGeoLocation {
    return NTGeoLocation(
        lat,
        lon,
    )
}

/**
 * 度単位の緯度経度からコード文字列を取得します。
 */
fun Coord.toMeshCode(): String? {
    // Takes degrees, so the millisecond values are divided first. Null south of the equator or
    // west of 100°E, where the mesh has no code.
    return FeatureRoadMeshCode.createCode(
        FeatureRoadMeshCode.latIndexOf(lat / 3600000.0),
        FeatureRoadMeshCode.lonIndexOf(lon / 3600000.0),
    )
}

/**
 * 日本測地系へ変換します。
 */
fun Coord.toTokyoDatum(): Coord {
    // Round-trips through NTGeoLocation and rebuilds a Coord from its millisecond getters.
    val tokyo = NTLocationUtil.changedLocationTokyo(this.toGeoLocation())
    return Coord(
        tokyo.latitudeMillSec,
        tokyo.longitudeMillSec,
    )
}

/**
 * 世界測地系へ変換します。
 */
fun Coord.toWgs(): Coord {
    val wgs = NTLocationUtil.changedLocationWGS(this.toGeoLocation())
    return Coord(
        wgs.latitudeMillSec,
        wgs.longitudeMillSec,
    )
}

/**
 * 指定した距離以内に座標が収まるかをチェックします。
 */
fun Coord.isMatching(other: Coord, target: Double = 10.0): Boolean {
    // 無効な座標の場合は緯度経度の一致で判定する
    if (!this.isValid || !other.isValid) {
        return equalLatLon(other)
    }
    val lat1 = this.lat / 3.6E6
    val lat2 = other.lat / 3.6E6
    val lngDisplacement = (other.lon.toDouble() - this.lon) / 3.6E6
    val rad = Math.toRadians(lat1)
    val rad2 = Math.toRadians(lat2)
    val radLng = Math.toRadians(lngDisplacement)
    // Haversine term for the two points. The sign of the longitude difference drops out once it is
    // halved and squared.
    val term = Math.pow(Math.sin((rad2 - rad) / 2.0), 2.0) +
            Math.cos(rad) * Math.cos(rad2) *
            Math.pow(Math.sin(radLng / 2.0), 2.0)
    // Central angle times radius 6378137. With the default target, points differing only by 323 ms
    // of latitude are about 9.99 apart and match, while 324 ms gives about 10.02 and does not.
    return 6378137f * 2.0 * Math.asin(Math.sqrt(term)) <= target
}
