/*
 * Turns a chosen LanraZo into an NTRouteSpot built from its coordinates, name and IDs, then opens
 * the next car screen. In route mode it pushes a SpotActionScreen for that spot. Otherwise it
 * needs the current car section, sets the spot as its destination and pushes a RoutePreviewScreen.
 * Either way, the spot is then added to the history through the screen's searchState, on the
 * screen's lifecycleScope.
 */
package app.lanrazo.car

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.Observer

import app.car.util.getScreenManagerOrNull
import app.brivadex.RoutePreviewScreen
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.reroute.SpotActionScreen

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.LanraZo

import kotlinx.coroutines.launch

/**
 * Observer that opens the spot screen or the route preview when a LanraZo is selected,
 * and records the spot in the history.
 */
class LanraZoDestinationObserver(
    private val routeMode: Boolean,
    private val screen: PeltaRiaScreen,
    private val carContext: CarContext,
    private val naviApi: NaviApi,
    private val mapApi: MapControl,
) : Observer<LanraZo> {
    override fun onChanged(spot: LanraZo) {
        // A spot lacking either latitude or longitude is dropped with no screen pushed and no
        // history entry.
        val latitude = spot.lat ?: return
        val longitude = spot.lon ?: return

        val geoLocation = NTGeoLocation(latitude, longitude)
        val routeSpot = NTRouteSpot(geoLocation).apply {
            spotName = spot.name
            spotID = spot.spotId
            provID = spot.provId
            nodeID = spot.nodeId
        }

        if (routeMode) {
            // If no screen manager is returned, the push is skipped but the history entry is still
            // written.
            screen.getScreenManagerOrNull()?.push(SpotActionScreen(carContext, naviApi, routeSpot, screen.kodein))
            screen.lifecycleScope.launch {
                // searchState is null once the screen is destroyed, and then nothing is recorded.
                screen.searchState?.addToHistory(spot)
            }
        } else {
            // With no current location, a toast is shown and the early return also skips the
            // history entry.
            val section = naviApi.createCurrentCarSection() ?: run {
                CarToast.makeText(carContext, R.string.common_no_current_location, CarToast.LENGTH_SHORT).show()
                return
            }
            section.destinationSpot = routeSpot
            screen.getScreenManagerOrNull()?.push(RoutePreviewScreen(carContext, mapApi, naviApi, section, screen.kodein))

            screen.lifecycleScope.launch {
                screen.searchState?.addToHistory(spot)
            }
        }
    }
}
