/*
 * Converts between app Spot data and route search spots, and derives keys and display names from a
 * route spot.
 */
package app.util8

import com.sysazo.components.routesearch.route.NTIntersectionPointData
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RouteSpotName

internal fun NTRouteSpot(spot: Spot): NTRouteSpot = NTRouteSpot(
    NTRouteSpotLocation(spot.coord.toGeoLocation()).apply {
        spot.roadCategory()?.let {
            setRoadCategory(it.roadCategory)
        }
        spot.intersectionId?.let {
            intersectionPointData = NTIntersectionPointData(it.toInt())
        }
        setExcludeTunnel(spot.isExcludeTunnel)
    }
).apply {
    spotName = spot.name
    // The code splits at the first hyphen only: 12-34-5 gives provID 12 and spotID 34-5, and a
    // code with no hyphen sets neither.
    spot.code?.split("-", limit = 2)?.let {
        if (2 <= it.size) {
            provID = it[0]
            spotID = it[1]
        }
    }
    nodeID = spot.nodeId
    // スポット ID もノード ID もない場合は useRouteAddressCode に従う
    if (!(spotID.isNullOrEmpty() && nodeID.isNullOrEmpty()) || spot.useRouteAddressCode) {
        addressCode = spot.addressCode
    }
}

/**
 * Falls back to a default Coord when the spot has no location.
 */
internal fun NTRouteSpot.toCoord(): Coord = spotLocation?.location?.toCoord() ?: Coord()

// provID と spotID が両方ある場合のみキーを返す
internal fun NTRouteSpot.getSpotKeyOrNull(): String? =
    if (provID.isNullOrEmpty() || spotID.isNullOrEmpty()) null else "${provID}-${spotID}"

/**
 * Does no checks, so a missing part prints as null, as in null-34.
 */
internal fun NTRouteSpot.getSpotKey(): String = "${provID}-${spotID}"

/**
 * A name equal to the MyHome or MyOffice entry's encryptedName is shown as that entry's plain
 * name; any other name passes through unchanged.
 */
internal fun NTRouteSpot.getDisplayName(): String? = when (spotName) {
    RouteSpotName.MyHome.encryptedName -> RouteSpotName.MyHome.name
    RouteSpotName.MyOffice.encryptedName -> RouteSpotName.MyOffice.name
    else -> spotName
}
