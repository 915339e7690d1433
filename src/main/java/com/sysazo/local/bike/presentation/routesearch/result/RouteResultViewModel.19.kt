package com.sysazo.local.bike.presentation.routesearch.result

import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.detourroutead.DetourPoint
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.route.RouteDateCondition
import com.sysazo.local.bike.data.route.RouteInOutIc
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.ArticleUrls
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.featureroad.FeatureRoadMapManager
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.wind.WindDisasterMapManager
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingNavigator
import com.sysazo.local.bike.usecase.CommonLogUseCase
import com.sysazo.local.bike.usecase.FeatureRoadUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.map.manager.marker.EventTrafficMarker
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util4.MapPosition
import map.traffic.TrackingMode
import app.util8.disposeIfNotDisposed
import app.util8.disposeQuietly
import java.util.Date

/**
 * This handles the route result screen's UI state and its map, map direction and map event
 * callbacks. Many marker handlers only defer to the interface defaults.
 */
class RouteResultViewModel(
    private val param: RouteSearchParam,
    private var navigator: RouteResultNavigator?,
    private var reserveParkingNavigator: ReserveParkingNavigator?,
    private val memberUseCase: MemberUseCase,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val commonLogUseCase: CommonLogUseCase,
    private val appUrls: AppUrls,
    private val featureRoadMapManager: FeatureRoadMapManager,
    private val windDisasterMapManager: WindDisasterMapManager,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    companion object

    private var categoryObserver: io.reactivex.disposables.Disposable? = null
    private var groupDriveTrackingObserver: io.reactivex.disposables.Disposable? = null
    var isLandscape: Boolean = false
        private set
    private var isMyRouteSavedInSession: Boolean = false
    private var myRoutes: List<MyRoute>? = null
    private var routeSearchObserver: io.reactivex.disposables.Disposable? = null
    private var spotDetailObserver: io.reactivex.disposables.Disposable? = null
    private var windDisasterJob: Job? = null
    private val mapStateController: MapController
    private val mapCompassViewModel: MapDirectionViewModel
    private val bottomSheetState: ObservableField<Int>
    val isLandscapeExpandedBottomSheet: ObservableBoolean
    val isDarkMode: ObservableBoolean
    val isEtc: ObservableBoolean
    val isBackToRouteSearchVisible: ObservableBoolean
    private val _showWebView: MutableSharedFlow<String>
    private val _backToRouteSearch: MutableSharedFlow<RouteSearchTop>
    val isTunnelAvoidanceReopenButtonVisible: StateFlow<Boolean>
    val isTunnelAvoidanceReopenButtonAvoiding: StateFlow<Boolean>
    val isTunnelAvoidanceActive: ObservableBoolean
    private var avoidRoadIds: Set<Int>
    val isCautionAvoiding: ObservableBoolean
    val isCautionTabShown: ObservableBoolean
    val isAvoidingCondition: ObservableBoolean
    private val _avoidanceDetailState: MutableStateFlow<AvoidanceDetailState>
    val isMapDetailShown: ObservableBoolean
    val isWindDisasterDetailShown: ObservableBoolean
    val isShowRouteDetail: ObservableBoolean
    val isPortrait: ObservableBoolean
    private var routeSettingObserver: io.reactivex.disposables.CompositeDisposable
    private val constructionObserver: io.reactivex.disposables.CompositeDisposable
    private val selectedSummaryViewModel: ObservableField<RouteSummarySelectedItemViewModel>
    private val zoomControllerViewModel: AppZoomControllerViewModel
    var isLoading: ObservableBoolean
        private set
    val isSectionRouteTypeSpecified: ObservableBoolean
    val isPrediction: ObservableBoolean
    private var soldaVoDisposable: io.reactivex.disposables.Disposable? = null
    var isDetailVisible: ObservableBoolean
        private set

    fun onBottomSheetSlide() {}

    /**
     * The callout visibility and caution blur are rechecked on every position change because both
     * depend on the map scale.
     */
    override fun onChangeMapPosition(mapPosition: MapPosition) {
        zoomControllerViewModel.onChangeMapPosition()
        mapCompassViewModel.onPositionChanged(mapPosition, mapStateController.stateListener)
        updateViaArrivalTimeCalloutVisibleByScale()
        updateCautionBlurByScale()
    }

    override fun onChangeTrackingMode(trackingMode: TrackingMode) {
        super.onChangeTrackingMode(trackingMode)
    }

    /**
     * Releases every subscription, the wind-disaster job and the map overlays before the
     * navigators are dropped. Once both navigators are null, every later navigator?. call in this
     * class does nothing.
     */
    override fun onCleared() {
        super.onCleared()
        routeSearchObserver.disposeIfNotDisposed()
        routeSettingObserver.disposeQuietly()
        constructionObserver.disposeQuietly()
        spotDetailObserver.disposeIfNotDisposed()
        groupDriveTrackingObserver.disposeIfNotDisposed()
        categoryObserver.disposeIfNotDisposed()
        soldaVoDisposable.disposeIfNotDisposed()
        windDisasterJob?.cancel()
        windDisasterMapManager.clearAll()
        featureRoadMapManager.clear()
        discardRouteBeforeCautionAvoidance()
        destroyPendingRoutes()
        this.navigator = null
        this.reserveParkingNavigator = null
        // The route search performance trace id is cleared so it does not carry over to the next
        // screen.
        commonLogUseCase.clearRouteSearchPerformanceLogAmazonTraceId()
    }

    /** 回避詳細の「ここを回避」ボタンのクリックハンドラ */
    fun onClickAvoidanceDetailAvoid() {
        // A tap counts only while the detail panel is in the Shown state. A late tap after the
        // panel has changed state is ignored.
        val shown = _avoidanceDetailState.value as? AvoidanceDetailState.Shown ?: return
        avoidCautionRoad(shown.index)
    }

    /** 回避詳細の閉じるボタンのクリックハンドラ */
    fun onClickAvoidanceDetailClose() {
        exitAvoidanceDetail(restoreSubRoutes = true)
    }

    /** 回避詳細の詳細情報ボタンのクリックハンドラ */
    fun onClickAvoidanceDetailInfo() {
        val shown = _avoidanceDetailState.value as? AvoidanceDetailState.Shown ?: return
        // When detail is disabled for this section, the tap neither logs an event nor opens the
        // page.
        if (!shown.isDetailEnabled) return
        sendAvoidanceEvent("\u30d0\u30c3\u30b8\u8a73\u7d30_\u9177\u9053\u8a73\u7d30")
        navigator?.showFeatureRoadDetail(
            FeatureRoadUseCase.detailUrl(appUrls.baseUrl, shown.tourismRoadId.toString(), true)
        )
    }

    /** 回避詳細の次のセクションボタンのクリックハンドラ */
    fun onClickAvoidanceDetailNext() {
        // This moves one section forward; the previous button passes -1.
        switchAvoidanceSection(+1)
    }

    /** 回避詳細の前のセクションボタンのクリックハンドラ */
    fun onClickAvoidanceDetailPrevious() {
        switchAvoidanceSection(-1)
    }

    /** 戻るボタンのクリックハンドラ */
    fun onClickBackPage() {
        // 回避対象の道路がある場合は回避をキャンセル
        if (avoidRoadIds.isNotEmpty()) {
            cancelCautionAvoidance()
            return
        }
        navigator?.backPage()
    }

    /** ルート検索画面に戻るボタンのクリックハンドラ */
    fun onClickBackToRouteSearch() {
        // 選択中のタブのマイルートを取得
        val tabIndex = selectedSummaryViewModel.get()?.tabIndex ?: 0
        // This is null when myRoutes is null or has no entry at tabIndex, and then the param is
        // used as is. With no selected summary, tab 0 is used.
        val selectedMyRoute = myRoutes?.getOrNull(tabIndex)

        // 基本パラメータの構築
        val rawTopParam: RouteSearchTop = when (val p = param) {
            is RouteSearchTop -> p
            is MyRouteResult -> {
                // 日時条件がある場合は設定中の日時条件を使い、なければ現在時刻出発とする
                val activeCondition = p.dateCondition?.let {
                    // Only the presence of p.dateCondition matters here. Its own date is not used:
                    // the date and basis currently in routeSettingUseCase are resolved against
                    // now. With no condition, the search departs now.
                    RouteDateCondition(
                        routeSettingUseCase.routeDate,
                        routeSettingUseCase.routeTimeBasis
                    ).resolvedAt(Date())
                } ?: RouteDateCondition.departureAt(Date())

                // The section route type comes from this screen's current flag, not from the
                // MyRouteResult param.
                RouteSearchTop(
                    origin = p.origin,
                    destination = p.goal,
                    viaPoints = p.viaList,
                    date = activeCondition.date,
                    timeBasis = activeCondition.timeBasis,
                    isSectionRouteTypeSpecified = this.isSectionRouteTypeSpecified.get(),
                    myRoute = p.myRoute,
                    isRegisteredMyRoute = p.isRegisteredMyRoute,
                    forcePriority = p.forcePriority
                )
            }
            else -> null
        } ?: return

        val topParam = rawTopParam.let { current ->
            if (selectedMyRoute != null) {
                // isEdited is true only when the saved route was edited and was not saved again in
                // this session. For example, edited and saved in this session gives false.
                current.copy(
                    myRoute = selectedMyRoute,
                    isResultRightDrawerSelected = true,
                    isEdited = current.isSavedRouteEdited && !isMyRouteSavedInSession
                )
            } else {
                current
            }
        }
        // If no param can be built from the current route, the param built above is sent
        // unchanged.
        val finalParam = createRouteSearchTopFromCurrentRoute(topParam) ?: topParam

        // emit suspends, so it runs in viewModelScope and is cancelled with this ViewModel.
        viewModelScope.launch {
            _backToRouteSearch.emit(finalParam)
        }
    }

    /** 課金に関する注意事項のリンクのクリックハンドラ */
    fun onClickBillingNotesLink() {
        viewModelScope.launch {
            _showWebView.emit(ArticleUrls.TOKUTEISHOU.createUrl(appUrls.baseUrl))
        }
    }

    /** ボトムシートハンドルのクリックハンドラ */
    fun onClickBottomSheetHandle() {
        // Half-expanded goes to expanded, and collapsed or expanded goes to half-expanded. Any
        // other state, including a null value, ignores the tap.
        val newState = when (bottomSheetState.get()) {
            BottomSheetBehavior.STATE_HALF_EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_HALF_EXPANDED
            else -> return
        }

        navigator?.changeBottomSheetState(newState)
    }
    /** 車種規制のアイコンのクリックハンドラ */
    override fun onClickCarSizeRegulationMarker(data: SoldaVoData) {
        navigator?.showCarSizeSoldaVoDialog(listOf(data))
    }

    /** 規制情報のクリックハンドラ (会員のみ) */
    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        // Non-members get no response to this tap.
        if (memberUseCase.isMember()) {
            navigator?.showDefinedRegulation(item)
        }
    }

    /** デモ走行ボタンのクリックハンドラ */
    fun onClickDemoButton() {
        startDemo()
        sendFirebaseEvent("\u30c7\u30e2\u8d70\u884c")
    }

    /** 迂回ルート広告 吹き出しのクリックハンドラ */
    override fun onClickDetourRouteMarker(point: DetourPoint) {
        // Nothing to do
    }

    /** イベント交通マーカーのクリックハンドラ */
    override fun onClickEventTrafficMarker(marker: EventTrafficMarker) {
        super.onClickEventTrafficMarker(marker)
    }

    /** 洪水マップマーカーのクリックハンドラ */
    override fun onClickFloodMapMarker(floodMapId: String) {
        super.onClickFloodMapMarker(floodMapId)
    }

    /** GAS_ICON_CALL_OUT のクリックハンドラ */
    override fun onClickGasIconCallOut(spot: Spot) {
        super.onClickGasIconCallOut(spot)
    }

    /** GAS_ICON のクリックハンドラ */
    override fun onClickGasIconMarker(spot: Spot) {
        super.onClickGasIconMarker(spot)
    }

    /** IC アイコンのクリックハンドラ */
    override fun onClickInOutIcMarker(ic: RouteInOutIc) {
        // This maps IC fields to the guide item: roadName becomes trafficName, arrivalMinute
        // becomes minute and distance becomes distanceFromStart.
        val viewModelIc = RouteSummaryGuideItemViewModel.Ic(
            name = ic.name,
            trafficName = ic.roadName,
            direction = ic.highwayUpDown,
            date = ic.date,
            minute = ic.arrivalMinute,
            icType = ic.icType,
            distanceFromStart = ic.distance,
            coord = ic.coord,
        )
        showIcSpotDetail(viewModelIc)
    }

    /** 横画面でボトムシートの展開状態を切り替えるクリックハンドラ */
    fun onClickLandscapeBottomSheetExpandButton() {
        val expanded = !this.isLandscapeExpandedBottomSheet.get()
        this.isLandscapeExpandedBottomSheet.set(expanded)
        if (expanded) {
            mapStateController.updateMapState(50, 0, false)
        } else {
            mapStateController.updateMapState(0, 0, false)
        }
        navigator?.updateZoomControllerPosition()
        // The event is logged only when the toggle has just closed the sheet.
        if (!this.isLandscapeExpandedBottomSheet.get()) {
            AnalyticsLogger.logSelectContent(
                "\u30eb\u30fc\u30c8\u691c\u7d22\u7d50\u679cv7",
                "\u6a2a\u753b\u9762_\u30b7\u30fc\u30c8\u3092\u9589\u3058\u308b"
            )
        }
    }

    /** メンバー限定ガソリンアイコンCallOutクリックハンドラ */
    override fun onClickMemberFilterGasIconCallOut(spot: Spot) {
        super.onClickMemberFilterGasIconCallOut(spot)
    }

    /** メンバー限定ガソリンアイコンのクリックハンドラ */
    override fun onClickMemberFilterGasIconMarker(spot: Spot) {
        super.onClickMemberFilterGasIconMarker(spot)
    }

    /** マイロケーションのクリックハンドラ */
    override fun onClickMyLocation() {
        super.onClickMyLocation()
    }

    /** ORBIS iconのクリックハンドラ */
    override fun onClickOrbisIcon(orbisIconItem: OrbisIconItem) {
        super.onClickOrbisIcon(orbisIconItem)
    }

    /** 駐車場アイコンのクリックハンドラ */
    override fun onClickParkingMarker(spot: Spot) {
        super.onClickParkingMarker(spot)
    }

    /** 取締情報のクリックハンドラ */
    override fun onClickPoliceTrapIcon(item: PoliceTrapIconItem) {
        super.onClickPoliceTrapIcon(item)
    }
}
