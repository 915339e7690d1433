package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.setting.TrafficLayerType
import com.sysazo.local.bike.data.setting.TrafficLineMode
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteResultMyRouteViewModel
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.tab.AbstractRouteTabViewModel
import com.sysazo.local.bike.presentation.routesearch.result.wind.WindDisasterMapManager
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.xwray.groupie.g_2
import com.xwray.groupie.j_2
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import kotlinx.coroutines.flow.SharedFlow
import androidx.databinding.ObservableField
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.routesearch.RouteSearchSession
import app.util8.toCoord

class RouteResultViewModel : ViewModel(),
    OnMapEventHandler,
    MapEventListener,
    MapDirectionListener {

    val param: RouteSearchParam
    val routeTabViewModels: List<AbstractRouteTabViewModel>
    var myRoutes: List<MyRoute>? = null
    val duringMyRouteRegister: ObservableBoolean

    private var navigator: RouteResultNavigator? = null
    private val memberUseCase: MemberUseCase
    private val routeSettingUseCase: RouteSettingUseCase
    private val mapSettingUseCase: MapSettingUseCase

    val bottomSheetState: ObservableField<Int>
    val shouldShowBillingCautionNote: ObservableBoolean
    val routeSummaryListAdapter: g_2<j_2>
    val routeSummaryClosedListAdapter: g_2<j_2>
    val carType: ObservableField<CarType>
    val showAnim: Int
    val hideAnim: Int
    val showDetailAnim: Int
    val hideDetailAnim: Int
    val showSysazoAppStore: SharedFlow<Unit>
    val showWebView: SharedFlow<String>
    val sendNavigationStartLog: SharedFlow<Unit>
    val backToRouteSearch: SharedFlow<RouteSearchTop>

    private val _windDisasterDetailState: MutableStateFlow<WindDisasterDetailState>
    val windDisasterDetailState: StateFlow<WindDisasterDetailState>
    private val isWindDisasterDetailShown: ObservableBoolean

    private val _tunnelAvoidanceState: MutableStateFlow<TunnelAvoidanceState>
    private val _isTunnelBannerDismissed: MutableStateFlow<Boolean>
    val tunnelAvoidanceState: StateFlow<TunnelAvoidanceState>
    private val isTunnelAvoidanceActive: ObservableBoolean
    private var originalRouteSectionBeforeTunnelAvoidance: NTCarSection? = null

    /**
     * An empty set means caution avoidance is off, and cancelCautionAvoidance() returns at once in
     * that case.
     */
    private var avoidRoadIds: Set<Int>
    private var pendingAvoidRoadIds: Set<Int>

    private var avoidingPriority: RoutePriority? = null

    val avoidanceDetailState: StateFlow<AvoidanceDetailState>
    val isAvoidanceDetailShown: ObservableBoolean

    private val windDisasterMapManager: WindDisasterMapManager
    val vicsTime: ObservableField<Date>
    val vicsTimeEnabled: ObservableBoolean

    val routeDetailAdapter: RouteDetailContentsAdapter
    private val isShowRouteDetail: ObservableBoolean

    val mapCompassViewModel: MapDirectionViewModel
    private var backupTilt: Float? = null

    private val mapStateController: MapController
    val selectedSummaryViewModel: ObservableField<RouteSummarySelectedItemViewModel>
    val myRouteViewModel: ObservableField<RouteResultMyRouteViewModel>
    val zoomControllerViewModel: AppZoomControllerViewModel
    private var isLoading: ObservableBoolean
    private var currentRouteSection: NTCarSection? = null
    private val isSectionRouteTypeSpecified: ObservableBoolean
    /**
     * Written only inside this class.
     */
    var bottomSheetMotionProgress = 0f
        private set
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    private var preferredStateBeforeCautionAvoidance: PreferredTourismRoadState? = null
    private var guidanceRoute: RouteSearchSession? = null
    private var routeBeforeCautionAvoidance: RouteSearchSession? = null
    private var routeSectionBeforeCautionAvoidance: NTCarSection? = null
    private var isBeforeCautionTabSelected = false
    private var originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance: NTCarSection? = null

    private var preservedSpotRows: List<TouringRoadSearchRow>? = null

    fun addViaFromSpot(spot: Spot) {
        // Over the via limit, only a toast is shown and no search starts.
        if (!canAddVia()) {
            navigator?.showToast(R.string.via_spot_limit_over)
            return
        }
        // The selected spot is cleared before it is used as a via point in the search.
        mapStateController.clearSelectedSpot()
        startRouteSearch(viaLocations = listOf(RouteResultLocation(spot)))
    }

    fun applyArrangedRoute() {
        // Does nothing when the map holds no route.
        val arrangedRouteSession = mapStateController.currentRoute ?: return
        val arrangedResultRoute = arrangedRouteSession.findRoute(arrangedRouteSession.searchIdentifier)
        val arrangedSection = arrangedResultRoute?.f() as? NTCarSection
        // Compared once, before adoptBeforeCautionRoute() may touch the guidance route
        val isOtherThanGuidanceRoute = arrangedRouteSession !== guidanceRoute
        val shouldAdoptBeforeCautionSnapshot = isBeforeCautionTabSelected ||
                isOtherThanGuidanceRoute

        // The before-caution snapshot is adopted when its tab was selected or when the arranged
        // route is not the guidance route. Only the second case also discards every caution
        // snapshot.
        if (shouldAdoptBeforeCautionSnapshot) adoptBeforeCautionRoute()
        if (isOtherThanGuidanceRoute) {
            routeSectionBeforeCautionAvoidance = null
            preferredStateBeforeCautionAvoidance = null
            originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
            discardRouteBeforeCautionAvoidance()
        }

        preservedSpotRows = null

        // Set before the coroutine starts, so code running in the meantime sees the arranged
        // section. It is null when the found route is not an NTCarSection.
        currentRouteSection = arrangedSection

        // Tab identifiers are assigned first, then sunrise and sunset handling and completion run
        // in this order within one coroutine.
        viewModelScope.launch {
            tabIdentifiers = optimizeSearchedRoute(arrangedRouteSession)
            prepareFetchSunriseSunsetInfo(arrangedRouteSession)
            onCompletedRouteSearch(arrangedRouteSession)
        }
    }

    fun cancelCautionAvoidance() {
        if (isLoading.get()) return
        // Ignored while loading, and when no caution roads are being avoided, since there is then
        // nothing to cancel.
        if (avoidRoadIds.isEmpty()) return

        sendAvoidanceEvent("回避中_酷道回避キャンセル")

        // Both snapshots are read into locals here because the fields are cleared further down,
        // before the branches that use them.
        val targetRoute = routeSectionBeforeCautionAvoidance
        val targetRouteSession = routeBeforeCautionAvoidance
        // The saved preferred state is restored only when a pre-avoidance section exists and
        // tunnel avoidance is off. Otherwise it is dropped, because the route is searched again
        // instead.
        if (targetRoute != null && !isTunnelAvoidanceActive.get()) {
            restorePreferredStateBeforeCautionAvoidance()
        } else {
            preferredStateBeforeCautionAvoidance = null
        }
        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
        avoidRoadIds = emptySet()
        pendingAvoidRoadIds = emptySet()
        routeSectionBeforeCautionAvoidance = null
        releaseRouteAfterCautionAvoidance()
        isBeforeCautionTabSelected = false

        // While tunnel avoidance stays active, the new search keeps avoidingPriority and only the
        // caution road IDs are emptied.
        if (isTunnelAvoidanceActive.get()) {
            discardRouteBeforeCautionAvoidance()
            val baseSection = currentRouteSection ?: return
            // The stored pre-tunnel section is rebuilt with no unused road IDs and the current
            // search conditions, so a later cancelTunnelAvoidance() does not bring the caution
            // roads back.
            originalRouteSectionBeforeTunnelAvoidance?.let { section ->
                val originalSection = NTCarSection(section)
                originalSection.setUnusedRoadIdSet(emptySet<Int>())
                val isMember = memberUseCase.isMember()
                routeSettingUseCase.applyRouteSearchCondition(
                    originalSection,
                    isMember,
                    isSectionRouteTypeSpecified = isSectionRouteTypeSpecified.get()
                )
                originalRouteSectionBeforeTunnelAvoidance = originalSection
            }
            updateAvoidingCondition()
            val section = NTCarSection(baseSection)
            section.setUnusedRoadIdSet(emptySet<Int>())
            startRouteSearch(
                resetRouteSection = section,
                removeCondition = true,
                targetPriority = avoidingPriority
            )
        } else {
            avoidingPriority = null
            updateAvoidingCondition()
            // Three fallbacks, from cheapest to costliest: reuse the saved session, search again
            // from the saved section, or rebuild from the current section with the current
            // conditions.
            if (targetRoute != null && targetRouteSession != null) {
                restoreRouteBeforeCautionAvoidance(targetRoute, targetRouteSession)
            } else if (targetRoute != null) {
                startRouteSearch(
                    resetRouteSection = targetRoute,
                )
            } else {
                discardRouteBeforeCautionAvoidance()
                val baseSection = currentRouteSection ?: return
                val section = NTCarSection(baseSection)
                section.setUnusedRoadIdSet(emptySet<Int>())
                val isMember = memberUseCase.isMember()
                routeSettingUseCase.applyRouteSearchCondition(
                    section,
                    isMember,
                    isSectionRouteTypeSpecified = isSectionRouteTypeSpecified.get()
                )
                startRouteSearch(
                    resetRouteSection = section,
                )
            }
        }
    }

    fun cancelTunnelAvoidance() {
        if (isLoading.get()) return

        // The state is reset before the early returns below, so the banner is hidden even when no
        // base section exists and no search starts.
        isTunnelAvoidanceActive.set(false)
        _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
        // Read before the field is nulled, because this is the section the next search starts
        // from.
        val originalSection = originalRouteSectionBeforeTunnelAvoidance
        originalRouteSectionBeforeTunnelAvoidance = null
        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null

        if (avoidRoadIds.isNotEmpty()) {
            // Caution avoidance is still active, so search again with its priority
            val baseSection = originalSection ?: currentRouteSection ?: return
            updateAvoidingCondition()
            startRouteSearch(
                resetRouteSection = NTCarSection(baseSection),
                targetPriority = avoidingPriority
            )
            return
        }

        // No avoidance remains, so the priority is cleared. With no saved section, the route is
        // searched again from the guidance route.
        avoidingPriority = null
        updateAvoidingCondition()
        if (originalSection != null) {
            startRouteSearch(
                resetRouteSection = originalSection,
            )
            return
        }
        startRouteSearch(byGuidance = true)
    }

    override fun changeMapDirection(direction: MapDirection) {
        mapStateController.setMapDirection(direction)
    }

    fun closeWindDisasterDetail() {
        // Returns early when the detail is already hidden, so repeated calls do not reset the
        // marker or the shown flags again.
        if (_windDisasterDetailState.value is WindDisasterDetailState.Hidden) return
        windDisasterMapManager.updateSelectedMarker(null)
        _windDisasterDetailState.value = WindDisasterDetailState.Hidden
        isWindDisasterDetailShown.set(false)
        updateMapDetailShown()
    }

    fun dismissTunnelAvoidanceBanner() {
        _isTunnelBannerDismissed.value = true
    }

    fun hideRouteDetail() {
        isShowRouteDetail.set(false)
    }

    fun initMapCondition() {
        val mapCondition = mapStateController.mCurrentState.mapManager.conditionHolder.snapshot().mapCondition
        // Tilt is saved before refreshMap() and the resets below change the map. It is null when
        // no map condition exists.
        backupTilt = mapCondition?.tilt

        mapStateController.refreshMap()
        mapStateController.setUseCurrentLocationVisibility(true)
        mapStateController.resetSpotLayer()
        mapStateController.setTrafficLineMode(TrafficLineMode.FIT)
        mapStateController.setZoomLevel(0f)
        mapStateController.getSelectedSpotInfo()?.source?.location?.let { location ->
            mapStateController.setCenterLocation(location.toCoord(), false)
        }
        val type = TrafficLayerType.UNDER_ROUTE_LAYER
        mapStateController.mCurrentState.mapManager.trafficLayerManager().trafficLayer
            .setTrafficLayerType(type.type)
        (param as? RouteResultLocationProvider)?.let { provider ->
            // Mark the goal of the route on the map
            val coord = Coord(provider.goal.latMillSec, provider.goal.lonMillSec)
            mapStateController.mCurrentState.mapManager.goalMarkerLayer().goalCoord = coord
        }

        mapSettingUseCase.applyMapIconVisibilityFromSetting()
    }
}
