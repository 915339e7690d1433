package app.navigation.guidance

import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection

fun NTRouteSection.addViaSpotKeepPriority(
    spot: NTRouteSpot
) {
    // Non-car sections still get the spot inserted, but no priority is copied.
    val t = this as? NTCarSection
    // The priority of the first leg is carried over to the newly inserted via spot
    val p = t?.let {
        if (it.viaSpotCount > 0) {
            it.getViaIndividualPriority(0)
        } else {
            it.destinationIndividualPriority
        }
    }
    // The priority is read before insertion, because afterwards index 0 holds the new spot.
    addViaSpot(0, spot)
    if (p != null && t != null) {
        t.setViaIndividualPriority(p, 0)
    }
}
