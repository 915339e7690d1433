/*
 * Rebuilds a route search result from a published rider's route and its detail. The points in the
 * detail that have coordinates become result locations in milliseconds of arc, shifted to the
 * Tokyo datum when the detail says WGS84. The first location becomes the origin, the last the
 * goal, and the rest the via list. A priority fixed for the whole route clears per-point section
 * priorities and becomes the forced priority. Without one, the route type gives the forced
 * priority.
 */
package com.sysazo.local.bike.presentation.ridersroute

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.PublishedRidersRoute
import com.sysazo.local.bike.data.my.PublishedRidersRouteWithDetail
import com.sysazo.local.bike.data.my.restorableOverallPriority
import com.sysazo.local.bike.data.my.toRoutePriority
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import app.util8.toTokyoDatum
import timber.log.Timber

/**
 * A route result needs at least an origin and a goal.
 */
private const val REQUIRED_SPOT_COUNT = 2
/**
 * 3600 seconds per degree times 1000, so 35.5 degrees becomes 127,800,000.
 */
private const val MILLISEC_PER_DEGREE = 3_600_000
private const val DATUM_WGS84 = "wgs84"

/**
 * [PublishedRidersRouteWithDetail] から [RouteSearchParam] の再現に必要なデータを抽出する。
 */
object PublishedRidersRouteResultMapper {
    /**
     * 公開Riderのルートを route result に再現できる形へ変換する。
     *
     * route result の再現に必要なデータが無い場合は `null` を返す。
     */
    fun toRouteSearchParam(result: PublishedRidersRouteWithDetail): RouteSearchParam? {
        val routeDetail = result.routeDetail
        val points = routeDetail?.points ?: emptyList()
        // A missing detail or datum counts as not WGS84, so those coordinates are used
        // unconverted.
        val isWgs84 = routeDetail?.datum?.startsWith(DATUM_WGS84) == true

        val fixedEvacuationPriority = points.restorableOverallPriority()

        // 座標を持つ地点だけを経路地点へ変換する。
        val locations = points.mapNotNull { point ->
            val coordinate = point.coordinate ?: return@mapNotNull null
            // A point missing either coordinate is dropped, so locations can be fewer than points.
            val lat = coordinate.lat ?: return@mapNotNull null
            val lon = coordinate.lon ?: return@mapNotNull null
            // toInt truncates toward zero, discarding fractions of a millisecond.
            val value = Coord(
                lat = (lat * MILLISEC_PER_DEGREE).toInt(),
                lon = (lon * MILLISEC_PER_DEGREE).toInt(),
            )
            // WGS84 の座標は測地系を変換する
            val coord = if (isWgs84) value.toTokyoDatum() else value
            RouteResultLocation(
                name = point.name.orEmpty(),
                latMillSec = coord.lat,
                lonMillSec = coord.lon,
                roadCategory = RoadCategory.fromSavedRouteValue(point.roadCategory),
                code = point.spot,
                type = PeltaRiaType.NORMAL,
                nodeId = point.node,
                intersectionId = point.intersectionId,
                // ルート全体の優先度がある場合は地点ごとの優先度を使わない
                sectionPriority = if (fixedEvacuationPriority == null) {
                    // The stored id is looked up as a RoutePriority and turned into its section
                    // chip value; a point without one gets null.
                    point.individualPriority?.let {
                        RoutePriority.findById(it).toSectionChipPriority()
                    }
                } else {
                    null
                },
            )
        }
        Timber.d(
            "[RidersRoute] mapped spots=${locations.size} " +
                "(points=${points.size}) datum=${routeDetail?.datum}",
        )
        // If fewer than two points survive the coordinate filter, nothing is returned.
        if (locations.size < REQUIRED_SPOT_COUNT) {
            Timber.w("[RidersRoute] spots < 2 -> cannot build route result")
            return null
        }
        val startSpot = locations.first()
        val endSpot = locations.last()
        // With four locations the via list holds indices 1 and 2; with exactly two the empty
        // middle becomes null rather than an empty list.
        val viaSpot = locations.subList(1, locations.size - 1).ifEmpty { null }

        // The fixed whole-route priority wins; the route type is only the fallback.
        // A published route is not one of the user's registered routes, as for the favourites.
        return MyRouteResult(
            origin = startSpot,
            goal = endSpot,
            viaList = viaSpot,
            myRoute = result.route.toMyRoute(),
            isRegisteredMyRoute = false,
            forcePriority = fixedEvacuationPriority
                ?: routeDetail?.parameters?.routeType?.toRoutePriority(),
        )
    }

    /**
     * 公開ルートを [MyRoute] へ変換する。
     */
    private fun PublishedRidersRoute.toMyRoute(): MyRoute {
        // Field-by-field copy of the published route's summary, with no conversion of any value.
        return MyRoute(
            routeKey = routeKey,
            title = title,
            roadNames = roadNames,
            memo = memo,
            destName = destName,
            destLat = destLat,
            destLon = destLon,
            orgName = orgName,
            orgLat = orgLat,
            orgLon = orgLon,
            s3Location = s3Location,
            publicRouteId = publicRouteId,
            isPublic = isPublic,
            shapePointsId = shapePointsId,
        )
    }
}
