package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bike.badge.MyRouteCoordinatesBuilder
import app.bike.badge.RidersRouteBuilder
import app.bike.badge.RouteSelector
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import app.routesearch.RouteSearchSession
import app.util8.StreetDistanceOrderComparator
import app.util8.StreetSequenceOrderComparator
import app.util8.getSpotKeyOrNull
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.stargazing.StargazingForecast
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.usecase.MediaLogUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RouteResultViewModel(
    private val routeSettingUseCase: RouteSettingUseCase,
    private val mediaLogUseCase: MediaLogUseCase,
    private val mapStateController: MapController
) : ViewModel(), OnMapEventHandler,
    MapDirectionListener,
    MapEventListener {
    private var navigator: RouteResultNavigator? = null
    private var guidanceRoute: RouteSearchSession? = null
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    private val isCautionTabShown = ObservableBoolean(false)
    private var routeAfterCautionAvoidance: RouteSearchSession? = null
    private var routeSectionAfterCautionAvoidance: NTCarSection? = null
    private var preservedSpotRows: List<TouringRoadSearchRow>? = null
    /**
     * Sessions whose map lines were already removed but which still wait to be released later.
     */
    private val pendingDestroyRoutes: MutableList<RouteSearchSession> = mutableListOf()
    private var appliedPreferredTourismRoadIds: Set<Int> = emptySet()
    private var appliedPreferredTourismRoadSections: List<PreferredTourismRoadSection> = emptyList()
    private var removedPreferredRoadIds: Set<Int> = emptySet()
    private var isViaArrivalTimeCalloutVisible = false
    private var hasPreferredTourismRoads = false

    /** ルート最適化 */
    private fun optimizeSearchedRoute(route: RouteSearchSession): List<NTRouteSummary.RouteSearchIdentifier> {
        return RouteSelector.selectBestRoutes(route, routeSettingUseCase)
    }

    /** 施工情報 */
    private val constructionItemMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, ConstructionInfoItems> =
        mutableMapOf()

    /** 日の出・日の入り */
    private val sunriseSunsetItemMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, StargazingForecast> =
        mutableMapOf()


    /**
     * Only ids that are currently applied are kept, and duplicates across sections collapse into
     * one.
     */
    private fun preferredTourismRoadIdsOf(group: FeatureRoadSectionGroup): Set<Int> {
        return group.sections
            .map { it.tourismRoadId }
            .filter { it in appliedPreferredTourismRoadIds }
            .toSet()
    }

    private fun prepareFetchConstructionInfo(route: RouteSearchSession) {
        val result = mediaLogUseCase.updateRouteId(navigator?.uuid)
        // If the route id update fails, the previous construction items stay in the map and
        // nothing is fetched.
        if (!result) {
            return
        }
        // Both priorities fill the same map, so it is cleared once before either fetch.
        constructionItemMap.clear()
        fetchConstructionInfo(route, CONSTRUCTION_RECOMMEND_PRIORITY)
        fetchConstructionInfo(route, CONSTRUCTION_HIGHWAY_PRIORITY)
    }

    private suspend fun prepareFetchSunriseSunsetInfo(route: RouteSearchSession) {
        sunriseSunsetItemMap.clear()
        // Waits for every tab's fetch. With no tab identifiers nothing is fetched, and the first
        // failure cancels the other fetches.
        coroutineScope {
            (tabIdentifiers ?: emptyList())
                .map { async { this@RouteResultViewModel.fetchSunriseSunsetItem(route, it) } }
                .awaitAll()
        }
    }

    /**
     * This can only hide the callouts and never makes them visible.
     */
    private fun reapplyViaArrivalTimeCalloutVisibleIfNeeded() {
        if (!isViaArrivalTimeCalloutVisible) {
            mapStateController.setViaCalloutsVisible(false)
        }
    }


    /** マイルートに登録 */
    private fun registerMyRoute() {
        // A missing current route or search result aborts with the same error snack.
        val route: RouteSearchSession = mapStateController.currentRoute ?: run {
            navigator?.showSnack(R.string.myroute_register_error)
            return
        }
        val searchResult = route.findRoute(route.searchIdentifier) ?: run {
            navigator?.showSnack(R.string.myroute_register_error)
            return
        }
        val routeSearchIdentifier = route.searchIdentifier
        // Priority is null when there is no identifier or no priority id.
        val priority = routeSearchIdentifier?.getPriority()?.let {
            RoutePriority.findById(it)
        }

        val coordinates = MyRouteCoordinatesBuilder.build(searchResult, priority)
        viewModelScope.launch {
            val endpoints = resolveMyRouteEndpoints(searchResult)
            // This is null when the route has no search identifier. The via count comes from the
            // coordinates built before launch.
            val ridersRoute: RidersRouteResult? = routeSearchIdentifier?.let {
                RidersRouteBuilder.build(
                    route, it,
                    endpoints.originName, endpoints.destName, coordinates.vias.size
                )
            }
            val destName = endpoints.destName
            val date = DateFormat.DATETIME_SPLIT_JAPANESE.current()
            // Up to two named streets, picked by distance and then put back in route order
            val streetNames = searchResult.routeSummary?.guideSummary?.streetInfoList?.toList()
                ?.filter { info ->
                    !info.name?.official.isNullOrEmpty() || !info.name?.nickname.isNullOrEmpty()
                }
                ?.sortedWith(StreetDistanceOrderComparator())
                ?.take(2)
                ?.sortedWith(StreetSequenceOrderComparator())
                ?.map { info ->
                    if (!info.name?.nickname.isNullOrEmpty()) info.name!!.nickname!! else info.name!!.official!!
                }
                ?.distinct()
                ?: emptyList()
            // For example, ["A", "B"] gives "A/B" and the name "A/Bを通る". With no named streets,
            // viaName is null.
            val streetInfoItem = streetNames.joinToString(separator = "/")
            val viaName = when {
                streetInfoItem.isNotEmpty() -> "$streetInfoItem"+"を通る"
                else -> null
            }
            val myRoute = MyRoute(
                -1L,
                date,
                viaName,
                "",
                destName,
                endpoints.destLocation.latitudeMillSec,
                endpoints.destLocation.longitudeMillSec,
                endpoints.originName,
                endpoints.originLocation.latitudeMillSec,
                endpoints.originLocation.longitudeMillSec,
                "",
                originSpotKey = endpoints.originSpot.getSpotKeyOrNull(),
                originRoadCoategory = RoadCategory.toSavedRouteValue(endpoints.originSpot.spotLocation?.roadCategory ?: NTCarRoadCategory.EMPTY),
                destSpotKey = endpoints.destSpot.getSpotKeyOrNull(),
                destRoadCoategory = RoadCategory.toSavedRouteValue(endpoints.destSpot.spotLocation?.roadCategory ?: NTCarRoadCategory.EMPTY),
            )
            navigator?.showMyRouteSave(myRoute, coordinates, priority, ridersRoute)
        }
    }

    private fun releaseRouteAfterCautionAvoidance() {
        // With no avoidance route this is a no-op, and the caution tab flag stays as it is.
        val replacement = routeAfterCautionAvoidance ?: return
        routeAfterCautionAvoidance = null
        routeSectionAfterCautionAvoidance = null
        isCautionTabShown.set(false)
        // The guidance route is still in use, so it keeps its lines and is never queued for
        // destruction. The caution fields above are cleared either way.
        if (replacement === guidanceRoute) return
        removeRouteLines(replacement)
        pendingDestroyRoutes.add(replacement)
    }

    private fun removePreferredTourismRoads(section: NTCarSection, tourismRoadIds: Set<Int>) {
        // Removed ids only accumulate here and are never taken out of this set.
        removedPreferredRoadIds = removedPreferredRoadIds + tourismRoadIds
        val (newSections, newIds) = stripPreferredTourismRoadsFromSection(section, tourismRoadIds)
        appliedPreferredTourismRoadSections = newSections
        // Rebuilt from the sections that remain, so an id shared with a surviving section stays
        // applied.
        appliedPreferredTourismRoadIds = newSections.flatMap { it.roadIds }.toSet()
        hasPreferredTourismRoads = appliedPreferredTourismRoadSections.isNotEmpty()
        // A spot row is dropped only when its road id was just removed and no remaining section
        // still uses it. Rows whose id is missing or not an integer are kept.
        preservedSpotRows = preservedSpotRows?.filterNot { row ->
            row.touringRoadInfo?.touringRoadId?.toIntOrNull()
                ?.let { it in tourismRoadIds && it !in newIds } == true
        }
    }

    private fun removeRouteLines(route: RouteSearchSession) {
        // Removes the map line for every identifier of this session.
        route.routeIdentifiers?.forEach { identifier ->
            mapStateController.removeRoute(route, identifier!!)
        }
    }

    private fun RouteResultLocation.replaceIfTypeIsNotCurrent(
        currentSection: NTRouteSpotLocation?
    ): NTRouteSpotLocation {
        // A current-type location uses the given section location only when one is supplied.
        // Otherwise it is converted as usual.
        if (currentSection != null && type.isCurrent()) {
            return currentSection
        }
        return toRouteSpotLocation()
    }


}
