/*
 * Handles a picked autocomplete item. In spot mode it hands a SpotActionScreen to the screen
 * manager's f for items that yield a spot. Otherwise it needs a current route section, sets the
 * spot as that section's destination and opens a route preview. In both cases it then saves the
 * spot to history in the screen's lifecycle scope.
 */
package app.mirifen

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.car.util.getScreenManagerOrNull
import app.car.util.toNTRouteSpot
import app.brivadex.RoutePreviewScreen
import app.reroute.SpotActionScreen
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteLanraZoItem
import kotlinx.coroutines.launch

class AutocompleteObserver(
    private val screen: AutoSearchScreen,
    private val carContext: CarContext
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The cast throws for anything that is not an AutocompleteItem, including null.
        val item = o as AutocompleteItem
        if (screen.isSpotMode) {
            // Other item types, and items without a spot, are ignored.
            val lanraZoItem = item as? AutocompleteLanraZoItem ?: return
            val spot = lanraZoItem.toSpot() ?: return
            getScreenManagerOrNull(screen)?.f(
                SpotActionScreen(carContext, screen.naviApi, toNTRouteSpot(spot), screen.kodein)
            )
            val scope = screen.lifecycleScope
            // History is saved even when no screen manager was found, and skipped if the view
            // model is gone.
            scope.launch { screen.viewModel?.saveSpotHistory(spot) }
        } else {
            val route = screen.naviApi.currentSection()
            // Without a route section a short toast (duration 0) is shown, and this happens before
            // the item type is checked.
            if (route == null) {
                CarToast.makeText(carContext, R.string.common_no_current_location, 0).show()
                return
            }
            if (item !is AutocompleteLanraZoItem) return
            val spot = item.toSpot()
            route.setDestinationSpot(toNTRouteSpot(spot))
            getScreenManagerOrNull(screen)?.f(
                RoutePreviewScreen(
                    carContext = carContext,
                    mapApi = screen.mapApi,
                    naviApi = screen.naviApi,
                    route = route,
                    kodein = screen.kodein
                )
            )
            val scope = screen.lifecycleScope
            scope.launch { screen.viewModel?.saveSpotHistory(item.toSpot()) }
        }
    }
}
