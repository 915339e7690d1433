package com.sysazo.local.bike.presentation.routesearch.result

import ag.Clock
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.deviceaction.IntentNtjService
import com.sysazo.local.bike.data.featureroad.FeatureRoadGeometry
import com.sysazo.local.bike.data.featureroad.FeatureRoadLink
import com.sysazo.local.bike.data.featureroad.FeatureRoadRouteSectionBuilder
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGrouper
import com.sysazo.local.bike.data.featureroad.FeatureRoadType
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.featureroad.FeatureRoadMapManager
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.usecase.ConstructionInfoAccessLog
import com.sysazo.local.bike.usecase.MediaLogUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import androidx.databinding.ObservableField
import java.util.Date
import app.map.control.MapController
import app.util8.arrivalTime
import app.util8.departureTime
import timber.log.Timber
import app.util8.getNvRouteResult
import app.util8.routeLinks
import app.util8.subRoutes
import app.map.ui2.MapDirectionListener

class RouteResultViewModel : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    private var backPageSpSiteUrl: String? = null
    private var guidanceRoute: RouteSearchSession? = null
    private var intentNtjService: IntentNtjService? = null
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    private val routeSettingUseCase: RouteSettingUseCase
    private val mediaLogUseCase: MediaLogUseCase
    private val mapStateController: MapController
    val carType: ObservableField<CarType>
    val isEtc: ObservableBoolean
    private var isViaArrivalTimeCalloutVisible: Boolean = false
    val isAvoidanceDetailShown: ObservableBoolean
    val isMapDetailShown: ObservableBoolean
    val isWindDisasterDetailShown: ObservableBoolean
    val selectedSummaryViewModel: ObservableField<RouteSummarySelectedItemViewModel>
    val vicsTime: ObservableField<Date>
    val vicsTimeEnabled: ObservableBoolean
    val isPrediction: ObservableBoolean

    private fun updateConstruction(constructionInfoItems: ConstructionInfoItems?) {
        when (intentNtjService) {
            IntentNtjService.SP_HANKO -> {
                // For SP_HANKO without a back-page URL nothing is updated, and the construction
                // items are ignored in either case.
                val url = backPageSpSiteUrl ?: return
                selectedSummaryViewModel.get()?.updateHankoBackPageUrlItem(url)
            }
            else -> {
                if (constructionInfoItems != null && constructionInfoItems.items != null) {
                    selectedSummaryViewModel.get()?.updateConstructionInfoItems(
                        constructionInfoItems,
                        { info ->
                            val tag = when (constructionInfoItems.requestTab) {
                                "recommend" -> ConstructionInfoAccessLog.CLICK_MAP_RECOMMEND_TAG
                                else -> ConstructionInfoAccessLog.CLICK_MAP_HIGHWAY_TAG
                            }
                            mediaLogUseCase.sendLog(tag, info)
                        }
                    )
                    // The impression log is sent only when construction items are present.
                    mediaLogUseCase.sendImpLog(constructionInfoItems)
                } else {
                    // A null container or null item list clears previously shown items.
                    selectedSummaryViewModel.get()?.clearConstructionInfoItems()
                }
            }
        }
    }

    private val featureRoadMapManager: FeatureRoadMapManager
    private var cautionGroups: List<FeatureRoadSectionGroup> = emptyList()
    private var isCautionBlurShown: Boolean = false

    private fun updateFeatureRoad(route: RouteSearchSession) {
        // Everything from the previous route is cleared first, so an early return below leaves the
        // map with no caution markers or bands and an empty group list.
        exitAvoidanceDetail(restoreSubRoutes = true)
        featureRoadMapManager.hideStartMarkers()
        featureRoadMapManager.hideOverviewBands()
        isCautionBlurShown = false
        cautionGroups = emptyList()

        if (!isAvoidanceAvailable()) return
        val nvRouteResult = route.getNvRouteResult() ?: return
        // One FeatureRoadLink per route link: its feature road types, its coordinates and the first road id of each type
        val featureRoadLinks = nvRouteResult.subRoutes().flatMapIndexed { subRouteIndex, subRoute ->
            subRoute.routeLinks().mapIndexed { linkIndex, link ->
                val nativeLink = link.a
                // Road type codes other than 1, 2 and 3 are dropped, and the set collapses
                // repeated types, so a link with codes [2, 2, 5] yields {LANDSCAPE}.
                val types = (0 until link.ndkNvRouteLinkGetTourismRoadInfoNum(nativeLink)).mapNotNull { infoIndex ->
                    link.ndkNvRouteLinkGetTourismRoadInfo(nativeLink, infoIndex)?.let { info ->
                        when (info.roadType) {
                            1 -> FeatureRoadType.TERRIBLE_ROAD
                            2 -> FeatureRoadType.LANDSCAPE
                            3 -> FeatureRoadType.NIGHT_VIEW
                            else -> null
                        }
                    }
                }.toSet()
                val locations = (0 until link.ndkNvRouteLinkGetCoordNum(nativeLink)).map { link.getCoord(it) }
                val roadIds = LinkedHashMap<FeatureRoadType, Int>()
                for (infoIndex in 0 until link.ndkNvRouteLinkGetTourismRoadInfoNum(nativeLink)) {
                    val info = link.ndkNvRouteLinkGetTourismRoadInfo(nativeLink, infoIndex) ?: continue
                    val type = when (info.roadType) {
                        1 -> FeatureRoadType.TERRIBLE_ROAD
                        2 -> FeatureRoadType.LANDSCAPE
                        3 -> FeatureRoadType.NIGHT_VIEW
                        else -> null
                    }
                    // Only the first road id seen for each type is kept; later infos of the same
                    // type on this link are ignored, and the map keeps first-seen order.
                    if (type != null && !roadIds.containsKey(type)) {
                        roadIds[type] = info.roadId
                    }
                }
                FeatureRoadLink(types, locations, subRouteIndex, linkIndex, roadIds)
            }
        }
        val featureRoads = FeatureRoadRouteSectionBuilder.build(featureRoadLinks)
        // Only TERRIBLE_ROAD sections become caution groups; landscape and night-view sections are
        // built but not grouped here.
        cautionGroups = FeatureRoadSectionGrouper.group(featureRoads.filter { it.type == FeatureRoadType.TERRIBLE_ROAD })
        // The index is the group's position in cautionGroups, so markers stay paired with their
        // group even when a group with no start location is skipped.
        featureRoadMapManager.showStartMarkers(
            cautionGroups.mapIndexedNotNull { index, group ->
                FeatureRoadGeometry.iconStartLocation(
                    group.sections.map { it.locations },
                    500.0
                )?.let { index to it }
            }
        )
        // Runs after cautionGroups is filled and isCautionBlurShown is reset to false, so the blur
        // state is worked out again for the new groups.
        updateCautionBlurByScale()
        Timber.Forest.d("酷道: %d件", cautionGroups.size)
    }

    private fun updateMapDetailShown() {
        // The map detail flag is true while either the wind disaster or the avoidance detail is
        // shown.
        isMapDetailShown.set(isWindDisasterDetailShown.get() || isAvoidanceDetailShown.get())
    }

    private fun updateRoute(route: RouteSearchSession) {
        // When narrowToCautionTab returns null, tabIdentifiers becomes null and no identifier is
        // selected; otherwise the first identifier is selected.
        tabIdentifiers = optimizeSearchedRoute(route)
            .let { narrowToCautionTab(route, it) }
            ?.also {
                it.firstOrNull()?.let(route::selectIdentifier)
            }
        addAllSearchRoute(route)
        addAllSearchRouteMarker(route)
        setMapRegionIfHasRegion(route)
        onUpdateGuidanceRoute(route)
        updateVics()
        showCarSpecInputPromoteDialogIfNeed()
    }

    private fun updateRouteConditionDisplay(section: NTCarSection) {
        val displacement = conditionDisplacement(section)
        this.carType.set(
            when {
                // A displacement with no matching range falls back to the car type in the route
                // settings.
                displacement != null -> CarType.findDisplacementRange(displacement)
                    ?: routeSettingUseCase.carType
                else -> routeSettingUseCase.carType
            }
        )
        isEtc.set(isEtcApplied(section))
    }

    private fun updateViaArrivalTimeCalloutVisibleByScale() {
        val viaCalloutsVisible = mapStateController.scaleInfo.scale.get() <= 1000.0
        // The controller is only called when visibility flips: scale 1000.0 shows via callouts,
        // 1000.1 hides them.
        if (viaCalloutsVisible == isViaArrivalTimeCalloutVisible) return
        isViaArrivalTimeCalloutVisible = viaCalloutsVisible
        mapStateController.setViaCalloutsVisible(viaCalloutsVisible)
    }

    private fun updateVics() {
        val route = guidanceRoute?.let { it.findRoute(it.searchIdentifier) }
        // When VICS is not allowed or no route matches the selected identifier, vicsTime,
        // isPrediction and vicsTimeEnabled keep their previous values.
        if (!isAllowedShowVics() || route == null) {
            return
        }
        // A route searched by arrival time shows its arrival time, any other its departure time
        val isGoal = RouteTimeBasis.findById(
            route.f()?.specifyTimeType?.c ?: RouteTimeBasis.START.specifyType.c
        ) == RouteTimeBasis.GOAL
        vicsTime.set(
            if (isGoal) {
                route.arrivalTime
            } else {
                route.departureTime
            }
        )
        // The time is a prediction only when it is later than now; a null time counts as not a
        // prediction.
        isPrediction.set(vicsTime.get()?.let { Clock.now() < it.time } ?: false)
        vicsTime.get()?.let { date ->
            var timeHandler = mapStateController.mCurrentState.mapFragment.getDateHolder()
            timeHandler.setDate(date)
            mapStateController.mCurrentState.naviPartsApis.setEnabled(true)
            mapStateController.mCurrentState.mapFragment.refreshState().showRegulations(date)
        }
        vicsTimeEnabled.set(true)
    }
}
