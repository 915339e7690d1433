/*
 * Shows the spots found for one free-word query as a car list and turns a tapped spot into the
 * next screen. The view model is created when the lifecycle reaches onCreate, which starts the
 * search, and is dropped on onDestroy, so observe and onGetTemplate only work between those two
 * events. The view model reports a tapped spot through LiveData. The observer then pushes a
 * via-spot screen while route guidance is running. Otherwise it builds a car section from the last
 * known location to the spot and pushes a route preview. Searches that end with nothing to show
 * come back through the navigator methods, which toast and pop this screen.
 */
package com.sysazo.auto.screen.fenmetia

import converter.CoordConverter
import converter.SpotConverter
import routesearch.RouteSpotFactory
import history.SpotHistoryHelper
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
import com.sysazo.auto.utils.safeLibraService
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.infra.offline.OfflineDataRepository
import com.sysazo.value.RouteSearchSpotValue
import com.sysazo.value.SpotValue
import repository.SpotRepository
import kotlinx.coroutines.CoroutineScope

/**
 * フリーワード結果画面
 *
 * @property manager [AutoManager]
 */
class FenmeTiaResultScreen(
    carContext: CarContext,
    private val manager: AutoManager,
    private val inputWord: String
) : Screen(carContext), FenmeTiaResultNavigator {

    /**
     * Null before onCreate and after onDestroy; every reader goes through checkNotNull and throws
     * if called outside that window.
     */
    private var viewModel: FenmeTiaResultViewModel? = null

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)

                // Constructing the view model starts the search for inputWord at once, with this
                // screen as its navigator and coroutine scope.
                viewModel = FenmeTiaResultViewModel(
                    inputWord = inputWord,
                    navigator = this@FenmeTiaResultScreen,
                    manager = manager,
                    repo = SpotRepository(carContext),
                    historyHelper = SpotHistoryHelper(carContext),
                    offlineRepo = OfflineDataRepository.getInstance(carContext)
                )
                // Subscribing needs the view model to exist, so it follows the assignment; the
                // observer is bound to this screen's lifecycle.
                observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)

                viewModel = null
            }
        })
    }

    private fun observe() {
        checkNotNull(viewModel).onItemSelected.observe(this, itemSelectedObserver)
    }

    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onGetTemplate(): Template {
        val viewModel = checkNotNull(viewModel)
        // Read once so that the loading flag set on the template and the decision to add the list
        // agree.
        val isLoading = viewModel.isLoading

        return ListTemplate.Builder()
            .setTitle(carContext.getString(R.string.search_result))
            .setHeaderAction(Action.BACK)
            .setLoading(viewModel.isLoading)
            .apply {
                // The list builder's build throws if a list is set while the template is loading,
                // so items are added only once loading is over.
                if (!isLoading) {
                    setSingleList(viewModel.currentItemList(carContext))
                }
            }
            .build()
    }

    private val itemSelectedObserver = Observer<SpotValue> { spot ->
        if (safeLibraService?.isDuringNavigation() == true) {
            // ルート案内中の場合は、経由地設定画面を表示する
            screenManager.push(AddViaSpotDetailScreen(carContext, manager, spot))
            return@Observer
        }

        // The route starts at the last known location, so without one no route preview can be
        // built.
        val geo = manager.libra.getLastLocation()

        if (geo == null) {
            CarToast.makeText(carContext, R.string.current_position_not_searched, CarToast.LENGTH_SHORT).show()
            // The screen stays on the result list, so the user can pick again later.
            return@Observer
        }

        // For a tapped spot, the current position becomes the START spot and the tapped spot the
        // GOAL, both created with false as the third argument.
        val carSection = NTCarSection()
        val originSpot = RouteSearchSpotValue()
        originSpot.coord = CoordConverter.toCoord(geo)
        carSection.originSpot = RouteSpotFactory.create(carContext, originSpot, false, RouteSpotFactory.Type.START)
        carSection.destinationSpot = RouteSpotFactory.create(
            carContext,
            SpotConverter.toRouteSearchSpot(RouteSearchSpotValue(), spot),
            false,
            RouteSpotFactory.Type.GOAL
        )
        screenManager.push(RoutePreviewScreen(carContext, manager, carSection))
    }

    override fun showNoHitError() {
        CarToast.makeText(carContext, R.string.fenmetia_no_hit, CarToast.LENGTH_SHORT).show()
        // Popping returns to the previous screen, because this screen would have no results to
        // show.
        screenManager.pop()
    }

    override fun showSearchError() {
        CarToast.makeText(carContext, R.string.error_get_result_failed, CarToast.LENGTH_SHORT).show()
        screenManager.pop()
    }
}
