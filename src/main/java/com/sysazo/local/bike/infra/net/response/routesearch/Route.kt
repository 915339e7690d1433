/*
 * Derives display values for one searched route from its parsed summary, sections and shapes.
 * Times come from MOVE sections filtered by travel way, stations from SPOT sections tagged as
 * stations, and map coordinates only from the first shape's features. Each getter tolerates
 * missing data and returns null, zero or an empty list.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.DateFormat
import com.squareup.moshi.JsonClass
import app.util8.toGeoLocation
import java.util.Date

@JsonClass(generateAdapter = true)
data class Route(

    val summary: RouteSummary? = null,
    val sections: List<RouteItem>? = null,
    var shapes: List<RouteShape>? = null,
) {

    // 出発日時
    val departureime: Date?
        get() = summary?.move?.fromTime?.let { DateFormat.DATETIME_ISO8601_JST.toDate(it) }

    // 到着日時
    val destinationTime: Date?
        get() = summary?.move?.toTime?.let { DateFormat.DATETIME_ISO8601_JST.toDate(it) }

    // 所要時間
    fun getTime(way: RouteWays): Int {
        // Returns 0 when sections is null; sections with a null time are skipped and not added to
        // the sum.
        return sections?.filter { it.type == RouteItemType.MOVE.value }?.filter {

            when (way) {
                RouteWays.TRANSPORT -> RouteMoveType[it.move]?.isTrain() == true
                RouteWays.WALK -> it.move == RouteMoveType.WALK.value
                RouteWays.CAR -> it.move == RouteMoveType.CAR.value
            }
        }?.mapNotNull { it.time }?.sum() ?: 0
    }

    // 乗車駅
    val entrainingStation: RouteItem?
        get() = sections?.firstOrNull {
            // A SPOT section with null nodeTypes never counts as a station; alightingStation
            // applies the same test, searching from the end.
            it.type == RouteItemType.SPOT.value && (it.nodeTypes?.contains(RouteSpotNodeType.STATION.value)
                ?: false)
        }

    // 乗車駅
    val entrainingStationName: String?
        get() = entrainingStation?.name

    // 降車駅
    val alightingStation: RouteItem?
        get() = sections?.findLast {
            it.type == RouteItemType.SPOT.value && (it.nodeTypes?.contains(RouteSpotNodeType.STATION.value)
                ?: false)
        }

    // 降車駅
    val alightingStationName: String?
        get() = alightingStation?.name

    // 電車の経路
    val trainLocations: List<NTGeoLocation>
        get() {
            // Only the first shape is used; features of other ways and features without geometry
            // are dropped, and coordinates that fail to convert are skipped.
            return shapes?.firstOrNull()?.features
                ?.filter { it.properties?.ways == RouteWays.TRANSPORT.value }
                ?.mapNotNull { it.geometry?.coordinates }
                ?.flatMap { geo -> geo.mapNotNull { it.toGeoLocation() } } ?: emptyList()
        }

    // 歩ルート
    val walkLocations: List<NTGeoLocation>
        get() {
            val firstShape = shapes?.firstOrNull() ?: return emptyList()
            val firstFeatures = firstShape.features ?: return emptyList()
            // Keeps only walking after the last transport leg: for ways [WALK, TRANSPORT,
            // TRANSPORT, WALK] the last TRANSPORT is at index 2, so the first three are dropped;
            // with no TRANSPORT, indexOfLast gives -1 and nothing is dropped.
            val trainStartIndex = firstFeatures.indexOfLast { it.properties?.ways == RouteWays.TRANSPORT.value } + 1
            return firstFeatures.drop(trainStartIndex)
                .filter { it.properties?.ways == RouteWays.WALK.value }
                .mapNotNull { it.geometry?.coordinates }
                .flatMap { geo -> geo.mapNotNull { it.toGeoLocation() } }
        }

    // ラストマイル
    val walkDistance: Int?
        get() = sections?.filter { it.type == RouteItemType.MOVE.value }
            ?.findLast { it.move == RouteMoveType.WALK.value }?.distance
}
