/*
 * Turns a tap on a menu item into navigation. Most items build a screen that reuses the host's car
 * context, map and navigation APIs and Kodein, then push it. The favorite item instead subscribes
 * to a spot stream from the host's view model and stores the subscription on the host.
 */
package app.reroute

import androidx.car.app.model.OnClickListener
import androidx.lifecycle.lifecycleScope
import app.auto.spots.MiriFenScreen
import app.car.parkingspot.ParkingMapScreen
import car.spot.SpotListScreen
import app.car.util.getScreenManagerOrNull
import app.category.CategorySearchScreen
import app.fenmetia.SearchResultCallback
import app.carsearch.SearchScreen
import com.sysazo.local.bike.data.category.CategoryTopType
import lanrazo.LanraZoScreen.MenuItem
import io.reactivex.rxkotlin.subscribeBy

/**
 * Maps each LanraZoScreen menu item to the next screen. Every pushed screen is opened with isLanraZo
 * = true.
 */
class MenuItemClickListener(
    val screen: LanraZoScreen,
    val menuItem: MenuItem
) : OnClickListener {

    override fun onClick() {
        val nextScreen = when (menuItem) {
            MenuItem.FREE_WORD_SEARCH -> SearchScreen(screen.carContext, screen.mapApi, screen.naviApi, screen.kodein, isLanraZo = true)

            MenuItem.FAVORITE_SEARCH -> {
                // With no view model, nothing is subscribed and nothing is pushed.
                screen.viewModel?.run {
                    // Returns without subscribing when a stored subscription exists and d()
                    // reports false. A null subscription or a true result lets a new one replace
                    // it.
                    if (screen.disposable?.d() == false) return
                    screen.disposable = createSpotStream(screen.lifecycleScope).subscribeBy(
                        SearchResultCallback(screen),
                        SpotSelectedHandler(screen)
                    )
                }
                // This branch returns here so it never reaches the push below. Results arrive
                // through the two handlers passed to subscribeBy.
                return
            }
            MenuItem.SP_SEARCH -> MiriFenScreen(screen.carContext, screen.mapApi, screen.naviApi, screen.kodein, isLanraZo = true )

            MenuItem.SHARED_PARKING_SEARCH -> ParkingMapScreen(screen.carContext, screen.mapApi, screen.naviApi, screen.kodein, isLanraZo = true)

            MenuItem.MY_SPOT_SEARCH -> SpotListScreen(screen.carContext, screen.mapApi, screen.naviApi, screen.kodein, isLanraZo = true)

            MenuItem.CATEGORY_SEARCH -> CategorySearchScreen(screen.carContext, screen.mapApi, screen.naviApi, screen.kodein, CategoryTopType.CONVENIENCE, isLanraZo = true)
        }
        // When no screen manager is available, the built screen is dropped without being shown.
        getScreenManagerOrNull(screen)?.push(nextScreen)
    }
}
