package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.mapicon.BaseMapIconItem
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.data.tutorial.TutorialBalloonType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.RouteTouchEvent
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.tab.AbstractRouteTabViewModel
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.GoogleAdUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.map.manager.marker.MarkerType
import kotlinx.coroutines.flow.MutableStateFlow
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import routeresult.AvoidanceRoute
import java.util.Calendar
import java.util.Date

class RouteResultViewModel(
    private val memberUseCase: MemberUseCase,
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val googleAdUseCase: GoogleAdUseCase,
    private val mapStateController: MapController,
    val routeDetailAdapter: RouteDetailContentsAdapter,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    private var navigator: RouteResultNavigator? = null

    val isPortrait = ObservableBoolean(false)
    val routeTabViewModels: MutableList<AbstractRouteTabViewModel> = mutableListOf()
    var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    val summaryViewModels: MutableList<RouteSummaryItemViewModel> = mutableListOf()
    val selectedSummaryViewModel: ObservableField<RouteSummarySelectedItemViewModel> = ObservableField()
    val isAvoidanceDetailShown = ObservableBoolean(false)

    private var myRoutes: List<MyRoute>? = null
    private var currentRouteSection: NTCarSection? = null
    private var isMyRouteSavedInSession = false
    private val constructionItemMap = mutableMapOf<NTRouteSummary.RouteSearchIdentifier, ConstructionInfoItems?>()
    private var isFitRoute: Boolean = false
    private var routeAfterCautionAvoidance: AvoidanceRoute? = null
    private var routeBeforeCautionAvoidance: AvoidanceRoute? = null
    private val _isTunnelBannerDismissed = MutableStateFlow(false)
    private val _avoidanceDetailState = MutableStateFlow<AvoidanceDetailState>(AvoidanceDetailState.Hidden)

    fun onDeletedMyRouteData() {
        // With no selected summary, the first tab is assumed.
        val selectedTabIndex = selectedSummaryViewModel.get()?.tabIndex ?: 0
        val routes = myRoutes?.toMutableList() ?: mutableListOf()
        // A null myRoutes or an out-of-range index leaves the list unchanged, but it is still
        // stored as a non-null list.
        if (routes.size > selectedTabIndex) routes.removeAt(selectedTabIndex)
        myRoutes = routes
        routeDetailAdapter.onDeleteMyRoute()
    }

    fun saveLastRouteSearchDate() = applicationInformationUseCase.saveLastRouteSearchDate(Calendar.getInstance().time)

    fun onClickWindSpeedHelp() {
        sendWindDisasterEvent("強風アラート_風速の目安を表示")
        navigator?.showWindSpeedGuideDialog()
    }

    fun onClickVicsTime() {
        // Non-members get the induction page, and the traffic filter is left unchanged.
        if (!memberUseCase.isMember()) {
            showMemberInduction(MemberPageInductionType.VICS)
            return
        }
        // Acts as a toggle: visible markers switch the filter to NONE, hidden ones switch it to
        // ALL.
        val type = if (mapStateController.isMarkerVisible()) TrafficRoadTypeFilter.NONE else TrafficRoadTypeFilter.ALL
        mapSettingUseCase.setTrafficRoadTypeFilter(type)
        updateVicsTimeDisplay()
        updateVics()
    }

    fun onClickRouteArrangeButton() {
        when {
            !memberUseCase.isMember() -> navigator?.showMemberPage(MemberPageInductionType.ROUTE_EDIT)
            !isRouteArrangeAvailable() -> navigator?.showRouteArrangeUnavailableDialog()
            else -> {
                clearWindDisaster()
                navigator?.showRouteArrange()
            }
        }
    }

    fun onClickRouteSettingButton() {
        navigator?.showSettingRegulationDivision()
        sendFirebaseEvent("設定変更")
    }

    fun onUpdateMyRouteData(updatedMyRoute: MyRoute) {
        val selectedTabIndex = selectedSummaryViewModel.get()?.tabIndex ?: 0
        val updatedRoutes = myRoutes?.toMutableList() ?: mutableListOf()
        // selectedTabIndex must not exceed the list size here, since add throws
        // IndexOutOfBoundsException otherwise. With an empty list, only index 0 works.
        if (updatedRoutes.size > selectedTabIndex) updatedRoutes.removeAt(selectedTabIndex)
        updatedRoutes.add(
            selectedTabIndex,
            updatedMyRoute,
        )
        // Any other entry with the same non-null publicRouteId is replaced too, so every tab
        // showing that public route gets the update. Null ids never match.
        myRoutes = updatedRoutes.map { route ->
            if (route?.publicRouteId != null && route.publicRouteId == updatedMyRoute.publicRouteId) {
                updatedMyRoute
            } else {
                route
            }
        }
        isMyRouteSavedInSession = true
        routeDetailAdapter.onUpdateMyRoute(updatedMyRoute)
    }


    override fun onLongPressMap(coord: Coord) {
        navigator?.showSpotDetail(Spot(coord = coord))
    }

    override fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {
        // Only the first tapped icon is used, and an empty list does nothing.
        val item = tappedIconList.firstOrNull() ?: return
        navigator?.showSpotDetail(item.convert())
    }

    override fun onClickRoute(event: RouteTouchEvent) {
        // Route taps do nothing while the avoidance detail is open.
        if (isAvoidanceDetailShown.get()) return
        if (routeAfterCautionAvoidance != null) {
            // While a caution-avoidance pair is shown there are only two tabs: the route before
            // avoidance is tab 0 and the route after is tab 1. A tapped route matching neither
            // sequence number is ignored.
            val tabIndex = when (event.sequenceNo) {
                routeBeforeCautionAvoidance?.sequenceNo -> 0
                routeAfterCautionAvoidance?.sequenceNo -> 1
                else -> return
            }
            navigator?.onRouteSelected(tabIndex)
            return
        }
        val identifiers = tabIdentifiers ?: return
        val selectedIndex = identifiers.indexOfFirst { it == event.id }
        // isFitRoute is false only while the navigator handles this tap-driven selection, so
        // anything reading it during that call sees false. It is true again once the call returns.
        isFitRoute = false
        navigator?.onRouteSelected(selectedIndex)
        isFitRoute = true
    }

    override fun onClickSapaMarker(event: Sapa) {
        navigator?.showSapaDetail(event)
    }

    /**
     * For non-members a traffic icon tap is ignored without showing the induction page.
     */
    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        if (memberUseCase.isMember()) {
            navigator?.showTrafficRegulation(event)
        }
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        if (memberUseCase.isMember()) {
            navigator?.showTrafficCongestion(event)
        }
    }

    fun onTabScroll(userScroll: Boolean) = Unit

    override fun onTapBalloon(type: TutorialBalloonType) = Unit

    fun onTabSelected(position: Int) {
        // With an avoidance pair present, tab positions map straight to before/after (position 0
        // is before), and the regular tab view models are bypassed.
        if (routeAfterCautionAvoidance != null) {
            switchCautionTab(position == 0)
            return
        }
        val tabViewModel = routeTabViewModels.getOrNull(position)
        if (tabViewModel !is RouteTabViewModel) return

        // 渋滞回避ルートに対して未契約ユーザーを制限する
        if (tabViewModel.summary.priority == RoutePriority.AVOID_CONGESTION && !isAllowedAvoidCongestion()) {
            showMemberInduction(MemberPageInductionType.AVOID_CONGESTION_ROUTE_GUIDE)
            // After sending a non-member to the induction page, selection falls back to the first
            // tab.
            navigator?.onRouteSelected(0)
            return
        }

        val isRecommendChecked: Boolean = tabViewModel.summary.priority == RoutePriority.RECOMMEND
        if (!isAllowedStartNavigation(tabViewModel.summary.priority) && !isRecommendChecked && !memberUseCase.isMember() && isPortrait.get()) {
            val differenceTime = Date().time - googleAdUseCase.getInterstitialAdTimeStamp()
        }
        routeTabViewModels.forEach {
            if (it is RouteTabViewModel) it.updateSelectedSummary(tabViewModel.summary)
        }
        summaryViewModels.forEachIndexed { index, viewModel ->
            viewModel.updateSelected(
                position == index,
                tabViewModel.summary,
                isAllowedStartNavigation(tabViewModel.summary.priority),
            )
        }
        selectedSummaryViewModel.get()?.let {
            it.tabIndex = position
            // it.priority is read only after updateRouteSummary has received the new summary.
            it.updateRouteSummary(tabViewModel.summary, position, isAllowedStartNavigation(it.priority.get()))
            it.updateSelected(true, tabViewModel.summary, isAllowedStartNavigation(it.priority.get()))
        }
        updateConstruction(constructionItemMap[tabViewModel.summary.identifier])
        setUpRouteDetailAdapter(position)
        // selectRoute is skipped when tabIdentifiers is null or has no entry for this position.
        tabIdentifiers?.getOrNull(position)?.let {
            selectRoute(it, position)
        }
    }

    fun refitAvoidanceDetail() {
        // Refitting is a no-op while the detail is hidden.
        if (_avoidanceDetailState.value is AvoidanceDetailState.Hidden) return
        fitMapToAvoidanceDetail()
    }

    fun refreshRouteConditionDisplay() {
        updateRouteConditionDisplay(currentRouteSection)
    }

    fun reopenTunnelAvoidanceBanner() {
        _isTunnelBannerDismissed.value = false
    }

    var backupTilt: Float? = null
    fun restoreMapCondition(isRestoreLocation: Boolean) {
        backupTilt?.let {
            mapStateController.setZoomLevel(it)
            // Cleared so the saved value is applied only once.
            backupTilt = null
        }
        mapStateController.restoreMapCondition(isRestoreLocation, isAnimated = false)
        // Hide the callouts of the departure, destination and via markers
        val routePointLayer = mapStateController.mCurrentState.mapManager.markerManager.getRoutePointLayer()
        // The route point markers are read and changed while holding the layer owner's lock, so
        // the marker list is not iterated while another thread holds that lock.
        synchronized(routePointLayer.owner.lock) {
            routePointLayer.markers.firstOrNull { it.markerType == MarkerType.DEPARTURE }?.hideCallout()
            routePointLayer.markers.firstOrNull { it.markerType == MarkerType.DESTINATION }?.hideCallout()
            // There can be several via markers, so every one is hidden, whereas only the first
            // departure and destination marker are.
            routePointLayer.markers.filter { it.markerType == MarkerType.VIA }.forEach { it.hideCallout() }
        }
        mapStateController.resetState()
        mapStateController.showDetourAd()
        val mapContext = mapStateController.mCurrentState.mapManager.getMapHolder().mapContext
        // Passing null clears any current selection on the map.
        mapContext.getNTMap().setSelection(null)
        mapContext.getTrafficModule().removeMarkersByType(MarkerType.EVENT_TRAFFIC)
        clearMarkers()
        closeWindDisasterDetail()
    }
}
