package com.sysazo.auto.screen.myroute

import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.value.RouteSearchSpotValue

/**
 * Carries a riders route's spots over to the route section searched for it: each via and then the
 * goal, in route order, gets its spot's name as the name voice guidance reads for it (the guidance
 * spot name). A spot without a name leaves the route spot as it is.
 */
object DefaultTranslationService {

    @JvmStatic
    fun attachSpots(spots: List<RouteSearchSpotValue>, section: NTRouteSection) {
        val routeSpots = section.viaSpotList.orEmpty() + listOfNotNull(section.destinationSpot)
        routeSpots.zip(spots).forEach { (routeSpot, spot) ->
            spot.name?.takeIf { it.isNotEmpty() }?.let { routeSpot.setGuidanceSpotName(it) }
        }
    }
}
