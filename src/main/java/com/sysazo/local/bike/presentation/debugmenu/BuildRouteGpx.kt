/*
 * Turns a route shape of coordinates paired with altitudes into GPX 1.1 text, resampled once per
 * second at a constant speed. Consecutive duplicate points are dropped and cumulative distances
 * are built per segment. A target distance then advances by the distance covered in one second,
 * and each target is interpolated linearly between the two points around it. The points become
 * trkpt elements, timestamped from the current time, and the text is returned with the point
 * count.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.Coord
import app.util8.toWgs
import app.bike.badge.GpxTrackParser
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Returns the GPX text and its point count; throws IOException when fewer than two points result,
 * as with under two distinct coordinates or a route shorter than one second of travel.
 */
private fun buildRouteGpx(
    shape: List<Pair<Coord, Double>>,
    speedKmh: Int,
    fileName: String,
): Pair<String, Int> {
    val coords = shape.map { it.first }
    val altitudes = shape.map { it.second }
    val wgsPoints = coords.map { it.toWgs() }
    // 連続する重複点を除去
    val distinctIndices = wgsPoints.indices.filter { i ->
        i == 0 || !wgsPoints[i].equalLatLon(wgsPoints[i - 1])
    }
    // サンプリングしてRoutePointList作成
    val points = if (distinctIndices.size < 2) emptyList() else {
        val distinctWgs = distinctIndices.map { wgsPoints[it] }
        // 高度が無い点は直前の高度を使う
        var lastAlt = 0.0
        val distinctAlt = distinctIndices.map { altitudes.getOrNull(it) }.map { alt ->
            if (alt != null) lastAlt = alt
            lastAlt
        }

        // 速度はメートル/秒 = (km/h × 1000 / 3600)
        val speedMps = speedKmh.coerceAtLeast(1) * (1000.0 / 3600.0)
        // 1秒ごとのサンプリング間隔
        val sampleStep = speedMps * 1.0
        // cumDist[i] is the distance along the route from the first distinct point to point i,
        // with cumDist[0] left at 0.
        val cumDist = DoubleArray(distinctWgs.size)
        for (i in 1 until distinctWgs.size) {
            // NTLocationUtil.getDistance(経度1, 緯度1, 経度2, 緯度2)
            val segmentDistance = NTLocationUtil.getDistance(
                distinctWgs[i - 1].lon, distinctWgs[i - 1].lat,
                distinctWgs[i].lon, distinctWgs[i].lat,
            )
            cumDist[i] = cumDist[i - 1] + segmentDistance
        }
        val total = cumDist.last()
        // Example: at 36 km/h sampleStep is 10 m, so a 5 m route gives no points and reaches the
        // IOException below.
        if (total < sampleStep) emptyList() else {
            val list = ArrayList<GpxTrackParser.RoutePoint>()
            var seg = 0
            var target = 0.0
            var t = 0L
            // Samples at distances 0, step, 2·step and so on up to total inclusive, capped at
            // 50,000 points, about 13.9 hours at one point per second.
            while (target <= total && list.size < 50_000) {
                // seg only moves forward because target only grows, so the scan is linear; since
                // target never exceeds total, seg stops at lastIndex − 1 at most, keeping seg + 1
                // in range.
                while (seg < distinctWgs.lastIndex && cumDist[seg + 1] < target) seg++
                val pa = distinctWgs[seg]
                // Both ends of the segment are divided by the same 3,600,000, so interpolation and
                // bearing work on one scale.
                val aLat = pa.lat / 3_600_000.0;
                val aLon = pa.lon / 3_600_000.0
                val pb = distinctWgs[seg + 1]
                val bLat = pb.lat / 3_600_000.0;
                val bLon = pb.lon / 3_600_000.0
                val aAlt = distinctAlt[seg]
                val bAlt = distinctAlt[seg + 1]
                // Example: a segment from cumDist 100 to 120 with target 110 gives fraction 0.5,
                // placing lat, lon and alt halfway.
                val span = cumDist[seg + 1] - cumDist[seg]
                // fraction runs from 0 to 1 within the segment. A zero-length segment is pinned to its
                // start.
                val fraction = if (span > 0.0) (target - cumDist[seg]) / span else 0.0
                val lat = aLat + (bLat - aLat) * fraction
                val lon = aLon + (bLon - aLon) * fraction
                val alt = aAlt + (bAlt - aAlt) * fraction
                // The bearing is that of the whole segment, so every sample on one segment shares
                // it.
                val bearing = GpxTrackParser.bearingBetween(aLat to aLon, bLat to bLon)
                // RoutePointリストへ追加する
                list.add(GpxTrackParser.RoutePoint(lat, lon, alt, bearing, speedMps.toFloat(), t))
                target += sampleStep;
                // Elapsed time grows by 1000 ms per sample, matching the one-second distance step.
                t += 1_000L
            }
            if (list.size < 2) emptyList() else list
        }
    }
    if (points.size < 2) throw IOException("座標が不足しています")

    val title = fileName
    // Each trkpt time is this wall-clock start plus the point's elapsedMillis.
    val startMs = Date().time
    // The literal 'Z' suffix holds only because the formatter's zone is set to UTC next.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val sb = StringBuilder()
    sb.append("""<?xml version="1.0" encoding="UTF-8"?>""").append('\n')
    sb.append("""<gpx version="1.1" creator="TouringSupporter" xmlns="http://www.topografix.com/GPX/1/1">""").append('\n')
    // & is replaced first so the entities added for < and > are not escaped a second time.
    sb.append("  <trk>\n    <name>")
        .append(title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
        .append("</name>\n    <trkseg>\n")
    for (rp in points) {
        // Locale.US forces a dot decimal separator; lat and lon get seven decimals, elevation one.
        sb.append("      <trkpt lat=\"").append(String.format(Locale.US, "%.7f", rp.latitude))
            .append("\" lon=\"").append(String.format(Locale.US, "%.7f", rp.longitude))
            .append("\"><ele>").append(String.format(Locale.US, "%.1f", rp.altitude))
            .append("</ele><time>").append(sdf.format(Date(startMs + rp.elapsedMillis)))
            .append("</time></trkpt>\n")
    }
    sb.append("    </trkseg>\n  </trk>\n</gpx>\n")
    return sb.toString() to points.size
}
