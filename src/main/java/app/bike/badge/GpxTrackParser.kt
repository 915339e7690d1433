/*
 * Reads GPX track or route points from a stream into RoutePoint values with derived elapsed time,
 * bearing and speed. A single pull-parser pass collects raw points, and fewer than two collected
 * points yields an empty list. Elapsed times come from <time> only when every point has one.
 * Bearing and speed each describe the segment toward the next point. The stream is not closed
 * here.
 */
package app.bike.badge

import android.util.Xml
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.Coord
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.xmlpull.v1.XmlPullParser
import kotlin.math.roundToInt

/**
 * GPXのtrkpt/rteptから経路点の一覧をつくる。
 *
 * 方位・速度はこちらで算出。elapsedMillis は GPX の <time> から算出（一部でも取得できなければ
 * 等間隔1秒にフォールバック）。読み込む点は最大 [MAX_POINTS] 件。
 */
object GpxTrackParser {

    private val pointTags = setOf("trkpt", "rtept")
    private const val MAX_POINTS = 50_000

    data class RoutePoint(
        val latitude: Double,
        val longitude: Double,
        val altitude: Double,
        val bearing: Float,
        val speed: Float,
        val elapsedMillis: Long,
    )

    // ele / time を読み終えるまで保持する内部型
    private data class RawPoint(val location: Pair<Double, Double>, val altitude: Double, val timeMillis: Long?)

    /** 始点から終点への方位角 [0, 360) を返す。 */
    internal fun bearingBetween(from: Pair<Double, Double>, to: Pair<Double, Double>): Float {
        val lat1 = Math.toRadians(from.first)
        val lat2 = Math.toRadians(to.first)
        val dLon = Math.toRadians(to.second - from.second)
        val y = Math.sin(dLon) * Math.cos(lat2)
        val x = Math.cos(lat1) * Math.sin(lat2) -
            Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)
        /**
         * atan2 gives (-180, 180], and adding 360 before the remainder maps it into [0, 360).
         * Example: from (0, 0) to (0, 1) gives y > 0 and x = 0, so 90; the reverse direction gives
         * -90, which becomes 270.
         */
        return (((Math.toDegrees(Math.atan2(y, x))) + 360.0) % 360.0).toFloat()
    }

    fun parseGpxTrack(input: FileInputStream): List<RoutePoint> {
        // Only this exact UTC form parses; any other <time> text makes runCatching yield null for
        // that point.
        val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val points = mutableListOf<RawPoint>()
        val parser = Xml.newPullParser().apply {
            // With namespace processing off, tag names are compared exactly as written in the
            // file.
            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            setInput(input, null)
        }
        var lat: Double? = null
        var lon: Double? = null
        var elevation = 0.0
        var timeMillis: Long? = null
        var eventType = parser.eventType
        // Parsing stops once MAX_POINTS are collected, leaving the rest of the file unread.
        while (eventType != XmlPullParser.END_DOCUMENT && points.size < MAX_POINTS) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    in pointTags -> {
                        // Each point start resets the per-point state so ele or time from an
                        // earlier element cannot carry over; a missing or non-numeric lat or lon
                        // stays null and the point is dropped at its closing tag.
                        lat = parser.getAttributeValue(null, "lat")?.toDoubleOrNull()
                        lon = parser.getAttributeValue(null, "lon")?.toDoubleOrNull()
                        elevation = 0.0
                        timeMillis = null
                    }
                    "ele" -> elevation = parser.nextText().trim().toDoubleOrNull() ?: 0.0
                    "time" -> timeMillis = runCatching {
                        timeFormat.parse(parser.nextText().trim())?.time
                    }.getOrNull()
                }
                // A point is stored only at its closing tag, after its child ele and time have
                // been read.
                XmlPullParser.END_TAG -> if (parser.name in pointTags && lat != null && lon != null) {
                    points.add(RawPoint(Pair(lat!!, lon!!), elevation, timeMillis))
                }
            }
            eventType = parser.next()
        }
        if (points.size < 2) return emptyList()
        // GPX <time> を優先する。一部でも欠損していれば等間隔1秒へフォールバックする。
        val baseTime = points.first().timeMillis
        // Example: times 10:00:00, 10:00:05, 10:00:15 give 0, 5000, 15000; if the middle one were
        // missing, all three become 0, 1000, 2000.
        val useRealTime = baseTime != null && points.all { it.timeMillis != null }
        val elapsedMillisList = points.indices.map { index ->
            val elapsed = points[index].timeMillis
            if (useRealTime && baseTime != null && elapsed != null) {
                (elapsed - baseTime)
            } else {
                (index * 1_000L)
            }
        }
        return points.mapIndexed { index, point ->
            val next = points.getOrNull(index + 1)
            val elapsedMillis = elapsedMillisList[index]
            val nextElapsed = elapsedMillisList.getOrNull(index + 1)
            // The last point has no successor, so dt is 0.0; with real times a repeated or
            // backward timestamp also gives dt <= 0, and speed is then 0.
            val dtSeconds = nextElapsed?.let { (it - elapsedMillis) / 1000.0 } ?: 0.0
            val current = point.location

            val bearing = when {
                next != null -> bearingBetween(current, next.location)
                // The last point reuses the bearing of the segment leading into it.
                index > 0 -> bearingBetween(points[index - 1].location, current)
                else -> 0f
            }
            val speed = if (next != null && dtSeconds > 0.0) {
                // Example: a gap of 5 s and a getDistance result of 25 give speed 5.0 per second,
                // in that function's distance unit.
                val fromCoord = current.toCoord()
                val toCoord = next.location.toCoord()
                (NTLocationUtil.getDistance(
                    fromCoord.lon,
                    fromCoord.lat,
                    toCoord.lon,
                    toCoord.lat,
                ) / dtSeconds).toFloat()
            } else {
                0f
            }
            RoutePoint(
                latitude = point.location.first,
                longitude = point.location.second,
                altitude = point.altitude,
                bearing = bearing,
                speed = speed,
                elapsedMillis = elapsedMillis,
            )
        }
    }

    // 度を 1/3600000 度単位の整数座標へ変換する
    private fun Pair<Double, Double>.toCoord() = Coord(
        (first * 3_600_000.0).roundToInt(),
        (second * 3_600_000.0).roundToInt(),
    )
}
