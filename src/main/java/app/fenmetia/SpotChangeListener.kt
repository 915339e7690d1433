/*
 * Reacts to the spot chosen on the result screen. In destination mode it pushes a SpotActionScreen
 * for the spot. Otherwise it sets the spot as the destination of the current route and pushes a
 * RoutePreviewScreen. Both paths save the spot to history in the screen's lifecycle scope.
 */
package app.fenmetia

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.car.util.getScreenManagerOrNull
import app.car.util.toNTRouteSpot
import app.brivadex.RoutePreviewScreen
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.reroute.SpotActionScreen
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import kotlinx.coroutines.launch

class SpotChangeListener(
    val destinationMode: Boolean,
    val screen: FenmeTiaResultScreen,
    val carContext: CarContext,
    val naviApi: NaviApi,
    val mapApi: MapControl,
) : Observer<Spot> {

    override fun onChanged(spot: Spot) {
        if (destinationMode) {
            screen.getScreenManagerOrNull()?.push(
                SpotActionScreen(carContext, naviApi, spot.toNTRouteSpot(), screen.kodein)
            )
            // The save runs in a coroutine tied to the screen's lifecycle, so it is cancelled if
            // the screen is destroyed first. It is also skipped once viewModel is null.
            screen.lifecycleScope.launch {
                screen.viewModel?.saveSpotHistory(spot)
            }
            return
        }
        val section = naviApi.route
        // Without a current route section, only a short toast is shown, and nothing is pushed or
        // saved to history.
        if (section == null) {
            CarToast.makeText(carContext, R.string.common_no_current_location, 0).show()
            return
        }
        section.setDestinationSpot(spot.toNTRouteSpot())
        screen.getScreenManagerOrNull()?.push(
            RoutePreviewScreen(carContext, mapApi, naviApi, section, screen.kodein)
        )
        screen.lifecycleScope.launch {
            screen.viewModel?.saveSpotHistory(spot)
        }
    }
}
