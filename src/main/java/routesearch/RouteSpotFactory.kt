package routesearch

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTIntersectionPointData
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.value.RouteSearchSpotValue

/**
 * Builds the route spots of a car screen's route search section from route search spot values,
 * the way the phone builds them from a Spot: road category, intersection and tunnel flag go on the
 * location, the name and ids on the spot.
 */
object RouteSpotFactory {

    /** Where the spot stands in the section. */
    enum class Type {
        START,
        VIA,
        GOAL
    }

    /**
     * A null value, or one without coordinates, gives a spot with no location. A start without a
     * name is the current location; any other spot without a name is unknown.
     */
    @JvmStatic
    fun create(
        context: Context,
        value: RouteSearchSpotValue?,
        excludeTunnel: Boolean,
        type: Type
    ): NTRouteSpot {
        val coord = value?.coord ?: return NTRouteSpot()
        val location = NTRouteSpotLocation(NTGeoLocation(coord.lat, coord.lon)).apply {
            setRoadCategory(value.roadCategory)
            value.intersectionId?.toIntOrNull()?.let {
                intersectionPointData = NTIntersectionPointData(it)
            }
            setExcludeTunnel(excludeTunnel)
        }
        return NTRouteSpot(location).apply {
            spotName = value.name
                ?: if (type == Type.START) RouteSpotName.Current.name else RouteSpotName.Unknown.name
            provID = value.provId
            spotID = value.spotId
            nodeID = value.nodeId
        }
    }
}
