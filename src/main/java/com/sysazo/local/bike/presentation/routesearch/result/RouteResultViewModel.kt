package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.deviceaction.IntentNtjService
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RouteFerry
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.stargazing.StargazingForecast
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.data.winddisaster.WindDisasterSection
import com.sysazo.local.bike.infra.DebugRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailData
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteResultMyRouteViewModel
import com.sysazo.local.bike.presentation.routesearch.result.featureroad.FeatureRoadMapManager
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.tab.AbstractRouteTabViewModel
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.util.Date
import androidx.databinding.ObservableField
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import app.util4.MapPosition
import maproute.MapRoute
import billing.PurchaseManager
import region.MapRegion
import app.util8.isMatching
import app.util8.toCoord

/**
 * View model for the route search result screen. The navigators are nullable vars, so calls
 * through them must allow for them being absent. The demo flag is a var and can change after
 * construction.
 */
class RouteResultViewModel(
    private var isDemoStarted: Boolean,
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
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {
    companion object {
        /**
         * 1000 * 60 * 60 = 3,600,000, which is one hour when counted in milliseconds.
         */
        private const val InterstitialAdTimeInterval = 1000 * 60 * 60
        /**
         * The caution thresholds and the callout scale below are in meters, as their names state,
         * and are compared as Doubles.
         */
        private const val CAUTION_ICON_MIN_LENGTH_METERS = 500.0
        private const val CAUTION_BLUR_VISIBLE_SCALE_METER = 1000.0
        private const val VIA_ARRIVAL_TIME_CALLOUT_VISIBLE_SCALE_METER = 1000.0
        const val DEFAULT_BOTTOM_SHEET_MOTION_PROGRESS = 0f

        private val CONSTRUCTION_RECOMMEND_PRIORITY = listOf(
            RoutePriority.RECOMMEND,
            RoutePriority.RECOMMEND,
        )

        private val CONSTRUCTION_HIGHWAY_PRIORITY = listOf(
            RoutePriority.HIGHWAY,
        )

        /**
         * Route priorities for which route arrangement is offered. A Set, so only membership
         * matters and order carries no meaning.
         */
        private val ROUTE_ARRANGE_AVAILABLE_PRIORITIES = setOf(
            RoutePriority.RECOMMEND,
            RoutePriority.FREE,
            RoutePriority.NEW_RECOMMEND,
        )
    }

    private var areSubRoutesHidden = false
    private var avoidingPriority: RoutePriority? = null
    private var backPageSpSiteUrl: String? = null
    private var backupTilt: Float? = null
    private var categoryObserver: io.reactivex.disposables.Disposable? = null
    private var currentRouteSection: NTCarSection? = null
    private var groupDriveTrackingObserver: io.reactivex.disposables.Disposable? = null
    private var guidanceRoute: MapRoute? = null
    private var hasPreferredTourismRoads = false
    private var hasSentWindDisasterIconShowEvent = false
    private var hasShownWindDisasterDetail = false
    private var intentNtjService: IntentNtjService? = null
    private var isBeforeCautionTabSelected = false
    private var isCautionBlurShown = false
    private var isLandscape = false
    private var isMyRouteSavedInSession = false
    private var isNavigationEnableFreeMember = false
    private var isShowedCarSpecInputPromoteDialog = false
    private var isShowedFeatureCourseDisplacementAlert = false
    private var mapPosition: MapPosition? = null
    private var myRoutes: List<MyRoute>? = null
    private var originalRouteSectionBeforeTunnelAvoidance: NTCarSection? = null
    private var originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance: NTCarSection? = null
    private var preferredStateBeforeCautionAvoidance: PreferredTourismRoadState? = null
    private var preservedSpotRows: List<TouringRoadSearchRow>? = null
    private var routeAfterCautionAvoidance: MapRoute? = null
    private var routeBeforeCautionAvoidance: MapRoute? = null
    private var routeRegion: MapRegion? = null

    private var routeSearchGeneration = 0

    private var routeSearchObserver: io.reactivex.disposables.Disposable? = null
    private var routeSectionAfterCautionAvoidance: NTCarSection? = null
    private var routeSectionBeforeCautionAvoidance: NTCarSection? = null
    private var routeSpotObserver: io.reactivex.disposables.Disposable? = null
    private var spotDetailObserver: io.reactivex.disposables.Disposable? = null
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    private var ticketInfo: TicketItem? = null
    private var windDisasterJob: kotlinx.coroutines.Job? = null
    private var windDisasterRequestGeneration = 0

    private val mapCompassViewModel: MapDirectionViewModel
    private val showAnim: Int
    private val hideAnim: Int

    private val showDetailAnim: Int
    private val hideDetailAnim: Int

    val bottomSheetState: ObservableField<Int>
    private var bottomSheetMotionProgress = DEFAULT_BOTTOM_SHEET_MOTION_PROGRESS
    val isLandscapeExpandedBottomSheet = ObservableBoolean(false)
    val shouldShowBillingCautionNote = ObservableBoolean(false)

    private val routeSummaryListAdapter = GroupAdapter<GroupieViewHolder>()
    private val routeSummaryClosedListAdapter = GroupAdapter<GroupieViewHolder>()
    private var identifierBeforeCautionAvoidance: NTRouteSummary.RouteSearchIdentifier? = null
    val duringMyRouteRegister = ObservableBoolean(false)

    val isDarkMode = ObservableBoolean(false)
    val carType: ObservableField<CarType>
    val isEtc = ObservableBoolean(false)

    val isBackToRouteSearchVisible = ObservableBoolean(false)

    private var isViaArrivalTimeCalloutVisible = false

    private val _showSysazoAppStore: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
    val showSysazoAppStore: kotlinx.coroutines.flow.SharedFlow<Unit>
    private val _showWebView: kotlinx.coroutines.flow.MutableSharedFlow<String>
    val showWebView: kotlinx.coroutines.flow.SharedFlow<String>
    private val _sendNavigationStartLog: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
    val sendNavigationStartLog: kotlinx.coroutines.flow.SharedFlow<Unit>
    private val _backToRouteSearch: kotlinx.coroutines.flow.MutableSharedFlow<RouteSearchTop>
    val backToRouteSearch: kotlinx.coroutines.flow.SharedFlow<RouteSearchTop>
    private val _windDisasterDetailState: kotlinx.coroutines.flow.MutableStateFlow<WindDisasterDetailState>
    private val _tunnelAvoidanceState: kotlinx.coroutines.flow.MutableStateFlow<TunnelAvoidanceState>
    private val _isTunnelBannerDismissed: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    val tunnelAvoidanceState: kotlinx.coroutines.flow.StateFlow<TunnelAvoidanceState>
    val isTunnelAvoidanceReopenButtonVisible: kotlinx.coroutines.flow.StateFlow<Boolean>
    val isTunnelAvoidanceReopenButtonAvoiding: kotlinx.coroutines.flow.StateFlow<Boolean>
    val isTunnelAvoidanceActive: ObservableBoolean
    private var cautionGroups: List<FeatureRoadSectionGroup>
    private var avoidRoadIds: Set<Int>
    val isCautionAvoiding: ObservableBoolean
    val isCautionTabShown: ObservableBoolean
    val isAvoidingCondition: ObservableBoolean
    private var pendingAvoidRoadIds: Set<Int>
    private val featureRoadMapManager: FeatureRoadMapManager
    private val _avoidanceDetailState: kotlinx.coroutines.flow.MutableStateFlow<AvoidanceDetailState>
    val avoidanceDetailState: kotlinx.coroutines.flow.StateFlow<AvoidanceDetailState>
    val isAvoidanceDetailShown: ObservableBoolean
    val isMapDetailShown: ObservableBoolean
    private var hiddenSubRouteIds: List<NTRouteSummary.RouteSearchIdentifier>
    private var avoidanceDetailLocations: List<NTGeoLocation>
    private val windDisasterMapManager: WindDisasterMapManager
    val windDisasterDetailState: kotlinx.coroutines.flow.StateFlow<WindDisasterDetailState>
    val isWindDisasterDetailShown: ObservableBoolean
    private var windDisasterSections: List<WindDisasterSection>
    val routeDetailAdapter: RouteDetailContentsAdapter
    val isShowRouteDetail: ObservableBoolean
    val isPortrait: ObservableBoolean
    private var routeSettingObserver: io.reactivex.disposables.CompositeDisposable
    private val constructionObserver: io.reactivex.disposables.CompositeDisposable
    private val pendingDestroyRoutes: MutableList<MapRoute>
    private var appliedPreferredTourismRoadIds: Set<Int>
    private var appliedPreferredTourismRoadSections: List<PreferredTourismRoadSection>
    private var removedPreferredRoadIds: Set<Int>
    private val routeTabViewModels: MutableList<AbstractRouteTabViewModel>
    private val summaryViewModels: MutableList<RouteSummaryItemViewModel>
    val selectedSummaryViewModel: ObservableField<RouteSummarySelectedItemViewModel>
    val myRouteViewModel: ObservableField<RouteResultMyRouteViewModel>
    private val routeDetails: MutableList<RouteDetailData>
    val zoomControllerViewModel: AppZoomControllerViewModel
    // These per-route maps are keyed by route search identifier, so data for one route never mixes
    // with another's. Entries for the same identifier replace each other.
    private val sapaListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<Sapa>>
    private val ferryListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<RouteFerry>>
    private val constructionItemMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, ConstructionInfoItems>
    private val sunriseSunsetItemMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, StargazingForecast>
    private val routeSpotList: MutableList<RouteResultLocation>
    var isLoading: ObservableBoolean
    val isSectionRouteTypeSpecified: ObservableBoolean
    val vicsTime: ObservableField<Date>
    val vicsTimeEnabled: ObservableBoolean
    val isPrediction: ObservableBoolean
    private var routeSearchTag: String
    private var soldaVoDisposable: io.reactivex.disposables.Disposable? = null
    private var isFitRoute = false
    var isDetailVisible: ObservableBoolean

    // A FeatureCourse param always allows another via point, with no limit. Otherwise the current
    // via count must stay below the member's maxViaCount. For example, with maxViaCount = 3, two
    // vias allow one more and three do not.
    private fun canAddVia(): Boolean {
        if (param is FeatureCourse) {
            return true
        }
        // With no current section, or no via count, the count is taken as 0. A via is then allowed
        // only when maxViaCount is above 0.
        return (currentRouteSection?.viaSpotCount ?: 0) < memberUseCase.maxViaCount
    }

    // A via point may not be placed on the last via point (or the origin) or on the destination.
    fun canAddVia(location: RouteResultLocation): Boolean {
        // Without a current section there is nothing to compare against, so any location is
        // accepted.
        val section: NTRouteSection = currentRouteSection ?: return true
        // The tapped location is resolved against mapStateController.routeSpotLocation before
        // conversion, so the result depends on the map's current route spot.
        val selectedSpot = location.toRouteSpot(
            currentSection = mapStateController.routeSpotLocation,
        ).toCoord()

        // A section without a destination spot cannot be checked, so the location is accepted
        // rather than rejected.
        val goal = section.destinationSpot?.toCoord() ?: return true
        // The last via spot counts as the current end. When there are no vias, either because the
        // list is null or empty, the origin takes its place. If neither exists, the location is
        // accepted.
        val end = section.viaSpotList?.lastOrNull()?.toCoord()
            ?: section.originSpot?.toCoord()
            ?: return true

        // Rejected only when the spot matches the end point or the goal according to isMatching. A
        // location near any earlier via point passes this check.
        return !(selectedSpot.isMatching(end) || selectedSpot.isMatching(goal))
    }

}
