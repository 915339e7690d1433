/*
 * Holds the summary values for the whole-route screen and drives the shared map controller for it.
 * On construction it reads time, charge and distance from the route's car summary and records the
 * map position to return to. It also subscribes to the controller's route-state stream, and a
 * DEFAULT or ROUTE state restores the map and asks the navigator to return to the top.
 * initMapCondition saves the map condition that restoreMapPosition later restores. onCleared
 * disposes the subscription, drops the navigator and restores the map once more.
 */
package com.sysazo.local.bike.presentation.wholeroutemap

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import app.util8.toCoord
import io.reactivex.disposables.Disposable
import app.util4.MapPosition
import app.map.control.MapController
import app.kodein2.MapStateType

/**
 * The navigator is a nullable var so that onCleared can release the fragment.
 */
class WholeRouteMapViewModel(
    private var navigator: WholeRouteMapNavigator?,
    private val stateController: MapController
) : ToolbarViewModel(navigator) {

    /**
     * onClickSummary flips this value to show or hide the detail list.
     */
    val showDetail = ObservableBoolean()
    val showAnim = R.anim.show_from_top_short
    val hideAnim = R.anim.hide_to_top_short
    /**
     * Stores the summary time divided by 60 using integer division, so 3599 becomes 59.
     */
    val necessaryTime: ObservableInt = ObservableInt()
    val distance: ObservableInt = ObservableInt()
    val cost: ObservableInt = ObservableInt()
    /**
     * Captured at construction, before this screen moves the map, so restoreMapPosition can return
     * to it.
     */
    private val defaultMapPosition: MapPosition

    private var mapStateDisposable: Disposable

    init {
        val route = stateController.getRouteResult() ?: stateController.currentRoute
        route?.apply {
            searchIdentifier?.let {
                (findRouteSummary(it) as? NTCarRouteSummary)?.apply {
                    necessaryTime.set(time / 60)
                    cost.set(charge)
                    // The qualifier is needed because inside apply, the bare name distance refers
                    // to the summary's own field.
                    this@WholeRouteMapViewModel.distance.set(distance)
                }
            }
        }
        defaultMapPosition = stateController.getMapPosition2()
        // This subscription is disposed in onCleared.
        mapStateDisposable = stateController.routeSubject.subscribe { onMapStateChanged(it) }
    }

    fun onMapStateChanged(mapStateType: MapStateType?) {
        mapStateType ?: return
        when (mapStateType) {
            MapStateType.DEFAULT, MapStateType.ROUTE -> {
                // デフォルト時 マップ復帰
                restoreMapPosition()
                navigator?.returnTop()
            }

            else -> {
            }
        }
    }

    /**
     * Refreshes the map, saves its condition for a later restore and enables state handling, then
     * frames the route region if one is found.
     */
    fun initMapCondition() {
        stateController.refreshMap()
        stateController.saveMapCondition()
        stateController.setStateEnabled(true)

        (stateController.getRouteResult() ?: stateController.currentRoute)?.apply {
            // If no stored route matches the identifier, the map region is left unchanged.
            val resultStore = findRoute(searchIdentifier) ?: return@apply
            resultStore.routeResult?.region?.also {
                navigator?.setMapRegion(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        mapStateDisposable.dispose()
        navigator = null
        restoreMapPosition()
    }

    fun onClickCurrentLocation() {
        // Centers the map on the selected spot's location; if there is none, the navigator shows a
        // no-location snackbar.
        stateController.selectedSpotInfo?.location?.let {
            val coord = it.toCoord()
            stateController.setCenterLocation(coord, true)
        } ?: navigator?.snack(R.string.common_no_current_location)
    }

    fun onClickSummary() {
        showDetail.set(!showDetail.get())
    }

    /**
     * Restores the saved condition first, then moves back to the recorded position, restores the
     * navigation parts and resumes the state.
     */
    fun restoreMapPosition() {
        stateController.restoreMapCondition()
        stateController.setMapPosition(defaultMapPosition)
        stateController.restoreNaviParts()
        stateController.resumeState()
    }
}
