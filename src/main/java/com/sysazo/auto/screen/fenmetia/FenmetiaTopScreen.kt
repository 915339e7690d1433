/*
 * Shows a free-word search template and moves on either to a route preview or to a result screen.
 * A view model is built on onCreate and cleared on onDestroy. It serves as the template's search
 * callback and supplies the current input and item list. Choosing a history item or an
 * autocomplete item reaches this screen through LiveData observers, and both paths end in
 * showRoutePreview. A submitted word comes back through searchFenmeTia, which pushes a result
 * screen for that word.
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
import androidx.car.app.model.SearchTemplate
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
import com.sysazo.value.RouteSearchSpotValue
import com.sysazo.value.SpotAutoCompleteItemValue
import com.sysazo.value.SpotValue
import repository.SpotRepository
import kotlinx.coroutines.CoroutineScope

/**
 * フリーワードトップ画面
 *
 * @param manager [AutoManager]
 */
class FenmetiaTopScreen(
    carContext: CarContext,
    private val manager: AutoManager
): Screen(carContext), FenmeTiaTopNavigator {

    /**
     * Set only between onCreate and onDestroy; templateBuilder and onGetTemplate throw outside
     * that window.
     */
    private var viewModel: FenmetiaTopViewModel? = null

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel = FenmetiaTopViewModel(
                    navigator = this@FenmetiaTopScreen,
                    manager = manager,
                    historyDatabaseHelper = SpotHistoryHelper(carContext),
                    peltaRiaRepository = SpotRepository(carContext)
                )
                observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)

                // The view model is told it is cleared before the screen drops its reference.
                viewModel?.onCleared()
                viewModel = null
            }
        })
    }

    private fun observe() {
        checkNotNull(viewModel).run {
            // The screen's Observer fields share names with the view model's LiveData, so the
            // qualified this@ picks the screen's field.
            onSpotHistoryItemSelected.observe(this@FenmetiaTopScreen, this@FenmetiaTopScreen.onSpotHistoryItemSelected)
            onAutoCompleteItemSelected.observe(this@FenmetiaTopScreen, this@FenmetiaTopScreen.onAutoCompleteItemSelected)
        }
    }

    /**
     * This field is initialized after the init block runs, but it is first read in observe at
     * onCreate, by which time it is set.
     */
    private val onSpotHistoryItemSelected = Observer<SpotValue> {
        showRoutePreview(it)
    }

    private fun showRoutePreview(spotValue: SpotValue) {
        // While guidance is running, the spot is offered as a via spot rather than as a new
        // destination.
        if (safeLibraService?.isDuringNavigation() == true) {
            // ルート案内中の場合は、経由地設定画面を表示する
            screenManager.push(AddViaSpotDetailScreen(carContext, manager, spotValue))
            return
        }

        val geo = manager.libra.getLastLocation()

        // Without a current position no route is built; the user sees only a toast and stays on
        // this screen.
        if (geo == null) {
            // 現在地が未取得
            CarToast.makeText(carContext, R.string.current_position_not_searched, CarToast.LENGTH_SHORT).show()
        } else {
            val carSection = NTCarSection()
            val originSpot = RouteSearchSpotValue()
            originSpot.coord = CoordConverter.toCoord(geo)
            carSection.originSpot = RouteSpotFactory.create(carContext, originSpot, false, RouteSpotFactory.Type.START)
            carSection.destinationSpot = RouteSpotFactory.create(
                carContext,
                SpotConverter.toRouteSearchSpot(RouteSearchSpotValue(), spotValue),
                false,
                RouteSpotFactory.Type.GOAL
            )
            screenManager.push(
                RoutePreviewScreen(
                    carContext,
                    manager,
                    carSection
                )
            )
        }
    }

    private val onAutoCompleteItemSelected = Observer<SpotAutoCompleteItemValue> {
        // The autocomplete entry is converted to a SpotValue, so both selection paths share one
        // route-building method.
        showRoutePreview(it.convertToSpotValue())
    }

    private fun templateBuilder(): SearchTemplate.Builder {
        val viewModel = viewModel ?: throw IllegalArgumentException("Required value was null.")

        // The view model is passed as the template's search callback, so typed and submitted text
        // go to it.
        return SearchTemplate.Builder(viewModel).setHeaderAction(Action.BACK)
            .setSearchHint(carContext.getString(R.string.fenmetia_search_voice))
            .setShowKeyboardByDefault(false)
    }

    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onGetTemplate(): Template {
        val viewModel = viewModel ?: throw IllegalStateException("Required value was null.")
        // Read once so that the loading flag and the decision to set the item list agree.
        val isLoading = viewModel.isLoading
        return templateBuilder()
            .setLoading(isLoading)
            .setInitialSearchText(viewModel.currentSearchInput)
            .apply {
                // The item list is set only when not loading, because the search template's
                // builder does not accept items while loading.
                if (!isLoading) {
                    setItemList(viewModel.currentItemList(carContext))
                }
            }.build()
    }

    override fun searchFenmeTia(word: String) {
        // Each submitted word pushes a new result screen, which starts its own search for that
        // word.
        screenManager.push(FenmeTiaResultScreen(carContext, manager, word))
    }
}
