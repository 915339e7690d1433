/*
 * Handles an autocomplete selection emitted by the search view model. While navigating, a spot
 * item opens a spot action screen for that spot. Otherwise the item becomes the destination of the
 * current route section and a route preview is pushed. In both branches the selection is saved to
 * history only after the push, and items that are not spot items are ignored.
 */
package app.carsearch

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.lifecycle.Observer
import app.car.util.getScreenManagerOrNull
import app.car.util.toNTRouteSpot
import app.brivadex.RoutePreviewScreen
import app.reroute.SpotActionScreen
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem

class AutocompleteItemObserver(
    private val screen: SearchScreen,
    private val carContext: CarContext
) : Observer<AutocompleteItem> {

    override fun onChanged(autoCompleteIt: AutocompleteItem) {
        // isNavigating is fixed when the screen is built, so one screen instance always takes the
        // same branch.
        if (screen.isNavigating) {
            val spotItem = autoCompleteIt as? AutocompleteSpotItem
            if (spotItem != null) {
                val spot = spotItem.toSpot()
                // When the item yields no spot, nothing is pushed and no history is saved.
                if (spot != null) {
                    screen.getScreenManagerOrNull()?.push(SpotActionScreen(carContext, screen.naviApi, spot.toNTRouteSpot(), screen.kodein))
                    val autoComplete = autoCompleteIt as AutocompleteSpotItem
                    screen.viewModel?.saveSpotHistory(autoComplete.toSpotHistory())
                }
            }
        } else {
            val section = screen.naviApi.getRouteSection()
            // Without a route section there is nothing to set a destination on, so the user sees a
            // toast and nothing is saved.
            if (section == null) {
                CarToast.makeText(carContext, com.sysazo.local.bike.R.string.common_no_current_location, CarToast.LENGTH_SHORT).show()
                return
            }
            if (autoCompleteIt is AutocompleteSpotItem) {
                val routeSpot = autoCompleteIt.toSpot().toNTRouteSpot()
                // The destination is set before the preview is built, so the preview receives the
                // updated section.
                section.setDestinationSpot(routeSpot)
                screen.getScreenManagerOrNull()?.push(
                    RoutePreviewScreen(
                        carContext,
                        screen.mapApi,
                        screen.naviApi,
                        section,
                        screen.kodein
                    )
                )
                screen.viewModel?.saveSpotHistory(autoCompleteIt.toSpotHistory())
            }
        }
    }
}
