package converter

import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.value.RouteSearchSpotValue
import com.sysazo.value.SpotValue

/**
 * Fills a route search spot from a searched or saved spot, through the spot's route-creation
 * getters (RouteCreateSpotValue), so ids derived from the private spot code and the road category
 * worked out by the spot reach the route search.
 */
object SpotConverter {

    @JvmStatic
    fun toRouteSearchSpot(value: RouteSearchSpotValue, spot: SpotValue): RouteSearchSpotValue {
        value.name = spot.getName(0)
        value.addressName = spot.getAddress()
        value.coord = spot.coord
        value.spotId = spot.getSpotId()
        value.provId = spot.getProvId()
        value.spotCode = spot.getSpotCode()
        value.intersectionId = spot.getIntersectionId()
        value.nodeId = spot.nodeId
        value.postalCode = spot.postalCode
        value.roadCategory = spot.getRoadCategory() ?: NTCarRoadCategory.NONE
        return value
    }
}
