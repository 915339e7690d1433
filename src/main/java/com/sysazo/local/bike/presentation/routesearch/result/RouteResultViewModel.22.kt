package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.presentation.OnMapEventHandler
import java.util.Date
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import androidx.databinding.ObservableField
import app.routesearch.RouteSearchSession
import state.MutableStateHolder

class RouteResultViewModel(
    private val param: RouteSearchParam,
    private val mapStateController: MapController,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    var isLoading: ObservableBoolean = ObservableBoolean(false)
    val isSectionRouteTypeSpecified = ObservableBoolean(false)

    private var currentRouteSection: NTCarSection? = null
    val isTunnelAvoidanceActive = ObservableBoolean(false)
    private val _tunnelAvoidanceState = MutableStateHolder<TunnelAvoidanceState>(TunnelAvoidanceState.Hidden)
    private var avoidingPriority: RoutePriority? = null
    private var originalRouteSectionBeforeTunnelAvoidance: NTCarSection? = null
    private var originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance: NTCarSection? = null
    var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null

    private var guidanceRoute: RouteSearchSession? = null

    val vicsTime = ObservableField<Date>()
    val vicsTimeEnabled = ObservableBoolean(false)

    // Reuses the route kept for guidance when there is one, otherwise searches again.
    fun startRouteSearchIfNeed() {
        // Copied to a local so the null check smart-casts; the property is a mutable var.
        val guidanceRoute = this.guidanceRoute
        if (guidanceRoute != null) {
            guidanceRoute.isRestored = true
            updateRoute(guidanceRoute)
            mapStateController.currentRoute = guidanceRoute
            // indexOf gives -1 when the identifier is not among the tabs, and that -1 is still
            // passed on as the tab index.
            guidanceRoute.searchIdentifier?.let { identifier ->
                tabIdentifiers?.let { identifiers ->
                    mapStateController.selectedTabIndex(identifiers.indexOf(identifier))
                }
            }
            restoreWindDisaster(guidanceRoute)
            updateFeatureRoad(guidanceRoute)
            // A restored route skips the new search entirely.
            return
        }
        startRouteSearch()
    }

    fun startRouteSearchWithTunnelAvoidance() {
        // Ignored while a search is running, so searches never overlap.
        if (isLoading.get()) {
            return
        }
        // With a section route type set, the avoidance offer is hidden and no search runs.
        if (isSectionRouteTypeSpecified.get()) {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
            return
        }
        val section = currentRouteSection ?: return
        val tunnelLabel = when (val state = _tunnelAvoidanceState.value) {
            is TunnelAvoidanceState.Detected -> state.tunnelLabel
            is TunnelAvoidanceState.Avoiding -> state.tunnelLabel
            is TunnelAvoidanceState.Hidden -> null
        }
        // Only Detected and Avoiding carry a label; from Hidden the state stays Hidden, yet the
        // search below still runs.
        tunnelLabel?.let { _tunnelAvoidanceState.value = TunnelAvoidanceState.Avoiding(it) }
        avoidingPriority = selectedAvoidancePriority()
        isTunnelAvoidanceActive.set(true)
        // Kept from the section as it was before avoidance; the pre-caution snapshot is reset so
        // it cannot outlive this search.
        originalRouteSectionBeforeTunnelAvoidance = NTCarSection(section)
        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
        updateAvoidingCondition()
        startRouteSearch(
            isTunnelAvoiding = true,
            section = NTCarSection(section),
            priority = avoidingPriority,
        )
    }

    fun updateParamDestination(destinationSpot: Spot): RouteSearchParam {
        (param as? RouteResultLocationProvider)?.goal = convertFromSpotToLocation(destinationSpot)
        return param
    }

    fun updateVicsTimeDisplay() {
        if (mapStateController.isMarkerVisible()) {
            vicsTimeEnabled.set(true)
        } else {
            // A hidden marker also clears the time, not just its flag.
            vicsTime.set(null)
            vicsTimeEnabled.set(false)
        }
    }

    data class MyRouteEndpoints(
        val originName: String,
        val destName: String,
        val originLocation: NTGeoLocation,
        val destLocation: NTGeoLocation,
        val originSpot: NTRouteSpot,
        val destSpot: NTRouteSpot,
    )

    data class PreferredTourismRoadState(
        val sections: List<PreferredTourismRoadSection>,
        val rows: List<TouringRoadSearchRow>?,
    )

    companion object {

    }

}
