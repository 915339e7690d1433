package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import subscription.SubscriptionHolder
import app.routesearch.RouteSearchSession
import app.map.control.MapController
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.construction.ConstructionInfo
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.featureroad.CautionSectionRoadIdResolver
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.featureroad.GuidePointRoadIds
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.RouteSummary
import com.sysazo.local.bike.data.stargazing.StargazingForecast
import com.sysazo.local.bike.data.winddisaster.WindDisasterSection
import com.sysazo.local.bike.data.winddisaster.WindRoutePosition
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailData
import com.sysazo.local.bike.presentation.routesearch.result.featureroad.FeatureRoadMapManager
import com.sysazo.local.bike.presentation.routesearch.result.wind.WindDisasterMapManager
import com.sysazo.local.bike.usecase.CheckTunnelPassageUseCase
import com.sysazo.local.bike.usecase.ConstructionInfoAccessLog
import com.sysazo.local.bike.usecase.MediaLogUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import state.MutableStateHolder
import androidx.databinding.ObservableField
import app.util8.getNvRouteResult
import app.util8.getTransitTimeToPosition
import app.util8.toGuidePointRoadIds
import app.util8.departureTime
import app.map.ui2.MapDirectionListener
import task.LaunchedJob
import java.util.Date

class RouteResultViewModel(
    private val param: RouteSearchParam,
    private val memberUseCase: MemberUseCase,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val mediaLogUseCase: MediaLogUseCase,
    private val mapStateController: MapController,
    private val checkTunnelPassageUseCase: CheckTunnelPassageUseCase,
    private val featureRoadMapManager: FeatureRoadMapManager,
    private val windDisasterMapManager: WindDisasterMapManager
) : ViewModel(),
    OnMapEventHandler,
    MapEventListener,
    MapDirectionListener {

    private var areSubRoutesHidden = false
    private var guidanceRoute: RouteSearchSession? = null
    private var hasPreferredTourismRoads = false
    private var hasShownWindDisasterDetail = false
    private var identifierBeforeCautionAvoidance: NTRouteSummary.RouteSearchIdentifier? = null
    private var isCautionBlurShown = false
    private var isMyRouteSavedInSession = false
    private var myRoutes: List<MyRoute>? = null
    private var preservedSpotRows: List<TouringRoadSearchRow>? = null
    private var routeAfterCautionAvoidance: RouteSearchSession? = null
    private var routeBeforeCautionAvoidance: RouteSearchSession? = null
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    private var windDisasterJob: LaunchedJob? = null
    private var navigator: RouteResultNavigator? = null
    private val _tunnelAvoidanceState =
        MutableStateHolder<TunnelAvoidanceState>(TunnelAvoidanceState.Hidden)
    private val isTunnelAvoidanceActive = ObservableBoolean()
    private var cautionGroups: List<FeatureRoadSectionGroup> = emptyList()
    /**
     * This is non-empty only between an avoidance request and the check of its result in
     * checkCautionAvoidResult.
     */
    private var pendingAvoidRoadIds: Set<Int> = emptySet()
    private var hiddenSubRouteIds: List<NTRouteSummary.RouteSearchIdentifier> = emptyList()
    private var windDisasterSections: List<WindDisasterSection> = emptyList()
    private val constructionObserver = SubscriptionHolder()
    private val pendingDestroyRoutes = mutableListOf<RouteSearchSession>()
    private var appliedPreferredTourismRoadIds: Set<Int> = emptySet()
    private var appliedPreferredTourismRoadSections: List<PreferredTourismRoadSection> = emptyList()
    private var removedPreferredRoadIds: Set<Int> = emptySet()
    private val constructionItemMap =
        mutableMapOf<NTRouteSummary.RouteSearchIdentifier, ConstructionInfoItems>()
    private val sunriseSunsetItemMap =
        mutableMapOf<NTRouteSummary.RouteSearchIdentifier, StargazingForecast>()
    private val routeSpotList = mutableListOf<RouteResultLocation>()
    private var isLoading = ObservableBoolean()
    private val isSectionRouteTypeSpecified = ObservableBoolean()
    private val vicsTime = ObservableField<Date>()
    private var isDetailVisible = ObservableBoolean()

    private fun checkTunnelPassage(route: RouteSearchSession) {
        // This reduces to isSectionRouteTypeSpecified.get(): whenever a section route type is
        // specified, the tunnel prompt is hidden without checking the route.
        if (!isSectionRouteTypeSpecified.get().not()) {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
            return
        }
        if (isTunnelAvoidanceActive.get()) {
            // While avoidance is active, the tunnel label is carried over from the current state
            // so the re-searched route still names the avoided tunnel. From Hidden there is no
            // label, so Avoiding gets an empty one.
            val label = when (val current = _tunnelAvoidanceState.value) {
                is TunnelAvoidanceState.Detected -> current.tunnelLabel
                is TunnelAvoidanceState.Avoiding -> current.tunnelLabel
                is TunnelAvoidanceState.Hidden -> null
            }
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Avoiding(label.orEmpty())
            return
        }
        val nvResult = route.getNvRouteResult() ?: run {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
            return
        }
        val guidePoints = route.getGuidePointsFor(route.searchIdentifier) ?: run {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
            return
        }
        val result = checkTunnelPassageUseCase.execute(guidePoints, nvResult)
        val label = result.matchedTunnelLabel
        // Detected needs both an avoidable tunnel and a matched label. Either one alone leaves the
        // prompt hidden.
        if (result.hasAvoidableTunnel && label != null) {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Detected(label)
        } else {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
        }
    }

    private fun checkCautionAvoidResult() {
        if (pendingAvoidRoadIds.isEmpty()) return
        // The pending ids are taken and cleared before checking, so each avoidance request is
        // judged only once, against the first result that follows it.
        val preAvoidIds = pendingAvoidRoadIds
        pendingAvoidRoadIds = emptySet()
        // With no guidance route or no guide points this becomes an empty list, so no caution road
        // matches and no toast is shown.
        val afterRoadIds = guidanceRoute?.let { it.getGuidePointsFor(it.searchIdentifier) }
            .orEmpty()
            .toGuidePointRoadIds()
        val directionGroups = cautionGroups

        // Avoidance counts as failed if any caution-group road on the new route is one of the
        // roads that were asked to be avoided.
        val stillPresent = directionGroups.any { group ->
            cautionGroupRoadIds(group, afterRoadIds)
                .any { roadId -> roadId in preAvoidIds }
        }
        if (stillPresent) {
            navigator?.showToast(com.sysazo.local.bike.R.string.route_result_avoidance_unavoidable_note)
        }
    }

    private fun clearRouteResult() {
        constructionObserver.clear()
        mapStateController.run {
            resetState()
            showSapaMarker()
            showInOutIcMarker()
            showFerryMarkers()
            resumeState()
        }
        // The routes before and after caution avoidance are still held in their own fields, so
        // only a different guidance route is queued for destruction. This must run before
        // setGuidanceRoute(null), which drops the reference.
        guidanceRoute
            ?.takeIf { it !== routeBeforeCautionAvoidance && it !== routeAfterCautionAvoidance }
            ?.let(pendingDestroyRoutes::add)
        setGuidanceRoute(null)
        isLoading.set(true)
        vicsTime.set(null)
        routeSpotList.clear()
        isDetailVisible.set(false)
        closeWindDisasterDetail()
        windDisasterJob?.cancel(null)
        windDisasterSections = emptyList()
        windDisasterMapManager.clearAll()
        clearFeatureRoad()
    }

    private fun clearMarkers() {
        mapStateController.apply {
            clearSpotMarkers()
            mCurrentState.removeRouteLayers()
            showSapaMarker()
            showParkingMarker()
            showInOutIcMarker()
            showFerryMarkers()
            resumeState()
        }
        windDisasterMapManager.clearAll()
        clearFeatureRoad()
    }

    private fun clearFeatureRoad() {
        // Sub-routes are not restored here because the hidden-sub-route state is reset on the next
        // lines anyway.
        exitAvoidanceDetail(restoreSubRoutes = false)
        areSubRoutesHidden = false
        hiddenSubRouteIds = emptyList()
        featureRoadMapManager.clear()
        isCautionBlurShown = false
        cautionGroups = emptyList()
    }

    private fun clearPreferredTourismRoads(section: NTCarSection) {
        // The preserved rows and removed road ids are reset even when no preferred roads were
        // applied. Only the per-sub-route reset depends on the flag.
        preservedSpotRows = null
        removedPreferredRoadIds = emptySet()
        if (!hasPreferredTourismRoads) return
        // One sub-route more than via spots: reset every one of them.
        repeat(section.viaSpotCount + 1) { index ->
            section.setSubRoutePreferredTourismRoadIds(index)
        }

        hasPreferredTourismRoads = false
        appliedPreferredTourismRoadIds = emptySet()
        appliedPreferredTourismRoadSections = emptyList()
    }

    private fun clearWindDisaster() {
        closeWindDisasterDetail()
        windDisasterJob?.cancel(null)
        windDisasterSections = emptyList()
        hasShownWindDisasterDetail = false
        windDisasterMapManager.clearAll()
    }

    private fun cautionGroupRoadIds(
        group: FeatureRoadSectionGroup,
        routeGuidePointRoadIds: List<GuidePointRoadIds>
    ): Set<Int> = group.sections.flatMap { section ->
            CautionSectionRoadIdResolver.roadIds(section, routeGuidePointRoadIds)
        }.toSet()

    /**
     * A FeatureCourse takes the displacement from the user's search setting. Other params use the
     * section's car spec, which gives null when the section or its carSpec is null.
     */
    private fun conditionDisplacement(section: NTCarSection?): Int? = if (param is FeatureCourse) {
        routeSettingUseCase.searchDisplacement()
    } else {
        section?.carSpec?.maxLoad
    }

    private fun convertFromSpotToLocation(spot: Spot): RouteResultLocation {
        return RouteResultLocation(
            spotName = spot.name ?: RouteSpotName.Unknown.name,
            lat = spot.coord.lat,
            lon = spot.coord.lon,
            category = spot.roadCategory(),
            routeFacilityType = spot.code,
            addressCode = spot.addressCode,
            peltaRiaType = PeltaRiaType.NORMAL,
            nodeId = spot.nodeId,
            isExcludeTunnel = spot.isExcludeTunnel
        )
    }

    private fun createAvoidanceSummary(): RouteSummary? {
        val route = routeAfterCautionAvoidance ?: return null
        val identifier = avoidanceTabIdentifier(route) ?: return null
        // Tab index 1 is passed for both the before-avoidance and after-avoidance summaries.
        return createSummary(identifier, route, 1, null)
    }

    private fun createBeforeAvoidanceSummary(): RouteSummary? {
        val route = routeBeforeCautionAvoidance ?: return null
        val identifier = identifierBeforeCautionAvoidance ?: return null
        return createSummary(identifier, route, 1, null)
    }

    private fun createCautionPassTime(
        group: FeatureRoadSectionGroup,
        route: RouteSearchSession
    ): AvoidanceDetailState.PassTime? {
        val nvResult = route.getNvRouteResult() ?: return null
        // The pass window runs from the first link of the group's first section to the last link
        // of its last section. Any missing piece yields null, and then no pass time is shown.
        val firstRange = group.sections.firstOrNull()?.linkRanges?.firstOrNull() ?: return null
        val lastRange = group.sections.lastOrNull()?.linkRanges?.lastOrNull() ?: return null
        val summary = route.findRoute(route.searchIdentifier) ?: return null
        val departureTime = summary.departureTime ?: return null

        val startMs = nvResult.getTransitTimeToPosition(
            WindRoutePosition(firstRange.subRouteIndex, firstRange.startLinkIndex, 0L)
        ) ?: return null
        val endMs = nvResult.getTransitTimeToPosition(
            WindRoutePosition(lastRange.subRouteIndex, lastRange.endLinkIndex, 0L)
        ) ?: return null

        val timeFormatter = DateFormat.TIME_SPLIT_COLON
        // Transit times are added as milliseconds to the departure time. For example, departing at
        // 09:00 with startMs = 1,800,000 shows a start time of 09:30.
        return AvoidanceDetailState.PassTime(
            startTime = timeFormatter.toString(Date(departureTime.time + startMs)),
            endTime = timeFormatter.toString(Date(departureTime.time + endMs))
        )
    }

    private fun createDetails(route: RouteSearchSession) = mutableListOf<RouteDetailData>().apply {
        // Without tab identifiers the detail list stays empty.
        val identifiers = tabIdentifiers ?: return@apply

        identifiers.forEach { identifier ->
            val highwayStreetInfo = (route.getRouteSummary(identifier) as? NTCarRouteSummary)
                ?.guideSummary
                ?.streetInfoList
                ?.firstOrNull { it.isHighway }
            val items = constructionItemMap[identifier]
            val forecast = sunriseSunsetItemMap[identifier]
            val data = RouteDetailData.createDetail(
                identifier = identifier,
                route = route,
                carType = routeSettingUseCase.carType,
                displacement = routeSettingUseCase.searchDisplacement(),
                userCarInfo = memberUseCase.userCarInfo,
                isEtcApplied = isEtcApplied(),
                constructionInfoItems = items,
                stargazingForecast = forecast,
                navigator = navigator,
                savedMaxFuelEfficiency = routeSettingUseCase.selectedVehicleFuelEfficiency(),
                onConstructionInfoClick = { info: ConstructionInfo ->
                    sendConstructionDetailLog(items, this@RouteResultViewModel, info)
                }
            ) ?: return@forEach
            add(data)
        }
    }

    private fun createMyRoutes(tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>?): List<MyRoute?> {
        // A registered MyRouteResult takes precedence over a registered RouteSearchTop.
        val myRouteResult = (param as? MyRouteResult)?.takeIf { it.isRegisteredMyRoute() }
            ?.myRoute
            ?: (param as? RouteSearchTop)?.takeIf { it.isRegisteredMyRoute() }
                ?.myRoute
        // The result always has one entry per tab, or none when tabIdentifiers is null.
        val identifiersSize = tabIdentifiers?.size ?: 0
        return if (myRouteResult != null) {
            // For a registered route, a tab uses the session's saved entry only if
            // isMyRouteSavedInSession is set and an entry exists at that index. Otherwise it falls
            // back to the registered route. For example, with 3 tabs, 2 saved entries and the flag
            // set, the result is [saved0, saved1, registered].
            List(identifiersSize) { tabId ->
                this@RouteResultViewModel.myRoutes?.elementAtOrNull(tabId).takeIf { isMyRouteSavedInSession }
                    ?: myRouteResult
            }
        } else {
            // Without a registered route, tabs beyond the end of myRoutes get null.
            List(identifiersSize) { tabId -> this@RouteResultViewModel.myRoutes?.elementAtOrNull(tabId) }
        }
    }

    companion object {
        private fun sendConstructionDetailLog(
            infoItems: ConstructionInfoItems?,
            model: RouteResultViewModel,
            info: ConstructionInfo
        ) {
            // Only a "recommend" request tab logs the recommend tag. Any other tab, including null
            // items, logs the highway tag.
            val resId = if ("recommend" == infoItems?.requestTab) {
                ConstructionInfoAccessLog.CLICK_DETAIL_RECOMMEND_TAG
            } else {
                ConstructionInfoAccessLog.CLICK_DETAIL_HIGHWAY_TAG
            }
            model.mediaLogUseCase.sendLog(resId, info)
        }
    }

}
