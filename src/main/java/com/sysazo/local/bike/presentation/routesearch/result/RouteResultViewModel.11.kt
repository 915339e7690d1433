package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.route.RouteFerry
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import route.paint.RouteType
import app.routesearch.RouteSearchSession
import task.TaskHandle
import app.util8.disposeIfNotDisposed
import app.util8.toCoord
import app.util8.getDisplayRoadName

class RouteResultViewModel(
    private val param: RouteSearchParam,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val mapStateController: MapController,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    private var areSubRoutesHidden: Boolean = false
    private var currentRouteSection: NTCarSection? = null
    private var guidanceRoute: RouteSearchSession? = null
    private var hasShownWindDisasterDetail: Boolean = false
    private var preferredStateBeforeCautionAvoidance: PreferredTourismRoadState? = null
    private var routeBeforeCautionAvoidance: RouteSearchSession? = null
    private var routeSearchGeneration: Int = 0
    private var routeSpotObserver: TaskHandle? = null
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    private val duringMyRouteRegister = ObservableBoolean()
    private var hiddenSubRouteIds: List<NTRouteSummary.RouteSearchIdentifier> = emptyList()
    /**
     * LinkedHashMap keeps entries in route identifier order.
     */
    private val sapaListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<Sapa>> = LinkedHashMap()
    private val ferryListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<RouteFerry>> = LinkedHashMap()
    private val routeSpotList: MutableList<RouteResultLocation> = mutableListOf()

    private fun resetFerryListMap(route: RouteSearchSession) {
        ferryListMap.clear()
        // With no route identifiers, the map stays empty.
        val list = route.routeIdentifiers ?: return
        ferryListMap.putAll(list.associateWith { identifier ->
            val list1 = route.getGuidePointsFor(identifier)
            // A route with no guide points gets an empty ferry list.
            if (list1 == null) {
                emptyList<RouteFerry>()
            } else {
                val list2 = mutableListOf<RouteFerry>()
                var startingIndex: Int? = null
                list1.forEachIndexed { index, guidePoint ->
                    // Guide point type 5 opens a ferry leg, type 6 closes it.
                    if (guidePoint.getGuidePointTypes().contains(5)) {
                        // A second type-5 point before any type 6 replaces the earlier start, so
                        // the leg begins at the later point.
                        startingIndex = index
                    }
                    if (guidePoint.getGuidePointTypes().contains(6)) {
                        val start = startingIndex
                        // A type-6 point with no open leg before it adds no ferry.
                        if (start != null) {
                            val startPoint = list1.getOrNull(start)
                            if (startPoint != null) {
                                // Points from the opening guide point through the closing one,
                                // inclusive, are searched for the first non-empty display road
                                // name, and the name falls back to "" when none has one. With
                                // start 3 and index 7, points 3 to 7 are checked.
                                val roadName = list1.subList(start, index + 1)
                                    .firstOrNull { it.getDisplayRoadName().length > 0 }
                                    ?.let { it.getDisplayRoadName() } ?: ""
                                list2.add(
                                    RouteFerry(
                                        toCoord(startPoint.getLocation()),
                                        toCoord(guidePoint.getLocation()),
                                        roadName
                                    )
                                )
                                // The leg is closed so that a later type-6 point cannot reuse this
                                // start.
                                startingIndex = null
                            }
                        }
                    }
                }
                list2
            }
        })
    }

    private fun resetSapaListMap(route: RouteSearchSession) {
        sapaListMap.clear()
        val list = route.routeIdentifiers ?: return
        sapaListMap.putAll(list.associateWith { createSapaList(route, it) })
    }

    private fun resolveDisplayPriority(
        id: NTRouteSummary.RouteSearchIdentifier,
        route: RouteSearchSession,
    ): RoutePriority? {
        // Feature courses get no priority label.
        if (param is FeatureCourse) {
            return null
        }
        val section = route.findRoute(id)?.getSection() as? NTCarSection
        return when (id.getPriority()) {
            NTCarRouteSearchPriority.DEFAULT.getValue() -> RoutePriority.RECOMMEND
            NTCarRouteSearchPriority.RECOMMEND.getValue() -> RoutePriority.NEW_RECOMMEND
            NTCarRouteSearchPriority.SCENIC.getValue() -> RoutePriority.SCENIC
            NTCarRouteSearchPriority.AVOID_CONGESTION.getValue() -> RoutePriority.AVOID_CONGESTION
            NTCarRouteSearchPriority.DISTANCE.getValue() -> RoutePriority.DISTANCE
            // EXPRESS and FREE are labelled only when the section enables that priority; otherwise
            // they get no label.
            NTCarRouteSearchPriority.EXPRESS.getValue() ->
                if (section != null && section.isEnabledPriority(NTCarRouteSearchPriority.EXPRESS)) {
                    RoutePriority.HIGHWAY
                } else {
                    null
                }
            NTCarRouteSearchPriority.FREE.getValue() ->
                if (section != null && section.isEnabledPriority(NTCarRouteSearchPriority.FREE)) {
                    RoutePriority.FREE
                } else {
                    null
                }
            else -> null
        }
    }

    private suspend fun resolveMyRouteEndpoints(searchResult: RouteResultStore): MyRouteEndpoints {
        duringMyRouteRegister.set(true)
        try {
            val originSpot = searchResult.routeResult.getRouteSection().getOriginSpot()
            val destinationSpot = searchResult.routeResult.getRouteSection().getDestinationSpot()
            // Fixed names are used when the address lookup returns null.
            val startSpotName = fetchAddressInfoForMyRouteSpot(originSpot) ?: "出発地"
            val endSpotName = fetchAddressInfoForMyRouteSpot(destinationSpot) ?: "目的地"
            return MyRouteEndpoints(
                startSpotName,
                endSpotName,
                searchResult.routeResult.getFirstCoord(),
                searchResult.routeResult.getLastCoord(),
                originSpot,
                destinationSpot
            )
        } finally {
            // The flag is cleared even when an address lookup throws or the coroutine is
            // cancelled.
            duringMyRouteRegister.set(false)
        }
    }

    private fun resolveRestoredPriorityTabIndex(): Int? {
        // Only MyRouteResult restores a tab; any other param yields null.
        val param = param as? MyRouteResult ?: return null
        return RestoredPriorityTabResolver.resolve(
            tabIdentifiers.orEmpty().map { identifier ->
                (identifier as? NTCarRouteSummary.CarSearchIdentifier)
                    ?.let {
                        RestoredPriorityTabResolver.TabIdentifier(
                            it.getPriority(),
                            it.getDepth(),
                        )
                    }
            },
            param.getForcePriority(),
            isAllowedAvoidCongestion(),
        )
    }

    private fun restorePreferredStateBeforeCautionAvoidance() {
        val state = preferredStateBeforeCautionAvoidance ?: return
        // The state is cleared before it is applied, so a second call does nothing.
        preferredStateBeforeCautionAvoidance = null
        applyPreferredState(state)
    }

    private fun restoreRouteBeforeCautionAvoidance(
        before: NTCarSection,
        savedRoute: RouteSearchSession,
    ) {
        clearRouteResult()
        // The saved route is dropped before re-display, so it can be restored only once.
        routeBeforeCautionAvoidance = null
        // Incrementing the generation makes any earlier search whose coroutine is still running
        // skip its completion step.
        val generation = ++routeSearchGeneration
        val section = NTCarSection(before)
        currentRouteSection = section
        updateRouteConditionDisplay(section)
        viewModelScope.launch {
            tabIdentifiers = optimizeSearchedRoute(savedRoute)
            prepareFetchSunriseSunsetInfo(savedRoute)
            // A newer search started meanwhile.
            if (generation != routeSearchGeneration) {
                return@launch
            }
            onCompletedRouteSearch(savedRoute, false)
        }
    }

    private fun restoreSubRoutesIfNeeded() {
        if (!areSubRoutesHidden) {
            return
        }
        // The flag and the id list are reset before the guidanceRoute check, so the hidden ids are
        // dropped even when there is no route to redraw.
        areSubRoutesHidden = false
        val list = hiddenSubRouteIds
        hiddenSubRouteIds = emptyList()
        val guidanceRoute = guidanceRoute ?: return
        val searchIdentifier = guidanceRoute.searchIdentifier
        // Ids that no longer exist in the current route are skipped.
        for (identifier in list.filter { guidanceRoute.findRoute(it) != null }) {
            val routeType = if (identifier == searchIdentifier) RouteType.MAIN_ROUTE else RouteType.SUB
            mapStateController.showRoute(
                guidanceRoute,
                identifier,
                routeType,
                isAllowedAvoidCongestion()
            )
        }
        addHeldCautionTabRouteLine()
    }

    private fun restoreWindDisaster(route: RouteSearchSession) {
        // updateWindDisaster may change hasShownWindDisasterDetail, so the earlier value is put
        // back afterwards.
        val shown = this.hasShownWindDisasterDetail
        updateWindDisaster(route)
        hasShownWindDisasterDetail = shown
    }

    private fun saveExpandedRouteSpotListForNavigation() {
        // Nothing is saved unless at least one spot has a touringRoadId, and the saved copies have
        // it removed.
        if (routeSpotList.none { it.touringRoadId != null }) {
            return
        }
        val list = routeSpotList.map { it.copy(touringRoadId = null) }
        // Any earlier save subscription is disposed first, so at most one is held.
        disposeIfNotDisposed(routeSpotObserver)
        routeSpotObserver = routeSpotUseCase.saveLocationList(list).subscribe()
    }
}
