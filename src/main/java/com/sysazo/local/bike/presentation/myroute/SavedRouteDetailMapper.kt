/*
 * Restores a saved route detail as spots for a new route search. toRouteSpots builds locations
 * from the points through toLocations and clears per-section priorities when a restorable overall
 * priority exists. It restores the date condition only if its base time is still ahead.
 * toDesignatedRouteSpotData then turns those spots into search input, keeping section priorities
 * in the same order as the spots.
 */
package com.sysazo.local.bike.presentation.myroute

import app.util8.toTokyoDatum
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.RidersRouteDetail
import com.sysazo.local.bike.data.my.RidersRouteDetailParameters
import com.sysazo.local.bike.data.my.restorableOverallPriority
import com.sysazo.local.bike.data.my.toRoutePriority
import com.sysazo.local.bike.data.my.toRouteTimeBasis
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RouteDateCondition
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import java.util.Date

// 始点・終点・経由を持ち UI 上意味のある最小構成（始点・終点）を満たさない復元は無効とする。
private const val REQUIRED_SPOT_COUNT = 2
/**
 * Degrees become integer milliseconds of arc: 35.5 degrees times 3,600,000 gives 127,800,000.
 */
private const val MILLISEC_PER_DEGREE = 3_600_000
private const val DATUM_WGS84 = "wgs84"

object SavedRouteDetailMapper {

    fun toRouteSpots(
        detail: RidersRouteDetail,
        now: Date = Date(),
    ): SavedRouteSpots? {
        val points = detail.points.orEmpty()

        val overallPriority = points.restorableOverallPriority()
        // When a restorable overall priority exists, each location's section priority is cleared
        // so that only the overall priority is carried.
        val locations = toLocations(detail).let { locations ->
            if (overallPriority != null) {
                locations.map { it.copy(sectionPriority = null) }
            } else {
                locations
            }
        }
        // The count is taken after points without coordinates are dropped; fewer than two usable
        // points returns null, since no origin and goal can be formed.
        if (locations.size < REQUIRED_SPOT_COUNT) return null

        // Without an overall priority, the route type from the saved parameters is used, and that
        // may also be null.
        val fallbackPriority = overallPriority ?: detail.parameters?.routeType?.toRoutePriority()
        return SavedRouteSpots(
            locations = locations,
            forcePriority = fallbackPriority,
            restoredDateCondition = restoredDateCondition(detail.parameters, now),
        )
    }

    fun restoredDateCondition(
        parameters: RidersRouteDetailParameters?,
        now: Date = Date(),
    ): RouteDateCondition? {
        // Returns null when the basis is missing or unknown, when the base time does not parse, or
        // when the base time is not strictly later than now, so a base time equal to now also
        // gives null.
        val basis = parameters?.basis.toRouteTimeBasis() ?: return null
        val baseTime = DateFormat.DATETIME_RFC3339_OFFSET.toDate(parameters?.baseTime) ?: return null
        if (!baseTime.after(now)) return null
        return RouteDateCondition(
            baseTime,
            basis,
        )
    }

    fun toLocations(detail: RidersRouteDetail): List<RouteResultLocation> {
        // The check is a case-sensitive substring match, so any datum text containing wgs84
        // triggers conversion; other or missing datums are used unchanged.
        val isWgs84 = detail.datum?.contains(DATUM_WGS84) == true
        return detail.points.orEmpty().mapNotNull { point ->
            val latDeg = point.coordinate?.lat ?: return@mapNotNull null
            val lonDeg = point.coordinate?.lon ?: return@mapNotNull null
            // toInt truncates toward zero, so sub-millisecond fractions are lost.
            val rawCoord = Coord(
                (latDeg * MILLISEC_PER_DEGREE).toInt(),
                (lonDeg * MILLISEC_PER_DEGREE).toInt(),
            )
            val normalizedCoord = if (isWgs84) rawCoord.toTokyoDatum() else rawCoord
            // Saved points always become NORMAL locations. A missing name becomes empty, and an
            // individual priority is converted to Int to look up its section chip priority.
            RouteResultLocation(
                name = point.name.orEmpty(),
                latMillSec = normalizedCoord.lat,
                lonMillSec = normalizedCoord.lon,
                roadCategory = RoadCategory.fromSavedRouteValue(point.roadCategory),
                code = point.spot,
                type = PeltaRiaType.NORMAL,
                nodeId = point.node,
                intersectionId = point.intersectionId,
                sectionPriority = point.individualPriority?.let { priority ->
                    RoutePriority.findById(priority.toInt()).toSectionChipPriority()
                },
            )
        }
    }

    /**
     * Every spot is marked for pre-caching. The section route type counts as specified once any
     * location keeps a section priority, so spots that toRouteSpots built with an overall priority
     * never count as specified.
     */
    fun toDesignatedRouteSpotData(
        spots: SavedRouteSpots,
        myRoute: MyRoute,
        isRegisteredMyRoute: Boolean,
        dateCondition: RouteDateCondition? = null,
    ): DesignatedRouteSearchSpotData =
        DesignatedRouteSearchSpotData(
            spotList = spots.locations.map { it.toSpot() },
            myRoute = myRoute,
            isRegisteredMyRoute = isRegisteredMyRoute,
            isPreCache = true,
            sectionPriorityList = spots.locations.map { it.sectionPriority },
            isSectionRouteTypeSpecified = spots.locations.any { it.sectionPriority != null },
            dateCondition = dateCondition,
        )
}
