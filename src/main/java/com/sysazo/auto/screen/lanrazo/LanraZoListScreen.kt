/*
 * Car App Library screen that lists spots supplied by a view model and turns a tapped spot into
 * either a via-point detail screen or a route preview. The view model is built in the lifecycle
 * onCreate with this screen as its navigator, and it is cleared in onDestroy, so onGetTemplate
 * works only between those two events. Selections arrive through a LiveData observer tied to this
 * screen's lifecycle. handleSpotSelected then picks the next screen from the guidance state and
 * the last known location.
 */
package com.sysazo.auto.screen.lanrazo

import converter.CoordConverter
import converter.SpotConverter

import routesearch.RouteSpotFactory

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.routepreview.RoutePreviewScreen
import com.sysazo.auto.screen.spot.AddViaSpotDetailScreen
import com.sysazo.auto.utils.getSafeLibraService
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.value.RouteSearchSpotValue
import com.sysazo.value.SpotValue

import repository.SpotRepository

import kotlinx.coroutines.CoroutineScope

class LanraZoListScreen(carContext: CarContext, manager: AutoManager) : Screen(carContext), LanraZoListNavigator {
    /**
     * Null outside the window from created to destroyed. onGetTemplate and observe fail fast
     * through checkNotNull if they run outside it.
     */
    private var viewModel: LanraZoListViewModel? = null
    /**
     * Kept as a field so one observer instance is registered in each onCreate. The closure
     * captures the manager passed to the constructor.
     */
    private val onItemSelected = Observer<SpotValue> { item ->
        handleSpotSelected(
            context = carContext,
            manager = manager,
            spot = item,
        )
    }

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                viewModel = LanraZoListViewModel(
                    navigator = this@LanraZoListScreen,
                    repo = SpotRepository(carContext),
                )
                // Must follow view model creation, because observe reads the field through
                // checkNotNull.
                observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // After this, any later template request throws rather than reaching a view model
                // whose navigator is a destroyed screen.
                viewModel = null
            }
        })
    }

    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onGetTemplate(): Template {
        val self = checkNotNull(viewModel)
        val isLoading = self.isLoading
        return ListTemplate.Builder()
            .setTitle(carContext.getString(R.string.my_spot_list_manage_title))
            .setHeaderAction(Action.BACK)
            .setLoading(self.isLoading)
            .apply {
                // ListTemplate does not accept a list while it is loading and needs one once it is
                // not loading, so the list is set only after loading ends.
                if (!isLoading) {
                    val itemList = self.currentItemList(carContext)
                    setSingleList(itemList)
                }
            }
            .build()
    }

    private fun observe() {
        checkNotNull(viewModel)
            .onItemSelected
            .observe(this, onItemSelected)
    }

    private fun handleSpotSelected(
        context: CarContext,
        manager: AutoManager,
        spot: SpotValue
    ) {
        // A null service counts as not navigating, so selection falls through to the route-preview
        // path.
        val libraService = getSafeLibraService()
        if (libraService?.isDuringNavigation() == true) {
            // During active guidance the spot is offered as a via point instead of starting a new
            // route.
            screenManager.push(AddViaSpotDetailScreen(context, manager, spot))
            return
        }

        val startLocation = manager.libra.getLastLocation()
        // Without a current location there is no origin, so the user gets a toast and stays on
        // this list.
        if (startLocation == null) {
            CarToast.makeText(context, R.string.common_cant_get_current_location, CarToast.LENGTH_SHORT).show()
            return
        }

        // The section runs straight from the current location to the chosen spot, with no via
        // spots and no departure time set.
        val section = NTCarSection().apply {
            originSpot = RouteSpotFactory.create(
                context,
                RouteSearchSpotValue().apply {
                    // The origin holds only the converted coordinates of the last location.
                    coord = CoordConverter.toCoord(startLocation)
                },
                false,
                RouteSpotFactory.Type.START
            )
            destinationSpot = RouteSpotFactory.create(
                context,
                SpotConverter.toRouteSearchSpot(
                    RouteSearchSpotValue(),
                    spot
                ),
                false,
                RouteSpotFactory.Type.GOAL
            )
        }

        screenManager.push(
            RoutePreviewScreen(
                carContext = context,
                manager = manager,
                section = section,
            )
        )
    }

    /**
     * After the toast the screen pops itself, so a failed search returns the user to the previous
     * screen.
     */
    override fun showSearchError() {
        CarToast.makeText(carContext, R.string.error_message, CarToast.LENGTH_SHORT)
            .show()
        screenManager.pop()
    }
}
