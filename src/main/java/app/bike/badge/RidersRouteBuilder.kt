/*
 * Turns a searched route and its guide points into a guidance log of named points joined by move
 * sections, plus a route line and totals. It walks the guide points in order, reading cumulative
 * distance and travel time for each, naming via, entrance and exit points and dropping unnamed
 * ones. The walk ends at the destination point. The result is rejected unless that point was
 * reached, the via count matches the caller's expectation and the line has two or more points.
 * Consecutive points are then paired into move sections whose times are offsets from the departure
 * time.
 */
package app.bike.badge

import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.RidersRouteGeoJson
import com.sysazo.local.bike.data.my.RidersRouteGuideCoordinate
import com.sysazo.local.bike.data.my.RidersRouteGuideSection
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.my.toRawJson
import app.guidance.nav.GuidanceCallbackFunction
import app.guidance.nav.GuidanceQueryFunction
import app.routesearch.RouteSearchSession
import app.util8.departureTime
import app.util8.getDisplayName
import java.util.Date
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * ナビ用経路ログ (RidersRouteResult) を構築します。
 */
object RidersRouteBuilder {

    fun buildRidersRoute(
        guidanceRoute: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
        departureName: String,
        destinationName: String,
        expectedViaCount: Int
    ): RidersRouteResult? {
        // Any missing lookup makes the whole log unavailable.
        val routeStore = guidanceRoute.findRoute(identifier) ?: return null
        val routeResult = routeStore.routeResult ?: return null
        val guidanceResult = routeStore.guidanceResult ?: return null
        val guidePoints = guidanceRoute.getGuidePointsFor(identifier) ?: return null

        val departureCoord = routeResult.firstCoord ?: return null
        val destinationCoord = routeResult.lastCoord ?: return null

        val section = routeStore.getRouteSection()
        val viaSpots = section?.viaSpotList ?: emptyList()

        // Both functions are called with a guide point index, and each result is cast to Number,
        // so a non-numeric result throws.
        val getDistance = GuidanceQueryFunction(guidanceResult, 1)
        val getTravelTime = GuidanceCallbackFunction(guidanceResult, 1)

        // Only via spots with voice guidance are matched to via guide points, in order, through
        // viaIndex.
        val voiceGuideViaSpots = viaSpots.filter { it.hasVoiceGuide() }

        val points = mutableListOf<GuidePoint>()
        // The departure point anchors the cumulative values at zero distance and zero seconds.
        points.add(
            GuidePoint(
                name = departureName,
                coord = RidersRouteGuideCoordinate(departureCoord.latitude, departureCoord.longitude),
                direction = null,
                isVia = false,
                distanceFromStart = 0,
                travelSecondsFromStart = 0
            )
        )

        var viaIndex = 0
        var reachedDestination = false
        for (gp in guidePoints) {
            val guidePointTypes = gp.guidePointTypes ?: listOf<Any?>()
            val distanceFromStart = (getDistance(gp.index) as Number).toInt()
            val travelSecondsFromStart = (getTravelTime(gp.index) as Number).toInt()

            // A type 1 point is emitted with the destination name and the route's last coordinate,
            // not its own location, and it ends the walk.
            if (guidePointTypes.contains(1)) {
                points.add(
                    GuidePoint(
                        name = destinationName,
                        coord = RidersRouteGuideCoordinate(destinationCoord.latitude, destinationCoord.longitude),
                        direction = null,
                        isVia = false,
                        distanceFromStart = distanceFromStart,
                        travelSecondsFromStart = travelSecondsFromStart
                    )
                )
                reachedDestination = true
                break
            }

            // A missing location is checked only after the destination test, so the destination
            // point can lack one.
            val location = gp.location ?: continue
            var name: String? = gp.intersectionName?.name.orEmpty()
            var isVia = false

            // Branches are tried in order, so a point carrying types 2 and 3 is treated as a via
            // point.
            when {
                guidePointTypes.contains(2) -> {
                    isVia = true
                    // Falls back to "経由地" when no voice-guided via spot remains or its display
                    // name is blank; viaIndex still advances.
                    name = voiceGuideViaSpots.getOrNull(viaIndex)
                        ?.let { it.getDisplayName() }
                        ?.ifBlank { null }
                        ?: "経由地"
                    viaIndex++
                }
                guidePointTypes.contains(3) -> {
                    if (name.isNullOrBlank()) name = "入口"
                }
                guidePointTypes.contains(4) -> {
                    if (name.isNullOrBlank()) name = "出口"
                }
                // These points keep a non-blank intersection name, while the else branch drops the
                // name of every other type.
                guidePointTypes.contains(65539) || gp.isTarget -> {
                    if (name.isNullOrBlank()) name = null
                }
                else -> name = null
            }

            // A dropped point adds no section, so its distance and time fall into the next move
            // section.
            if (name.isNullOrBlank()) continue

            // 次の進行方向を案内用の値に変換
            val direction = if (isVia) 0 else when (gp.nextTravelingDirection) {
                1 -> 8
                2 -> 12
                3 -> 14
                4 -> 10
                5 -> 4
                6 -> 2
                7 -> 6
                else -> 0
            }

            points.add(
                GuidePoint(
                    name = name,
                    coord = RidersRouteGuideCoordinate(location.latitude, location.longitude),
                    direction = direction,
                    isVia = isVia,
                    distanceFromStart = distanceFromStart,
                    travelSecondsFromStart = travelSecondsFromStart
                )
            )
        }

        // 目的地の案内ポイントがなければ経路ログは作らない
        if (!reachedDestination) return null

        val polyline = routeResult.routeLocationList.orEmpty().map { location ->
            listOf(location.longitude, location.latitude)
        }

        val routeSummary = routeResult.routeSummary
        val carSummary = guidanceRoute.findRouteSummary(identifier) as? NTCarRouteSummary
        // -1 marks a missing car summary and is raised to 0 in the result.
        val chargeJpy = carSummary?.charge ?: -1
        // Without a stored departure time, section times are offset from the current time.
        val departureTime = routeStore.departureTime ?: Date()

        val totalDistanceMeter = routeSummary
            ?.ndkNvRouteSummaryGetDistance(routeSummary.nativeHandle)
            ?: 0
        val totalTimeSeconds = routeSummary
            ?.ndkNvRouteSummaryGetTransitTime(routeSummary.nativeHandle)
            ?: 0

        // For example, if 2 via points are expected but only one via guide point was emitted, no
        // log is produced.
        if (points.count { point -> point.isVia } != expectedViaCount || polyline.size < 2) return null

        val sections = mutableListOf<RidersRouteGuideSection>()
        // Sections alternate point, move, point, with no move before the departure point.
        points.forEachIndexed { index, point ->
            val previous = points.getOrNull(index - 1)
            if (previous != null) {
                // For example, 120 s and then 450 s give 330 / 60 = 5.5, which rounds to 6
                // minutes, and a negative difference counts as 0.
                val travelMinutes = (
                    max(point.travelSecondsFromStart - previous.travelSecondsFromStart, 0) / 60.0
                    ).roundToInt()
                val travelDistance = max(point.distanceFromStart - previous.distanceFromStart, 0)
                sections.add(
                    RidersRouteGuideSection.move(
                        travelMinutes,
                        travelDistance,
                        DateFormat.DATETIME_RFC3339_OFFSET.toString(
                            Date(departureTime.time + previous.travelSecondsFromStart * 1000L)
                        ),
                        DateFormat.DATETIME_RFC3339_OFFSET.toString(
                            Date(departureTime.time + point.travelSecondsFromStart * 1000L)
                        )
                    )
                )
            }
            sections.add(
                RidersRouteGuideSection.point(
                    point.name,
                    point.coord,
                    point.direction,
                    point.isVia
                )
            )
        }

        // Distance is converted from meters to kilometers, e.g. 12345 becomes 12.345, and negative
        // time is clamped to 0 minutes.
        return RidersRouteResult(
            sections.toRawJson(),
            RidersRouteGeoJson.lineString(polyline).toRawJson(),
            totalDistanceMeter / 1000.0,
            (max(totalTimeSeconds, 0) / 60.0).roundToInt(),
            max(chargeJpy, 0)
        )
    }

    /**
     * Intermediate point record; direction is null only for the departure and destination points.
     */
    data class GuidePoint(
        val name: String,
        val coord: RidersRouteGuideCoordinate,
        val direction: Int?,
        val isVia: Boolean,
        val distanceFromStart: Int,
        val travelSecondsFromStart: Int,
    )
}
