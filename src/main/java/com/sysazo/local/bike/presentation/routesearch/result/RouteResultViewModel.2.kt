package com.sysazo.local.bike.presentation.routesearch.result

import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.PurchaseManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.opinion.RouteOpinionData
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.infra.DebugRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapterCallback
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo
import com.sysazo.local.bike.presentation.routesearch.result.featureroad.FeatureRoadMapManager
import com.sysazo.local.bike.presentation.routesearch.result.wind.WindDisasterMapManager
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingNavigator
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.CheckTunnelPassageUseCase
import com.sysazo.local.bike.usecase.CommonLogUseCase
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.local.bike.usecase.GetWindDisasterSectionsUseCase
import com.sysazo.local.bike.usecase.GoogleAdUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MediaLogUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.local.bike.usecase.RoadLinkAdUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.RouteUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.StargazingUseCase
import com.xwray.groupie.g_2
import com.xwray.groupie.j_2
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import androidx.databinding.ObservableField
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.routesearch.RouteSearchSession

class RouteResultViewModel(
    private val param: RouteSearchParam,
    private var navigator: RouteResultNavigator?,
    private var reserveParkingNavigator: ReserveParkingNavigator?,
    private val memberUseCase: MemberUseCase,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val appSettingUseCase: ApplicationSettingUseCase,
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val spotUseCase: SpotUseCase,
    private val mediaLogUseCase: MediaLogUseCase,
    private val roadLinkAdUseCase: RoadLinkAdUseCase,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val logUseCase: LogUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val googleAdUseCase: GoogleAdUseCase,
    private val addressUseCase: AddressUseCase,
    private val gasPriceUseCase: GasPriceUseCase,
    private val commonLogUseCase: CommonLogUseCase,
    private val myRouteHistoryUseCase: MyRouteUseCase,
    private val categoryUseCase: CategoryUseCase,
    private val detourRouteAdUseCase: DetourRouteAdUseCase,
    private val routeUseCase: RouteUseCase,
    private val navigationSettingUseCase: NavigationSettingUseCase,
    private val mapStateController: MapController,
    private val appUrls: AppUrls,
    private val billingManager: PurchaseManager,
    private val stargazingUseCase: StargazingUseCase,
    private val checkTunnelPassageUseCase: CheckTunnelPassageUseCase,
    private val getWindDisasterSectionsUseCase: GetWindDisasterSectionsUseCase,
    private val debugRepository: DebugRepository,
    private val mapCompassViewModel: MapDirectionViewModel,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    private val showAnim = R.anim.show_from_top_short
    private val hideAnim = R.anim.hide_to_top_short
    private val showDetailAnim = R.anim.show_from_bottom_medium
    private val hideDetailAnim = R.anim.hide_to_bottom_medium

    // The bottom sheet starts half expanded.
    val bottomSheetState = ObservableField<Int>(BottomSheetBehavior.STATE_HALF_EXPANDED)
    val isLandscapeExpandedBottomSheet = ObservableBoolean(true)

    val shouldShowBillingCautionNote = ObservableBoolean(false)

    val routeSummaryListAdapter = g_2<j_2>()

    val routeSummaryClosedListAdapter = g_2<j_2>()

    // マイルート登録中
    private val duringMyRouteRegister = ObservableBoolean(false)

    val isDarkMode = ObservableBoolean(false)

    // This is a snapshot of the setting at construction and does not follow later changes to
    // routeSettingUseCase.
    val carType = ObservableField(routeSettingUseCase.carType)

    // This is read once at construction, like carType.
    val isEtc = ObservableBoolean(routeSettingUseCase.isEffectiveUseEtc)

    // This is fixed from the search param at construction; only top-screen searches and
    // saved-route results can go back to route search.
    val isBackToRouteSearchVisible =
        ObservableBoolean(param is RouteSearchTop || param is MyRouteResult)

    private var isViaArrivalTimeCalloutVisible = true

    /** Sysazo Appのストアを表示する */
    private val _showSysazoAppStore = MutableSharedFlow<Unit>()
    // MutableSharedFlow() has no replay or buffer, so an event emitted while nobody collects is
    // dropped, not delivered later.
    val showSysazoAppStore = _showSysazoAppStore.asSharedFlow()

    /** Webページ遷移する */
    private val _showWebView = MutableSharedFlow<String>()
    val showWebView = _showWebView.asSharedFlow()

    private val _sendNavigationStartLog = MutableSharedFlow<Unit>()
    val sendNavigationStartLog = _sendNavigationStartLog.asSharedFlow()

    private val _backToRouteSearch = MutableSharedFlow<RouteSearchTop>()
    val backToRouteSearch = _backToRouteSearch.asSharedFlow()

    // Wind Disaster detail view state
    private val _windDisasterDetailState =
        MutableStateFlow<WindDisasterDetailState>(WindDisasterDetailState.Hidden)

    private val _tunnelAvoidanceState =
        MutableStateFlow<TunnelAvoidanceState>(TunnelAvoidanceState.Hidden)
    private val _isTunnelBannerDismissed = MutableStateFlow(false)
    // Dismissing hides only the AvailableAvoidance and Hidden states. Any other state, such as
    // Avoiding, still reaches the UI after a dismiss. Eager sharing keeps the value current from
    // construction on, starting at Hidden.
    val tunnelAvoidanceState: StateFlow<TunnelAvoidanceState> =
        combine(_tunnelAvoidanceState, _isTunnelBannerDismissed) { state, dismissed ->
            if (dismissed && (state is TunnelAvoidanceState.AvailableAvoidance || state is TunnelAvoidanceState.Hidden)) {
                TunnelAvoidanceState.Hidden
            } else state
        }.stateIn(viewModelScope, SharingStarted.Eagerly, TunnelAvoidanceState.Hidden)

    // Kotlin initializes properties in declaration order, so _windDisasterDetailState must stay
    // declared above this combine. The button shows only after the banner was dismissed, while no
    // avoidance is in progress and no wind disaster detail is displayed.
    val isTunnelAvoidanceReopenButtonVisible: StateFlow<Boolean> = combine(
        _tunnelAvoidanceState,
        _isTunnelBannerDismissed,
        _windDisasterDetailState,
    ) { tunnelState, dismissed, windDisasterState ->
        dismissed &&
                (tunnelState is TunnelAvoidanceState.AvailableAvoidance || tunnelState is TunnelAvoidanceState.Hidden) &&
                windDisasterState !is WindDisasterDetailState.Displayed
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // This depends only on the raw avoidance state, so it stays true while Avoiding even if the
    // banner was dismissed.
    val isTunnelAvoidanceReopenButtonAvoiding: StateFlow<Boolean> = _tunnelAvoidanceState
        .map { it is TunnelAvoidanceState.Avoiding }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isTunnelAvoidanceActive = ObservableBoolean(false)

    private var cautionGroups: List<FeatureRoadSectionGroup> = emptyList()
    // This starts empty, so no road is avoided until IDs are set.
    private var avoidRoadIds: Set<Int> = emptySet()
    val isCautionAvoiding = ObservableBoolean(false)

    val isCautionTabShown = ObservableBoolean(false)

    // 避ける条件ボタンの選択状態
    val isAvoidingCondition = ObservableBoolean(false)

    // 確定前の回避道路ID
    private var pendingAvoidRoadIds: Set<Int> = emptySet()

    // This shares mapStateController with the zoom controller and wind disaster manager, so all
    // three draw on the same map.
    private val featureRoadMapManager = FeatureRoadMapManager(mapStateController)

    // Avoidance detail view state
    private val _avoidanceDetailState = MutableStateFlow<AvoidanceDetailState>(AvoidanceDetailState.Hidden)
    val avoidanceDetailState: StateFlow<AvoidanceDetailState> = _avoidanceDetailState.asStateFlow()

    // Observable for showing/hiding avoidance detail UI elements
    val isAvoidanceDetailShown = ObservableBoolean(false)

    // Observable for the map detail display
    val isMapDetailShown = ObservableBoolean(false)

    // Sub-route IDs hidden on the map
    internal var hiddenSubRouteIds: List<Int> = emptyList()

    // Avoidance location markers requested in this session
    private var avoidanceDetailLocations: List<Any> = emptyList()

    private val windDisasterMapManager = WindDisasterMapManager(mapStateController)
    val windDisasterDetailState: StateFlow<WindDisasterDetailState> = _windDisasterDetailState.asStateFlow()
    val isWindDisasterDetailShown = ObservableBoolean(false)

    // 風災害範囲と重なる区間の両端座標
    private var windDisasterSections: List<Pair<Coord, Coord>> = emptyList()

    private val routeDetailAdapter = RouteDetailContentsAdapter(
        callback = object : RouteDetailContentsAdapterCallback {
            override fun showMemberPage(type: MemberPageInductionType?) {
                // navigator is a mutable nullable var, so each callback does nothing while it is
                // null.
                navigator?.showMemberPage(type)
            }

            override fun showLoginPage() {
                navigator?.showLoginPage()
            }

            override fun onClickTicketInfo() {
                // Only the first ticket detail's URL is used. If there is no ticket info, no
                // details or no URL, nothing opens.
                ticketInfo?.details?.firstOrNull()?.ticketSiteUrl?.let { url ->
                    navigator?.openBrowser(url)
                }
            }

            override fun onClickEtcDiscountFareList(roadChargeInfoList: List<RoadChargeInfo>) {
                navigator?.showEtcDiscountFareList(roadChargeInfoList)
            }

            override fun onClickIcDetailButton(ic: RouteSummaryGuideItemViewModel.Ic) {
                showIcSpotDetail(ic)
            }

            override fun onClickRouteOpinion() {
                // With no guidance route yet, the navigator still gets called, with null opinion
                // data.
                val routeOpinionData = guidanceRoute?.let { RouteOpinionData(it) }
                navigator?.showRouteOpinion(routeOpinionData)
            }

            override fun onClickTotalAppBanner() {
                // emit suspends, so it needs a coroutine; launching in viewModelScope ties it to
                // this ViewModel's lifetime.
                viewModelScope.launch {
                    _showSysazoAppStore.emit(Unit)
                }
            }

            override fun onClickRegisterMyRoute() {
                registerMyRoute()
                AnalyticsLogger.logSelectContent("My\u30eb\u30fc\u30c8", "\u30eb\u30fc\u30c8\u7d50\u679c_\u767b\u9332")
            }

            override fun onClickEditMyRoute(myRoute: MyRoute?) {
                editMyRoute(myRoute)
                AnalyticsLogger.logSelectContent("My\u30eb\u30fc\u30c8", "\u30eb\u30fc\u30c8\u7d50\u679c_\u30dc\u30bf\u30f3_\u7de8\u96c6")
            }

            override fun onClickStartNavigation() {
                startNavigation()
            }
        },
        memberUseCase,
        addressUseCase,
        gasPriceUseCase,
        true,
    )

    val isShowRouteDetail = ObservableBoolean(false)

    val isPortrait = ObservableBoolean(false)

    private val routeSettingObserver = io.reactivex.disposables.CompositeDisposable()

    private val constructionObserver = io.reactivex.disposables.CompositeDisposable()

    private val pendingDestroyRoutes = ArrayList<RouteSearchSession>()

    private var guidanceRoute: RouteSearchSession? = null

    private var ticketInfo: TicketItem? = null

    /** 適用された優先観光道路のID */
    internal var appliedPreferredTourismRoadIds: Set<Int> = emptySet()
    /** 適用された優先観光道路のセクション */
    internal var appliedPreferredTourismRoadSections: List<FeatureRoadSectionGroup> = emptyList()
    /** 削除された優先道路のID */
    internal var removedPreferredRoadIds: Set<Int> = emptySet()
    private val routeTabViewModels = ArrayList<RouteTabViewModel>()

    private val summaryViewModels = ArrayList<RouteSummaryViewModel>()

    val selectedSummaryViewModel = ObservableField<RouteSummaryViewModel>()

    private val myRouteViewModel = ObservableField<RouteSummaryViewModel>()

    private val routeDetails = ArrayList<RouteDetailItem>()

    private val zoomControllerViewModel = AppZoomControllerViewModel(mapStateController)

    // LinkedHashMap keeps insertion order for iteration; a key may map to null.
    private val sapaListMap =
        LinkedHashMap<String, RouteSummaryViewModel.Highway?>()

    // Insertion order is kept; values may be null.
    private val ferryListMap = LinkedHashMap<String, RouteSummaryViewModel.Ferry?>()

    // Insertion order is kept; values may be null.
    private val constructionItemMap = LinkedHashMap<String, Construction?>()

    // Insertion order is kept; values may be null.
    private val sunriseSunsetItemMap = LinkedHashMap<String, SunriseSunsetItem?>()

    private val routeSpotList = ArrayList<RouteSpotItem>()

    // guidanceRoute is declared above and is still null here, so loading always starts true.
    private val isLoading = ObservableBoolean(guidanceRoute == null)

    // Only RouteSearchTop and MyRouteResult params can specify a section route type; any other
    // param starts as false.
    val isSectionRouteTypeSpecified = ObservableBoolean(
        when (param) {
            is RouteSearchTop -> param.isSectionRouteTypeSpecified()
            is MyRouteResult -> param.hasSectionPriority()
            else -> false
        }
    )

    val vicsTime = ObservableField<DateTimeUi>()

    // This mirrors marker visibility only as it was when this ViewModel was created.
    val vicsTimeEnabled = ObservableBoolean(mapStateController.isMarkerVisible())

    val isPrediction = ObservableBoolean()

    private var routeSearchTag = ""

    // 通行規制の変更を監視する
    private var soldaVoDisposable =
        mapStateController.layer12.subscribe(this::onSoldaVoChanged, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION)

    // Init blocks run in declaration order after the properties above them, so
    // windDisasterMapManager already exists when the click handler is bound.
    init {
        windDisasterMapManager.setOnMarkerClick(this::onWindDisasterMarkerClick)
    }

    // featureRoadMapManager is declared above, so it is initialized before this handler is
    // registered.
    init {
        featureRoadMapManager.setOnStartMarkerClick(this::onFeatureRoadStartMarkerClick)
    }

    // This starts true, so the map fits to the route until the flag is cleared.
    private var isFitRoute = true

    private val isDetailVisible = ObservableBoolean(false)

}
