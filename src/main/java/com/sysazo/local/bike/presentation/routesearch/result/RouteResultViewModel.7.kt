package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.featureroad.FeatureRoadMapManager
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.RoadLinkAdUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLog
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import app.bike.badge.MyRouteCoordinatesBuilder
import app.bike.badge.RidersRouteBuilder
import app.routesearch.RouteSearchSession
import app.util8.getDisplayName

internal class RouteResultViewModel(
    private val roadLinkAdUseCase: RoadLinkAdUseCase,
    private val addressUseCase: AddressUseCase,
    private val mapStateController: MapController,
    private val featureRoadMapManager: FeatureRoadMapManager,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    companion object

    private var guidanceRoute: RouteSearchSession? = null
    private var identifierBeforeCautionAvoidance: NTRouteSummary.RouteSearchIdentifier? = null
    private var isBeforeCautionTabSelected: Boolean = false
    private var routeBeforeCautionAvoidance: RouteSearchSession? = null
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null

    private var navigator: RouteResultNavigator? = null

    private val _avoidanceDetailState = MutableStateFlow<AvoidanceDetailState>(AvoidanceDetailState.Hidden)
    val isAvoidanceDetailShown = ObservableBoolean(false)
    private var avoidanceDetailLocations: List<NTGeoLocation> = emptyList()
    private val constructionObserver = io.reactivex.disposables.CompositeDisposable()

    private val pendingDestroyRoutes = mutableListOf<RouteSearchSession>()

    @Deprecated("検証確認用のログ出力メソッド")
    private fun debugPrintRouteIdentifierLog(route: RouteSearchSession) {
        route.getRouteIdentifiers()?.forEach { identifier ->
            val carIdentifier = identifier as NTCarRouteSummary.CarSearchIdentifier
            carIdentifier.priority
            carIdentifier.depth
            carIdentifier.jamAvoidance
            route.findRouteSummary(carIdentifier)?.time

            // Identifiers that lead to the same route; only the identifier itself when no summary matches
            val sameRouteIdentifiers = if (route.nativeRoute.handle != 0) {
                val identifiers = ArrayList<NTRouteSummary.RouteSearchIdentifier>()
                val matchedSummary = route.routeSummaries.firstOrNull { summary ->
                    summary.identifier == carIdentifier ||
                        summary.sameRouteSearchIdentifierList.any { it == carIdentifier }
                }
                if (matchedSummary != null) {
                    identifiers.add(matchedSummary.identifier)
                    identifiers.addAll(matchedSummary.sameRouteSearchIdentifierList)
                } else {
                    identifiers.add(carIdentifier)
                }
                identifiers
            } else {
                ErrorLog.d(RouteSearchSession.TAG, "already destroyed")
                null
            }

            sameRouteIdentifiers?.forEach { sameId ->
                val sameCarIdentifier = sameId as NTCarRouteSummary.CarSearchIdentifier
                sameCarIdentifier.priority
                sameCarIdentifier.depth
                sameCarIdentifier.jamAvoidance
                route.findRouteSummary(sameCarIdentifier)?.time
            }

            route.findRouteSummary(carIdentifier)?.getSameRouteSearchIdentifierList()?.forEach { sameId ->
                val sameCarIdentifier = sameId as NTCarRouteSummary.CarSearchIdentifier
                sameCarIdentifier.priority
                sameCarIdentifier.depth
                sameCarIdentifier.jamAvoidance
                route.findRouteSummary(sameCarIdentifier)?.time
            }
        }
    }

    private fun destroyPendingRoutes() {
        // Each queued session is destroyed once, and clearing the list afterwards keeps a later
        // call from destroying it again.
        pendingDestroyRoutes.forEach { it.destroy() }
        pendingDestroyRoutes.clear()
    }

    private fun discardRouteBeforeCautionAvoidance() {
        // The after-avoidance route is released first, before the before-avoidance state is
        // cleared.
        releaseRouteAfterCautionAvoidance()
        identifierBeforeCautionAvoidance = null
        isBeforeCautionTabSelected = false
        // The identifier and tab flag are reset even when no route from before the avoidance is
        // kept.
        val oldRoute = routeBeforeCautionAvoidance ?: return
        routeBeforeCautionAvoidance = null
        // The guidance route is left alone here, so its lines stay on the map and it is never
        // queued for destruction.
        if (oldRoute !== guidanceRoute) {
            removeRouteLines(oldRoute)
            // The session is queued rather than destroyed right away, and destroyPendingRoutes
            // releases it later.
            pendingDestroyRoutes.add(oldRoute)
        }
    }
    private fun editMyRoute(myRoute: MyRoute?) {
        myRoute ?: return
        val currentRoute = mapStateController.currentRoute
        val routeStore = currentRoute?.findRoute(currentRoute.searchIdentifier)
        val selectedIdentifier = currentRoute?.searchIdentifier
        val selectedPriority = if (currentRoute != null && selectedIdentifier != null) {
            RoutePriority.findById(selectedIdentifier.priority)
        } else {
            null
        }
        val myRouteCoordinates = routeStore?.let {
            MyRouteCoordinatesBuilder.buildMyRouteCoordinates(it, selectedPriority)
        }

        // If any piece is missing, the editor opens with the unchanged MyRoute and no coordinates,
        // priority or riders route.
        if (currentRoute == null || routeStore == null || myRouteCoordinates == null) {
            navigator?.showMyRouteEdit(myRoute, null, null, null)
            return
        }

        val sessionForBadge = currentRoute
        // The selected identifier is read before the coroutine starts, so the badge uses the route
        // chosen when editing began.
        val identifierForBadge = sessionForBadge.searchIdentifier
        viewModelScope.launch {
            val endpoints = resolveMyRouteEndpoints(routeStore)
            val ridersRoute = identifierForBadge?.let { id ->
                RidersRouteBuilder.buildRidersRoute(
                    sessionForBadge,
                    id,
                    endpoints.originName,
                    endpoints.destName,
                    myRouteCoordinates.vias.size,
                )
            }
            // Endpoints are copied in milliseconds of arc, together with the resolved display
            // names.
            val myRouteForEditor = myRoute.copy(
                departureLat = endpoints.originLocation.latitudeMillSec,
                departureLon = endpoints.originLocation.longitudeMillSec,
                departureName = endpoints.originName,
                destLat = endpoints.destLocation.latitudeMillSec,
                destLon = endpoints.destLocation.longitudeMillSec,
                destName = endpoints.destName,
            )
            navigator?.showMyRouteEdit(myRouteForEditor, myRouteCoordinates, selectedPriority, ridersRoute)
        }
    }

    private fun exitAvoidanceDetail(restoreSubRoutes: Boolean) {
        avoidanceDetailLocations = emptyList()
        featureRoadMapManager.clearDetail()
        // Locations and detail are always cleared, but the state, flag and map refresh only change
        // on a real transition out of a shown detail.
        if (_avoidanceDetailState.value !is AvoidanceDetailState.Hidden) {
            _avoidanceDetailState.value = AvoidanceDetailState.Hidden
            isAvoidanceDetailShown.set(false)
            updateMapDetailShown()
            updateCautionBlurByScale()
        }
        if (restoreSubRoutes) restoreSubRoutesIfNeeded()
    }

    private suspend fun fetchAddressInfoForMyRouteSpot(spot: NTRouteSpot): String? {
        val name = spot.getDisplayName()
        // Names that need no conversion are returned as they are, without an address lookup.
        if (!isNeedConvertSpotName(name ?: ""))
            return spot.getDisplayName()
        val spotLocation = spot.spotLocation ?: return spot.getDisplayName()
        // If the address lookup gives no name, the spot's display name is used.
        return addressUseCase.getAddressCoroutine(spotLocation.location)?.name
            ?: spot.getDisplayName()
    }

    private fun fetchConstructionInfo(route: RouteSearchSession, targetPriorities: List<RoutePriority>) {
        // Nothing is fetched until the tab identifiers are known.
        val identifiers = tabIdentifiers ?: return
        val targetPriorityValues = targetPriorities.map { it.priority.value }
        // The first tab whose priority is one of the targets wins, so tab order decides which
        // route is used.
        val targetIdentifier = identifiers.find { it.priority in targetPriorityValues } ?: return
        val streetInfoList = route.findRoute(targetIdentifier)?.summary?.guideSummary?.streetInfoList ?: return
        val highwayRoadNames = streetInfoList
            .filter { it.isHighway }
            .mapNotNull { it.name?.official }
        // Without any named highway segment, no request is made.
        if (highwayRoadNames.isEmpty()) return

        // Duplicates are dropped before joining, e.g. ["A", "B", "A"] gives "A,B".
        val roadName = highwayRoadNames.distinct().joinToString(",")
        // Only the express priority maps to "highway", and every other priority sends "recommend".
        val routePriority = if (targetIdentifier.priority == NTCarRouteSearchPriority.EXPRESS.value) {
            "highway"
        } else {
            "recommend"
        }

        constructionObserver.b(
            roadLinkAdUseCase.getRoadLinkedAd(routePriority, roadName)
                .f({ constructionInfoItems ->
                    onConstructionInfoFetched(route, targetIdentifier, constructionInfoItems)
                }, { })
        )
    }
}
