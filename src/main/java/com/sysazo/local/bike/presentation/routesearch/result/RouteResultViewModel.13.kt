package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import app.routesearch.RouteSearchSession
import app.util8.disposeIfNotDisposed
import app.util8.getChargeDetail
import app.util8.toGuidePointRoadIds
import io.reactivex.disposables.Disposable
import region.MapRegion
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.featureroad.CautionSectionRoadIdResolver
import com.sysazo.local.bike.data.featureroad.FeatureRoadGeometry
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailData
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteResultMyRouteViewModel
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.featureroad.FeatureRoadMapManager
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.CommonLogUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import androidx.databinding.ObservableField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Members used below that are declared in other parts of this class:
//   private fun cautionGroupRoadIds(group: FeatureRoadSectionGroup, guidePoints: List<GuidePointRoadIds>): Set<Int>
//   private fun createCautionPassTime(group: FeatureRoadSectionGroup, route: RouteSearchSession): AvoidanceDetailState.PassTime
//   private fun fitMapToAvoidanceDetail()
//   private fun getDisplayedAvoidRoadIds(): Set<Int>
//   private fun hideSubRoutes()
//   fun isEtcApplied(section: NTCarSection? = null): Boolean
//   private fun showNaviVolumeAlertDialogIfNeed(onComplete: () -> Unit)
//   private fun showNavigationTermsDialogIfNeed(onComplete: () -> Unit)
//   private fun showUnavailableEtcAlertDialogIfNeed(route: RouteSearchSession, onComplete: () -> Unit)
//   private fun showWindDisasterStartDialogIfNeed(onComplete: () -> Unit)
//   private fun List<CategoryTreeEntity>.sortLevel(): List<CategoryTreeEntity>
//   private fun updateCautionBlurByScale()
//   private fun updateMapDetailShown()
//   private fun updateRoute(route: RouteSearchSession)
//   fun closeWindDisasterDetail()
internal class RouteResultViewModel(
    private val categoryUseCase: CategoryUseCase,
    private val memberUseCase: MemberUseCase,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val commonLogUseCase: CommonLogUseCase,
    private val mapStateController: MapController,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    private val routeDetails = mutableListOf<RouteDetailData>()

    /**
     * Setting null also clears the map controller's current route. updateRoute runs only for a
     * non-null route.
     */
    private var guidanceRoute: RouteSearchSession? = null
        set(value) {
            field = value
            mapStateController.currentRoute = value
            if (value != null) {
                updateRoute(value)
            }
            // A null route or identifier ends the setter here, so the tab lookup below runs only
            // for a route that has an identifier.
            val identifier = value?.searchIdentifier ?: return
            tabIdentifiers?.indexOf(identifier)
        }

    private var categoryObserver: Disposable? = null

    private var myRoutes: List<MyRoute>? = null

    internal var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null

    private var routeRegion: MapRegion? = null

    private var navigator: RouteResultNavigator? = null

    private var ticketInfo: TicketItem? = null

    private val isTunnelAvoidanceActive = ObservableBoolean()

    private var cautionGroups: List<FeatureRoadSectionGroup> = emptyList()

    private lateinit var featureRoadMapManager: FeatureRoadMapManager
    private val _avoidanceDetailState = MutableStateFlow<AvoidanceDetailState>(AvoidanceDetailState.Hidden)
    private val isAvoidanceDetailShown = ObservableBoolean()
    private var avoidanceDetailLocations: List<NTGeoLocation> = emptyList()
    private lateinit var routeDetailAdapter: RouteDetailContentsAdapter
    private val selectedSummaryViewModel = ObservableField<RouteSummarySelectedItemViewModel>()
    private val myRouteViewModel = ObservableField<RouteResultMyRouteViewModel>()

    private var isShowedCarSpecInputPromoteDialog: Boolean = false

    private fun sendStartRouteSearchLog() {
        // Without a navigator or uuid, no start log is sent.
        val correlationId = navigator?.getUuid() ?: return
        viewModelScope.launch {
            commonLogUseCase.postRouteSearchPerformanceStart(correlationId)
        }
    }

    private fun sendWindDisasterEvent(itemId: String) {
        AnalyticsLogger.logSelectContent(CONTENT_TYPE, itemId)
    }

    private fun setMapRegionIfHasRegion(route: RouteSearchSession) {
        // When no region is found, routeRegion keeps its previous value and the map is not moved.
        val region = route.findRoute(route.searchIdentifier)?.routeResult?.region
        region?.let {
            routeRegion = it
            navigator?.setMapRegion(it)
        }
    }

    private fun setPreferredTourismRoadsToSection(
        section: NTCarSection,
        sections: List<PreferredTourismRoadSection>,
    ) {
        // Each entry holds a sub-route index and its road ids, applied to that sub route.
        sections.forEach { (index, ids) ->
            section.setSubRoutePreferredTourismRoadIds(index, *ids.toIntArray())
        }
    }

    private fun setUnavailableEtcInfo(
        route: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
    ) {
        // Without ETC the fare is cleared with null. With ETC it is the sum of the guide points
        // whose charge is not ETC-available, for example 300 + 500 = 800. Missing guide points
        // give null, and no matching points give 0.
        if (isEtcApplied().not()) {
            selectedSummaryViewModel.c?.updateUnavailableEtcTotalFare(null)
            return
        }
        val total = route.getGuidePointsFor(identifier)
            ?.mapNotNull { it.getChargeDetail() }
            ?.filter { it.isAvailableEtc().not() }
            ?.sumOf { it.getFare() }
        selectedSummaryViewModel.c?.updateUnavailableEtcTotalFare(total)
    }

    private fun setUpRouteDetailAdapter(position: Int) {
        // routeDetails and myRoutes are read at the same position. An out-of-range position does
        // nothing.
        routeDetails.getOrNull(position)?.let { value ->
            routeDetailAdapter.setUp(
                routeDetailData = value,
                myRoute = myRoutes?.getOrNull(position),
                isShowTag = isTunnelAvoidanceActive.get().not(),
                ticketInfo = ticketInfo,
                chargeDivision = routeSettingUseCase.getChargeDivision(),
                isEtcApplied = isEtcApplied(),
            )
            // The adapter's my-route view model is taken again after every setUp.
            myRouteViewModel.set(routeDetailAdapter.getMyRouteViewModel())
            AnalyticsLogger.logSelectContent(CONTENT_TYPE, ROUTE_DETAIL)
        }
    }

    private fun showAvoidanceDetail(index: Int) {
        val route = guidanceRoute ?: return
        // An index outside cautionGroups, or no guidance route, leaves the current detail as it
        // is.
        val group = cautionGroups.getOrNull(index) ?: return
        val guidePointRoadIds = (route.getGuidePointsFor(route.searchIdentifier) ?: emptyList()).toGuidePointRoadIds()
        val groupAvoidRoadIds = cautionGroupRoadIds(group, guidePointRoadIds)

        // The two flags come from the displayed avoid road ids. The first is true only when the
        // group has road ids and not all of them are displayed. The second is true when at least
        // one of them is displayed. An empty group gives false for both.
        val shown = AvoidanceDetailState.Shown(
            index,
            cautionGroups.size,
            group.sections
                .firstNotNullOfOrNull { section -> CautionSectionRoadIdResolver.roadName(section, guidePointRoadIds) },
            createCautionPassTime(group, route),
            // first positive tourism road id in the group, 0 when there is none
            group.sections.firstNotNullOfOrNull { section -> section.tourismRoadId.takeIf { it > 0 } } ?: 0,
            groupAvoidRoadIds.isNotEmpty() &&
                !getDisplayedAvoidRoadIds().containsAll(groupAvoidRoadIds),
            groupAvoidRoadIds.any { roadId -> roadId in getDisplayedAvoidRoadIds() },
        )

        // The previous detail, the wind disaster detail and the sub routes are cleared first.
        // avoidanceDetailLocations is assigned before the state is published and before the map is
        // fitted.
        featureRoadMapManager.clearDetail()
        closeWindDisasterDetail()
        hideSubRoutes()
        avoidanceDetailLocations = group.allLocations
        _avoidanceDetailState.value = shown
        isAvoidanceDetailShown.set(true)
        updateMapDetailShown()
        updateCautionBlurByScale()
        val sectionLocations = group.sections.map { it.locations }
        featureRoadMapManager.showCautionBands(sectionLocations)
        // Signs are drawn only on the sections that sectionsAtLeast keeps for the 500.0 threshold.
        // Caution bands cover every section.
        featureRoadMapManager.showSigns(FeatureRoadGeometry.sectionsAtLeast(sectionLocations, 500.0))
        fitMapToAvoidanceDetail()
    }

    /**
     * Each check runs the next only from its callback, in this order: wind disaster, closed route,
     * terms, unavailable ETC, volume. If any step never calls back, onComplete never runs and
     * navigation does not start.
     */
    private fun showBeforeNavigationDialog(route: RouteSearchSession, onComplete: () -> Unit) {
        showWindDisasterStartDialogIfNeed {
            showClosedRouteDialogIfNeed(route) {
                showNavigationTermsDialogIfNeed {
                    showUnavailableEtcAlertDialogIfNeed(route) {
                        showNaviVolumeAlertDialogIfNeed {
                            onComplete()
                        }
                    }
                }
            }
        }
    }

    private fun showCarSpecInputPromoteDialogIfNeed() {
        if (isShowedCarSpecInputPromoteDialog || !memberUseCase.isPlusMember()) return
        routeSettingUseCase.getChargeDivision()
    }

    private fun showClosedRouteDialogIfNeed(route: RouteSearchSession, onComplete: () -> Unit) {
        val routeSummary = route.findRoute(route.searchIdentifier)?.routeResult?.routeSummary
        // The closed-route dialog continues the chain from its own callback. A missing summary
        // skips the dialog.
        if (routeSummary != null && routeSummary.ndkNvRouteSummaryIsPassesRestrictions(routeSummary.nativeHandle)) {
            navigator?.showClosedRouteDialog { onComplete() }
        } else {
            onComplete()
        }
    }

    private fun showIcSpotDetail(ic: RouteSummaryGuideItemViewModel.Ic) {
        val spot = Spot(
            spotName = ic.getSpotName(),
            distance = ic.getDistance(),
            coord = ic.getCoord(),
            icType = ic.getIcType(),
        )
        // Disposing the earlier request keeps only the latest tap's category result from reaching
        // the navigator.
        categoryObserver.disposeIfNotDisposed()
        categoryObserver = categoryUseCase.getCategory(listOf("08", "0803", "0803001", "0803001001"))
            .f(
                { categories ->
                    navigator?.let { resultNavigator ->
                        val destinationCategoryList = categories.sortLevel().map { entity ->
                            CategoryItem(
                                entity.code,
                                entity.level,
                                entity.name,
                                entity.ruby,
                                null,
                            )
                        }
                        resultNavigator.showIcSpotDetail(
                            spot = spot.copy(destinationCategoryList = destinationCategoryList),
                            date = ic.getDate(),
                            arrivalTime = ic.getArrivalMinute(),
                        )
                    }
                },
                {
                    // On failure the spot is still shown, but without a destination category list.
                    navigator?.showIcSpotDetail(
                        spot = spot,
                        date = ic.getDate(),
                        arrivalTime = ic.getArrivalMinute(),
                    )
                },
            )
    }

    private fun showMemberInduction(inductionType: MemberPageInductionType) {
        // Map state is reset before leaving for the member page.
        mapStateController.resetState()
        navigator?.showMemberPage(inductionType)
    }

    private companion object {
        const val CONTENT_TYPE = "ルート検索結果v7"

        const val ROUTE_DETAIL = "ルート詳細"
    }
}
