package com.sysazo.local.bike.presentation.webview.deviceaction

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.featureroad.FeatureRoadListItem
import com.sysazo.local.bike.data.featureroad.FeatureRoadPoint
import com.sysazo.local.bike.data.route.search.DesignatedTouringRoad
import app.util8.toTokyoDatum
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * 地点リストのうち、観光道路（特徴道路）と端点が一致する地点を1件に集約する。
 */
internal object TourismRoadSpotCollapser {

    private const val MILLISEC_PER_DEGREE = 3600000.0
    private const val MATCH_DISTANCE_METERS = 100.0
    private const val METERS_PER_DEGREE = 111320.0

    data class CollapsedSpot(
        val spot: Spot,
        val road: DesignatedTouringRoad?,
    )

    fun collapse(
        spots: List<Spot>,
        roads: List<FeatureRoadListItem>,
    ): List<CollapsedSpot> {
        val result = spots.map { CollapsedSpot(spot = it, road = null) }.toMutableList()

        for (item in roads) {
            val startTokyo = item.start.toTokyoCoord()
            val endTokyo = item.end.toTokyoCoord()
            val startIndex = result.indexOfFirst { it.spot.coord.isNear(startTokyo) }
            if (startIndex < 0) continue
            val endIndex = result.indices.firstOrNull { it != startIndex && result[it].spot.coord.isNear(endTokyo) }
                ?: continue

            val startSpot = Spot(coord = startTokyo, name = item.name)
            val road = DesignatedTouringRoad(item.id.toString(), endTokyo)
            result[minOf(startIndex, endIndex)] = CollapsedSpot(spot = startSpot, road = road)
            result.removeAt(maxOf(startIndex, endIndex))
        }

        return result
    }

    private fun FeatureRoadPoint.toTokyoCoord(): Coord =
        Coord(
            lat = (lat * MILLISEC_PER_DEGREE).roundToInt(),
            lon = (lon * MILLISEC_PER_DEGREE).roundToInt(),
        ).toTokyoDatum()

    private fun Coord.isNear(other: Coord): Boolean {
        if (isValid.not()) return false
        val dLat = abs(this.lat - other.lat) / MILLISEC_PER_DEGREE * METERS_PER_DEGREE
        val dLon = cos(Math.toRadians(other.lat / MILLISEC_PER_DEGREE)) *
            (abs(this.lon - other.lon) / MILLISEC_PER_DEGREE * METERS_PER_DEGREE)
        return hypot(dLat, dLon) <= MATCH_DISTANCE_METERS
    }
}
