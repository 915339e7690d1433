/*
 * Room row for one spot of a route search, keyed by index, with integer lat/lon, a PeltaRiaType
 * role and an optional touring-road end point. Companion converters build rows from a
 * RouteSearchSpotType or from separate values. convert() and touringRoadInfo() turn a row back
 * into a Spot and a TouringRoadSpotInfo. The round trip loses data: convert() drops the role, the
 * section priority and the touring fields, and only touringRoadInfo() reads the touring fields
 * back.
 */
package com.sysazo.local.bike.infra.database.route.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RoadCategory

/**
 * index is the primary key, so two rows cannot share an index. Tunnel exclusion is stored as 0 or
 * 1. The column defaults of -1 for spot_search_type and 0 for is_exclude_tunnel apply at the SQL
 * level.
 */
@Entity(tableName = "ROUTE_SEARCH_SPOT_T")
class RouteSearchSpot(
    @PrimaryKey val index: Int,
    @ColumnInfo(name = "lat") val lat: Int?,
    @ColumnInfo(name = "lon") val lon: Int?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "spot_search_type", defaultValue = "-1") val peltaRiaType: PeltaRiaType = PeltaRiaType.NONE,
    @ColumnInfo(name = "road_category") val roadCategory: RoadCategory? = null,
    @ColumnInfo(name = "code") val code: String? = null,
    @ColumnInfo(name = "node_id") val nodeId: String? = null,
    @ColumnInfo(name = "intersection_id") val intersectionId: String? = null,
    @ColumnInfo(name = "is_exclude_tunnel", defaultValue = "0") val isExcludeTunnel: Int = 0,
    @ColumnInfo(name = "address_code") val addressCode: String? = null,
    @ColumnInfo(name = "section_priority_id") val sectionPriorityId: Int? = null,
    // ＜観光入路＞
    @ColumnInfo(name = "touring_road_id") val touringRoadId: String? = null,
    @ColumnInfo(name = "end_lat") val endLat: Int? = null,
    @ColumnInfo(name = "end_lon") val endLon: Int? = null
) {
    fun convert(): Spot {
        // A full Spot is built only when both lat and lon exist. For example, lat 35 with lon null
        // yields a Spot built from the name alone, losing code, address and tunnel data. isHighway
        // is null without a road category and otherwise true only for EXPRESS. Any isExcludeTunnel
        // value other than 1 reads as false.
        return lat?.let { lat ->
            lon?.let { lon ->
                Spot(
                    addressCode = addressCode,
                    code = code,
                    coord = Coord(lat = lat, lon = lon),
                    isHighway = roadCategory?.let { it == RoadCategory.EXPRESS },
                    name = name,
                    nodeId = nodeId,
                    intersectionId = intersectionId,
                    isExcludeTunnel = isExcludeTunnel == 1
                )
            }
        } ?: Spot(
            name = name,
        )
    }

    // ＜観光入路＞
    fun touringRoadInfo(): TouringRoadSpotInfo? {
        // Returns null unless touringRoadId, endLat and endLon are all present, so an id without
        // an end point counts as no touring info.
        return touringRoadId?.let {
            if (endLat != null && endLon != null) {
                TouringRoadSpotInfo(
                    touringRoadId = it,
                    endCoord = Coord(lat = endLat, lon = endLon)
                )
            } else {
                null
            }
        }

    }

    companion object {
        /**
         * A null spot leaves every spot field null, while searchType still sets the role.
         * addressCode is kept only when useRouteAddressCode is true, so only then does it reach
         * convert().
         */
        fun convert(spot: RouteSearchSpotType, index: Int, sectionPriorityId: Int? = null): RouteSearchSpot {
            return RouteSearchSpot(
                lat = spot.spot?.coord?.lat,
                lon = spot.spot?.coord?.lon,
                name = spot.spot?.name,
                peltaRiaType = spot.searchType,
                roadCategory = spot.spot?.roadCategory(),
                code = spot.spot?.code,
                nodeId = spot.spot?.nodeId,
                intersectionId = spot.spot?.intersectionId,
                isExcludeTunnel = if (spot.spot?.isExcludeTunnel == true) 1 else 0,
                addressCode = if (spot.spot?.useRouteAddressCode == true) spot.spot?.addressCode else null,
                index = index,
                sectionPriorityId = sectionPriorityId,
                // ＜観光入路＞
                touringRoadId = spot.touringRoadInfo?.touringRoadId,
                endLat = spot.touringRoadInfo?.endCoord?.lat,
                endLon = spot.touringRoadInfo?.endCoord?.lon
            )
        }
        /**
         * Unlike the other overload, this one stores addressCode as given without a flag check,
         * and node fills nodeId.
         */
        fun convert(
            name: String?,
            lat: Int?,
            lon: Int?,
            roadCategory: RoadCategory?,
            code: String?,
            searchType: PeltaRiaType,
            index: Int,
            node: String?,
            intersectionId: String?,
            isExcludeTunnel: Boolean,
            addressCode: String?,
            sectionPriorityId: Int? = null,
            // ＜観光入路＞
            touringRoadInfo: TouringRoadSpotInfo? = null
        ): RouteSearchSpot {
            return RouteSearchSpot(
                lat = lat,
                lon = lon,
                name = name,
                peltaRiaType = searchType,
                roadCategory = roadCategory,
                code = code,
                nodeId = node,
                intersectionId = intersectionId,
                isExcludeTunnel = if (isExcludeTunnel) 1 else 0,
                addressCode = addressCode,
                index = index,
                sectionPriorityId = sectionPriorityId,
                // ＜観光入路＞
                touringRoadId = touringRoadInfo?.touringRoadId,
                endLat = touringRoadInfo?.endCoord?.lat,
                endLon = touringRoadInfo?.endCoord?.lon
            )
        }
    }
}
