/*
 * Builds a saved route-condition record from a route search result by sampling a shape point pair
 * from each link, collecting via spots with their locations, road categories and individual
 * priorities, and resolving the priority and specified time to store. The shape pass and the
 * via-spot pass read the result independently. Their outputs meet only in the priority rules,
 * where the caller's overall priority is kept solely when no individual priority was found.
 */
package app.bike.badge

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.MyRouteCoordinates
import com.sysazo.local.bike.data.my.ShapeCoordinates
import com.sysazo.local.bike.data.my.ViaSpot
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import app.util8.getSpotKeyOrNull

/**
 * ルート条件保存/復元 (MyRouteCoordinates) を構築します。
 */
object MyRouteCoordinatesBuilder {

    /**
     * ルート検索結果から MyRouteCoordinates を生成します。
     *
     * @param searchResult ルート検索結果
     * @return 座標データを含むオブジェクト
     */
    fun createRouteLogData(
        searchResult: RouteResultStore,
        priority: RoutePriority? = null
    ): MyRouteCoordinates? {
        val shapeCoordinates = mutableListOf<List<List<Double>>>()

        // 各リンクの中央の2点を形状座標として抽出
        val itemsCount = searchResult.routeResult?.theRoute?.subRoutes?.size ?: 0
        loop@ for (i in 0..itemsCount) {
            val route = searchResult.routeResult?.theRoute?.getSubRoute(i) ?: break@loop
            for (j in 0 until route.links.size) {
                val link = route.getLink(j) ?: break@loop
                // Links with fewer than two coordinates are skipped; with 5 coordinates, 5 / 2 = 2
                // picks indices 1 and 2, and with 4 it also picks 1 and 2.
                if (link.ndkNvRouteLinkGetCoordNum(link.nativeHandle) / 2 < 1) continue

                val locA = link.getCoordLocation(link.ndkNvRouteLinkGetCoordNum(link.nativeHandle) / 2 - 1)
                val locB = link.getCoordLocation(link.ndkNvRouteLinkGetCoordNum(link.nativeHandle) / 2)
                // Each pair is stored longitude first, then latitude.
                shapeCoordinates.add(ShapeCoordinates(
                    listOf(locA.longitude, locA.latitude),
                    listOf(locB.longitude, locB.latitude)
                ).myRouteCoordinates)
            }
        }

        val section = searchResult.routeSection as? NTCarSection
        var viaSpots = mutableListOf<ViaSpot>()

        // 位置を持たない経由地が一つでもあれば経由地は復元しない
        run viaSpotBlock@{
            // The mapIndexed index is the position in viaSpotList, so it lines up with
            // getViaIndividualPriority(index) below.
            val spotList = searchResult.routeSection?.viaSpotList?.mapIndexed { index, spot ->
                val spotLocation = spot.locationList?.firstOrNull() ?: return@viaSpotBlock
                // Converts the millisecond-based coordinate into latitude and longitude through
                // NTGeoLocation.
                val coord = NTGeoLocation(
                    spotLocation.latitudeMillSec,
                    spotLocation.longitudeMillSec
                )
                // A null spot name becomes an empty string, and a missing road category falls back
                // to EMPTY; the priority is null when the section is not an NTCarSection.
                ViaSpot(
                    spot.spotName ?: "",
                    coord.latitude,
                    coord.longitude,
                    spot.getSpotKeyOrNull(),
                    RoadCategory.toSavedRouteValue(spot.spotLocation?.roadCategory ?: NTCarRoadCategory.EMPTY),
                    section?.getViaIndividualPriority(index)?.let { individualPriority ->
                        RoutePriority.findByCarPriority(individualPriority)
                    }
                )
            }?.toList()
            viaSpots.addAll(spotList ?: emptyList())
        }

        val destinationPriority = section
            ?.getDestinationIndividualPriority()
            ?.let { individualPriority -> RoutePriority.findByCarPriority(individualPriority) }
        // Keeps the caller's priority only if it is restorable and neither the destination nor any
        // via spot has its own priority, e.g. one via spot with a priority drops it.
        val overallPriority = priority?.takeIf { value ->
            RoutePriority.isRestorableOverallPriority(value) &&
                destinationPriority == null && (
                    viaSpots.isEmpty() ||
                        viaSpots.all { viaSpot -> viaSpot.priority == null }
                    )
        }
        val timeSection = searchResult.routeSection
        val savedTime = timeSection?.specifyTimeDate
        if (overallPriority != null) {
            viaSpots = viaSpots.map { viaSpot ->
                viaSpot.copy(priority = overallPriority)
            }.toMutableList()
        }
        val restoredDestinationPriority = overallPriority ?: destinationPriority

        return MyRouteCoordinates(
            shapeCoordinates,
            viaSpots,
            restoredDestinationPriority,
            savedTime?.let { rfc3339 ->
                DateFormat.DATETIME_RFC3339_OFFSET.toString(rfc3339)
            },
            if (savedTime != null) {
                // The time basis is saved only alongside a saved time, looked up by the raw value
                // of specifyTimeType.
                timeSection?.specifyTimeType?.let { specifyTimeType ->
                    RouteTimeBasis.findById(specifyTimeType.value)
                }
            } else {
                null
            }
        )
    }
}
