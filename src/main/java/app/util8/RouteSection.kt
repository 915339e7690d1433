/*
 * Route-section helpers. One checks whether a spot coincides with the section's origin or its next
 * stop. The other copies a route id onto the section, but only after a chain of checks on the
 * search session, route summary and current location.
 */
package app.util8

import app.carlocation.RoadType
import app.guidepoint.CurrentLocation
import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.data.route.RoutePriority

fun NTRouteSection.isDistinctFromSectionEnds(spot: NTRouteSpot): Boolean {
    val junctionCoord = spot.toCoord()
    val originSpot = originSpot
    if (originSpot != null) {
        val originCoord = originSpot.toCoord()
        val nextSpot =
            viaSpotList?.firstOrNull()
                ?: destinationSpot
        if (nextSpot != null) {
            val nextCoord = nextSpot.toCoord()
            // The next stop is the first via spot, or the destination when there are none. A
            // missing origin or missing next stop leaves the spot counted as distinct.
            if (junctionCoord.isMatching(originCoord) || junctionCoord.isMatching(nextCoord)) {
                return false
            }
        }
    }
    return true
}

fun NTRouteSection.applyOriginalRouteId(
    session: RouteSearchSession?,
    location: CurrentLocation?
) {
    if (session == null || location == null) {
        return
    }
    val identifier = session.searchIdentifier ?: return
    // An id that is already set is never overwritten.
    if (originalRouteId != null) {
        return
    }
    val summary = session.findRouteSummary(identifier) as? NTCarRouteSummary ?: return
    if (summary.charge != 0) {
        return
    }
    if (location.roadType != RoadType.LOCAL) {
        return
    }
    if (identifier.priority == RoutePriority.FREE.id) {
        return
    }
    // Reached only for a car summary with zero charge, a local road type and a priority other than
    // the free one; the summary is looked up a second time here.
    originalRouteId = session.findRouteSummary(identifier)?.routeId
}
