/*
 * Handles a tapped history entry the same way the autocomplete observer handles spots. It rebuilds
 * a route spot from the stored coordinates, name and ids. While navigating it opens a spot action
 * screen. Otherwise it sets the spot as the destination of the current route section and pushes a
 * route preview. The entry is saved again afterward.
 */
package app.carsearch

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.Observer
import app.car.util.getScreenManagerOrNull
import app.brivadex.RoutePreviewScreen
import app.reroute.SpotActionScreen
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.data.my.SpotHistory

class SpotHistoryObserver(
    private val screen: SearchScreen,
    private val carContext: CarContext
) : Observer<SpotHistory> {
    override fun onChanged(history: SpotHistory) {
        // A missing latitude or longitude is replaced by -1.
        val location = NTGeoLocation(
            history.lat ?: -1,
            history.lon ?: -1
        )
        val spot = NTRouteSpot(location).apply {
            spotName = history.name
            spotID = history.spotId
            provID = history.provId
        }

        if (screen.isNavigating) {
            screen.getScreenManagerOrNull()?.push(SpotActionScreen(carContext, screen.naviApi, spot, screen.kodein))
            // The chosen entry is saved again, so it is recorded as used once more.
            screen.viewModel?.saveSpotHistory(history)
        } else {
            val section = screen.naviApi.getRouteSection()
            // Without a route section the user sees a toast and returns, and the entry is not
            // saved.
            if (section == null) {
                CarToast.makeText(carContext, com.sysazo.local.bike.R.string.common_no_current_location, CarToast.LENGTH_SHORT).show()
                return
            }
            section.setDestinationSpot(spot)
            screen.getScreenManagerOrNull()?.push(
                RoutePreviewScreen(
                    carContext,
                    screen.mapApi,
                    screen.naviApi,
                    section,
                    screen.kodein
                )
            )

            screen.viewModel?.saveSpotHistory(history)
        }
    }
}
