/*
 * Converts a Spot into the route search location and spot types, carrying over its coordinates,
 * road category, name, node id and a code split into address or province and spot ids.
 */
package app.car.util

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RouteSpotName

fun Spot.toNTGeoLocation(): NTGeoLocation = NTGeoLocation(coord.lat, coord.lon)

fun Spot.toNTRouteSpot(): NTRouteSpot = toNTGeoLocation().let {
    NTRouteSpotLocation(it)
}.also { location ->
    roadCategory()?.let {
        location.roadCategory = it.roadCategory
    }
}.let { location ->
    NTRouteSpot(location)
}.also { spot ->
    spot.spotName = name ?: RouteSpotName.Unknown.name
    spot.nodeID = nodeId
}.also { spot ->
    code?.split("-", limit = 2)?.let { list ->
        when (list.size) {
            1 -> spot.addressCode = list[0]
            2 -> {
                spot.provID = list[0]
                spot.spotID = list[1]
            }
            else -> Unit
        }
    }
}
