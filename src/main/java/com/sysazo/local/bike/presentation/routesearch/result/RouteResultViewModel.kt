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
import com.sysazo.local.bike.data.stargazing.StargazingItem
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
import billing.PurchaseManager
import region.MapRegion
import app.util8.isMatching
import app.util8.toCoord
import recyclerview.MapEventListener
import app.analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.opinion.RouteOpinionData
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapterCallback
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo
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
import app.routesearch.RouteSearchSession
import app.guidepoint.GuidePoint
import app.util8.departureTime
import app.util8.toGuidePointRoadIds
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTGuideSummary
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.local.bike.data.soldavo.toSoldaVoData
import com.sysazo.local.bike.data.route.RouteDateCondition
import timber.log.Timber
import route.paint.RouteType
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.construction.ConstructionInfo
import com.sysazo.local.bike.data.featureroad.CautionSectionRoadIdResolver
import com.sysazo.local.bike.data.featureroad.GuidePointRoadIds
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.RouteSummary
import com.sysazo.local.bike.data.winddisaster.WindRoutePosition
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.usecase.ConstructionInfoAccessLog
import app.util8.getNvRouteResult
import app.util8.getTransitTimeToPosition
import com.sysazo.components.routesearch.search.NTCarSection.JamAvoidance
import com.sysazo.local.bike.data.route.RouteSearchTrafficInformation
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryClickListener
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryClosedItem
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryExpandedItem
import com.sysazo.components.routesearch.route.NTNvRouteResult
import com.sysazo.components.routesearch.search.RouteDirectionType
import com.sysazo.local.bike.data.route.IcType
import com.sysazo.local.bike.data.route.RouteInOutIc
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel
import app.util8.StreetDistanceComparator
import app.util8.StreetSequenceComparator
import app.util8.arrivalTime
import app.util8.getDisplayRoadName
import app.util8.getPassTime
import com.sysazo.components.routesearch.route.NTRouteSpot
import logging.ErrorLog
import app.bike.badge.MyRouteCoordinatesBuilder
import app.bike.badge.RidersRouteBuilder
import app.util8.getDisplayName
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import app.guidepoint.NamePair
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util8.destinationLocation
import kotlin.coroutines.resume
import com.sysazo.local.bike.data.winddisaster.RoadStructSection
import app.util8.getSubRouteLinks
import app.util8.getSubRoutes
import app.bike.badge.RouteSelector
import app.util8.StreetDistanceOrderComparator
import app.util8.StreetSequenceOrderComparator
import app.util8.getSpotKeyOrNull
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.route.RoadCategory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.util8.disposeIfNotDisposed
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.map.manager.marker.MarkerType
import javax.inject.Inject
import app.util8.viaPassTimes
import tracking.AnalyticsEvent
import app.util8.getChargeDetail
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.featureroad.FeatureRoadGeometry
import androidx.databinding.ObservableArrayList
import com.sysazo.local.bike.data.category.CategoryLevel
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity
import com.sysazo.local.bike.presentation.routesearch.offline.OfflineRouteSearchHelper
import io.reactivex.rxkotlin.subscribeBy
import com.sysazo.components.routesearch.route.NTIntersectionPointData
import app.map.control.MapResult
import app.time.Clock
import com.sysazo.local.bike.data.featureroad.FeatureRoadLink
import com.sysazo.local.bike.data.featureroad.FeatureRoadRouteSectionBuilder
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGrouper
import com.sysazo.local.bike.data.featureroad.FeatureRoadType
import com.sysazo.local.bike.data.route.RouteTimeBasis
import app.util8.getSubRouteLinks as routeLinks
import app.util8.getSubRoutes as subRoutes
import app.guidepoint.RoadStructSegmentsLoader
import app.guidepoint.WeatherDisastersLoader
import app.util8.buildRoadStructSection
import app.util8.findRoadNameAt
import app.util8.getRoadNameSet
import app.util8.matchesRoadStructType
import app.util8.WIND_SPEED_LEVELS
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.local.bike.data.winddisaster.RoadStructType
import com.sysazo.local.bike.data.winddisaster.WindDisasterInfo
import com.sysazo.local.bike.usecase.NtWindRouteDistanceResolver
import kotlinx.coroutines.Job
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.setting.TrafficLayerType
import com.sysazo.local.bike.data.setting.TrafficLineMode
import kotlinx.coroutines.flow.SharedFlow
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.detourroutead.DetourPoint
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.infra.net.url.ArticleUrls
import com.sysazo.local.bike.usecase.FeatureRoadUseCase
import com.sysazo.map.manager.marker.EventTrafficMarker
import map.traffic.TrackingMode
import app.util8.disposeQuietly
import com.sysazo.local.bike.data.mapicon.BaseMapIconItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.data.tutorial.TutorialBalloonType
import com.sysazo.local.bike.presentation.RouteTouchEvent
import java.util.Calendar
import com.sysazo.components.routesearch.search.CarRouteAdditionalInfo
import com.sysazo.libra.exception.LibraServiceInvalidException
import service.NavigationController as LibraService
import app.util8.getSpotKey

/**
 * View model for the route search result screen. The navigators are nullable vars, so calls
 * through them must allow for them being absent. The demo flag is a var and can change after
 * construction.
 *
 * ルート結果および詳細画面の操作と表示状態を管理する ViewModel。
 *
 * This handles the route result screen's UI state and its map, map direction and map event
 * callbacks. Many marker handlers only defer to the interface defaults.
 */
class RouteResultViewModel(
    val param: RouteSearchParam,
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
    val mapCompassViewModel: MapDirectionViewModel,
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    companion object {
        /**
         * One hour in milliseconds: 1000 × 60 × 60 = 3,600,000.
         */
        private const val InterstitialAdTimeInterval = 1000 * 60 * 60
        private const val CAUTION_ICON_MIN_LENGTH_METERS = 500.0
        private const val CAUTION_BLUR_VISIBLE_SCALE_METER = 1000.0
        private const val VIA_ARRIVAL_TIME_CALLOUT_VISIBLE_SCALE_METER = 1000.0
        /**
         * Starting value of bottomSheetMotionProgress; unlike the other constants here it is
         * public.
         */
        const val DEFAULT_BOTTOM_SHEET_MOTION_PROGRESS = 0f

        /**
         * Analytics content type for the wind disaster events and the route detail event.
         * sendAvoidanceEvent and sendFirebaseEvent write the same text as a literal, so changing
         * this constant does not change what they log.
         */
        private const val CONTENT_TYPE = "ルート検索結果v7"

        /**
         * Item id logged each time setUpRouteDetailAdapter fills the detail adapter for a tab.
         */
        private const val ROUTE_DETAIL = "ルート詳細"

        /**
         * fetchConstructionInfo takes the first tab identifier whose priority value is in this
         * list, and sends "recommend" as the request tab unless that identifier's priority equals
         * EXPRESS's value.
         */
        private val CONSTRUCTION_RECOMMEND_PRIORITY = listOf(
            RoutePriority.RECOMMEND,
            RoutePriority.RECOMMEND,
        )

        /**
         * Used by the second lookup of prepareFetchConstructionInfo: the tab is matched by
         * HIGHWAY's priority value, and the request tab becomes "highway" only when the matched
         * identifier's priority equals EXPRESS's value.
         */
        private val CONSTRUCTION_HIGHWAY_PRIORITY = listOf(
            RoutePriority.HIGHWAY,
        )

        /**
         * isRouteArrangeAvailable's last check: after every other condition passes, arranging is
         * offered only when the selected summary's priority is one of these four.
         */
        private val ROUTE_ARRANGE_AVAILABLE_PRIORITIES = setOf(
            RoutePriority.RECOMMEND,
            RoutePriority.FEE_AVAILABLE_HW_ON_FIRST,
            RoutePriority.FEE_NONAVAILABLE_HW_ON_FIRST,
            RoutePriority.NO_HIGHWAY,
        )

        /**
         * Invokes function with value and nothing more; the value is passed through unchecked, so
         * a null reaches the callback as is.
         */
        private fun invokeCallback(function: Function1<Any?, Unit>, value: Any?) {
            function.invoke(value)
        }

        /**
         * Target of the wind disaster marker clicks wired in the first init block. index is a
         * position in windDisasterSections; an index past its end is ignored by
         * showWindDisasterDetail.
         */
        internal fun windDisasterDetailAction(model: RouteResultViewModel, index: Int) = model.showWindDisasterDetail(index)

        /**
         * Converts every regulation with toSoldaVoData and shows them together in one dialog; with
         * no navigator attached nothing is shown. Runs for each emission of
         * mapStateController.soldaVoRequest.
         */
        private fun carSizeSoldaVoAction(model: RouteResultViewModel, roadRegulations: List<NTSoldaVoData>) {
            model.navigator?.showCarSizeSoldaVoDialog(roadRegulations.map { it.toSoldaVoData() })
        }

        /**
         * The map-icon event is logged before the detail opens, so it is sent even when
         * showAvoidanceDetail then returns early for a missing route or group.
         */
        private fun avoidanceDetailAction(model: RouteResultViewModel, index: Int) {
            model.sendAvoidanceEvent("地図アイコン_酷道")
            model.showAvoidanceDetail(index)
        }

        /**
         * Chooses the detail-click tag from the tab the info was fetched for: exactly "recommend"
         * gives the recommend tag, while any other value, or null items, gives the highway tag.
         */
        private fun sendConstructionDetailLog(
            infoItems: ConstructionInfoItems?,
            model: RouteResultViewModel,
            info: ConstructionInfo
        ) {
            val resId = if ("recommend" == infoItems?.requestTab) {
                ConstructionInfoAccessLog.CLICK_DETAIL_RECOMMEND_TAG
            } else {
                ConstructionInfoAccessLog.CLICK_DETAIL_HIGHWAY_TAG
            }
            model.mediaLogUseCase.sendLog(resId, info)
        }

        /**
         * Text used in the bridge and viaduct log: the type's toString followed by the name in
         * parentheses, e.g. a type printing as TUNNEL with name "A" gives "TUNNEL(A)".
         */
        @JvmStatic
        fun describeRoadStructSection(section: RoadStructSection): CharSequence {
            val type = section.type
            val name = section.name
            return type.toString() + "(" + name + ")"
        }

        /** First sort key of the road-name lookups over guide points: the sub-route index. */
        @JvmStatic
        fun roadNameSortKey(point: GuidePoint): Int = point.subRouteIndex

        /** Second sort key of the road-name lookups over guide points: the link index. */
        @JvmStatic
        fun roadNameSortKey2(point: GuidePoint): Int = point.linkIndex

        /** First filter of the SA/PA list: the guide point is of the SA/PA type (65538). */
        @JvmStatic
        fun isSapaCandidate(point: GuidePoint): Boolean = point.guidePointTypes.contains(NTGpInfo.GuidePointType.SAPA)

        /** Second filter of the SA/PA list: the guide point carries SA/PA info. */
        @JvmStatic
        fun isSapaCandidate2(point: GuidePoint): Boolean = point.sapaInfo != null

        /** A failed road-linked construction lookup leaves the construction info unchanged. */
        @JvmStatic
        fun handleConstructionInfoError(throwable: Throwable) = Unit

        /** A failed request whose result is optional is dropped. */
        @JvmStatic
        fun handleError(throwable: Throwable) = Unit
    }

    // Set once startDemo has handed the guidance route to the demo mode.
    private var isDemoStarted = false
    // True while hideSubRoutes has taken the non-selected lines off the map. It stops
    // hideSubRoutes and restoreSubRoutesIfNeeded from acting twice, and a full redraw in
    // addAllSearchRoute or clearFeatureRoad sets it back to false.
    private var areSubRoutesHidden = false
    // Priority that re-searches use while caution or tunnel avoidance is active, captured from the
    // selected summary when avoidance starts. It is cleared only when neither kind of avoidance
    // remains; for example, ending caution avoidance keeps it while tunnel avoidance is still on.
    private var avoidingPriority: RoutePriority? = null
    // Back URL from a DeviceAction param; updateConstruction shows it in place of construction
    // info only when the intent service is SP_HANKO.
    private var backPageSpSiteUrl: String? = null
    // Tilt read in initMapCondition and handed back in restoreMapCondition, which then clears it
    // so it is applied only once.
    private var backupTilt: Float? = null
    // IC category lookup; disposed before each new lookup, so only the latest IC tap opens a spot
    // detail.
    private var categoryObserver: io.reactivex.disposables.Disposable? = null
    /**
     * 現在生成中、または生成済みのルートセクション
     */
    private var currentRouteSection: NTCarSection? = null
    // Group-drive tracking post; replaced at each navigation start whose destination matches the
    // group goal.
    private var groupDriveTrackingObserver: io.reactivex.disposables.Disposable? = null
    /**
     * ナビゲーション表示用に選択されたルート
     */
    /**
     * Setting null also clears the map controller's current route. updateRoute runs only for a
     * non-null route; the current route is set after it, since its drawing resets the map state.
     */
    private var guidanceRoute: RouteSearchSession? = null
        set(value) {
            // The backing field is written first because updateRoute and the code it calls read
            // guidanceRoute, e.g. isAllowedStartNavigation reads the destination of its section.
            field = value
            if (value != null) {
                updateRoute(value)
            }
            mapStateController.currentRoute = value
            // With a null route or identifier the tab selection is left as it was. indexOf yields
            // -1 when the identifier is not in tabIdentifiers, and that -1 is passed to
            // selectedTabIndex.
            val identifier = value?.searchIdentifier ?: return
            tabIdentifiers?.let { mapStateController.selectedTabIndex(it.indexOf(identifier)) }
        }
    // True when preferred tourism road ids were written onto the section's sub-routes;
    // clearPreferredTourismRoads resets the sub-routes only when it is set.
    private var hasPreferredTourismRoads = false
    // Reset by every completed search, so the icon-shown event is logged at most once per search
    // result however often the markers are redrawn.
    private var hasSentWindDisasterIconShowEvent = false
    // 強風アラート詳細を表示したことがあるかどうか。
    private var hasShownWindDisasterDetail = false
    // Service named by a DeviceAction intent. It widens traffic display, congestion avoidance and
    // navigation start for non-members, and makes updateConstruction show the back URL.
    private var intentNtjService: IntentNtjService? = null
    /** 現在選択中の表示パネルが直前回避タブか。 */
    private var isBeforeCautionTabSelected = false
    // Whether the caution overview bands are on the map; updateCautionBlurByScale compares against
    // it so the map manager is called only when the visibility changes.
    private var isCautionBlurShown = false
    /**
     * 横画面表示か
     */
    var isLandscape = false
    // Set once a saved route was updated on this screen. createMyRoutes then prefers the per-tab
    // routes kept in myRoutes over the route the screen was opened with, and
    // onClickBackToRouteSearch no longer reports the route as edited.
    private var isMyRouteSavedInSession = false
    // Set from FeatureCourse.isNaviFree or DeviceAction.isNavigationEnableFreeMember; when true,
    // isAllowedStartNavigation lets a non-member start guidance.
    private var isNavigationEnableFreeMember = false
    // Checked by showCarSpecInputPromoteDialogIfNeed together with plus membership.
    private var isShowedCarSpecInputPromoteDialog = false
    // Makes the feature course alert appear at most once per ViewModel, on top of the persisted
    // "do not show" setting.
    private var isShowedFeatureCourseDisplacementAlert = false
    // Map position captured at each completed search.
    private var mapPosition: MapPosition? = null
    // One entry per tab index, null for a tab without a saved route. Rebuilt by createMyRoutes on
    // each guidance route update and edited in place by onUpdateMyRouteData and
    // onDeletedMyRouteData.
    private var myRoutes: List<MyRoute?>? = null
    // Copy of the section taken when tunnel avoidance starts. cancelTunnelAvoidance searches again
    // from it, and a caution avoidance that removes preferred roads strips them from this copy as
    // well.
    private var originalRouteSectionBeforeTunnelAvoidance: NTCarSection? = null
    // Copy of the field above taken when the first caution avoidance starts; if that avoidance
    // search fails with the dialog, the tunnel snapshot is put back from here.
    private var originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance: NTCarSection? = null
    // Preferred tourism roads and spot rows as they were before the first caution avoidance,
    // restored when the avoidance is cancelled or fails.
    private var preferredStateBeforeCautionAvoidance: PreferredTourismRoadState? = null
    // Touring road rows of the search. When non-null, startRouteSearch saves them instead of the
    // plain spot list, and createRouteSearchTopFromCurrentRoute hands them back to the search
    // screen.
    private var preservedSpotRows: List<TouringRoadSearchRow>? = null
    // Session found by a caution avoidance search; non-null only while the before/after tab pair
    // exists.
    private var routeAfterCautionAvoidance: RouteSearchSession? = null
    // Session that was the guidance route when the first caution avoidance started. It is kept out
    // of pendingDestroyRoutes so the user can switch back to it.
    private var routeBeforeCautionAvoidance: RouteSearchSession? = null
    // Region of the last route the map was fitted to.
    private var routeRegion: MapRegion? = null

    /** 現在登録されている routeSearchObserver.onComplete branch を無効化するためのトークン */
    private var routeSearchGeneration = 0

    // Subscription to the map's search result stream; it disposes itself after the first result
    // and is replaced by every new search.
    private var routeSearchObserver: io.reactivex.disposables.Disposable? = null
    // Copy of the section behind routeAfterCautionAvoidance; switchCautionTab rebuilds the display
    // from a copy of it when the after tab is chosen.
    private var routeSectionAfterCautionAvoidance: NTCarSection? = null
    // Copy of the section the first caution avoidance started from; non-null marks that a
    // pre-avoidance route is held.
    private var routeSectionBeforeCautionAvoidance: NTCarSection? = null
    // Save of the route spot list, written before each search and before demo or guidance starts.
    private var routeSpotObserver: io.reactivex.disposables.Disposable? = null
    // Disposed in onCleared.
    private var spotDetailObserver: io.reactivex.disposables.Disposable? = null
    /** 検索されたルートの一覧 */
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null
    // First ticket of the destination spot, shown in the detail and passed to
    // onRouteSearchFinished. startRouteSearch replaces it only when the destination lookup yields
    // a ticket, so a search without one keeps the earlier value.
    private var ticketInfo: TicketItem? = null
    // Wind section computation of the current route; cancelled whenever the wind state is cleared.
    private var windDisasterJob: kotlinx.coroutines.Job? = null
    // Incremented for each computation that gets as far as launching; a finished computation whose
    // captured value differs has been overtaken and drops its result.
    private var windDisasterRequestGeneration = 0

    val showAnim: Int = R.anim.show_from_top_short
    val hideAnim: Int = R.anim.hide_to_top_short

    val showDetailAnim: Int = R.anim.show_from_bottom_medium
    val hideDetailAnim: Int = R.anim.hide_to_bottom_medium

    // Starts half expanded; onClickBottomSheetHandle reads it to choose the next state.
    val bottomSheetState: ObservableField<Int> = ObservableField<Int>(BottomSheetBehavior.STATE_HALF_EXPANDED)
    /**
     * ボトムシートの展開状態
     */
    var bottomSheetMotionProgress = DEFAULT_BOTTOM_SHEET_MOTION_PROGRESS
    // Landscape expansion flag, toggled by onClickLandscapeBottomSheetExpandButton.
    val isLandscapeExpandedBottomSheet = ObservableBoolean(true)
    // Set to true for non-members after every completed search.
    val shouldShowBillingCautionNote = ObservableBoolean(false)

    // Expanded rows; the closed adapter below holds the matching closed rows. Both are rebuilt
    // from summaryViewModels in createRouteSummaryList, so row i in either adapter shows the same
    // summary.
    val routeSummaryListAdapter = GroupAdapter<GroupieViewHolder>()
    val routeSummaryClosedListAdapter = GroupAdapter<GroupieViewHolder>()
    // Tab identifier selected in routeBeforeCautionAvoidance; narrowToCautionTab and
    // heldCautionTabRoute use it to pick that session's single line and tab.
    private var identifierBeforeCautionAvoidance: NTRouteSummary.RouteSearchIdentifier? = null
    // マイルート登録中
    val duringMyRouteRegister = ObservableBoolean(false)

    val isDarkMode = ObservableBoolean(false)
    // Starts from the saved setting; updateRouteConditionDisplay replaces it with the car type
    // matching each searched section's displacement.
    val carType: ObservableField<CarType> = ObservableField(routeSettingUseCase.carType)
    // Starts from the setting and then follows isEtcApplied of each searched section.
    val isEtc = ObservableBoolean(routeSettingUseCase.isEffectiveUseEtc())

    // Only screens opened from the route search top or a my-route result can go back to the route
    // search, the two param types onClickBackToRouteSearch can turn into a RouteSearchTop.
    val isBackToRouteSearchVisible =
        ObservableBoolean(param is RouteSearchTop || param is MyRouteResult)

    // Last via-callout visibility applied by scale, true while the map scale is 1000 m or less.
    // While it is false, reapplyViaArrivalTimeCalloutVisibleIfNeeded hides the callouts again
    // after markers are redrawn.
    private var isViaArrivalTimeCalloutVisible = true

    /** Sysazo Appのストアを表示する */
    internal val _showSysazoAppStore: kotlinx.coroutines.flow.MutableSharedFlow<Unit> = MutableSharedFlow<Unit>()
    val showSysazoAppStore: kotlinx.coroutines.flow.SharedFlow<Unit> = _showSysazoAppStore.asSharedFlow()
    /** Webページ遷移する */
    private val _showWebView: kotlinx.coroutines.flow.MutableSharedFlow<String> = MutableSharedFlow<String>()
    val showWebView: kotlinx.coroutines.flow.SharedFlow<String> = _showWebView.asSharedFlow()
    // Emitted on every startNavigation call, before the membership check decides whether guidance
    // starts.
    private val _sendNavigationStartLog: kotlinx.coroutines.flow.MutableSharedFlow<Unit> = MutableSharedFlow<Unit>()
    val sendNavigationStartLog: kotlinx.coroutines.flow.SharedFlow<Unit> = _sendNavigationStartLog.asSharedFlow()
    // Carries the RouteSearchTop built by onClickBackToRouteSearch.
    private val _backToRouteSearch: kotlinx.coroutines.flow.MutableSharedFlow<RouteSearchTop> = MutableSharedFlow<RouteSearchTop>()
    val backToRouteSearch: kotlinx.coroutines.flow.SharedFlow<RouteSearchTop> = _backToRouteSearch.asSharedFlow()
    // Wind Disaster detail view state
    // 強風アラート詳細表示の状態。
    private val _windDisasterDetailState: kotlinx.coroutines.flow.MutableStateFlow<WindDisasterDetailState> =
        MutableStateFlow<WindDisasterDetailState>(WindDisasterDetailState.Hidden)
    // Raw tunnel banner state from checkTunnelPassage; the public flows below combine it with the
    // dismissal flag.
    private val _tunnelAvoidanceState: kotlinx.coroutines.flow.MutableStateFlow<TunnelAvoidanceState> =
        MutableStateFlow<TunnelAvoidanceState>(TunnelAvoidanceState.Hidden)
    // Set by dismissTunnelAvoidanceBanner and cleared by reopenTunnelAvoidanceBanner; nothing else
    // in this class resets it, so a dismissal outlives later searches.
    private val _isTunnelBannerDismissed: kotlinx.coroutines.flow.MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Banner state seen by the view: dismissal hides a Detected or Hidden banner but never an
    // Avoiding one. For example Detected("A") with dismissal gives Hidden, while Avoiding("A")
    // stays Avoiding("A"). Eager sharing keeps the value current even without subscribers.
    val tunnelAvoidanceState: kotlinx.coroutines.flow.StateFlow<TunnelAvoidanceState> =
        combine(_tunnelAvoidanceState, _isTunnelBannerDismissed) { state, dismissed ->
            if (dismissed && (state is TunnelAvoidanceState.Detected || state is TunnelAvoidanceState.Hidden)) {
                TunnelAvoidanceState.Hidden
            } else state
        }.stateIn(viewModelScope, SharingStarted.Eagerly, TunnelAvoidanceState.Hidden)
    // True only when the banner was dismissed, the raw state is Detected or Hidden, and no wind
    // detail is open; dismissed with Avoiding gives false, because that banner is still visible.
    val isTunnelAvoidanceReopenButtonVisible: kotlinx.coroutines.flow.StateFlow<Boolean> = combine(
        _tunnelAvoidanceState,
        _isTunnelBannerDismissed,
        _windDisasterDetailState,
    ) { tunnelState, dismissed, windDisasterState ->
        dismissed &&
                (tunnelState is TunnelAvoidanceState.Detected || tunnelState is TunnelAvoidanceState.Hidden) &&
                windDisasterState !is WindDisasterDetailState.Shown
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // True while the raw state is Avoiding, whether or not the banner was dismissed.
    val isTunnelAvoidanceReopenButtonAvoiding: kotlinx.coroutines.flow.StateFlow<Boolean> = _tunnelAvoidanceState
        .map { it is TunnelAvoidanceState.Avoiding }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // The switch for tunnel avoidance: set by startRouteSearchWithTunnelAvoidance and cleared by
    // cancelTunnelAvoidance. While true, every later search keeps tunnel avoidance on,
    // onUpdateGuidanceRoute always picks the first tab and my-route registration is disabled in
    // the detail.
    val isTunnelAvoidanceActive: ObservableBoolean = ObservableBoolean(false)
    // Terrible-road groups of the guidance route built by updateFeatureRoad. A group's index is
    // also its start marker's index and the index its avoidance detail is opened with.
    private var cautionGroups: List<FeatureRoadSectionGroup> = emptyList()
    // Road ids excluded from the search, accumulated over successive avoidances and passed to
    // setUnusedRoadIdSet. Non-empty marks caution avoidance as active.
    private var avoidRoadIds: Set<Int> = emptySet()
    // True while any road is excluded; the tab-pair flag below is true while the before/after
    // sessions exist. Both are set only through updateAvoidingCondition and
    // releaseRouteAfterCautionAvoidance.
    val isCautionAvoiding: ObservableBoolean = ObservableBoolean(false)
    val isCautionTabShown: ObservableBoolean = ObservableBoolean(false)
    // 避ける条件ボタンの選択状態
    val isAvoidingCondition: ObservableBoolean = ObservableBoolean(false)
    // 確定前の回避道路ID
    private var pendingAvoidRoadIds: Set<Int> = emptySet()
    // Draws the caution start markers, bands and signs; its start marker clicks open the avoidance
    // detail through the second init block.
    private val featureRoadMapManager: FeatureRoadMapManager = FeatureRoadMapManager(mapStateController)
    // Avoidance detail view state
    private val _avoidanceDetailState: kotlinx.coroutines.flow.MutableStateFlow<AvoidanceDetailState> = MutableStateFlow<AvoidanceDetailState>(AvoidanceDetailState.Hidden)
    val avoidanceDetailState: kotlinx.coroutines.flow.StateFlow<AvoidanceDetailState> = _avoidanceDetailState.asStateFlow()
    // Observable for showing/hiding avoidance detail UI elements
    val isAvoidanceDetailShown: ObservableBoolean = ObservableBoolean(false)
    // Observable for the map detail display
    val isMapDetailShown: ObservableBoolean = ObservableBoolean(false)
    // Sub-route IDs hidden on the map
    private var hiddenSubRouteIds: List<NTRouteSummary.RouteSearchIdentifier> = emptyList()
    // Avoidance location markers requested in this session
    private var avoidanceDetailLocations: List<NTGeoLocation> = emptyList()
    // マップ上の強風アラート区間のマーカーを管理する
    private val windDisasterMapManager: WindDisasterMapManager = WindDisasterMapManager(mapStateController)
    val windDisasterDetailState: kotlinx.coroutines.flow.StateFlow<WindDisasterDetailState> = _windDisasterDetailState.asStateFlow()
    // 強風アラート詳細の表示状態
    val isWindDisasterDetailShown: ObservableBoolean = ObservableBoolean(false)
    // 風災害範囲と重なる区間の両端座標
    private var windDisasterSections: List<WindDisasterSection> = emptyList()
    // The callback turns detail page actions into navigator calls or ViewModel methods; actions
    // that go through the navigator do nothing once it is detached.
    val routeDetailAdapter: RouteDetailContentsAdapter = RouteDetailContentsAdapter(
        callback = object : RouteDetailContentsAdapterCallback {
            override fun showMemberPage(type: MemberPageInductionType?) {
                navigator?.showMemberPage(type)
            }

            override fun showLoginPage() {
                navigator?.showLoginPage()
            }

            // Only the first detail's site URL is opened; no ticket, no detail or no URL means
            // nothing happens.
            override fun onClickTicketInfo() {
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

            // Passes null to the navigator when there is no guidance route.
            override fun onClickRouteOpinion() {
                val routeOpinionData = guidanceRoute?.let { RouteOpinionData(it) }
                navigator?.showRouteOpinion(routeOpinionData)
            }

            override fun onClickTotalAppBanner() {
                // emit suspends, so it runs in viewModelScope; this flow has no replay, so an
                // event emitted while nothing collects is lost.
                viewModelScope.launch {
                    _showSysazoAppStore.emit(Unit)
                }
            }

            override fun onClickRegisterMyRoute() {
                // Registration runs first; the analytics event is logged even when registration
                // stops at its error snack.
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
    // Whether the route detail is shown; showRouteDetail sets it and hideRouteDetail clears it.
    val isShowRouteDetail: ObservableBoolean = ObservableBoolean(false)
    val isPortrait: ObservableBoolean = ObservableBoolean(false)
    // Holds the saving of the route date and time basis; saveRouteDateTimeBasis disposes the
    // previous pair before adding a new one.
    private var routeSettingObserver: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    // Construction lookups of the current route; clearRouteResult clears it at the start of each
    // search, which disposes lookups still running for an older route.
    private val constructionObserver: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    // Sessions taken off the screen but not yet destroyed. destroyPendingRoutes empties it after a
    // completed search that removes previous routes and in onCleared; the held caution sessions
    // are added only when released.
    private val pendingDestroyRoutes: MutableList<RouteSearchSession> = ArrayList<RouteSearchSession>()
    /** 適用された優先観光道路のID */
    private var appliedPreferredTourismRoadIds: Set<Int> = emptySet()
    /** 適用された優先観光道路のセクション */
    private var appliedPreferredTourismRoadSections: List<PreferredTourismRoadSection> = emptyList()
    /** 削除された優先道路のID */
    /**
     * 条件変更時の再検索でセクションから除く観光道路ID群
     */
    private var removedPreferredRoadIds: Set<Int> = emptySet()
    // Tab models shown above the summaries; createRouteTabViewModels fills it with either one tab
    // per summary or the two caution tabs.
    val routeTabViewModels: MutableList<AbstractRouteTabViewModel> = ArrayList<AbstractRouteTabViewModel>()
    /** ルートタブリスト */
    private val summaryViewModels: MutableList<RouteSummaryItemViewModel> = ArrayList<RouteSummaryItemViewModel>()
    // Model of the selected summary panel. clearRouteResult leaves it in place, so
    // onUpdateGuidanceRoute reads its tabIndex to choose the tab of the next result.
    val selectedSummaryViewModel: ObservableField<RouteSummarySelectedItemViewModel> = ObservableField<RouteSummarySelectedItemViewModel>()
    // Set from the detail adapter each time a tab's detail is set up.
    val myRouteViewModel: ObservableField<RouteResultMyRouteViewModel> = ObservableField<RouteResultMyRouteViewModel>()
    // Detail data in tab order, rebuilt per guidance route; a tab whose createDetail returned null
    // has no entry.
    private val routeDetails: MutableList<RouteDetailData> = ArrayList<RouteDetailData>()
    val zoomControllerViewModel: AppZoomControllerViewModel = AppZoomControllerViewModel(mapStateController)
    // These per-route maps are keyed by route search identifier, so data for one route never mixes
    // with another's. Entries for the same identifier replace each other.
    // LinkedHashMap keeps insertion order for iteration; a key may map to null.
    private val sapaListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<Sapa>> =
        LinkedHashMap()
    // Ferry legs per route identifier; rebuilt by resetFerryListMap and read when the selected
    // route changes.
    private val ferryListMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, List<RouteFerry>> = LinkedHashMap()
    // Insertion order is kept; values may be null.
    // Construction
    /** 施工情報 */
    private val constructionItemMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, ConstructionInfoItems> = LinkedHashMap()
    /** 日の出・日の入り */
    internal val sunriseSunsetItemMap: MutableMap<NTRouteSummary.RouteSearchIdentifier, StargazingForecast> = LinkedHashMap()
    // Origin, vias and goal of the search as locations, in route order. clearRouteResult empties
    // it at the start of every search and createRouteSection refills it, so a search that reuses
    // currentRouteSection runs with it empty.
    private val routeSpotList: MutableList<RouteResultLocation> = ArrayList<RouteResultLocation>()
    // True from construction and from every clearRouteResult until onUpdateGuidanceRoute finishes;
    // the avoidance actions and the caution tab switch return early while it is set.
    var isLoading: ObservableBoolean = ObservableBoolean(guidanceRoute == null)
    // Fixed at construction: true for a route search top that asked for per-section route types
    // and for a my-route result with section priorities. When true, sections take individual leg
    // priorities, tunnel avoidance is never offered and route arranging is unavailable.
    val isSectionRouteTypeSpecified: ObservableBoolean = ObservableBoolean(
        when (param) {
            is RouteSearchTop -> param.isSectionRouteTypeSpecified
            is MyRouteResult -> param.hasSectionPriority()
            else -> false
        }
    )
    // Time of the traffic information shown; set by updateVics and cleared by clearRouteResult and
    // updateVicsTimeDisplay.
    val vicsTime: ObservableField<Date> = ObservableField<Date>()
    // This mirrors traffic visibility only as it was when this ViewModel was created.
    val vicsTimeEnabled: ObservableBoolean = ObservableBoolean(mapStateController.isMarkerVisible())
    // True when vicsTime lies in the future, so the traffic shown is a prediction.
    val isPrediction: ObservableBoolean = ObservableBoolean()
    // Tag of the running search, the current time in milliseconds as text; the result stream
    // cancels the search with this tag when it terminates or is disposed.
    private var routeSearchTag: String = ""

    // 通行規制の変更を監視する
    private var soldaVoDisposable: io.reactivex.disposables.Disposable? =
        mapStateController.soldaVoRequest.subscribe(this::onSoldaVoChanged, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION)

    // Wind marker taps open the section detail by its index in windDisasterSections.
    init {
        windDisasterMapManager.onMarkerClick = this::onWindDisasterMarkerClick
    }

    // Caution start marker taps open the avoidance detail by group index.
    init {
        featureRoadMapManager.onStartMarkerClick = this::onFeatureRoadStartMarkerClick
    }

    // selectRoute fits the map to the route's region only while this is true; onClickRoute turns
    // it off around its onRouteSelected call.
    private var isFitRoute = true
    var isDetailVisible: ObservableBoolean = ObservableBoolean(false)

    // Congestion avoidance routes are open to members, and to everyone when the screen came from
    // the SP_HANKO intent service.
    private fun isAllowedAvoidCongestion(): Boolean =
        memberUseCase.isMember || intentNtjService == IntentNtjService.SP_HANKO

    // Parsed as (member and a traffic road filter other than NONE) or SP_HANKO, so an SP_HANKO
    // intent shows traffic time even with the filter at NONE.
    private fun isAllowedShowVics(): Boolean =
        memberUseCase.isMember && mapSettingUseCase.trafficRoadTypeFilter != TrafficRoadTypeFilter.NONE ||
                intentNtjService == IntentNtjService.SP_HANKO

    // Feature courses are not limited. Otherwise a missing section counts as zero vias: with a
    // limit of 3, a section with 2 vias allows one more and one with 3 does not.
    private fun canAddVia(): Boolean {
        if (param is FeatureCourse) {
            return true
        }
        return (currentRouteSection?.viaSpotCount ?: 0) < memberUseCase.maxViaCount
    }

    // A via point may not be placed on the last via point (or the origin) or on the destination.
    fun canAddVia(location: RouteResultLocation): Boolean {
        // With no section yet there is nothing to compare against, so the spot is allowed.
        val section: NTRouteSection = currentRouteSection ?: return true
        // Current-location spots are resolved to the map's present route spot location before the
        // comparison.
        val selectedSpot = location.toRouteSpot(
            currentSection = mapStateController.routeSpotLocation,
        ).toCoord()

        // Without a destination, or without any via or origin to compare with, the spot is
        // allowed.
        val goal = section.destinationSpot?.toCoord() ?: return true
        // The end of the last leg so far: the last via if there is one, otherwise the origin.
        val end = section.viaSpotList?.lastOrNull()?.toCoord()
            ?: section.originSpot?.toCoord()
            ?: return true

        return !(selectedSpot.isMatching(end) || selectedSpot.isMatching(goal))
    }

    // Redraws every tab line of the session from scratch: the map state is reset and the hidden
    // sub-route bookkeeping is dropped, since all lines are added again below.
    private fun addAllSearchRoute(route: RouteSearchSession) {
        mapStateController.resetState()
        areSubRoutesHidden = false
        hiddenSubRouteIds = emptyList()

        // The selected identifier is drawn as the main line and every other tab present in the
        // session as a sub line; tabs the session does not contain are skipped.
        val main = route.searchIdentifier
        val tabs = tabIdentifiers
        if (tabs != null) {
            val sortedIdentifiers = tabs.filter { route.findRoute(it) != null }
            sortedIdentifiers.forEach { identifier ->
                val type = if (identifier == main) RouteType.MAIN_ROUTE else RouteType.SUB
                mapStateController.addRoute(
                    route, identifier, type, isAllowedAvoidCongestion()
                )
            }
        }

        // The other caution tab's line is drawn last, as a sub line.
        addHeldCautionTabRouteLine()
    }

    // Spot markers are replaced by the session's route markers; the via callouts are then hidden
    // again if the current scale calls for it.
    private fun addAllSearchRouteMarker(route: RouteSearchSession) {
        mapStateController.clearSpotMarkers()
        mapStateController.addRouteMarker(route, true)
        reapplyViaArrivalTimeCalloutVisibleIfNeeded()
    }

    // Adds the line of the caution tab that is not the guidance route, if any, as a sub line.
    private fun addHeldCautionTabRouteLine() {
        val (route, identifier) = heldCautionTabRoute() ?: return
        mapStateController.addRoute(route, identifier, RouteType.SUB, isAllowedAvoidCongestion())
    }

    // Makes the pre-avoidance route the plain current route: all road exclusions end, both held
    // sessions are released, and the avoidance priority survives only while tunnel avoidance needs
    // it.
    private fun adoptBeforeCautionRoute() {
        avoidRoadIds = emptySet()
        pendingAvoidRoadIds = emptySet()
        if (!isTunnelAvoidanceActive.get()) avoidingPriority = null
        routeSectionBeforeCautionAvoidance = null
        discardRouteBeforeCautionAvoidance()
        updateAvoidingCondition()
    }

    // Restores preferred roads from a saved state: the ids are flattened from its sections and the
    // removed ids start empty again. It writes to no section; callers that need the section
    // updated do so themselves.
    private fun applyPreferredState(state: PreferredTourismRoadState) {
        appliedPreferredTourismRoadSections = state.sections
        appliedPreferredTourismRoadIds = state.sections.flatMap { it.roadIds }.toSet()
        hasPreferredTourismRoads = state.sections.isNotEmpty()
        preservedSpotRows = state.rows
        removedPreferredRoadIds = emptySet()
    }

    // Writes the sections into the NTCarSection and records them; an empty list leaves
    // hasPreferredTourismRoads false.
    private fun applyPreferredTourismRoads(
        section: NTCarSection,
        sections: List<PreferredTourismRoadSection>,
    ) {
        setPreferredTourismRoadsToSection(section, sections)
        appliedPreferredTourismRoadSections = sections
        appliedPreferredTourismRoadIds = sections.flatMap { it.roadIds }.toSet()
        hasPreferredTourismRoads = sections.isNotEmpty()
    }

    // The saved condition is resolved against the current time; with no condition the section's
    // time settings stay untouched. The resolved date and basis are also saved as the route
    // settings.
    private fun applySavedDateCondition(section: NTCarSection, dateCondition: RouteDateCondition?) {
        val resolved = dateCondition?.resolvedAt(Date()) ?: return
        section.setSpecifyTime(resolved.timeBasis.specifyType, resolved.date)
        saveRouteDateTimeBasis(resolved.date, resolved.timeBasis)
    }

    // Each via's leg gets its own priority, RECOMMEND when none is set; the general search
    // condition is applied after the via priorities and before the destination's leg gets its own.
    private fun applySectionIndividualPriorities(
        section: NTCarSection,
        viaList: List<RouteResultLocation>?,
        goal: RouteResultLocation,
    ) {
        viaList?.forEachIndexed { index, point ->
            section.setViaIndividualPriority(
                point.sectionPriority?.toSectionSearchPriority()
                    ?: NTCarRouteSearchPriority.RECOMMEND,
                index,
            )
        }

        routeSettingUseCase.applyRouteSearchCondition(
            section = section,
            isMember = memberUseCase.isMember,
        )
        section.setDestinationIndividualPriority(
            goal.sectionPriority?.toSectionSearchPriority() ?: NTCarRouteSearchPriority.RECOMMEND,
        )
    }

    // Matches a point to a touring-road spot by exact latitude and longitude in milliseconds. Only
    // the virtual-spot flag and touring road id are copied over; an unmatched point comes back
    // unchanged.
    private fun applyTouringRoadInfo(point: RouteResultLocation): RouteResultLocation {
        val spot = routeSpotList.firstOrNull {
            it.touringRoadId != null &&
                it.latMillSec == point.latMillSec &&
                it.lonMillSec == point.lonMillSec
        } ?: return point

        return point.copy(
            isVirtualSpot = spot.isVirtualSpot,
            touringRoadId = spot.touringRoadId,
        )
    }

    // Searches again without the roads of the caution group at clickedTabIndex, an index into
    // cautionGroups. The first avoidance snapshots the section, session, identifier and preferred
    // roads so they can be restored; later avoidances add to the excluded set. With the before tab
    // selected, the search starts over from that snapshot.
    private fun avoidCautionRoad(clickedTabIndex: Int) {
        // Ignored while a search is still loading.
        if (isLoading.get()) return
        val group = cautionGroups.getOrNull(clickedTabIndex) ?: return
        val guidanceRoute = this.guidanceRoute
        // The group's road ids are resolved against the guidance route's guide points; without
        // guide points they resolve against an empty list.
        val roadIds = cautionGroupRoadIds(group, guidanceRoute?.getGuidePointsFor(guidanceRoute.searchIdentifier).orEmpty().toGuidePointRoadIds())
        Timber.Forest.d("酷道回避: 避ける道路ID=%s", roadIds.sorted())
        if (roadIds.isEmpty()) return
        // Nothing is searched when every id is already excluded in the route shown; e.g. excluded
        // {1, 2, 3} and group ids {2, 3} return here.
        if (getDisplayedAvoidRoadIds().containsAll(roadIds)) return

        // Start again from the route held before avoidance while its tab is selected.
        val baseSection = routeSectionBeforeCautionAvoidance
            .takeIf { isBeforeCautionTabSelected && routeBeforeCautionAvoidance != null }
        val preferredStateForBaseSection = preferredStateBeforeCautionAvoidance
            .takeIf { baseSection != null }
        // Otherwise the search builds on the current section; without one there is nothing to
        // avoid from.
        val baseRouteSectionBeforeCautionAvoidance = baseSection
            ?: this.currentRouteSection
            ?: return

        sendAvoidanceEvent("回避提案_酷道回避")
        val priority = selectedAvoidancePriority()
        // Starting from the pre-avoidance route discards the ids that were excluded in the after
        // tab.
        if (isBeforeCautionTabSelected) avoidRoadIds = emptySet()
        // Reusing the snapshot also restores the preferred roads that belonged to it; a new
        // snapshot is taken only when no roads are excluded yet.
        if (baseSection != null) {
            preferredStateForBaseSection?.let { applyPreferredState(it) }
        } else if (avoidRoadIds.isEmpty()) {
            // The snapshot is a copy, so the search built below cannot change it.
            routeSectionBeforeCautionAvoidance = NTCarSection(baseRouteSectionBeforeCautionAvoidance)
            discardRouteBeforeCautionAvoidance()
            val previousRoute = this.guidanceRoute
            routeBeforeCautionAvoidance = previousRoute
            identifierBeforeCautionAvoidance = previousRoute?.searchIdentifier
            preferredStateBeforeCautionAvoidance = PreferredTourismRoadState(appliedPreferredTourismRoadSections, preservedSpotRows)
            val originalRouteSection = originalRouteSectionBeforeTunnelAvoidance
            originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = originalRouteSection?.let(::NTCarSection)
        }

        // The previous after-avoidance session is released; unless it is the guidance route it is
        // destroyed after the next completed search.
        releaseRouteAfterCautionAvoidance()
        isBeforeCautionTabSelected = false
        avoidingPriority = priority
        // Ids accumulate while only the new ones are pending: excluded {1} plus group {2, 3} gives
        // {1, 2, 3}, with {2, 3} checked later by checkCautionAvoidResult.
        avoidRoadIds = avoidRoadIds + roadIds
        pendingAvoidRoadIds = roadIds
        updateAvoidingCondition()

        val searchSection = NTCarSection(baseRouteSectionBeforeCautionAvoidance)
        val preferredRoadIds = preferredTourismRoadIdsOf(group)
        // Preferred roads inside the avoided group are removed from the search copy and from the
        // tunnel snapshot, so a later cancel of tunnel avoidance does not apply them again.
        if (preferredRoadIds.isNotEmpty()) {
            this.originalRouteSectionBeforeTunnelAvoidance?.let {
                stripPreferredTourismRoadsFromSection(it, preferredRoadIds)
            }
            removePreferredTourismRoads(searchSection, preferredRoadIds)
        }

        // The current tunnel setting and the avoidance priority go into the search; the exclusions
        // themselves are applied inside startRouteSearch from avoidRoadIds.
        startRouteSearch(isRouteConditionChanged = false,
            sectionOverride = searchSection,
            enableTunnelAvoidance = isTunnelAvoidanceActive.get(),
            forcePriority = priority,
        )
    }

    // First tab of the session, in optimized order, whose summary is a car route summary.
    private fun avoidanceTabIdentifier(after: RouteSearchSession) = optimizeSearchedRoute(after).firstOrNull { identifier ->
        after.findRouteSummary(identifier) is NTCarRouteSummary
    }

    // Distance and travel time fall back to -1 when the guidance result cannot be read.
    private fun GuidePoint.buildSapa(searchResult: RouteResultStore?): Sapa {
        // Without a guidance result the distance is null and the time stays 0; -1 applies only
        // when acquire fails.
        val guidanceResult = searchResult?.guidanceResult
        val index = this.index
        val distance = if (guidanceResult != null) {
            if (guidanceResult.acquire()) {
                val distance = guidanceResult.ndkNvGuidanceResultGetGpDistance(
                    guidanceResult.nativePointer,
                    -1,
                    index,
                )
                // release() is called only after acquire() returned true, pairing each successful open with
                // one release.
                guidanceResult.release()
                distance
            } else -1
        } else null

        // Travel time in seconds; the arrival below is departure plus time × 1000 ms, e.g.
        // departure 10:00 and 1,800 give 10:30.
        var time = 0
        if (guidanceResult != null) {
            if (guidanceResult.acquire()) {
                time = guidanceResult.ndkNvGuidanceResultGetGpTravelTime(
                    guidanceResult.nativePointer,
                    -1,
                    index,
                )
                guidanceResult.release()
            } else time = -1
        }

        val sapaInfo = this.sapaInfo
        // An empty intersection name is shown under the generic SA/PA label.
        return Sapa(
            sapaInfo?.sapaId,
            intersectionName.name.ifEmpty { "SA・PA" },
            sapaInfo?.facilityList?.toList(),
            distance,
            time,
            searchResult?.departureTime?.let { Date(it.time + time * 1000) },
            sapaInfo?.sapaType,
            location,
        )
    }

    // Sets the tunnel banner state for the selected route. Checks run in order: per-section
    // priorities hide it, active avoidance keeps it as Avoiding, missing route data hides it, and
    // only then is the route checked for an avoidable tunnel.
    private fun checkTunnelPassage(route: RouteSearchSession) {
        if (!isSectionRouteTypeSpecified.get().not()) {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
            return
        }
        // While avoiding, the label of the earlier state is kept; coming from Hidden the label
        // becomes an empty string.
        if (isTunnelAvoidanceActive.get()) {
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
        // The banner is offered only when there is both an avoidable tunnel and a label for it.
        if (result.hasAvoidableTunnel && label != null) {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Detected(label)
        } else {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
        }
    }

    // Runs once per caution search, after the new route's caution groups are built: it consumes
    // pendingAvoidRoadIds and shows a toast if any of those ids still lies on a terrible-road
    // group of the new route.
    private fun checkCautionAvoidResult() {
        if (pendingAvoidRoadIds.isEmpty()) return
        val preAvoidIds = pendingAvoidRoadIds
        pendingAvoidRoadIds = emptySet()
        val afterRoadIds = guidanceRoute?.let { it.getGuidePointsFor(it.searchIdentifier) }
            .orEmpty()
            .toGuidePointRoadIds()
        val directionGroups = cautionGroups

        // E.g. pending {5, 6} and a group that now resolves to {6, 9} means road 6 could not be
        // avoided.
        val stillPresent = directionGroups.any { group ->
            cautionGroupRoadIds(group, afterRoadIds)
                .any { roadId -> roadId in preAvoidIds }
        }
        if (stillPresent) {
            navigator?.showToast(com.sysazo.local.bike.R.string.route_result_avoidance_unavoidable_note)
        }
    }

    // Resets the screen for a new result. The route being left is queued for destruction unless it
    // is one of the caution pair, which stays alive for tab switching.
    private fun clearRouteResult() {
        constructionObserver.clear()
        mapStateController.run {
            resetState()
            showSapaMarker()
            showInOutIcMarker()
            showFerryMarkers()
            resumeState()
        }
        guidanceRoute
            ?.takeIf { it !== routeBeforeCautionAvoidance && it !== routeAfterCautionAvoidance }
            ?.let(pendingDestroyRoutes::add)
        // Assigning null runs the setter, which also clears the map controller's current route.
        guidanceRoute = null
        isLoading.set(true)
        vicsTime.set(null)
        routeSpotList.clear()
        isDetailVisible.set(false)
        closeWindDisasterDetail()
        // Cancelling the job keeps a wind computation of the old route from drawing markers on the
        // new one.
        windDisasterJob?.cancel(null)
        windDisasterSections = emptyList()
        windDisasterMapManager.clearAll()
        clearFeatureRoad()
    }

    // Removes route layers and spot markers and re-shows the marker sets, then drops wind markers
    // and feature road overlays.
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

    // Closes the avoidance detail without re-adding sub-routes; both callers remove or redraw the
    // route lines themselves.
    private fun clearFeatureRoad() {
        exitAvoidanceDetail(restoreSubRoutes = false)
        areSubRoutesHidden = false
        hiddenSubRouteIds = emptyList()
        featureRoadMapManager.clear()
        isCautionBlurShown = false
        cautionGroups = emptyList()
    }

    // Touring rows and removed ids are always reset, but the section's sub-route ids only when
    // preferred roads were applied.
    private fun clearPreferredTourismRoads(section: NTCarSection) {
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

    // Unlike clearRouteResult, this also forgets that a wind detail was shown, so the start dialog
    // can appear again.
    private fun clearWindDisaster() {
        closeWindDisasterDetail()
        windDisasterJob?.cancel(null)
        windDisasterSections = emptyList()
        hasShownWindDisasterDetail = false
        windDisasterMapManager.clearAll()
    }

    // Union of the road ids each section of the group resolves to on the given route; ids shared
    // by several sections count once.
    private fun cautionGroupRoadIds(
        group: FeatureRoadSectionGroup,
        routeGuidePointRoadIds: List<GuidePointRoadIds>
    ): Set<Int> = group.sections.flatMap { section ->
            CautionSectionRoadIdResolver.roadIds(section, routeGuidePointRoadIds)
        }.toSet()

    // Feature courses use the displacement from the search setting; other screens read the
    // section's car spec max load, null without a section or spec.
    private fun conditionDisplacement(section: NTCarSection?): Int? = if (param is FeatureCourse) {
        routeSettingUseCase.searchDisplacement()
    } else {
        section?.carSpec?.maxLoad
    }

    // A spot without a name gets the Unknown placeholder, which isNeedConvertSpotName later treats
    // as replaceable by an address.
    private fun convertFromSpotToLocation(spot: Spot): RouteResultLocation {
        return RouteResultLocation(
            name = spot.name ?: RouteSpotName.Unknown.name,
            latMillSec = spot.coord.lat,
            lonMillSec = spot.coord.lon,
            roadCategory = spot.roadCategory(),
            code = spot.code,
            addressCode = spot.addressCode,
            type = PeltaRiaType.NORMAL,
            nodeId = spot.nodeId,
            isExcludeTunnel = spot.isExcludeTunnel
        )
    }

    // Summary of the after tab, numbered 1 and without display priority; null without a pair or
    // without a car tab.
    private fun createAvoidanceSummary(): RouteSummary? {
        val route = routeAfterCautionAvoidance ?: return null
        val identifier = avoidanceTabIdentifier(route) ?: return null
        return createSummary(identifier, route, 1, null)
    }

    // Summary of the before tab from the saved identifier; null when either is missing.
    private fun createBeforeAvoidanceSummary(): RouteSummary? {
        val route = routeBeforeCautionAvoidance ?: return null
        val identifier = identifierBeforeCautionAvoidance ?: return null
        return createSummary(identifier, route, 1, null)
    }

    // Start and end times of a caution group: the transit time to the start link of its first
    // range and to the end link of its last, each added to the route's departure. Departure 10:00
    // plus 1,200,000 ms gives 10:20. Any missing piece yields null.
    private fun createCautionPassTime(
        group: FeatureRoadSectionGroup,
        route: RouteSearchSession
    ): AvoidanceDetailState.PassTime? {
        val nvResult = route.getNvRouteResult() ?: return null
        val firstRange = group.sections.firstOrNull()?.linkRanges?.firstOrNull() ?: return null
        val lastRange = group.sections.lastOrNull()?.linkRanges?.lastOrNull() ?: return null
        val summary = route.findRoute(route.searchIdentifier) ?: return null
        val departureTime = summary.departureTime ?: return null

        val startMs = nvResult.getTransitTimeToPosition(
            WindRoutePosition(firstRange.subRouteIndex.toLong(), firstRange.startLinkIndex.toLong(), 0L)
        ) ?: return null
        val endMs = nvResult.getTransitTimeToPosition(
            WindRoutePosition(lastRange.subRouteIndex.toLong(), lastRange.endLinkIndex.toLong(), 0L)
        ) ?: return null

        val timeFormatter = DateFormat.TIME_SPLIT_COLON
        return AvoidanceDetailState.PassTime(
            startText = timeFormatter.toString(Date(departureTime.time + startMs)),
            endText = timeFormatter.toString(Date(departureTime.time + endMs))
        )
    }

    // One detail per tab in tab order; a tab for which createDetail returns null is left out.
    private fun createDetails(route: RouteSearchSession) = mutableListOf<RouteDetailData>().apply {
        val identifiers = tabIdentifiers ?: return@apply

        identifiers.forEach { identifier ->
            val highwayStreetInfo = (route.findRouteSummary(identifier) as? NTCarRouteSummary)
                ?.guideSummary
                ?.streetInfoList
                ?.firstOrNull { it.isHighway }
            val items = constructionItemMap[identifier]
            val forecast = sunriseSunsetItemMap[identifier]
            val data = RouteDetailData.createDetail(
                identifier = identifier,
                libraResult = route,
                carType = routeSettingUseCase.carType,
                displacement = routeSettingUseCase.searchDisplacement(),
                userCarInfo = memberUseCase.userCarInfo,
                isUseEtc = isEtcApplied(),
                construction = items,
                sunriseSunset = forecast,
                navigator = navigator,
                fuelEfficiency = routeSettingUseCase.selectedVehicleFuelEfficiency(),
                click = { info: ConstructionInfo ->
                    sendConstructionDetailLog(items, this@RouteResultViewModel, info)
                }
            ) ?: return@forEach
            add(data)
        }
    }

    // Per-tab saved routes. When the screen was opened with a registered route, every tab shows it
    // unless a route was saved during this session, in which case the tab's own entry wins where
    // present: 3 tabs opened with route R and nothing saved give [R, R, R]. Otherwise earlier
    // entries are kept by index, null beyond.
    private fun createMyRoutes(tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>?): List<MyRoute?> {
        val myRouteResult = (param as? MyRouteResult)?.takeIf { it.isRegisteredMyRoute }
            ?.myRoute
            ?: (param as? RouteSearchTop)?.takeIf { it.isRegisteredMyRoute }
                ?.myRoute
        val identifiersSize = tabIdentifiers?.size ?: 0
        return if (myRouteResult != null) {
            List(identifiersSize) { tabId ->
                this@RouteResultViewModel.myRoutes?.elementAtOrNull(tabId).takeIf { isMyRouteSavedInSession }
                    ?: myRouteResult
            }
        } else {
            List(identifiersSize) { tabId -> this@RouteResultViewModel.myRoutes?.elementAtOrNull(tabId) }
        }
    }

    /**
     * ガイダンス中のルートから探索条件を復元する
     */
    private fun createRouteSearchTopFromCurrentRoute(
        topParam: RouteSearchTop,
    ): RouteSearchTop? {
        // Any missing piece ends with null, and the caller falls back to the param it passed.
        val routeSession = guidanceRoute ?: return null
        val routeResultStore =
            routeSession.findRoute(routeSession.searchIdentifier) ?: return null
        val routeResultSection =
            routeResultStore.getRouteSection() ?: return null
        val carRouteSection = routeResultSection as? NTCarSection
        val origin = RouteResultLocation(
            routeSpot = routeResultSection.originSpot ?: return null,
        )
        val goal = RouteResultLocation(
            routeSpot = routeResultSection.destinationSpot ?: return null,
        ).copy(
            sectionPriority = carRouteSection?.destinationIndividualPriority?.let {
                // Leg priorities are read back from the section and mapped to chip priorities; a
                // value with no matching priority gives null.
                RoutePriority.findByCarPriority(priority = it)?.toSectionChipPriority()
            },
        )
        val viaList = routeResultSection.viaSpotList?.mapIndexed { index, routeSpot ->
            RouteResultLocation(
                routeSpot = routeSpot,
            ).copy(
                sectionPriority =
                carRouteSection?.getViaIndividualPriority(index)?.let {
                    RoutePriority.findByCarPriority(priority = it)?.toSectionChipPriority()
                },
            )
        }
        // Spots come from the current route while date, flags and my-route data come from
        // topParam; touring road info is re-attached by matching coordinates.
        return RouteSearchTop(
            origin = applyTouringRoadInfo(origin),
            goal = applyTouringRoadInfo(goal),
            viaList = viaList?.map {
                applyTouringRoadInfo(it)
            },
            date = topParam.date,
            timeBasis = topParam.timeBasis,
            myRoute = topParam.myRoute,
            isRegisteredMyRoute = topParam.isRegisteredMyRoute,
            forcePriority = topParam.forcePriority,
            isSavedRouteEdited = topParam.isSavedRouteEdited,
            isSectionRouteTypeSpecified = topParam.isSectionRouteTypeSpecified,
            touringRoadRows = preservedSpotRows.orEmpty(),
        )
    }

    // Builds a fresh section from the param. Most types go through
    // createSimpleSectionAppliedRouteSearchSettings; DeviceAction, RouteSearchTop and
    // AfterBillingFromRouteSimulation add their spots and times themselves. Every branch also
    // fills routeSpotList.
    private fun createRouteSection(): NTCarSection {
        return when (param) {
            is GoHere -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is Detail -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is FeatureCourse -> {
                // Feature courses force NEW_RECOMMEND, a ferry only when the course has one, and
                // the fixed course condition.
                isNavigationEnableFreeMember = param.isNaviFree
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                    forceFerry = param.isFerry.takeIf { isFerry -> isFerry },
                    forcePriority = RoutePriority.NEW_RECOMMEND,
                    useFeatureCourseFixedCondition = true,
                )
            }

            is TouringRoadDetail -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is MyFolder -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is MyFolderList -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is MyRouteResult -> {
                val isSectionRoute = isSectionRouteTypeSpecified.get()
                val section = param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                    myRoute = param.myRoute,
                    // 区間個別優先度ルートでない場合のみルートの保持優先度を引数に渡す
                    forcePriority = if (isSectionRoute.not()) param.forcePriority else null,
                    useSectionPriority = isSectionRoute,
                )
                // The saved date condition is applied only to the first section of the screen;
                // later rebuilt sections keep the time settings as built.
                if (currentRouteSection == null) {
                    applySavedDateCondition(section, param.dateCondition)
                }
                section
            }

            is CategoryResult -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is FenmeTiaTop -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is FenmeTiaResult -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is PhoneNumberResult -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is GroupDrive -> {
                param.createSimpleSectionAppliedRouteSearchSettings(
                    routeSettingUseCase = routeSettingUseCase,
                    memberUseCase = memberUseCase,
                )
            }

            is DeviceAction -> {
                // Here, as for RouteSearchTop and AfterBillingFromRouteSimulation, virtual spots
                // stay in routeSpotList.
                routeSpotList.addAll(
                    createRouteSpotList(
                        origin = param.origin,
                        goal = param.goal,
                        viaList = param.viaList,
                    ),
                )
                val section = param.createSimpleSection()
                val currentSection = mapStateController.getRouteSpotLocation()
                param.viaList?.forEach { via ->
                    section.addViaSpot(via.toRouteSpot(currentSection = currentSection))
                }
                routeSettingUseCase.applyRouteSearchCondition(
                    section = section,
                    isMember = memberUseCase.isMember,
                )
                section.setSpecifyTimeDate(param.date)
                section.setSpecifyTimeType(
                    param.timeBasis.specifyType,
                )
                // A null flag leaves congestion avoidance as the search condition set it; true
                // gives DEFAULT and false gives NONE.
                val isJamAvoidance = param.isJamAvoidance
                val jamAvoidance = JamAvoidance.DEFAULT
                if (isJamAvoidance != null) {
                    section.setJamAvoidance(
                        if (isJamAvoidance) jamAvoidance else JamAvoidance.NONE,
                    )
                }
                isNavigationEnableFreeMember = param.isNavigationEnableFreeMember

                param.ntjService?.let {
                    // インテント情報を保持
                    this.intentNtjService = it
                    // For non-members, TOTAL limits traffic sources to probe data and SP_HANKO
                    // allows all sources; both force DEFAULT congestion avoidance. Members keep
                    // their own settings.
                    when (it) {
                        IntentNtjService.TOTAL -> {
                            if (!memberUseCase.isMember) {
                                val starterSetting =
                                    mapStateController.getRouteSearchStarterSetting()
                                starterSetting.trafficSources =
                                    RouteSearchTrafficInformation.ONLY_PROBE.trafficInfo
                                mapStateController.updateStarterSetting(starterSetting)
                                section.setJamAvoidance(jamAvoidance)
                            }
                        }

                        IntentNtjService.SP_HANKO -> {
                            if (!memberUseCase.isMember) {
                                val starterSetting =
                                    mapStateController.getRouteSearchStarterSetting()
                                starterSetting.trafficSources =
                                    RouteSearchTrafficInformation.ALL.trafficInfo
                                mapStateController.updateStarterSetting(starterSetting)
                                section.setJamAvoidance(jamAvoidance)
                            }
                        }
                    }
                }
                this.backPageSpSiteUrl = param.backUrl
                section
            }

            is RouteSearchTop -> {
                routeSpotList.addAll(
                    createRouteSpotList(
                        origin = param.origin,
                        goal = param.goal,
                        viaList = param.viaList,
                    ),
                )
                val section = param.createSimpleSection()
                val currentSection = mapStateController.getRouteSpotLocation()
                param.viaList?.forEach { via ->
                    section.addViaSpot(via.toRouteSpot(currentSection = currentSection))
                }
                section.setSpecifyTime(param.timeBasis.specifyType, param.date)
                // With per-section types each leg gets its own priority; otherwise the general
                // condition is applied with the param's forced priority.
                when (isSectionRouteTypeSpecified.get()) {
                    true -> {
                        // 個別優先度からルート探索条件を適用する
                        applySectionIndividualPriorities(
                            section = section,
                            viaList = param.viaList,
                            goal = param.goal,
                        )
                    }

                    false -> {
                        routeSettingUseCase.applyRouteSearchCondition(
                            section = section,
                            isMember = memberUseCase.isMember,
                            forcePriority = param.forcePriority,
                        )
                    }
                }
                applyPreferredTourismRoads(section, param.preferredTourismRoadSections)
                // An empty row list becomes null, so the plain spot list is saved instead.
                preservedSpotRows = param.touringRoadRows.takeIf { rows -> rows.isNotEmpty() }
                section
            }

            is AfterBillingFromRouteSimulation -> {
                routeSpotList.addAll(
                    createRouteSpotList(
                        origin = param.origin,
                        goal = param.goal,
                        viaList = param.viaList,
                    ),
                )
                val section = param.createSimpleSection()
                val currentSection = mapStateController.getRouteSpotLocation()
                param.viaList?.forEach { via ->
                    section.addViaSpot(via.toRouteSpot(currentSection = currentSection))
                }
                section.setSpecifyTime(param.timeBasis.specifyType, param.date)
                routeSettingUseCase.applyRouteSearchCondition(
                    section = section,
                    isMember = memberUseCase.isMember,
                )
                section
            }
        }
    }

    // Origin A, vias [B, C] and goal D give [A, B, C, D]; a null via list gives [A, D].
    private fun createRouteSpotList(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>? = null,
    ): List<RouteResultLocation> {
        return buildList {
            add(origin)
            viaList?.let { via ->
                addAll(via)
            }
            add(goal)
        }
    }

    // Rebuilds both list adapters from new item models, one per summary, each marked with the
    // current caution tab.
    private fun createRouteSummaryList(route: RouteSearchSession) {
        val summaries = createSummaries(route)
        summaryViewModels.clear()
        summaryViewModels.addAll(
            elements = summaries.map {
                RouteSummaryItemViewModel(
                    routeSummary = it,
                    listener = object : RouteSummaryClickListener {
                        override fun onClickList(
                            summary: RouteSummary,
                            position: Int,
                        ) {
                            onSelectSummaryList(
                                summary = summary,
                                position = position,
                            )
                        }

                        override fun onClickRouteDetail(
                            summary: RouteSummary,
                            position: Int,
                        ) {
                            // 横向き表示の場合のみ詳細を表示する
                            if (!isLandscape) return
                            onSelectSummaryList(
                                summary = summary,
                                position = position,
                            )
                            showRouteDetail(position = position)
                        }

                        override fun onClickStartNavigation(summary: RouteSummary) {
                            startNavigation()
                        }
                    },
                    isMember = memberUseCase.isMember,
                ).apply {
                    cautionTab.set(currentCautionTab())
                }
            },
        )
        routeSummaryListAdapter.apply {
            clear()
            addAll(summaryViewModels.map { RouteSummaryExpandedItem(it) })
        }
        routeSummaryClosedListAdapter.apply {
            clear()
            addAll(summaryViewModels.map { RouteSummaryClosedItem(it) })
        }
    }

    // With a caution pair there are two tabs, before and after: the selected summary fills its own
    // slot and the other is built from the held session. If the other cannot be built, it falls
    // back to one tab per summary.
    private fun createRouteTabViewModels(selected: RouteSummary): List<RouteTabViewModel> =
        if (routeAfterCautionAvoidance != null) {
            val beforeCaution = if (isBeforeCautionTabSelected) selected else createBeforeAvoidanceSummary()
            val afterCaution = if (isBeforeCautionTabSelected) createAvoidanceSummary() else selected
            when {
                beforeCaution != null && afterCaution != null -> {
                    listOf(
                        RouteTabViewModel(
                            summary = beforeCaution,
                            selectedRoute = selected,
                            cautionTab = RouteTabViewModel.CautionTab.BEFORE_AVOIDANCE,
                        ),
                        RouteTabViewModel(
                            summary = afterCaution,
                            selectedRoute = selected,
                            cautionTab = RouteTabViewModel.CautionTab.AVOIDANCE,
                        ),
                    )
                }
                else -> {
                    summaryViewModels.map { RouteTabViewModel(summary = it.routeSummary, selectedRoute = selected) }
                }
            }
        } else {
            summaryViewModels.map { RouteTabViewModel(summary = it.routeSummary, selectedRoute = selected) }
        }

    // SA/PA entries from the guide points of that identifier; null when the session has no guide
    // points for it.
    private fun createSapaList(route: RouteSearchSession, identifierSummary: NTRouteSummary.RouteSearchIdentifier): List<Sapa>? {
        val routeResult = route.findRoute(identifierSummary)
        return route.getGuidePointsFor(identifierSummary)
            ?.asSequence()
            ?.filter { it.guidePointTypes.contains(NTGpInfo.GuidePointType.SAPA) }
            ?.filter { it.sapaInfo != null }
            ?.map { guidePoint -> guidePoint.buildSapa(routeResult) }
            ?.toList()
    }

    // Only origin and destination are set; current-location spots become the map's route spot
    // location.
    private fun RouteResultLocationProvider.createSimpleSection(provider: RouteResultLocationProvider = this) = NTCarSection().apply {
        val coord = mapStateController.routeSpotLocation
        originSpot = provider.origin.toRouteSpot(coord)
        destinationSpot = provider.goal.toRouteSpot(coord)
    }

    // Adds the param's spots to routeSpotList without virtual spots, builds the section with vias,
    // then applies per-leg priorities or the general condition. A my-route with a non-blank shape
    // point id also asks the search to restore that shape in the same direction.
    private fun RouteResultLocationProvider.createSimpleSectionAppliedRouteSearchSettings(
        provider: RouteResultLocationProvider = this,
        routeSettingUseCase: RouteSettingUseCase,
        memberUseCase: MemberUseCase,
        myRoute: MyRoute? = null,
        forceFerry: Boolean? = null,
        forcePriority: RoutePriority? = null,
        useFeatureCourseFixedCondition: Boolean = false,
        useSectionPriority: Boolean = false,
    ): NTCarSection {
        routeSpotList.addAll(createRouteSpotList(provider.origin, provider.goal, provider.viaList).withoutVirtualSpots())
        val coord = mapStateController.routeSpotLocation
        val section = createSimpleSection(provider).apply {
            provider.viaList?.forEach { addViaSpot(it.toRouteSpot(coord)) }
        }
        if (useSectionPriority) {
            applySectionIndividualPriorities(section, provider.viaList, provider.goal)
        } else {
            routeSettingUseCase.applyRouteSearchCondition(
                section,
                memberUseCase.isMember,
                forcePriority,
                forceFerry = forceFerry,
                useFeatureCourseFixedCondition = useFeatureCourseFixedCondition,
            )
        }
        myRoute?.shapePointsId
            ?.takeIf { it.isNotBlank() }
            ?.also { shapePointsId -> section.setRestoreRouteShapePoints(shapePointsId, RouteDirectionType.SAME) }
        return section
    }

        // Summaries of the car tabs, numbered separately for highway and ordinary routes: tabs
        // [highway, ordinary, highway] get 1, 1 and 2.
        private fun createSummaries(route: RouteSearchSession): List<RouteSummary> {
            val summaries = mutableListOf<RouteSummary>()
            val carSummaryIds = tabIdentifiers?.filter { id ->
                route.findRouteSummary(id) is NTCarRouteSummary
            } ?: emptyList()
            // 各サマリーの表示用優先度（最初の推奨のみ残す）。
            val displayPriorities = carSummaryIds
                .map { resolveDisplayPriority(it, route) }
                .let { RoutePriorityLabelResolver.keepFirstRecommend(it) }
            var ordinaryRouteNumber = 0
            var highwayRouteNumber = 0
            carSummaryIds.forEachIndexed { index, identifier ->
            val ntRouteSummary = route.findRouteSummary(identifier) as? NTCarRouteSummary ?: return@forEachIndexed
            // The display priority is taken by the tab's position among car tabs, the order the
            // list above was built in.
            val displayPriority = displayPriorities.getOrNull(index)
                if (RouteSummaryItemViewModel.isHighwayRoute(ntRouteSummary)) {
                    highwayRouteNumber++
                    summaries.add(createSummary(identifier, route, routeNumber = highwayRouteNumber, displayPriority = displayPriority) ?: return@forEachIndexed)
                } else {
                    ordinaryRouteNumber++
                    summaries.add(createSummary(identifier, route, routeNumber = ordinaryRouteNumber, displayPriority = displayPriority) ?: return@forEachIndexed)
                }
            }
            return summaries
        }

    // Builds one summary from IC entries, up to two via road names and the route totals. Returns
    // null for a non-car summary.
    private fun createSummary(id: NTRouteSummary.RouteSearchIdentifier, result: RouteSearchSession, routeNumber: Int, displayPriority: RoutePriority?): RouteSummary? {
        val summary = result.findRouteSummary(id)
        if (summary !is NTCarRouteSummary) return null
        val routeResult = result.findRoute(id)
        val priority = RouteSummaryItemViewModel.createPriority(id)
        // 出口・入口IC
        val inOutIcList: List<RouteInOutIc> = if (routeResult != null) {
            // Without a departure time the current time is the base for the minutes.
            val startTime = routeResult.departureTime ?: Date()
            buildList {
                var distance = 0
                // distance adds up the gaps between guide points, so each IC carries its distance
                // from the start: gaps 1200, 800 and 500 put the third point at 2500.
                result.getGuidePointsFor(id)?.forEachIndexed { index, pt ->
                    distance += pt.distanceFromPrevPoint
                    val time = routeResult.getPassTime(pt.index)
                    // Whole minutes since departure, truncated: a pass 45.5 minutes after
                    // departure gives 45.
                    val minute = ((time.time - startTime.time) / 60000).toInt()
                    if (pt.guidePointTypes.contains(NTGpInfo.GuidePointType.IC_IN)) {
                        // 入口IC
                        val nextGuidePoint = result.getGuidePointsFor(id)?.get(index + 1)
                        val icName = pt.intersectionName.name.ifEmpty { "出口" }
                        add(
                            RouteInOutIc(
                                icCalloutName = icName,
                                name = pt.intersectionName.name,
                                roadName = nextGuidePoint?.getDisplayRoadName() ?: "",
                                highwayUpDown = nextGuidePoint?.highwayUpDown,
                                date = time,
                                arrivalMinute = minute,
                                icType = IcType.IN,
                                distance = distance,
                                coord = pt.location.toCoord(),
                            ),
                        )
                    }
                    if (pt.guidePointTypes.contains(NTGpInfo.GuidePointType.IC_OUT)) {
                        // 出口IC
                        val icName = pt.intersectionName.name.ifEmpty { "出口" }
                        add(
                            RouteInOutIc(
                                icCalloutName = icName,
                                name = pt.intersectionName.name,
                                roadName = pt.getDisplayRoadName(),
                                highwayUpDown = pt.highwayUpDown,
                                date = time,
                                arrivalMinute = minute,
                                icType = IcType.OUT,
                                distance = distance,
                                coord = pt.location.toCoord(),
                            ),
                        )
                    }
                }
            }
        } else {
            emptyList()
        }
        // 経由道路名：名称のある道路から上位 2 件を選び、並べ直して重複を除く
        val viaRoadNames = result.findRoute(id)
            ?.routeSummary
            ?.guideSummary
            ?.streetInfoList
            ?.toList()
            ?.filter { info -> info.name?.official?.isNotEmpty() == true || info.name?.nickname?.isNotEmpty() == true }
            ?.sortedWith(StreetDistanceComparator<NTGuideSummary.StreetInfo>())
            ?.take(2)
            ?.sortedWith(StreetSequenceComparator<NTGuideSummary.StreetInfo>())
            ?.map { info ->
                if (info.name?.nickname?.isNotEmpty() == true) {
                    info.name!!.nickname!!
                } else {
                    info.name!!.official!!
                }
            }
            ?.distinct()
            ?: emptyList()
        return RouteSummary(
            identifier = id,
            priority = priority,
            displayPriority = displayPriority,
            displayRouteNum = routeNumber,
            distance = summary.distance,
            cost = summary.charge,
            minute = summary.time,
            departure = routeResult?.let { it.departureTime },
            arrival = routeResult?.let { it.arrivalTime },
            roads = viaRoadNames,
            chainList = null,
            isHighwayRoute = RouteSummaryItemViewModel.isHighwayRoute(summary),
            inOutIcList = inOutIcList,
        )
    }

    // Null when there is no departure time or either end of the section has no transit time.
    private fun createWindDisasterPassingTime(
        section: WindDisasterSection,
        routeResult: NTNvRouteResult,
        searchResult: RouteResultStore?,
    ): WindDisasterDetailState.PassingTime? {
        return searchResult
            ?.let { it.departureTime }
            ?.let { departureTime ->
                val startTime = routeResult.getTransitTimeToPosition(section.start)?.toInt() ?: return null
                val endTime = routeResult.getTransitTimeToPosition(section.end)?.toInt() ?: return null
                val startTimeText = DateFormat.TIME_SPLIT_COLON.toString(Date(departureTime.time + startTime))
                val endTimeText = DateFormat.TIME_SPLIT_COLON.toString(Date(departureTime.time + endTime))
                WindDisasterDetailState.PassingTime(startText = startTimeText, endText = endTimeText)
            }
    }

        // Which caution tab is selected, null without a pair.
        private fun currentCautionTab(): RouteTabViewModel.CautionTab? =
            when {
                routeAfterCautionAvoidance == null -> null
                isBeforeCautionTabSelected -> RouteTabViewModel.CautionTab.BEFORE_AVOIDANCE
                else -> RouteTabViewModel.CautionTab.AVOIDANCE
            }

    @Deprecated("検証確認用のログ出力メソッド")
    private fun debugPrintRouteIdentifierLog(route: RouteSearchSession) {
        route.getRouteIdentifiers()?.forEach { identifier ->
            val carIdentifier = identifier as NTCarRouteSummary.CarSearchIdentifier
            carIdentifier.priority
            carIdentifier.depth
            carIdentifier.jamAvoidance
            route.findRouteSummary(carIdentifier)?.time

            // Identifiers that lead to the same route; only the identifier itself when no summary matches
            val sameRouteIdentifiers = if (!route.destroyed.get()) {
                val identifiers = ArrayList<NTRouteSummary.RouteSearchIdentifier>()
                val matchedSummary = route.summaries.firstOrNull { summary ->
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

    // Destroys every queued session and empties the queue.
    private fun destroyPendingRoutes() {
        pendingDestroyRoutes.forEach { it.destroy() }
        pendingDestroyRoutes.clear()
    }

    // Drops both held caution sessions. The pre-avoidance session's lines are removed and it is
    // queued for destruction, unless it is the guidance route, which stays in use.
    private fun discardRouteBeforeCautionAvoidance() {
        releaseRouteAfterCautionAvoidance()
        identifierBeforeCautionAvoidance = null
        isBeforeCautionTabSelected = false
        val oldRoute = routeBeforeCautionAvoidance ?: return
        routeBeforeCautionAvoidance = null
        if (oldRoute !== guidanceRoute) {
            removeRouteLines(oldRoute)
            pendingDestroyRoutes.add(oldRoute)
        }
    }

    // Opens the my-route editor for the current route. Without a route, store or coordinates the
    // editor opens with only the saved route; otherwise names and endpoints are resolved first in
    // a coroutine.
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
            MyRouteCoordinatesBuilder.createRouteLogData(it, selectedPriority)
        }

        if (currentRoute == null || routeStore == null || myRouteCoordinates == null) {
            navigator?.showMyRouteEdit(myRoute, null, null, null)
            return
        }

        val sessionForBadge = currentRoute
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
            // The editor gets the saved route with origin and destination replaced by the resolved
            // names and the route's first and last coordinates.
            val myRouteForEditor = myRoute.copy(
                orgLat = endpoints.originLocation.latitudeMillSec,
                orgLon = endpoints.originLocation.longitudeMillSec,
                orgName = endpoints.originName,
                destLat = endpoints.destLocation.latitudeMillSec,
                destLon = endpoints.destLocation.longitudeMillSec,
                destName = endpoints.destName,
            )
            navigator?.showMyRouteEdit(myRouteForEditor, myRouteCoordinates, selectedPriority, ridersRoute)
        }
    }

    // Leaves the avoidance detail. Markers always go; only a detail actually shown resets the
    // state, the map detail flag and the blur. restoreSubRoutes re-adds the lines hidden while the
    // detail was open.
    private fun exitAvoidanceDetail(restoreSubRoutes: Boolean) {
        avoidanceDetailLocations = emptyList()
        featureRoadMapManager.clearDetail()
        if (_avoidanceDetailState.value !is AvoidanceDetailState.Hidden) {
            _avoidanceDetailState.value = AvoidanceDetailState.Hidden
            isAvoidanceDetailShown.set(false)
            updateMapDetailShown()
            updateCautionBlurByScale()
        }
        if (restoreSubRoutes) restoreSubRoutesIfNeeded()
    }

    // Placeholder names (home, office, current location, unknown) are replaced by the address of
    // the spot's location; when the location or the address is missing the spot's own display name
    // is kept.
    private suspend fun fetchAddressInfoForMyRouteSpot(spot: NTRouteSpot): String? {
        val name = spot.getDisplayName()
        if (!isNeedConvertSpotName(name ?: ""))
            return spot.getDisplayName()
        val spotLocation = spot.spotLocation ?: return spot.getDisplayName()
        return addressUseCase.getAddressCoroutine(spotLocation.location)?.name
            ?: spot.getDisplayName()
    }

    // Fetches construction info for the first tab matching the priorities. Official names of
    // highway streets are joined without repeats, e.g. streets A, A and B give "A,B"; no highway
    // name means no request. Errors are ignored.
    private fun fetchConstructionInfo(route: RouteSearchSession, targetPriorities: List<RoutePriority>) {
        val identifiers = tabIdentifiers ?: return
        val targetPriorityValues = targetPriorities.map { it.priority.value }
        val targetIdentifier = identifiers.find { it.priority in targetPriorityValues } ?: return
        val streetInfoList = route.findRoute(targetIdentifier)?.routeSummary?.guideSummary?.streetInfoList ?: return
        val highwayRoadNames = streetInfoList
            .filter { it.isHighway }
            .mapNotNull { it.name?.official }
        if (highwayRoadNames.isEmpty()) return

        val roadName = highwayRoadNames.distinct().joinToString(",")
        val routePriority = if (targetIdentifier.priority == NTCarRouteSearchPriority.EXPRESS.value) {
            "highway"
        } else {
            "recommend"
        }

        constructionObserver.add(
            roadLinkAdUseCase.getRoadLinkedAd(routePriority, roadName)
                .subscribe({ constructionInfoItems ->
                    onConstructionInfoFetched(route, targetIdentifier, constructionInfoItems)
                }, { })
        )
    }

    private fun RouteType.isMainRoute(): Boolean = this == RouteType.MAIN_ROUTE

    // Road name for a link range of one sub-route: the first named guide point inside the range,
    // otherwise the fallback below. Points with negative indexes or no non-empty name are ignored.
    private fun findRoadNameForLinkSection(
        guidePoints: List<GuidePoint>,
        subRouteIndex: Int,
        startLinkIndex: Int,
        endLinkIndex: Int,
    ): NamePair? {
        val validPoints = guidePoints.filter {
            it.subRouteIndex >= 0 && it.linkIndex >= 0 &&
                    it.roadName?.run { first.isNotEmpty() || second.isNotEmpty() } == true
        }
        validPoints.firstOrNull {
            it.subRouteIndex == subRouteIndex && it.linkIndex in startLinkIndex..endLinkIndex
        }?.roadName?.let { return it }

        // Falls back to a named guide point at or before the start of the section
        val fallback = validPoints
            .filter {
                it.subRouteIndex < subRouteIndex ||
                        (it.subRouteIndex == subRouteIndex && it.linkIndex <= startLinkIndex)
            }
            .minWithOrNull(compareBy<GuidePoint> { it.subRouteIndex }.thenBy { it.linkIndex })

        return fallback?.roadName
    }

    // SunTime
    internal suspend fun fetchSunriseSunsetInfo(
        route: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
    ) {
        // Suspends until the sun time lookup finishes. Success and error both resume, so one
        // failing tab never holds up the others, and cancellation disposes the request. Returns at
        // once when the route has no destination location.
        val destinationCoord = route.findRoute(identifier)
            ?.let { it.destinationLocation }
            ?.let { it.toCoord() }
            ?: return
        val arrivalTime = route.findRoute(identifier)?.let { it.arrivalTime }
        suspendCancellableCoroutine { continuation ->
            val single = stargazingUseCase.getSunTime(listOf(destinationCoord), arrivalTime)
            val disposable = single.subscribe(
                { sunTime ->
                    updateSunTime(identifier, sunTime)
                    continuation.resume(Unit)
                },
                { continuation.resume(Unit) }
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * Keeps the destination's first forecast for this tab. Only the destination's coordinate is
     * asked for, so only the first item counts; with no forecast the tab keeps no entry.
     */
    private fun updateSunTime(
        identifier: NTRouteSummary.RouteSearchIdentifier,
        sunTime: List<StargazingItem>,
    ) {
        val forecast = sunTime.firstOrNull()?.point?.forecasts?.firstOrNull() ?: return
        sunriseSunsetItemMap[identifier] = forecast
    }

    // Arranging needs no per-section types, a param other than a feature course or touring road
    // detail, no touring-road spots, no caution groups on the route, and a selected priority in
    // the allowed set.
    private fun isRouteArrangeAvailable(): Boolean {
        if (isSectionRouteTypeSpecified.get()) return false
        val paramAllowsArrange = when (param) {
            is FeatureCourse,
            is TouringRoadDetail -> false

            else -> true
        }
        if (!paramAllowsArrange) return false
        if (routeSpotList.any { it.touringRoadId != null }) return false
        if (cautionGroups.isNotEmpty()) return false
        val priority = selectedSummaryViewModel.get()?.priority?.get() ?: return false
        return priority in ROUTE_ARRANGE_AVAILABLE_PRIORITIES
    }

    // True only for the placeholder names; any real spot name is kept as is.
    private fun isNeedConvertSpotName(name: String): Boolean {
        return when (name) {
            RouteSpotName.MyHome.name,
            RouteSpotName.MyOffice.name,
            RouteSpotName.Current.name,
            RouteSpotName.Unknown.name -> true

            else -> false
        }
    }

    private fun PeltaRiaType.isCurrent(): Boolean {
        return this == PeltaRiaType.CURRENT
    }

    // Caution avoidance is off for my-route results and feature courses; a route search top allows
    // it only for a new route or an edited saved one.
    private fun isAvoidanceAvailable(): Boolean {
        return when (param) {
            is MyRouteResult,
            is FeatureCourse -> false

            is RouteSearchTop -> param.myRoute == null || param.isSavedRouteEdited

            else -> true
        }
    }

    // Fits only when the detail has locations.
    private fun fitMapToAvoidanceDetail() {
        if (avoidanceDetailLocations.isNotEmpty()) {
            navigator?.fitMapRegionToAvoidanceSection(avoidanceDetailLocations)
        }
    }

    // Caution overlay
    private fun getDisplayedAvoidRoadIds(): Set<Int> {
        // The before tab shows the pre-avoidance route, so nothing counts as excluded there.
        return if (isBeforeCautionTabSelected) emptySet() else avoidRoadIds
    }

    // The route of the caution tab that is not shown as the guidance route
    private fun heldCautionTabRoute(): Pair<RouteSearchSession, NTRouteSummary.RouteSearchIdentifier>? {
        // With the before tab selected the after session is the held one, otherwise the before
        // session. Nothing is held when that session is the guidance route or lacks the tab
        // identifier.
        val afterRoute = routeAfterCautionAvoidance ?: return null
        val targetRoute = if (isBeforeCautionTabSelected) afterRoute else routeBeforeCautionAvoidance ?: return null
        if (targetRoute === guidanceRoute) return null

        val targetIdentifier = if (targetRoute === afterRoute) {
            avoidanceTabIdentifier(afterRoute)
        } else {
            identifierBeforeCautionAvoidance
        } ?: return null

        return if (targetRoute.findRoute(targetIdentifier) != null) {
            targetRoute to targetIdentifier
        } else {
            null
        }
    }

    // The section's ETC flag wins; without a section or flag the saved setting decides.
    private fun isEtcApplied(route: NTCarSection? = currentRouteSection): Boolean {
        return route?.getETC() ?: routeSettingUseCase.isEffectiveUseEtc()
    }

    // Starting Navigation
    private fun isAllowedStartNavigation(selectedPriority: RoutePriority?): Boolean {
        // Members and free-navigation params may always start; TOTAL allows the recommend route
        // only and SP_HANKO any route. Otherwise only a joined group member may start, and only
        // toward the group's goal with no vias.
        if (memberUseCase.isMember || isNavigationEnableFreeMember) return true
        if (intentNtjService == IntentNtjService.TOTAL && selectedPriority == RoutePriority.RECOMMEND ||
            intentNtjService == IntentNtjService.SP_HANKO
        ) return true

        return if (groupDriveUseCase.isJoinedGroup()) {
            val goalLocation = guidanceRoute?.section
                ?.destinationSpot
                ?.spotLocation

            groupDriveUseCase.isSameGroupGoal(goalLocation) &&
                    guidanceRoute?.section?.viaSpotList.isNullOrEmpty()
        } else false
    }

    // Destination of the current section in milliseconds, null without one.
    private fun getGoalCoord(): Coord? {
        return currentRouteSection
            ?.destinationSpot
            ?.spotLocation
            ?.run { Coord(latitudeMillSec, longitudeMillSec) }
    }

    // Takes every non-selected tab line and the held caution line off the map and remembers the
    // tab ids for restoreSubRoutesIfNeeded.
    private fun hideSubRoutes() {
        if (areSubRoutesHidden) return
        val guidance = guidanceRoute ?: return
        val guidanceIdentifier = guidance.searchIdentifier
        val subIdentifiers = tabIdentifiers.orEmpty()
            .filter { it != guidanceIdentifier }

        subIdentifiers.forEach {
            mapStateController.removeRoute(guidance, it)
        }
        heldCautionTabRoute()?.let { (route, identifier) ->
            mapStateController.removeRoute(route, identifier)
        }
        hiddenSubRouteIds = subIdentifiers
        areSubRoutesHidden = true
    }

    // Logs each run of consecutive bridge/viaduct links per sub route, with road names and overlapping road structures
    private fun logBridgeViaductLinkSections(
        guidePoints: List<GuidePoint>,
        roadStructSections: List<RoadStructSection>,
        routeResult: NTNvRouteResult,
    ) {
        // Scans each sub-route for runs of consecutive bridge or viaduct links and logs each run
        // once: links 3, 4 and 5 of sub-route 0 give one entry link=3-5 with their lengths summed.
        // The method only writes to the log.
        routeResult.getSubRoutes().map { it.getSubRouteLinks() }.forEachIndexed { subRouteIndex, links ->
            var linkIndex = 0
            while (linkIndex < links.size) {
                val link = links.getOrNull(linkIndex)
                if (link != null && (link.ndkNvRouteLinkIsBridge(link.nativeHandle) || link.ndkNvRouteLinkIsViaduct(link.nativeHandle))) {
                    var endExclusive = linkIndex
                    var hasBridge = false
                    var hasViaduct = false
                    var totalLength = 0
                    while (endExclusive < links.size) {
                        val sectionLink = links.getOrNull(endExclusive)
                            ?.takeIf { it.ndkNvRouteLinkIsBridge(it.nativeHandle) || it.ndkNvRouteLinkIsViaduct(it.nativeHandle) }
                            ?: break
                        val pointer = sectionLink.nativeHandle
                        totalLength += sectionLink.ndkNvRouteLinkGetLength(pointer)
                        hasBridge = hasBridge || sectionLink.ndkNvRouteLinkIsBridge(pointer)
                        hasViaduct = hasViaduct || sectionLink.ndkNvRouteLinkIsViaduct(pointer)
                        endExclusive++
                    }
                    val endLinkIndex = endExclusive - 1
                    val type = listOfNotNull(
                        if (hasBridge) "橋" else null,
                        if (hasViaduct) "高架" else null,
                    ).joinToString("・")
                    val roadName = findRoadNameForLinkSection(guidePoints, subRouteIndex, linkIndex, endLinkIndex)
                    // Road structure sections of the same sub-route whose link range overlaps the
                    // run; "なし" when there are none.
                    val roadStruct = roadStructSections.filter {
                        it.start.subRouteIndex == subRouteIndex.toLong() &&
                            it.start.linkIndex <= endLinkIndex &&
                            linkIndex <= it.end.linkIndex
                    }.joinToString("、") { describeRoadStructSection(it) }.ifEmpty { "なし" }
                    Timber.d(
                        "橋・高架リンク区間: type=%s, officialName=%s, popularName=%s, roadStruct=%s, length=%dm, subRoute=%d, link=%d-%d",
                        type,
                        roadName?.first,
                        roadName?.second,
                        roadStruct,
                        totalLength,
                        subRouteIndex,
                        linkIndex,
                        endLinkIndex,
                    )
                    // Continues after the run so its links are not logged again.
                    linkIndex = endExclusive
                    continue
                }
                linkIndex++
            }
        }
    }

    // Limits the identifiers to the single caution tab when the route is the one before or after caution avoidance
    private fun narrowToCautionTab(
        route: RouteSearchSession,
        identifiers: List<NTRouteSummary.RouteSearchIdentifier>,
    ): List<NTRouteSummary.RouteSearchIdentifier> {
        // Without a caution pair every tab is kept. The after session shows only its first car tab
        // and the before session only its saved identifier; any other session, or no match, keeps
        // all tabs.
        val routeAfterCautionAvoidance = routeAfterCautionAvoidance ?: return identifiers
        val identifier = when {
            route === routeAfterCautionAvoidance ->
                identifiers.firstOrNull { route.findRouteSummary(it) is NTCarRouteSummary }
            route === routeBeforeCautionAvoidance ->
                identifiers.firstOrNull { it == identifierBeforeCautionAvoidance }
            else -> null
        }
        return identifier?.let { listOf(it) } ?: identifiers
    }

    // Undoes a failed caution search without a dialog: exclusions, snapshots and held sessions go,
    // and preferred roads return to their pre-avoidance state. Returns at once when no caution
    // search was pending.
    private fun onCautionAvoidSearchFailed() {
        if (pendingAvoidRoadIds.isEmpty()) return

        pendingAvoidRoadIds = emptySet()

        avoidRoadIds = emptySet()

        routeSectionBeforeCautionAvoidance = null

        restorePreferredStateBeforeCautionAvoidance()

        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null

        discardRouteBeforeCautionAvoidance()

        if (!isTunnelAvoidanceActive.get()) {
            avoidingPriority = null
        }
        updateAvoidingCondition()
    }

    // Like onCautionAvoidSearchFailed, but keeps the pre-avoidance section and session to offer
    // them in a dialog. Returns false when nothing is pending or no section was saved, leaving the
    // caller to handle the error.
    private fun onCautionAvoidSearchFailedWithDialog(): Boolean {
        if (pendingAvoidRoadIds.isEmpty()) return false
        val section = routeSectionBeforeCautionAvoidance ?: return false
        val beforeRoute = routeBeforeCautionAvoidance

        pendingAvoidRoadIds = emptySet()

        avoidRoadIds = emptySet()

        routeSectionBeforeCautionAvoidance = null

        restorePreferredStateBeforeCautionAvoidance()

        val savedTunnelSection = originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance
        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null

        // トンネル回避中であれば、注意回避前に保存したトンネル回避前の区間に戻す
        if (savedTunnelSection != null && originalRouteSectionBeforeTunnelAvoidance != null) {
            originalRouteSectionBeforeTunnelAvoidance = savedTunnelSection
        }

        releaseRouteAfterCautionAvoidance()

        isBeforeCautionTabSelected = false

        if (!isTunnelAvoidanceActive.get()) {
            avoidingPriority = null
        }
        updateAvoidingCondition()

        // Confirming the dialog shows the saved session again without searching, or searches from
        // the saved section when no session is held.
        navigator?.showCautionAvoidSearchFailedDialog {
            if (beforeRoute != null) {
                restoreRouteBeforeCautionAvoidance(section, beforeRoute)
            } else {
                startRouteSearch(isRouteConditionChanged = false, sectionOverride = section)
            }
        }
        return true
    }

    // Order matters: the caution tab pair is settled before guidanceRoute is assigned, because the
    // setter's updateRoute narrows the tabs and builds tab models from it; checkCautionAvoidResult
    // runs last, after updateFeatureRoad has built the new route's caution groups.
    private fun onCompletedRouteSearch(route: RouteSearchSession, removePreviousRoutes: Boolean = true) {
        // Only results that replace the screen destroy queued sessions; showing a held session
        // again passes false.
        if (removePreviousRoutes) destroyPendingRoutes()

        sendFinishRouteSearchLog()
        mapPosition = mapStateController.getMapPosition2()

        updateCautionTabs(route)
        updateAvoidingCondition()
        guidanceRoute = route
        mapStateController.mCurrentState.updateRouteMarkers(route, false)
        prepareFetchConstructionInfo(route)

        shouldShowBillingCautionNote.set(!memberUseCase.isMember)
        checkTunnelPassage(route)

        hasSentWindDisasterIconShowEvent = false
        updateWindDisaster(route)
        updateFeatureRoad(route)
        checkCautionAvoidResult()
    }

    // A caution search failure with a saved section shows its own dialog; any other failure undoes
    // pending avoidance and leaves the screen with an error.
    private fun onRouteSearchFailed() {
        if (!onCautionAvoidSearchFailedWithDialog()) {
            onCautionAvoidSearchFailed()
            navigator?.backPageWithError()
        }
    }

    // Selects the tab at position, refreshes every summary item and the tab models, moves the
    // sheet to half expanded in portrait and tells the navigator. A position outside the tabs does
    // nothing.
    private fun onSelectSummaryList(summary: RouteSummary, position: Int) {
        val identifier = tabIdentifiers?.getOrNull(position) ?: return
        selectRoute(identifier, position)

        summaryViewModels.forEach {
            val isSelected = it.isSameRoute(summary.identifier)
            it.updateSelected(isSelected, summary, isAllowedStartNavigation(summary.priority))
        }
        selectedSummaryViewModel.get()?.updateRouteSummary(summary, position, isAllowedStartNavigation(summary.priority))
        if (!isLandscape) {
            navigator?.changeBottomSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        }

        routeTabViewModels.forEach { if (it is RouteTabViewModel) it.updateSelectedSummary(summary) }
        navigator?.onSelectSummaryList(position)
    }

    /** 車格規制の変更を受けて、その規制の一覧をダイアログで示す */
    private fun onSoldaVoChanged(roadRegulations: List<NTSoldaVoData>) = carSizeSoldaVoAction(this, roadRegulations)

    /** 強風アラート区間のマーカーが押されたら、その区間の詳細を開く */
    private fun onWindDisasterMarkerClick(sectionIndex: Int) = windDisasterDetailAction(this, sectionIndex)

    /** 酷道区間の開始マーカーが押されたら、その区間の回避詳細を開く */
    private fun onFeatureRoadStartMarkerClick(index: Int) = avoidanceDetailAction(this, index)

    /**
     * Keeps the fetched construction info for its tab and shows it at once when that tab's route
     * is the selected one.
     */
    private fun onConstructionInfoFetched(
        route: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
        constructionInfoItems: ConstructionInfoItems,
    ) {
        constructionItemMap[identifier] = constructionInfoItems
        if (route.searchIdentifier == identifier) {
            updateConstruction(constructionInfoItems)
        }
    }

    // Rebuilds everything derived from the guidance route and picks the tab to show. The
    // previously selected tab index is kept; before any selection a my-route result's restored
    // priority decides, and under tunnel avoidance the first tab is always taken. An out-of-range
    // index becomes 0: tab 3 with two summaries shows tab 0.
    private fun onUpdateGuidanceRoute(route: RouteSearchSession) {
        routeDetails.clear()
        val details = createDetails(route)
        routeDetails.addAll(details)

        myRoutes = createMyRoutes(tabIdentifiers).toMutableList()

        createRouteSummaryList(route)
        resetSapaListMap(route)
        resetFerryListMap(route)

        val shouldChooseOptimal = isTunnelAvoidanceActive.get()

        val chosenIndex = if (!shouldChooseOptimal) {
            selectedSummaryViewModel.get()?.tabIndex
                ?: resolveRestoredPriorityTabIndex()
                ?: 0
        } else {
            0
        }

        val targetIndex = if (chosenIndex < 0 || chosenIndex >= summaryViewModels.size) 0 else chosenIndex

        // With no summary at all the map is reset and the screen leaves with an error.
        val newRoute = summaryViewModels.getOrNull(targetIndex)?.routeSummary ?: run {
            mapStateController.resetState()
            navigator?.backPageWithError()
            return
        }

        routeTabViewModels.clear()
        routeTabViewModels.addAll(createRouteTabViewModels(newRoute))
        setUpRouteDetailAdapter(targetIndex)

        selectedSummaryViewModel.set(
            RouteSummarySelectedItemViewModel(
                newRoute,
                object : RouteSummaryClickListener {
                    override fun onClickList(summary: RouteSummary, position: Int) = showRouteDetail(position)
                    override fun onClickStartNavigation(summary: RouteSummary) = startNavigation()
                    override fun openBrowser(url: String) { navigator?.openBrowser(url) }
                    override fun showWebViewDialog(url: String) { navigator?.showWebViewDialog(url) }
                },
                memberUseCase.isMember,
                isAllowedStartNavigation(newRoute.priority),
            ).apply { cautionTab.set(currentCautionTab()) },
        )
        summaryViewModels.forEachIndexed { index, summaryViewModel ->
            summaryViewModel.updateSelected(
                index == targetIndex,
                newRoute,
                isAllowedStartNavigation(newRoute.priority),
            )
        }

        mapStateController.showSapaMarker()
        sapaListMap[newRoute.identifier]?.let { mapStateController.addSapaMarkers(it) }
        summaryViewModels.getOrNull(targetIndex)?.icList?.get()?.forEach { mapStateController.addRouteInOutIcMarker(it) }
        mapStateController.showFerryMarkers()
        ferryListMap[newRoute.identifier]?.forEach { mapStateController.addFerryMarkers(it) }
        // Route shapes are removed and the session's selected identifier is drawn again as the
        // main line.
        mapStateController.mCurrentState.removeRouteShapes()
        route.selectedIdentifier?.let { mapStateController.addRoute(route, it, RouteType.MAIN_ROUTE, isAllowedAvoidCongestion()) }

        // At this point the map holds whatever earlier lookups stored, since
        // onCompletedRouteSearch clears and refetches only after assigning the guidance route; an
        // empty map leaves the panel untouched.
        constructionItemMap.run {
            if (!isEmpty()) {
                updateConstruction(get(newRoute.identifier))
            }
        }

        setUnavailableEtcInfo(route, newRoute.identifier)
        isLoading.set(false)
        navigator?.onRouteSearchFinished(ticketInfo)
    }

    /** ルート最適化 */
    private fun optimizeSearchedRoute(route: RouteSearchSession): List<NTRouteSummary.RouteSearchIdentifier> {
        return RouteSelector.selectBestRoutes(route, routeSettingUseCase)
    }

    // Tourism road ids of the group's sections that are currently applied as preferred roads.
    private fun preferredTourismRoadIdsOf(group: FeatureRoadSectionGroup): Set<Int> {
        return group.sections
            .map { it.tourismRoadId }
            .filter { it in appliedPreferredTourismRoadIds }
            .toSet()
    }

    // Construction lookups run only when the media log accepts the navigator's uuid as the new
    // route id; otherwise the previous entries stay.
    private fun prepareFetchConstructionInfo(route: RouteSearchSession) {
        val result = mediaLogUseCase.updateRouteId(navigator?.uuid)
        if (!result) {
            return
        }
        constructionItemMap.clear()
        fetchConstructionInfo(route, CONSTRUCTION_RECOMMEND_PRIORITY)
        fetchConstructionInfo(route, CONSTRUCTION_HIGHWAY_PRIORITY)
    }

    // The map is emptied, then every tab's forecast is fetched in parallel; this returns when all
    // have finished, successfully or not.
    private suspend fun prepareFetchSunriseSunsetInfo(route: RouteSearchSession) {
        sunriseSunsetItemMap.clear()
        coroutineScope {
            (tabIdentifiers ?: emptyList())
                .map { async { this@RouteResultViewModel.fetchSunriseSunsetInfo(route, it) } }
                .awaitAll()
        }
    }

    private fun reapplyViaArrivalTimeCalloutVisibleIfNeeded() {
        // Only the hidden state is re-applied.
        if (!isViaArrivalTimeCalloutVisible) {
            mapStateController.setViaCalloutsVisible(false)
        }
    }

    /** マイルートに登録 */
    private fun registerMyRoute() {
        // Builds a MyRoute from the map's current route and opens the save screen; a missing
        // route, store or coordinates end with the error snack.
        val route: RouteSearchSession = mapStateController.currentRoute ?: run {
            navigator?.showSnack(R.string.myroute_register_error)
            return
        }
        val searchResult = route.findRoute(route.searchIdentifier) ?: run {
            navigator?.showSnack(R.string.myroute_register_error)
            return
        }
        val routeSearchIdentifier = route.searchIdentifier
        val priority = routeSearchIdentifier?.getPriority()?.let {
            RoutePriority.findById(it)
        }

        // Without route coordinates the registration aborts with the same error snack.
        val coordinates = MyRouteCoordinatesBuilder.createRouteLogData(searchResult, priority) ?: run {
            navigator?.showSnack(R.string.myroute_register_error)
            return
        }
        viewModelScope.launch {
            val endpoints = resolveMyRouteEndpoints(searchResult)
            val ridersRoute: RidersRouteResult? = routeSearchIdentifier?.let {
                RidersRouteBuilder.buildRidersRoute(
                    route, it,
                    endpoints.originName, endpoints.destName, coordinates.vias.size
                )
            }
            val destName = endpoints.destName
            // The route is named with the current time in the Japanese date-time format.
            val date = DateFormat.DATETIME_SPLIT_JAPANESE.current()
            // Up to two named streets, picked by distance and then put back in route order
            val streetNames = searchResult.routeSummary?.guideSummary?.streetInfoList?.toList()
                ?.filter { info ->
                    !info.name?.official.isNullOrEmpty() || !info.name?.nickname.isNullOrEmpty()
                }
                ?.sortedWith(StreetDistanceOrderComparator<NTGuideSummary.StreetInfo>())
                ?.take(2)
                ?.sortedWith(StreetSequenceOrderComparator<NTGuideSummary.StreetInfo>())
                ?.map { info ->
                    if (!info.name?.nickname.isNullOrEmpty()) info.name!!.nickname!! else info.name!!.official!!
                }
                ?.distinct()
                ?: emptyList()
            val streetInfoItem = streetNames.joinToString(separator = "/")
            val viaName = when {
                // Streets A and B give "A/B" followed by the suffix; with no named streets the via
                // name is null.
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
                orgSpotCode = endpoints.originSpot.getSpotKeyOrNull(),
                orgRoadCategory = RoadCategory.toSavedRouteValue(endpoints.originSpot.spotLocation?.roadCategory ?: NTCarRoadCategory.EMPTY),
                destSpotCode = endpoints.destSpot.getSpotKeyOrNull(),
                destRoadCategory = RoadCategory.toSavedRouteValue(endpoints.destSpot.spotLocation?.roadCategory ?: NTCarRoadCategory.EMPTY),
            )
            navigator?.showMyRouteSave(myRoute, coordinates, priority, ridersRoute)
        }
    }

    // Forgets the after-avoidance session and hides the tab pair; unless it is the guidance route,
    // its lines are removed and it is queued for destruction.
    private fun releaseRouteAfterCautionAvoidance() {
        val replacement = routeAfterCautionAvoidance ?: return
        routeAfterCautionAvoidance = null
        routeSectionAfterCautionAvoidance = null
        isCautionTabShown.set(false)
        if (replacement === guidanceRoute) return
        removeRouteLines(replacement)
        pendingDestroyRoutes.add(replacement)
    }

    // Removes preferred roads from the section and the recorded state. Ids whose via could not be
    // dropped stay applied and keep their touring rows; removing {7, 8} where 8 had no via drops
    // only road 7's rows.
    private fun removePreferredTourismRoads(section: NTCarSection, tourismRoadIds: Set<Int>) {
        removedPreferredRoadIds = removedPreferredRoadIds + tourismRoadIds
        val (newSections, newIds) = stripPreferredTourismRoadsFromSection(section, tourismRoadIds)
        appliedPreferredTourismRoadSections = newSections
        appliedPreferredTourismRoadIds = newSections.flatMap { it.roadIds }.toSet()
        hasPreferredTourismRoads = appliedPreferredTourismRoadSections.isNotEmpty()
        preservedSpotRows = preservedSpotRows?.filterNot { row ->
            row.touringRoadInfo?.touringRoadId?.toIntOrNull()
                ?.let { it in tourismRoadIds && it !in newIds } == true
        }
    }

    private fun removeRouteLines(route: RouteSearchSession) {
        route.routeIdentifiers?.forEach { identifier ->
            mapStateController.removeRoute(route, identifier!!)
        }
    }

    // Current-location spots take the given route spot location when there is one; every other
    // spot is built from its own coordinates.
    private fun RouteResultLocation.replaceIfTypeIsNotCurrent(
        currentSection: NTRouteSpotLocation?
    ): NTRouteSpotLocation {
        if (currentSection != null && type.isCurrent()) {
            return currentSection
        }
        return toRouteSpotLocation()
    }

    // Pairs each ferry-in guide point with the next ferry-out: points [A in, B, C out] give a leg
    // from A to C, named after the first of A, B and C with a road name. An out without an earlier
    // in is ignored, and a later in replaces one not yet closed.
    private fun resetFerryListMap(route: RouteSearchSession) {
        ferryListMap.clear()
        val list = route.routeIdentifiers ?: return
        ferryListMap.putAll(list.associateWith { identifier ->
            val guidePoints = route.getGuidePointsFor(identifier)
            if (guidePoints == null) {
                emptyList<RouteFerry>()
            } else {
                val ferries = mutableListOf<RouteFerry>()
                var startingIndex: Int? = null
                guidePoints.forEachIndexed { index, guidePoint ->
                    // Guide point type 5 opens a ferry leg, type 6 closes it.
                    if (guidePoint.getGuidePointTypes().contains(NTGpInfo.GuidePointType.FERRY_IN)) {
                        startingIndex = index
                    }
                    if (guidePoint.getGuidePointTypes().contains(NTGpInfo.GuidePointType.FERRY_OUT)) {
                        val start = startingIndex
                        if (start != null) {
                            val startPoint = guidePoints.getOrNull(start)
                            if (startPoint != null) {
                                val roadName = guidePoints.subList(start, index + 1)
                                    .firstOrNull { it.getDisplayRoadName().length > 0 }
                                    ?.let { it.getDisplayRoadName() } ?: ""
                                ferries.add(
                                    RouteFerry(
                                        startPoint.getLocation().toCoord(),
                                        guidePoint.getLocation().toCoord(),
                                        roadName
                                    )
                                )
                                startingIndex = null
                            }
                        }
                    }
                }
                ferries
            }
        })
    }

    // Every identifier of the session gets a list, empty when it has no SA/PA.
    private fun resetSapaListMap(route: RouteSearchSession) {
        sapaListMap.clear()
        val list = route.routeIdentifiers ?: return
        sapaListMap.putAll(list.associateWith { createSapaList(route, it).orEmpty() })
    }

    // Maps the search priority to a label priority. Feature courses get none; the highway and free
    // labels also need that priority enabled in the tab's section.
    private fun resolveDisplayPriority(
        id: NTRouteSummary.RouteSearchIdentifier,
        route: RouteSearchSession,
    ): RoutePriority? {
        if (param is FeatureCourse) {
            return null
        }
        val section = route.findRoute(id)?.routeSection as? NTCarSection
        return when (id.getPriority()) {
            NTCarRouteSearchPriority.DEFAULT.getValue() -> RoutePriority.RECOMMEND
            NTCarRouteSearchPriority.RECOMMEND.getValue() -> RoutePriority.NEW_RECOMMEND
            NTCarRouteSearchPriority.SCENIC.getValue() -> RoutePriority.SCENIC
            NTCarRouteSearchPriority.AVOID_CONGESTION.getValue() -> RoutePriority.AVOID_CONGESTION
            NTCarRouteSearchPriority.DISTANCE.getValue() -> RoutePriority.DISTANCE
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

    // Marks registration as busy while names are resolved, clearing the flag even when resolving
    // throws. Missing names default to the origin and destination labels.
    private suspend fun resolveMyRouteEndpoints(searchResult: RouteResultStore): MyRouteEndpoints {
        duringMyRouteRegister.set(true)
        try {
            val originSpot = searchResult.routeResult.getRouteSection().getOriginSpot()
            val destinationSpot = searchResult.routeResult.getRouteSection().getDestinationSpot()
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
            duringMyRouteRegister.set(false)
        }
    }

    // Only my-route results restore a tab; non-car identifiers are passed as null entries.
    private fun resolveRestoredPriorityTabIndex(): Int? {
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
            param.forcePriority,
            isAllowedAvoidCongestion(),
        )
    }

    private fun restorePreferredStateBeforeCautionAvoidance() {
        val state = preferredStateBeforeCautionAvoidance ?: return
        preferredStateBeforeCautionAvoidance = null
        applyPreferredState(state)
    }

    // Shows a held session again without searching: the result is cleared, a new generation makes
    // older callbacks stale, and the saved session completes like a search but without destroying
    // queued sessions.
    private fun restoreRouteBeforeCautionAvoidance(
        before: NTCarSection,
        savedRoute: RouteSearchSession,
    ) {
        clearRouteResult()
        routeBeforeCautionAvoidance = null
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

    // Re-adds the lines hideSubRoutes removed, skipping ids the guidance session no longer has,
    // then the held caution line.
    private fun restoreSubRoutesIfNeeded() {
        if (!areSubRoutesHidden) {
            return
        }
        areSubRoutesHidden = false
        val list = hiddenSubRouteIds
        hiddenSubRouteIds = emptyList()
        val guidanceRoute = guidanceRoute ?: return
        val searchIdentifier = guidanceRoute.searchIdentifier
        for (identifier in list.filter { guidanceRoute.findRoute(it) != null }) {
            val routeType = if (identifier == searchIdentifier) RouteType.MAIN_ROUTE else RouteType.SUB
            mapStateController.addRoute(
                guidanceRoute,
                identifier,
                routeType,
                isAllowedAvoidCongestion()
            )
        }
        addHeldCautionTabRouteLine()
    }

    // updateWindDisaster clears the shown-detail flag; it is saved and put back, so a detail
    // already seen still skips the start dialog.
    private fun restoreWindDisaster(route: RouteSearchSession) {
        val shown = this.hasShownWindDisasterDetail
        updateWindDisaster(route)
        hasShownWindDisasterDetail = shown
    }

    // Saves the spot list with touring road ids removed before demo or guidance, only when
    // touring-road spots exist.
    private fun saveExpandedRouteSpotListForNavigation() {
        if (routeSpotList.none { it.touringRoadId != null }) {
            return
        }
        val list = routeSpotList.map { it.copy(touringRoadId = null) }
        disposeIfNotDisposed(routeSpotObserver)
        routeSpotObserver = routeSpotUseCase.saveLocationList(list).subscribe()
    }

    // Errors give null, so a failed lookup just leaves no ticket.
    private suspend fun searchSpotDetail(spotCode: String): Spot? {
        val params = SearchSpotAddParams.createSpotListDefaultAddParams(memberUseCase.isMember, memberUseCase.isPlusMember)
        val result = spotUseCase.searchSpotDetailCoroutine(params, spotCode)

        return when (result) {
            is CallResult.Success -> result.value
            is CallResult.Error -> null
        }
    }

    /**
     * ルート選択
     */
    private fun selectRoute(id: NTRouteSummary.RouteSearchIdentifier, selectedIndex: Int) {
        // Applies a tab selection to the guidance session and the map: tunnel, wind and caution
        // state, ETC info, line styles, SA/PA, IC and ferry markers, car-size regulations, marker
        // callouts and, while isFitRoute, the map region. The session's selection is changed
        // before the refreshes below run.
        guidanceRoute?.let { route ->
            route.selectIdentifier(id)

            // トンネルポイントチェック
            checkTunnelPassage(route)

            updateWindDisaster(route)

            updateFeatureRoad(route)

            // 無効なETC案内情報
            setUnavailableEtcInfo(route, id)

            // 選択ルートに従いルート表示スタイルを変更
            mapStateController.mCurrentState.mapFragment.routeOverlay.allRoute.filterIsInstance<app.map.overlay.RouteOverlay.RouteOverlayEntry>().forEach {
                // The overlay entry of the selected identifier becomes the main line and every
                // other entry a sub line.
                if (it.matches(id, route.id)) {
                    mapStateController.changeRouteType(route, it.identifier, RouteType.MAIN_ROUTE, true)
                } else {
                    mapStateController.changeRouteType(route, it.identifier, RouteType.SUB)
                }
            }
            mapStateController.showSapaMarker()
            sapaListMap[id]?.apply { mapStateController.addSapaMarkers(this) }

            // ICマーカーを更新
            mapStateController.showInOutIcMarker()
            summaryViewModels.getOrNull(selectedIndex)?.icList?.get()?.forEach {
                mapStateController.addRouteInOutIcMarker(it)
            }

            // フェリーマーカー
            mapStateController.showFerryMarkers()
            ferryListMap[id]?.forEach {
                mapStateController.addFerryMarkers(it)
            }

            mapStateController.resumeState()

            // プラス会員のみ
            if (memberUseCase.isPlusMember) {
                // The car-size regulations on the route's guide points, for plus members only.
                mapStateController.mCurrentState.addCarSizeRegulationMarker(route.getGuidePointsFor(route.searchIdentifier))
            }

            // 到着時刻の設定
            route.findRoute(route.searchIdentifier)?.let { routeSummary ->
                val markerManager = mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
                // Callouts are edited under the map's lock; the i-th via marker gets the i-th via
                // pass time, and a marker past the end of that list keeps its text.
                synchronized(markerManager.mapContext.lock) {

                    // 出発地
                    markerManager.markers.find { it.markerType == MarkerType.DEPARTURE }?.let {
                        val callout = it.callout?.apply {
                            routeSummary.departureTime?.let { pair ->
                                findViewById<TextView>(R.id.arrived_time_label)?.text = DateFormat.TIME_SPLIT_COLON.toString(pair)
                            }
                        }
                        it.setCallout(callout)
                    }
                    // 目的地
                    markerManager.markers.find { it.markerType == MarkerType.DESTINATION }?.let {
                        val callout = it.callout?.apply {
                            routeSummary.arrivalTime?.let { pair ->
                                findViewById<TextView>(R.id.arrived_time_label)?.text = DateFormat.TIME_SPLIT_COLON.toString(pair)
                            }
                        }
                        it.setCallout(callout)
                    }
                    // 経由地
                    markerManager.markers.filter { it.markerType == MarkerType.VIA }.forEachIndexed { i, it ->
                        val callout = it.callout?.apply {
                            routeSummary.viaPassTimes?.getOrNull(i)?.let { pair ->
                                findViewById<TextView>(R.id.arrived_time_label)?.text = DateFormat.TIME_SPLIT_COLON.toString(pair)
                            }
                        }
                        it.setCallout(callout)
                    }
                }
            }
            reapplyViaArrivalTimeCalloutVisibleIfNeeded()

            if (isFitRoute) {
                route.findRoute(route.searchIdentifier)?.let {
                    it.routeResult?.region?.let { region ->
                        routeRegion = region
                        navigator?.setMapRegion(region)
                    }
                }
            }
        }
    }

    // Easy and casual free priorities avoid with RECOMMEND; any other selected priority is kept,
    // and no selection gives RECOMMEND.
    private fun selectedAvoidancePriority(): RoutePriority {
        return when (selectedSummaryViewModel.get()?.priority?.get()) {
            RoutePriority.EASY,
            RoutePriority.FREE_CASUAL -> RoutePriority.RECOMMEND
            else -> selectedSummaryViewModel.get()?.priority?.get() ?: RoutePriority.RECOMMEND
        }
    }

    private fun sendAvoidanceEvent(itemId: String) {
        AnalyticsLogger.logSelectContent("ルート検索結果v7", itemId)
    }

    /**
     * ルート検索時間計測（終了）
     */
    private fun sendFinishRouteSearchLog() {
        viewModelScope.launch {
            commonLogUseCase.postRouteSearchPerformanceEnd()
        }
    }

    private fun sendFirebaseEvent(itemId: String) {
        AnalyticsLogger.logSelectContent("ルート検索結果v7", itemId)
        AnalyticsLogger.logEvent("nt_tap_startnavi")
    }

    private fun sendLogSelectedRoutePriority(contentType: String) {
        // Logs the selected priority with the depth and congestion setting of its tab identifier;
        // any exception is swallowed, so logging never stops navigation from starting.
        try {
            val selectedItem = selectedSummaryViewModel.get()
            val priority = selectedItem?.priority?.get()?.let { priority ->
                when (priority.ordinal) {
                    // The RoutePriority constant at ordinal 0 and NEW_RECOMMEND get dedicated log
                    // strings; every other priority uses its short name.
                    0 -> R.string.route_result_log_parameter_old_recommend
                    else -> when (priority.ordinal) {
                        RoutePriority.NEW_RECOMMEND.ordinal -> R.string.route_result_log_parameter_new_recommend
                        else -> priority.shortNameResId
                    }
                }
            }
            val index = selectedItem?.tabIndex
            // A null tabIndex reads the first tab; a non-car identifier means nothing is logged.
            val carSearchIdentifier = (tabIdentifiers?.getOrNull(index ?: 0) as? NTCarRouteSummary.CarSearchIdentifier)

            if (priority != null && carSearchIdentifier != null) {
                navigator?.sendLogSelectedRoutePriority(
                    contentType,
                    priority,
                    carSearchIdentifier.depth,
                    carSearchIdentifier.jamAvoidance
                )
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * displacement に該当する括りを基準としてAdjustのイベントを分けて送信
     * displacement がnullの場合は未設定のイベントを送信
     */
    private fun sendRouteSearchStartAdjustEvent(displacement: Int?) {
        // Always sends the general start event, then one bucket event: the car type with the
        // smallest displacement not below the given one picks the bucket, e.g. 200 picks the
        // smallest type of at least 200. A displacement above every type, or a type without its
        // own bucket, gives the 550-and-over event.
        Adjust.trackEvent(AdjustEvent(AnalyticsEvent.ROUTE_SEARCH_START.adjustToken))

        // 排気量が設定されていない場合
        if (displacement == null) {
            Adjust.trackEvent(AdjustEvent(AnalyticsEvent.ROUTE_SEARCH_START_NONE.adjustToken))
            return
        }

        val filteredCarTypeList = CarType.values().filter { it.displacement >= displacement }
        val minCarType = filteredCarTypeList.minByOrNull { it.displacement }
        val event = when (minCarType) {
            CarType.MOPED_50 -> AnalyticsEvent.ROUTE_SEARCH_START_50
            CarType.MOPED_125 -> AnalyticsEvent.ROUTE_SEARCH_START_125
            CarType.BIKE_250 -> AnalyticsEvent.ROUTE_SEARCH_START_250
            CarType.BIKE_400 -> AnalyticsEvent.ROUTE_SEARCH_START_400
            CarType.LARGE_BIKE_549 -> AnalyticsEvent.ROUTE_SEARCH_START_549
            else -> AnalyticsEvent.ROUTE_SEARCH_START_550_OVER
        }

        Adjust.trackEvent(AdjustEvent(event.adjustToken))
    }

    private fun sendStartRouteSearchLog() {
        // Without a navigator uuid no start log is sent.
        val correlationId = navigator?.uuid ?: return
        viewModelScope.launch {
            commonLogUseCase.postRouteSearchPerformanceStart(correlationId)
        }
    }

    private fun sendWindDisasterEvent(itemId: String) {
        AnalyticsLogger.logSelectContent(CONTENT_TYPE, itemId)
    }

    private fun setMapRegionIfHasRegion(route: RouteSearchSession) {
        // Fits the map to and remembers the selected route's region; without a region nothing
        // changes.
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
        // Each section writes its road ids onto its sub-route index.
        sections.forEach { (index, ids) ->
            section.setSubRoutePreferredTourismRoadIds(index, *ids.toIntArray())
        }
    }

    private fun setUnavailableEtcInfo(
        route: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
    ) {
        // Sums fares at toll points where ETC cannot be used, e.g. two such points of 500 and 300
        // give 800. With ETC off the panel's total is cleared; without guide points it is set to
        // null.
        if (isEtcApplied().not()) {
            selectedSummaryViewModel.get()?.updateUnavailableEtcTotalFare(null)
            return
        }
        val total = route.getGuidePointsFor(identifier)
            ?.mapNotNull { it.getChargeDetail() }
            ?.filter { it.isAvailableEtc.not() }
            ?.sumOf { it.fare }
        selectedSummaryViewModel.get()?.updateUnavailableEtcTotalFare(total)
    }

    private fun setUpRouteDetailAdapter(position: Int) {
        // A position without detail data leaves the adapter unchanged; my-route registration is
        // disabled while tunnel avoidance is active.
        routeDetails.getOrNull(position)?.let { value ->
            routeDetailAdapter.setUp(
                detail = value,
                myRoute = myRoutes?.getOrNull(position),
                enableMyRouteRegister = isTunnelAvoidanceActive.get().not(),
                ticketItem = ticketInfo,
                chargeDivision = routeSettingUseCase.getChargeDivision(),
                isUseEtc = isEtcApplied(),
            )
            myRouteViewModel.set(routeDetailAdapter.myRouteViewModel)
            AnalyticsLogger.logSelectContent(CONTENT_TYPE, ROUTE_DETAIL)
        }
    }

    // Opens the detail of caution group index with its road name, pass times, tourism road id, and
    // whether it can still be avoided or is already avoided. The wind detail closes and the other
    // lines are hidden while it is open.
    private fun showAvoidanceDetail(index: Int) {
        val route = guidanceRoute ?: return
        val group = cautionGroups.getOrNull(index) ?: return
        val guidePointRoadIds = (route.getGuidePointsFor(route.searchIdentifier) ?: emptyList()).toGuidePointRoadIds()
        val groupAvoidRoadIds = cautionGroupRoadIds(group, guidePointRoadIds)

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

        featureRoadMapManager.clearDetail()
        closeWindDisasterDetail()
        hideSubRoutes()
        avoidanceDetailLocations = group.getAllLocations()
        _avoidanceDetailState.value = shown
        isAvoidanceDetailShown.set(true)
        updateMapDetailShown()
        updateCautionBlurByScale()
        val sectionLocations = group.sections.map { it.locations }
        featureRoadMapManager.showCautionBands(sectionLocations)
        // Signs go only on sections at least 500 m long.
        featureRoadMapManager.showSigns(FeatureRoadGeometry.sectionsAtLeast(sectionLocations, 500.0))
        fitMapToAvoidanceDetail()
    }

    // The checks run one after another, each continuing only through its callback: wind, closed
    // road, terms, ETC, volume. A dialog that does not call back stops the chain, as the wind
    // dialog's cancel does.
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
        if (isShowedCarSpecInputPromoteDialog || !memberUseCase.isPlusMember) return
        routeSettingUseCase.getChargeDivision()
    }

    private fun showClosedRouteDialogIfNeed(route: RouteSearchSession, onComplete: () -> Unit) {
        // A route passing restrictions asks first; otherwise the chain continues at once.
        val routeSummary = route.findRoute(route.searchIdentifier)?.routeResult?.routeSummary
        if (routeSummary != null && routeSummary.ndkNvRouteSummaryIsPassesRestrictions(routeSummary.nativeHandle)) {
            navigator?.showClosedRouteDialog { onComplete() }
        } else {
            onComplete()
        }
    }

    // Shows the IC as a spot with categories fetched for fixed codes; if the lookup fails the spot
    // opens without categories.
    private fun showIcSpotDetail(ic: RouteSummaryGuideItemViewModel.Ic) {
        val spot = Spot(
            name = ic.spotName,
            distance = ic.distance,
            coord = ic.coord,
            icType = ic.icType,
        )
        categoryObserver.disposeIfNotDisposed()
        categoryObserver = categoryUseCase.getCategory(listOf("08", "0803", "0803001", "0803001001"))
            .subscribe(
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
                            spot = spot.copy(categories = destinationCategoryList),
                            arrivalTime = ic.date,
                            arrivalMinute = ic.arrivalMinute,
                        )
                    }
                },
                {
                    navigator?.showIcSpotDetail(
                        spot = spot,
                        arrivalTime = ic.date,
                        arrivalMinute = ic.arrivalMinute,
                    )
                },
            )
    }

    private fun showMemberInduction(inductionType: MemberPageInductionType) {
        // The map state is reset before leaving for the member page.
        mapStateController.resetState()
        navigator?.showMemberPage(inductionType)
    }

    /** The volume alert's setting button: opens the navigation settings (SelroRixAction's kind 0). */
    internal fun onNaviVolumeAlertDialogRequested() {
        navigator?.showNavigationSetting()
    }

    /** ナビ音量のアラート表示 */
    private fun showNaviVolumeAlertDialogIfNeed(onComplete: () -> Unit) {
        // Checks run in order: alert turned off, device stream volume 0, app guidance volume 0,
        // guidance muted. Only the first matching case shows a dialog; accepting saves the "do not
        // show" choice and continues, and a fully audible setup continues at once.
        if (!applicationInformationUseCase.isNavigationVolumeAlertVisible()) {
            onComplete()
            return
        }

        // スマホの音量（ストリーム音量）が 0 の場合
        if (navigator?.streamVolume == 0) {
            navigator?.showNaviVolumeConfirmDialog(
                message = R.string.route_result_navi_volume_alert_message_smartphone_volume,
                accept = { isDontShowNextTime ->
                    applicationInformationUseCase.saveNavigationVolumeAlertVisible(!isDontShowNextTime)
                    onComplete()
                },
                setting = null
            )
            return
        }

        val guideVolumeSetting = navigationSettingUseCase.getGuidanceVolume()
        // アプリ内の案内音量が 0 の場合
        if (guideVolumeSetting == 0) {
            navigator?.showNaviVolumeConfirmDialog(
                message = R.string.route_result_navi_volume_alert_message_app_setting_mute,
                accept = { isDontShowNextTime ->
                    applicationInformationUseCase.saveNavigationVolumeAlertVisible(!isDontShowNextTime)
                    onComplete()
                },
                setting = {
                    navigator?.showNavigationSetting()
                }
            )
        } else {
            val isGuidanceMute = navigationSettingUseCase.isGuidanceMute()
            if (isGuidanceMute) {
                // アプリ内の音声案内設定が「OFF」の場合
                navigator?.showNaviVolumeConfirmDialog(
                    message = R.string.route_result_navi_volume_alert_message_app_setting_guidance_off,
                    accept = { isDontShowNextTime ->
                        applicationInformationUseCase.saveNavigationVolumeAlertVisible(!isDontShowNextTime)
                        onComplete()
                    },
                    setting = {
                        navigator?.showNavigationSetting()
                    }
                )
            } else {
                // 音声案内・ナビ音量ともに問題ない場合は、次のフローへ進む
                onComplete()
            }
        }
    }

    /** ナビ利用規約のアラート表示 */
    private fun showNavigationTermsDialogIfNeed(onComplete: () -> Unit) {
        // Shown until the user chooses not to see it again; accepting always continues.
        if (!applicationInformationUseCase.isNavigationTermsVisible()) {
            onComplete()
            return
        }

        navigator?.showNavigationTermsDialog { isDontShowNextTime ->
            applicationInformationUseCase.saveNavigationTermsVisible(!isDontShowNextTime)
            onComplete()
        }
    }

    /** ETC未対応料金所のあるルートのアラート表示 */
    private fun showUnavailableEtcAlertDialogIfNeed(
        route: RouteSearchSession,
        onComplete: () -> Unit
    ) {
        // ETC未適用の場合は表示しない
        if (!isEtcApplied()) {
            onComplete()
            return
        }

        // 「もう見ない」が選択されている場合は表示しない
        if (!applicationInformationUseCase.isUnavailableEtcDialogVisible()) {
            onComplete()
            return
        }

        // ETCが利用できない料金所の料金情報を抽出
        val guidePoints = route.getGuidePointsFor(route.searchIdentifier)
        val unavailableEtcCharges = guidePoints.orEmpty()
            .mapNotNull { it.getChargeDetail() }
            .filterNot { it.isAvailableEtc }

        // 対象となる料金所がない場合は表示しない
        if (unavailableEtcCharges.isEmpty()) {
            onComplete()
            return
        }

        // The dialog lists those charges; accepting saves the "do not show" choice and continues.
        navigator?.showUnavailableEtcAlertDialog(unavailableEtcCharges) { isDontShowNextTime ->
            applicationInformationUseCase.saveUnavailableEtcDialogVisible(!isDontShowNextTime)
            onComplete()
        }
    }

    // ===== マップ操作 =====


    /** 強風アラートの詳細を表示し、区間へカメラ移動 */
    private fun showWindDisasterDetail(sectionIndex: Int) {
        // Ignored for an index outside windDisasterSections or without route data. The avoidance
        // detail is closed first, and the open event is logged only when no wind detail was
        // showing.
        val section = windDisasterSections.getOrNull(sectionIndex) ?: return
        val route = guidanceRoute ?: return
        val routeResult = route.getNvRouteResult() ?: return
        exitAvoidanceDetail(restoreSubRoutes = true)
        val locations = windDisasterMapManager.sectionLocations(section, routeResult)
        // 選択中のマーカーを更新する
        windDisasterMapManager.updateSelectedMarker(sectionIndex)
        if (_windDisasterDetailState.value is WindDisasterDetailState.Hidden) {
            sendWindDisasterEvent("強風アラート_詳細シートを表示")
        }
        _windDisasterDetailState.value = WindDisasterDetailState.Shown(
            sectionIndex = sectionIndex,
            windSpeedMps = section.windSpeedMps,
            roadName = section.roadName,
            lastUpdatedText = section.lastUpdated?.let { DateFormat.DATETIME_EXCLUDE_YEAR.toString(it) },
            passingTime = createWindDisasterPassingTime(
                section, routeResult, route.findRoute(route.searchIdentifier)
            )
        )
        isWindDisasterDetailShown.set(true)
        updateMapDetailShown()
        hasShownWindDisasterDetail = true
        if (locations.isNotEmpty()) {
            // 区間全体が収まるようにカメラを移動
            navigator?.fitMapRegionToWindDisasterSection(locations)
        }
    }

    private fun showRouteDetail(position: Int) {
        isShowRouteDetail.set(true)
        setUpRouteDetailAdapter(position)
    }

    private fun List<CategoryTreeEntity>.sortLevel(): List<CategoryTreeEntity> {
        // Collects entities level by level in reverse order of CategoryLevel's entries; an entity
        // whose level text matches no entry name is dropped.
        val sorted = mutableListOf<CategoryTreeEntity>()
        CategoryLevel.entries.reversed().forEach { level ->
            sorted.addAll(this.filter { it.level == level.name.lowercase() })
        }
        return sorted
    }

    /**
     * 強風アラート区間を含むルートで出発する前に確認ダイアログを表示する。
     * 区間がない場合や詳細を確認済みの場合は、そのまま次のフローへ進む。
     */
    private fun showWindDisasterStartDialogIfNeed(onComplete: () -> Unit) {
        // The dialog names only the first section; its cancel ends the start chain.
        val section = windDisasterSections.firstOrNull()
        if (section == null) {
            onComplete()
            return
        }
        if (hasShownWindDisasterDetail) {
            // 詳細を確認済みの場合はダイアログを表示しない
            sendWindDisasterEvent("強風アラート_詳細確認後に出発")
            onComplete()
            return
        }
        sendWindDisasterEvent("強風アラート_出発前ダイアログを表示")
        navigator?.showWindDisasterStartDialog(
            roadName = section.roadName,
            windSpeedMps = section.windSpeedMps,
            onStart = {
                sendWindDisasterEvent("強風アラート_出発前ダイアログ_このまま出発")
                onComplete()
            },
            onCancel = {
                sendWindDisasterEvent("強風アラート_出発前ダイアログ_キャンセル")
            }
        )
    }

    // ===== 利用者操作 =====


    /**
     * デモ走行を開始する。
     */
    private fun startDemo() {
        // The session is marked inactive before it goes to demo mode.
        val route = guidanceRoute ?: return
        route.active = false
        saveExpandedRouteSpotListForNavigation()
        navigator?.startDemoMode(route)
        isDemoStarted = true
    }

    /**
     * グループ走行中で目的地がグループと同じ場合はトラッキングを送信し、
     * 選択ルートのログを送ってからナビを開始する。
     */
    private fun startNavigation(route: RouteSearchSession) {
        // Group tracking is posted only when the destination is the group's goal; its errors are
        // ignored.
        if (groupDriveUseCase.isJoinedGroup() && groupDriveUseCase.isSameGroupGoal(guidanceRoute?.section?.destinationSpot?.spotLocation)) {
            groupDriveTrackingObserver.disposeIfNotDisposed()
            groupDriveTrackingObserver = logUseCase.postTracking(memberUseCase.isMember)
                .subscribeBy(onError = {})
        }
        // ルート一覧に推奨ルートが含まれるかどうかでログの種別を変える
        val selectedRoutes = summaryViewModels.map { it.priority.get() }
        // The content type depends on whether any tab is a RECOMMEND route.
        val contentType = if (RoutePriority.RECOMMEND in selectedRoutes) {
            "推奨ルート選択率比較"
        } else {
            "選択したルート種別"
        }
        sendLogSelectedRoutePriority(contentType)

        saveExpandedRouteSpotListForNavigation()
        navigator?.startNavigation(route)
    }

    // Offline search after a network error. The generation is checked before and after the sunrise
    // fetch, since a new search may start while it waits.
    private fun startOfflineRouteSearchFallback(section: NTRouteSection, generation: Int) {
        OfflineRouteSearchHelper.startOfflineRouteSearch(
            section = section,
            onCompleted = { route ->
                viewModelScope.launch {
                    if (generation != routeSearchGeneration) return@launch
                    tabIdentifiers = optimizeSearchedRoute(route)
                    prepareFetchSunriseSunsetInfo(route)
                    if (generation != routeSearchGeneration) return@launch
                    onCompletedRouteSearch(route)
                }
            },
            onFailed = { _, _ ->
                onRouteSearchFailed()
            })
    }

    // Clears all sub-route preferred ids, drops the preferred sections containing excluded roads
    // by removing vias, and writes the rest back with shifted indexes. Returns the kept sections
    // and the ids whose via could not be removed.
    private fun stripPreferredTourismRoadsFromSection(
        section: NTCarSection,
        exceptRoadIds: Set<Int>,
    ): Pair<List<PreferredTourismRoadSection>, Set<Int>> {
        val preferredTourismRoads = appliedPreferredTourismRoadSections
        val viaSpotCount = section.viaSpotCount
        // 怪しいsubRouteの属性はすべてクリアしておく
        for (i in 0..viaSpotCount) {
            section.setSubRoutePreferredTourismRoadIds(i)
        }

        // 要注意回避で削除された道路にpreferredTourismRoadSectionが割り当てられている場合は区間を削除する
        val targetRoads =
            preferredTourismRoads
                .filter { section -> section.roadIds.any { roadId -> roadId in exceptRoadIds } }
        val sortedRoads =
            targetRoads
                // 後ろから削除をしないとxSubRouteIndexがズレる
                .sortedByDescending { it.subRouteIndex }
        val removeList = mutableListOf<Int>()
        val missingRoadIdList = mutableSetOf<Int>()
        for (section1 in sortedRoads) {
            val subRouteIndex = section1.subRouteIndex
            // A section before the last leg removes the via that ends it; the last leg instead
            // makes the last via the destination. With 3 vias and sections at 3 and 1, leg 3 makes
            // via 2 the destination, then via 1 is removed.
            if (subRouteIndex < section.viaSpotCount) {
                section.removeViaSpot(subRouteIndex)
                removeList.add(subRouteIndex)
            } else {
                val lastViaSpotIndex = section.viaSpotCount - 1
                val lastViaSpot = section.viaSpotList.getOrNull(lastViaSpotIndex)
                if (lastViaSpot == null) {
                    missingRoadIdList.addAll(section1.roadIds)
                    continue
                }
                section.removeViaSpot(lastViaSpotIndex)
                section.destinationSpot = lastViaSpot
                removeList.add(subRouteIndex)
            }
        }

        // Drop the sections of the affected sub-routes and shift the remaining indices
        val updatedPreferredTourismRoadSections =
            preferredTourismRoads
                .filter { section1 ->
                    targetRoads.none { it.subRouteIndex == section1.subRouteIndex }
                }
                .map { section1 ->
                    val subRouteIndex = section1.subRouteIndex

                    // Kept sections move down by the number of removed legs before them: with 1
                    // and 3 removed, a section at 2 becomes 1 and one at 0 stays 0.
                    val offset = removeList.count { it < section1.subRouteIndex }
                    val adjustedSubRouteIndex = subRouteIndex - offset

                    section1.copy(subRouteIndex = adjustedSubRouteIndex)
                }

        setPreferredTourismRoadsToSection(section, updatedPreferredTourismRoadSections)

        return updatedPreferredTourismRoadSections to missingRoadIdList
    }

    // #region 経路検索結果
    private fun subscribeRouteSearchComplete(generation: Int) {
        // Listens for one search result tagged with generation; a result arriving after a newer
        // search has started is dropped. Errors lead to the via-limit page, the offline fallback
        // or the failure path.
        routeSearchObserver.disposeIfNotDisposed()
        routeSearchObserver =
            mapStateController.headingSubject
                .doFinally { mapStateController.cancelRouteSearch(routeSearchTag) }
                .subscribe(
                    {
                        when (it) {
                            is MapResult.MapResultSuccess -> {
                                val route = it.data
                                viewModelScope.launch {
                                    if (generation != routeSearchGeneration) return@launch
                                    // A success that carries no route has nothing to show.
                                    onCompletedRouteSearch(route ?: return@launch, removePreviousRoutes = true)
                                }
                            }
                            is MapResult.MapResultError -> {
                                // 2000: via point limit error
                                if (it.error?.error == 2000) {
                                    onCautionAvoidSearchFailed()
                                    mapStateController.resetState()
                                    navigator?.showMemberPageForViaLimit()
                                } else if (
                                    it.error?.error?.let(OfflineRouteSearchHelper::isNetworkError) == true
                                ) {
                                    // A network error that carries its section falls back to an
                                    // offline search under the same generation.
                                    val section = it.error?.section
                                    if (section != null) {
                                        startOfflineRouteSearchFallback(section, generation)
                                    } else {
                                        onRouteSearchFailed()
                                    }
                                } else {
                                    onRouteSearchFailed()
                                }
                            }
                        }
                        // The subscription ends after its first result, whichever branch ran, and
                        // its doFinally cancels the search by tag.
                        routeSearchObserver.disposeIfNotDisposed()
                    },
                    {
                        // On a stream error a caution search with a saved section offers its
                        // dialog; otherwise the map resets and the screen leaves with an error.
                        if (!onCautionAvoidSearchFailedWithDialog()) {
                            mapStateController.resetState()
                            navigator?.backPageWithError()
                        }
                    }
                )
    }

    // Wraps around: count 4, index 0 and offset -1 give (4 + 0 - 1) % 4 = 3; index 3 and offset +1
    // give 0.
    private fun switchAvoidanceSection(offset: Int) {
        val current = _avoidanceDetailState.value as? AvoidanceDetailState.Shown ?: return
        sendAvoidanceEvent("バッジ詳細_区間切替")
        val newIndex = (current.count + current.index + offset) % current.count
        showAvoidanceDetail(newIndex)
    }

    // Switches between the held caution sessions without searching. Ignored while loading, without
    // a pair or section, or when the target is already shown. removePreviousRoutes is false, so
    // queued sessions wait for a later search.
    private fun switchCautionTab(selectBefore: Boolean) {
        if (isLoading.get()) return
        val before = routeBeforeCautionAvoidance ?: return
        val after = routeAfterCautionAvoidance ?: return
        val target = if (selectBefore) before else after
        if (target === guidanceRoute) return
        val section =
            (if (selectBefore) routeSectionBeforeCautionAvoidance
            else routeSectionAfterCautionAvoidance)
                ?: return
        // Defensive copy so the cached section is not mutated
        val sectionCopy = NTCarSection(section)
        isBeforeCautionTabSelected = selectBefore
        clearRouteResult()
        val generation = ++routeSearchGeneration
        currentRouteSection = sectionCopy
        updateRouteConditionDisplay(sectionCopy)
        updateAvoidingCondition()
        viewModelScope.launch {
            tabIdentifiers = optimizeSearchedRoute(target)
            prepareFetchSunriseSunsetInfo(target)
            if (generation == routeSearchGeneration) {
                onCompletedRouteSearch(target, removePreviousRoutes = false)
            }
        }
    }

    // Builds the search spot: home and office are named from coordinates, codes are split into an
    // address code or province and spot ids, and the address code is also set when a spot or node
    // id exists or the location asks for it. Virtual spots get no voice guidance.
    private fun RouteResultLocation.toRouteSpot(
        currentSection: NTRouteSpotLocation?
    ): NTRouteSpot {
        return NTRouteSpot(replaceIfTypeIsNotCurrent(currentSection)).apply {
            setSpotName(
                if (
                    this@toRouteSpot.name == RouteSpotName.MyHome.name ||
                        this@toRouteSpot.name == RouteSpotName.MyOffice.name
                ) {
                    "${this@toRouteSpot.latMillSec}${this@toRouteSpot.lonMillSec}"
                } else {
                    this@toRouteSpot.name
                }
            )
            // This call runs last, so it decides the name: home at latitude 128000000 and
            // longitude 503000000 becomes "128000000503000000h", an office gets "o" instead.
            setSpotName(
                when (this@toRouteSpot.name) {
                    RouteSpotName.MyHome.name ->
                        "${this@toRouteSpot.latMillSec}${this@toRouteSpot.lonMillSec}h"
                    RouteSpotName.MyOffice.name ->
                        "${this@toRouteSpot.latMillSec}${this@toRouteSpot.lonMillSec}o"
                    else -> this@toRouteSpot.name
                }
            )
            // "13-1234" splits into province 13 and spot 1234, and a code without '-' is an
            // address code; limit 2 keeps any further '-' inside the spot id.
            this@toRouteSpot.code?.split("-", limit = 2)?.let { split ->
                when (split.size) {
                    1 -> setAddressCode(split[0])
                    2 -> {
                        setProvID(split[0])
                        setSpotID(split[1])
                    }
                }
            }
            setNodeID(this@toRouteSpot.nodeId)
            // The address code is sent along with a spot or node ID, or when the location asks for it
            if (
                !spotID.isNullOrEmpty() ||
                    !nodeID.isNullOrEmpty() ||
                    this@toRouteSpot.useRouteAddressCode
            ) {
                setAddressCode(this@toRouteSpot.addressCode)
            }
            spotLocation?.apply {
                // The intersection id must be a decimal integer; it is set only on a spot that has
                // a location.
                this@toRouteSpot.intersectionId?.takeIf { it.isNotEmpty() }?.let {
                    setIntersectionPointData(NTIntersectionPointData(it.toInt()))
                }
            }
            setVoiceGuide(!this@toRouteSpot.isVirtualSpot)
        }
    }

    private fun RouteResultLocation.toRouteSpotLocation(): NTRouteSpotLocation {
        // Keeps the location's road category, when set, and its tunnel exclusion.
        return NTRouteSpotLocation(this.toGeoLocation()).apply {
            this@toRouteSpotLocation.roadCategory?.let { setRoadCategory(it.roadCategory) }
            setExcludeTunnel(this@toRouteSpotLocation.isExcludeTunnel)
        }
    }

    private fun updateAvoidingCondition() {
        // The avoiding-condition button is on while roads are excluded before a tab pair exists,
        // or while tunnel avoidance is active.
        isCautionAvoiding.set(avoidRoadIds.isNotEmpty())
        isCautionTabShown.set(routeAfterCautionAvoidance != null)
        isAvoidingCondition.set(
            (avoidRoadIds.isNotEmpty() && routeAfterCautionAvoidance == null) ||
                isTunnelAvoidanceActive.get()
        )
    }

    private fun updateCautionBlurByScale() {
        // Bands show only with caution groups, no open detail and a scale of 1000 m or less: 800 m
        // shows them, 1200 m hides them. The manager is called only when this changes.
        val scale = mapStateController.mapFragment.mapContext!!.getMapModule().scaleInfo2.scale.getMeters()
        // Overview bands of the caution sections are shown only up to a map scale of 1000
        val shouldShow =
            cautionGroups.isNotEmpty() && !isAvoidanceDetailShown.get() && scale <= 1000.0
        if (shouldShow == isCautionBlurShown) return
        isCautionBlurShown = shouldShow
        if (shouldShow) {
            featureRoadMapManager.showOverviewBands(
                cautionGroups.flatMap { group -> group.sections.map { it.locations } }
            )
            return
        }
        featureRoadMapManager.hideOverviewBands()
    }

    // Decides whether a new result becomes the after half of a caution pair. Results that are the
    // held sessions return at once. A pair needs a distinct pre-avoidance session still holding
    // its identifier, roads excluded and no tunnel avoidance; otherwise any old after session is
    // released.
    private fun updateCautionTabs(route: RouteSearchSession) {
        val before = routeBeforeCautionAvoidance
        val after = routeAfterCautionAvoidance
        if (route === after) return
        if (route === before && after != null) return
        // A caution tab pair needs a distinct pre-avoidance route that still holds the saved
        // identifier, active road avoidance and no tunnel avoidance.
        val resolvedBefore =
            if (
                before != null &&
                    route !== before &&
                    avoidRoadIds.isNotEmpty() &&
                    !isTunnelAvoidanceActive.get() &&
                    (identifierBeforeCautionAvoidance
                            ?.let { before.findRoute(it) } != null)
            ) {
                before
            } else {
                null
            }
        // Always reset tab selection on a fresh search
        isBeforeCautionTabSelected = false
        releaseRouteAfterCautionAvoidance()
        // Pair the pre-avoidance route with this route as the post-avoidance one
        if (resolvedBefore != null) {
            routeAfterCautionAvoidance = route
            routeSectionAfterCautionAvoidance =
                currentRouteSection?.let { NTCarSection(it) }
        } else {
            // Drop the post-avoidance route so no stale caution tab remains
            releaseRouteAfterCautionAvoidance()
        }
    }

    // SP_HANKO shows its back URL instead of construction info. Otherwise the items are shown with
    // click and impression logs, and null items clear the panel.
    private fun updateConstruction(constructionInfoItems: ConstructionInfoItems?) {
        when (intentNtjService) {
            IntentNtjService.SP_HANKO -> {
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
                    mediaLogUseCase.sendImpLog(constructionInfoItems)
                } else {
                    selectedSummaryViewModel.get()?.clearConstructionInfoItems()
                }
            }
        }
    }

    // Rebuilds caution groups from the route's links. Tourism road type codes 1, 2 and 3 map to
    // terrible road, landscape and night view, and only terrible-road sections are grouped. For
    // params without avoidance the groups stay empty.
    private fun updateFeatureRoad(route: RouteSearchSession) {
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
                val nativeLink = link.nativeHandle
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
                val locations = (0 until link.ndkNvRouteLinkGetCoordNum(nativeLink)).map { link.getCoordLocation(it) }
                val roadIds = LinkedHashMap<FeatureRoadType, Int>()
                for (infoIndex in 0 until link.ndkNvRouteLinkGetTourismRoadInfoNum(nativeLink)) {
                    val info = link.ndkNvRouteLinkGetTourismRoadInfo(nativeLink, infoIndex) ?: continue
                    val type = when (info.roadType) {
                        1 -> FeatureRoadType.TERRIBLE_ROAD
                        2 -> FeatureRoadType.LANDSCAPE
                        3 -> FeatureRoadType.NIGHT_VIEW
                        else -> null
                    }
                    // Only the first road id per type is kept: infos (1, road 10) and (1, road 11)
                    // on one link keep 10.
                    if (type != null && !roadIds.containsKey(type)) {
                        roadIds[type] = info.roadId
                    }
                }
                FeatureRoadLink(types, locations, subRouteIndex, linkIndex, roadIds)
            }
        }
        val featureRoads = FeatureRoadRouteSectionBuilder.build(featureRoadLinks)
        cautionGroups = FeatureRoadSectionGrouper.group(featureRoads.filter { it.type == FeatureRoadType.TERRIBLE_ROAD })
        // Groups for which iconStartLocation returns no position get no marker, but the others
        // keep their group index.
        featureRoadMapManager.showStartMarkers(
            cautionGroups.mapIndexedNotNull { index, group ->
                FeatureRoadGeometry.iconStartLocation(
                    group.sections.map { it.locations },
                    500.0
                )?.let { index to it }
            }
        )
        updateCautionBlurByScale()
        Timber.Forest.d("酷道: %d件", cautionGroups.size)
    }

    private fun updateMapDetailShown() {
        isMapDetailShown.set(isWindDisasterDetailShown.get() || isAvoidanceDetailShown.get())
    }

    private fun updateRoute(route: RouteSearchSession) {
        // Recomputes the tabs, narrowed to one for a held caution session, and redraws lines,
        // markers, region, derived data and traffic time.
        tabIdentifiers = optimizeSearchedRoute(route)
            .let { narrowToCautionTab(route, it) }
            ?.also {
                // The first tab becomes the session's selection.
                it.firstOrNull()?.let(route::selectIdentifier)
            }
        addAllSearchRoute(route)
        addAllSearchRouteMarker(route)
        setMapRegionIfHasRegion(route)
        onUpdateGuidanceRoute(route)
        updateVics()
        showCarSpecInputPromoteDialogIfNeed()
    }

    private fun updateRouteConditionDisplay(section: NTCarSection?) {
        // A displacement maps to its car type range, falling back to the setting when none
        // matches.
        val displacement = conditionDisplacement(section)
        this.carType.set(
            when {
                displacement != null -> CarType.findDisplacementRange(displacement)
                    ?: routeSettingUseCase.carType
                else -> routeSettingUseCase.carType
            }
        )
        isEtc.set(isEtcApplied(section))
    }

    private fun updateViaArrivalTimeCalloutVisibleByScale() {
        // Via callouts show at scales of 1000 m or less; the map is touched only when this
        // changes.
        val viaCalloutsVisible = mapStateController.mapFragment.mapContext!!.getMapModule().scaleInfo2.scale.getMeters() <= 1000.0
        if (viaCalloutsVisible == isViaArrivalTimeCalloutVisible) return
        isViaArrivalTimeCalloutVisible = viaCalloutsVisible
        mapStateController.setViaCalloutsVisible(viaCalloutsVisible)
    }

    private fun updateVics() {
        // Shows traffic time for the selected route: the arrival time for arrival-based searches,
        // otherwise the departure. A future time marks a prediction and moves the map's date and
        // regulations to it.
        val route = guidanceRoute?.let { it.findRoute(it.searchIdentifier) }
        if (!isAllowedShowVics() || route == null) {
            return
        }
        // A route searched by arrival time shows its arrival time, any other its departure time
        val isGoal = RouteTimeBasis.findById(
            route.routeSection?.specifyTimeType?.value ?: RouteTimeBasis.START.specifyType.value
        ) == RouteTimeBasis.GOAL
        vicsTime.set(
            if (isGoal) {
                route.arrivalTime
            } else {
                route.departureTime
            }
        )
        isPrediction.set(vicsTime.get()?.let { Clock.now() < it.time } ?: false)
        vicsTime.get()?.let { date ->
            var timeHandler = mapStateController.mCurrentState.mapFragment.getDateHolder()
            timeHandler.setDate(date)
            mapStateController.mCurrentState.naviPartsApis.setEnabled(true)
            mapStateController.mCurrentState.mapFragment.regulationLayer.showRegulations(date)
        }
        vicsTimeEnabled.set(true)
    }

    /**
     * ルート検索結果から強風情報を更新するメソッド。
     */
    private fun updateWindDisaster(routeResult: RouteSearchSession) {
        // 古い強風マーカーを消す
        clearWindDisaster()

        // Rebuilds wind sections: tunnels and bridges from guide point data, extended over
        // consecutive links of the same type and named from nearby guide points, plus bridge runs
        // the guide points missed; wind speeds come from test data or the route's disasters, and
        // the matching runs asynchronously. Without route data the wind state stays cleared.
        val nvRouteResult = routeResult.getNvRouteResult() ?: return

        val guidePoints = routeResult.getGuidePointsFor(routeResult.searchIdentifier).orEmpty()

        val windSpeedLevels = WIND_SPEED_LEVELS

        // サブルートごとにリンクをキャッシュ
        val cachedSubRouteLinks = nvRouteResult.getSubRoutes().map { it.getSubRouteLinks() }

        // 全ガイドポイントから道路構造体情報を収集
        val allRoadStructInfos = guidePoints
            .flatMap { it.getOrLoad<List<NTGpInfo.NTRoadStructSegmentInfo>>(
                "RoadStructSegmentInfoList", RoadStructSegmentsLoader(it), emptyList()
            ) }
            .distinctBy { Triple(it.type, it.subRouteIndex, it.linkIndex) }

        // 道路構造体情報から RoadStructSection を生成（個別区間）
        // キャッシュ済みリンクから直接インデックスで取得
        val rawSections = allRoadStructInfos.mapNotNull { info ->
            val targetType = when (info.type) {
                // Guide points may repeat a structure, and only the first of each type, sub-route
                // and link was kept above; types 1 and 2 become tunnel and bridge, anything else
                // is dropped.
                1 -> RoadStructType.TUNNEL
                2 -> RoadStructType.BRIDGE
                else -> return@mapNotNull null
            }
            // Negative indexes or links outside the route are dropped.
            if (info.subRouteIndex < 0 || info.linkIndex < 0) return@mapNotNull null
            val links = cachedSubRouteLinks.getOrNull(info.subRouteIndex) ?: return@mapNotNull null
            links.getOrNull(info.linkIndex) ?: return@mapNotNull null

            // 開始 linkIndex から同一 type が途切れる最後のリンクまで延長する
            var actualEndLinkIndex = info.linkIndex
            var computedLengthMeter = 0
            // The end grows while following links match: a tunnel starting at link 4 with links 5
            // and 6 also tunnel ends at 6, with the three lengths summed.
            for (i in info.linkIndex..links.lastIndex) {
                val link = links.getOrNull(i)
                if (link != null && link.matchesRoadStructType(targetType)) {
                    actualEndLinkIndex = i
                    computedLengthMeter += link.ndkNvRouteLinkGetLength(link.nativeHandle)
                } else break
            }
            val endLink = links.getOrNull(actualEndLinkIndex) ?: return@mapNotNull null
            // A link without coordinates gives end coordinate 0 rather than -1.
            val lastCoordIndex = (endLink.ndkNvRouteLinkGetCoordNum(endLink.nativeHandle) - 1).coerceAtLeast(0)

            RoadStructSection(
                type = targetType,
                name = info.name,
                start = WindRoutePosition(
                    subRouteIndex = info.subRouteIndex.toLong(),
                    linkIndex = info.linkIndex.toLong(),
                    coordIndex = 0L,
                ),
                end = WindRoutePosition(
                    subRouteIndex = info.subRouteIndex.toLong(),
                    linkIndex = actualEndLinkIndex.toLong(),
                    coordIndex = lastCoordIndex.toLong(),
                ),
                lengthMeter = computedLengthMeter,
            )
        }

        // 各区間の道路名を取得して区間情報に付加
        val enrichedSections = rawSections.map { section ->
            // セクション内のガイドポイントを収集
            val sectionGps = guidePoints.filter { gp ->
                gp.subRouteIndex >= 0 && gp.linkIndex >= 0 &&
                    gp.roadName != null &&
                    gp.subRouteIndex.toLong() == section.start.subRouteIndex &&
                    gp.linkIndex.toLong() >= section.start.linkIndex &&
                    gp.linkIndex.toLong() <= section.end.linkIndex
            }

            // セクション直前のガイドポイントを特定（全道路名フィルタリングの基準点）
            val prevGp = guidePoints.filter { gp ->
                gp.subRouteIndex >= 0 && gp.linkIndex >= 0 &&
                    gp.roadName != null &&
                    (gp.subRouteIndex.toLong() < section.start.subRouteIndex ||
                        (gp.subRouteIndex.toLong() == section.start.subRouteIndex &&
                            gp.linkIndex.toLong() < section.start.linkIndex))
            }.maxWithOrNull(
                compareBy<GuidePoint> { it.subRouteIndex }.thenBy { it.linkIndex }
            )
            // セクション直後のガイドポイントを特定（境界の道路名の参照）
            val nextGp = guidePoints.filter { gp ->
                gp.subRouteIndex >= 0 && gp.linkIndex >= 0 &&
                    gp.roadName != null &&
                    (gp.subRouteIndex.toLong() > section.end.subRouteIndex ||
                        (gp.subRouteIndex.toLong() == section.end.subRouteIndex &&
                            gp.linkIndex.toLong() > section.end.linkIndex))
            }.minWithOrNull(
                compareBy<GuidePoint> { it.subRouteIndex }.thenBy { it.linkIndex }
            )

            // 区間内GPから道路名を収集:
            // 1. 区間内にガイドポイントがある場合はその道路名を使用
            // 2. ない場合は、区間直前のGPのroadNameをフォールバックとして使用
            // 3. 区間内にガイドポイントがある場合、直前/直後のガイドポイントと
            //    重複する名前を後ろに回して中間道路を優先する
            val entryNames = sectionGps.mapNotNull { it.roadName }.ifEmpty {
                // Without guide points inside, the previous named point's name stands in.
                listOfNotNull(prevGp?.roadName)
            }
            // Boundary names count only when the section has its own guide points, so a name taken
            // from the previous point is never pushed back.
            val boundaryNames = if (sectionGps.isEmpty()) emptySet() else
                listOfNotNull(prevGp?.roadName, nextGp?.roadName)
                    .flatMap { pair -> listOf(pair.second, pair.first) }.toSet()
            // 名前フィルタリング: 直前/直後と重複しない名前を優先して並べる
            val nonBoundarySecondStrings = entryNames.map { it.second }
                .filter { it !in boundaryNames }
            val boundarySecondStrings = entryNames.map { it.second }
                .filter { it in boundaryNames }
            val nonBoundaryFirstStrings = entryNames.map { it.first }
                .filter { it !in boundaryNames }
            val boundaryFirstStrings = entryNames.map { it.first }
                .filter { it in boundaryNames }
            // Order: popular names not shared with neighbours, shared popular names, then official
            // names the same way; empties are dropped and a repeat keeps its first place. Inside
            // (A, B) with a neighbour (X, B) gives {B, A}.
            val roadNames = (nonBoundarySecondStrings + boundarySecondStrings +
                nonBoundaryFirstStrings + boundaryFirstStrings)
                .filter { it.isNotEmpty() }.toSet()
            // 代表名: roadName.second の最初の空でない値
            val popularName = entryNames.map { it.second }.firstOrNull { it.isNotEmpty() }

            section.copy(roadNames = roadNames, popularName = popularName)
        }

        if (enrichedSections.isEmpty()) {
            Timber.Forest.d("道路構造体区間: なし")
        } else {
            for (section in enrichedSections) {
                Timber.Forest.d(
                    "道路構造体区間: type=%s, name=%s, roadNames=%s, length=%dm",
                    section.type, section.name, section.roadNames, section.lengthMeter,
                )
            }
        }

        // 橋・高架のリンク区間をログ出力
        val allGuidePoints = routeResult.getGuidePointsFor(routeResult.searchIdentifier).orEmpty()
        logBridgeViaductLinkSections(allGuidePoints, enrichedSections, nvRouteResult)

        // 橋区間セクション検出: 連続する橋リンクをグルーピングし、道路名変化で細分化
        val sortedGuidePoints = (routeResult.getGuidePointsFor(routeResult.searchIdentifier).orEmpty())
            .filter { it.subRouteIndex >= 0 && it.linkIndex >= 0 && it.roadName != null }
            .sortedWith(compareBy({ it.subRouteIndex }, { it.linkIndex }))

        // A second detection walks the links directly: each run of bridge links is split where the
        // set of road names changes.
        val bridgeAlgSections = mutableListOf<RoadStructSection>()
        val cachedLinks = nvRouteResult.getSubRoutes().map { it.getSubRouteLinks() }
        for ((subIdx, links) in cachedLinks.withIndex()) {
            var i = 0
            while (i < links.size) {
                val link = links.getOrNull(i)
                if (link == null || !link.matchesRoadStructType(RoadStructType.BRIDGE)) {
                    i++
                    continue
                }
                // 連続する橋リンクをグルーピング
                val groupStart = i
                // Consecutive bridge links form one group: bridges at links 2 to 5 give a group
                // 2..5.
                while (i + 1 in links.indices &&
                    links.getOrNull(i + 1)?.matchesRoadStructType(RoadStructType.BRIDGE) == true
                ) {
                    i++
                }
                val groupEnd = i
                // グループ内で道路名変化点を検出して細分化
                val subRanges = mutableListOf<RoadStructSection>()
                var segStart = groupStart
                var segRoadName = findRoadNameAt(subIdx, groupStart, sortedGuidePoints)
                var segLength = links.getOrNull(groupStart)?.let { it.ndkNvRouteLinkGetLength(it.nativeHandle) } ?: 0
                for (li in (groupStart + 1)..groupEnd) {
                    val linkRoadName = findRoadNameAt(subIdx, li, sortedGuidePoints)
                    // 道路名の集合が異なる場合に区切る
                    val prevNames = segRoadName.getRoadNameSet()
                    val currNames = linkRoadName.getRoadNameSet()
                    // A change of name set closes the segment: links 2 and 3 on road P and 4 and 5
                    // on road Q give sections 2-3 and 4-5.
                    if (prevNames != currNames) {
                        subRanges.add(
                            buildRoadStructSection(
                                links, subIdx, segStart, li - 1, segLength, segRoadName,
                            ),
                        )
                        segStart = li
                        segRoadName = linkRoadName
                        segLength = 0
                    }
                    segLength += links.getOrNull(li)?.let { it.ndkNvRouteLinkGetLength(it.nativeHandle) } ?: 0
                }
                // 最後のセグメントを追加
                subRanges.add(
                    buildRoadStructSection(
                        links, subIdx, segStart, groupEnd, segLength, segRoadName,
                    ),
                )
                bridgeAlgSections.addAll(subRanges)
                i++
            }
        }

        // フォールバック: アルゴリズム検出結果のうち NT ネイティブ検出にないものを追加
        val fallbackBridgeSections = bridgeAlgSections.filter { algSection ->
            enrichedSections.none { ntSection ->
                ntSection.type == RoadStructType.BRIDGE &&
                    ntSection.overlaps(algSection.start, algSection.end)
            }
        }

        // Guide-point sections come first, and algorithm bridges are added only where they overlap
        // no guide-point bridge. With test data on, each bridge gets speeds from WIND_SPEED_LEVELS
        // in turn: 3 levels and 5 bridges give levels 0, 1, 2, 0, 1.
        val sections = enrichedSections + fallbackBridgeSections

        // WindDisasterInfo を構築
        val allWindDisasters: List<WindDisasterInfo> = if (debugRepository.isWindDisasterTestDataEnabled) {
            // テストデータモード: 橋セクションごとに WIND_SPEED_LEVELS を循環適用
            sections
                .filter { it.type == RoadStructType.BRIDGE }
                .mapIndexed { index, section ->
                    WindDisasterInfo(
                        start = section.start,
                        end = section.end,
                        windSpeedMps = windSpeedLevels[index % windSpeedLevels.size],
                        windSpeedUpdateUnixTimeSec = -1L,
                    )
                }
        } else {
            // 本番モード: NT の WeatherDisasterList から風速を抽出
            val weatherDisasterInfos = routeResult.getGuidePointsFor(routeResult.searchIdentifier).orEmpty()
                .flatMap { gp ->
                    gp.getOrLoad(
                        "WeatherDisasterList",
                        WeatherDisastersLoader(gp),
                        emptyList<NTGpInfo.NTWeatherDisasterInfo>(),
                    )
                }
            // In production each guide point's weather disasters are copied position by position.
            weatherDisasterInfos.map { info ->
                WindDisasterInfo(
                    start = WindRoutePosition(
                        subRouteIndex = info.startRoutePosition.subRouteIndex,
                        linkIndex = info.startRoutePosition.linkIndex,
                        coordIndex = info.startRoutePosition.coordIndex,
                    ),
                    end = WindRoutePosition(
                        subRouteIndex = info.endRoutePosition.subRouteIndex,
                        linkIndex = info.endRoutePosition.linkIndex,
                        coordIndex = info.endRoutePosition.coordIndex,
                    ),
                    windSpeedMps = info.windSpeed,
                    windSpeedUpdateUnixTimeSec = info.windSpeedUpdateUnixTime,
                )
            }
        }

        // With no disaster nothing is launched and the generation stays as it was.
        if (allWindDisasters.isEmpty()) return

        // 世代カウンターで古い結果を破棄する
        val generation = ++windDisasterRequestGeneration
        windDisasterJob = viewModelScope.launch {
            val disasterSections = getWindDisasterSectionsUseCase.execute(
                infos = allWindDisasters,
                roadStructSections = sections,
                distanceResolver = NtWindRouteDistanceResolver(nvRouteResult),
            )

            // 非同期処理中にルートが再検索された場合、古い結果を破棄する
            if (generation != windDisasterRequestGeneration) return@launch

            // The kept sections are what showMarkers returns, so detail indexes match marker
            // indexes.
            windDisasterSections = windDisasterMapManager.showMarkers(
                sections = disasterSections,
                routeResult = nvRouteResult,
            )

            // The icon-shown event goes out once per completed search.
            if (windDisasterSections.isNotEmpty() && !hasSentWindDisasterIconShowEvent) {
                hasSentWindDisasterIconShowEvent = true
                sendWindDisasterEvent("強風アラート_アイコンを表示")
            }
        }
    }

    fun addViaFromSpot(spot: Spot) {
        // Adds the spot as the last via and searches with the same conditions; over the via limit
        // a toast shows instead.
        if (!canAddVia()) {
            navigator?.showToast(R.string.via_spot_limit_over)
            return
        }
        mapStateController.clearSelectedSpot()
        startRouteSearch(isRouteConditionChanged = false, addViaList = listOf(RouteResultLocation(spot)))
    }

    fun applyArrangedRoute() {
        // Adopts the arranged route, now the map's current route, without a new search. If it
        // differs from the guidance route, all caution avoidance state is dropped.
        val arrangedRouteSession = mapStateController.currentRoute ?: return
        val arrangedResultRoute = arrangedRouteSession.findRoute(arrangedRouteSession.searchIdentifier)
        val arrangedSection = arrangedResultRoute?.routeSection as? NTCarSection
        // Compared once, before adoptBeforeCautionRoute() may touch the guidance route
        val isOtherThanGuidanceRoute = arrangedRouteSession !== guidanceRoute
        val shouldAdoptBeforeCautionSnapshot = isBeforeCautionTabSelected ||
                isOtherThanGuidanceRoute

        if (shouldAdoptBeforeCautionSnapshot) adoptBeforeCautionRoute()
        if (isOtherThanGuidanceRoute) {
            routeSectionBeforeCautionAvoidance = null
            preferredStateBeforeCautionAvoidance = null
            originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
            discardRouteBeforeCautionAvoidance()
        }

        // Touring rows are dropped, so the next search saves the plain spot list.
        preservedSpotRows = null

        currentRouteSection = arrangedSection

        viewModelScope.launch {
            tabIdentifiers = optimizeSearchedRoute(arrangedRouteSession)
            prepareFetchSunriseSunsetInfo(arrangedRouteSession)
            onCompletedRouteSearch(arrangedRouteSession)
        }
    }

    fun cancelCautionAvoidance() {
        // Ends caution avoidance. Under tunnel avoidance it searches from the current section
        // without exclusions, keeping the avoidance priority and resetting the tunnel snapshot's
        // exclusions and conditions. Otherwise it shows the held session again, searches from the
        // saved section, or searches from the current section with exclusions cleared.
        if (isLoading.get()) return
        if (avoidRoadIds.isEmpty()) return

        sendAvoidanceEvent("回避中_酷道回避キャンセル")

        val targetRoute = routeSectionBeforeCautionAvoidance
        val targetRouteSession = routeBeforeCautionAvoidance
        if (targetRoute != null && !isTunnelAvoidanceActive.get()) {
            restorePreferredStateBeforeCautionAvoidance()
        } else {
            preferredStateBeforeCautionAvoidance = null
        }
        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
        avoidRoadIds = emptySet()
        pendingAvoidRoadIds = emptySet()
        routeSectionBeforeCautionAvoidance = null
        releaseRouteAfterCautionAvoidance()
        isBeforeCautionTabSelected = false

        if (isTunnelAvoidanceActive.get()) {
            discardRouteBeforeCautionAvoidance()
            val baseSection = currentRouteSection ?: return
            originalRouteSectionBeforeTunnelAvoidance?.let { section ->
                val originalSection = NTCarSection(section)
                originalSection.setUnusedRoadIdSet(emptySet<Int>())
                val isMember = memberUseCase.isMember
                routeSettingUseCase.applyRouteSearchCondition(
                    originalSection,
                    isMember,
                    skipPriorityList = isSectionRouteTypeSpecified.get()
                )
                originalRouteSectionBeforeTunnelAvoidance = originalSection
            }
            updateAvoidingCondition()
            val section = NTCarSection(baseSection)
            section.setUnusedRoadIdSet(emptySet<Int>())
            startRouteSearch(
                sectionOverride = section,
                isRouteConditionChanged = false,
                forcePriority = avoidingPriority
            )
        } else {
            avoidingPriority = null
            updateAvoidingCondition()
            if (targetRoute != null && targetRouteSession != null) {
                restoreRouteBeforeCautionAvoidance(targetRoute, targetRouteSession)
            } else if (targetRoute != null) {
                startRouteSearch(isRouteConditionChanged = false,
                    sectionOverride = targetRoute,
                )
            } else {
                discardRouteBeforeCautionAvoidance()
                val baseSection = currentRouteSection ?: return
                val section = NTCarSection(baseSection)
                section.setUnusedRoadIdSet(emptySet<Int>())
                val isMember = memberUseCase.isMember
                routeSettingUseCase.applyRouteSearchCondition(
                    section,
                    isMember,
                    skipPriorityList = isSectionRouteTypeSpecified.get()
                )
                startRouteSearch(isRouteConditionChanged = false,
                    sectionOverride = section,
                )
            }
        }
    }

    fun cancelTunnelAvoidance() {
        // Ends tunnel avoidance. With roads still excluded it searches from the tunnel snapshot,
        // or the current section, keeping the avoidance priority; otherwise it searches from the
        // snapshot, or from scratch when none exists.
        if (isLoading.get()) return

        isTunnelAvoidanceActive.set(false)
        _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
        val originalSection = originalRouteSectionBeforeTunnelAvoidance
        originalRouteSectionBeforeTunnelAvoidance = null
        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null

        if (avoidRoadIds.isNotEmpty()) {
            // Caution avoidance is still active, so search again with its priority
            val baseSection = originalSection ?: currentRouteSection ?: return
            updateAvoidingCondition()
            startRouteSearch(isRouteConditionChanged = false,
                sectionOverride = NTCarSection(baseSection),
                forcePriority = avoidingPriority
            )
            return
        }

        avoidingPriority = null
        updateAvoidingCondition()
        if (originalSection != null) {
            startRouteSearch(isRouteConditionChanged = false,
                sectionOverride = originalSection,
            )
            return
        }
        startRouteSearch(isRouteConditionChanged = false)
    }

    override fun changeMapDirection(direction: MapDirection) {
        mapStateController.setMapDirection(direction)
    }

    fun closeWindDisasterDetail() {
        // Clears the marker selection and the detail state; a hidden detail does nothing.
        if (_windDisasterDetailState.value is WindDisasterDetailState.Hidden) return
        windDisasterMapManager.updateSelectedMarker(null)
        _windDisasterDetailState.value = WindDisasterDetailState.Hidden
        isWindDisasterDetailShown.set(false)
        updateMapDetailShown()
    }

    fun dismissTunnelAvoidanceBanner() {
        _isTunnelBannerDismissed.value = true
    }

    fun hideRouteDetail() {
        isShowRouteDetail.set(false)
    }

    fun initMapCondition() {
        // Saves the tilt and prepares the map for this screen: zoom level 0, selected spot
        // centred, traffic under the route, the goal marked for params that name one, icons from
        // settings.
        val mapCondition = mapStateController.mCurrentState.mapFragment.mapContext?.getMapModule()?.mapCondition
        backupTilt = mapCondition?.tilt

        mapStateController.refreshMap()
        mapStateController.setUseCurrentLocationVisibility(true)
        mapStateController.resetSpotLayer()
        mapStateController.setTrafficLineMode(TrafficLineMode.FIT)
        mapStateController.setZoomLevel(0f)
        mapStateController.getSelectedSpotInfo()?.source?.location?.let { location ->
            mapStateController.setCenterLocation(location.toCoord(), false)
        }
        val type = TrafficLayerType.UNDER_ROUTE_LAYER
        mapStateController.mCurrentState.mapFragment.trafficLayer.trafficInfoCondition
            .setTrafficLayerType(type.type)
        (param as? RouteResultLocationProvider)?.let { provider ->
            // Mark the goal of the route on the map
            val coord = Coord(provider.goal.latMillSec, provider.goal.lonMillSec)
            mapStateController.mCurrentState.mapManager.goalMarkerLayer().goalCoord = coord
        }

        mapSettingUseCase.applyMapIconVisibilityFromSetting()
    }

    fun onBottomSheetSlide() {}

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        // Each map move updates zoom, compass, via callouts and caution blur.
        zoomControllerViewModel.onChangeMapPosition()
        mapCompassViewModel.onPositionChanged(mapPosition, mapStateController.stateListener)
        updateViaArrivalTimeCalloutVisibleByScale()
        updateCautionBlurByScale()
    }

    override fun onChangeTrackingMode(trackingMode: TrackingMode) {
        super.onChangeTrackingMode(trackingMode)
    }

    override fun onCleared() {
        // Disposes every subscription, cancels wind work, clears overlays, queues the held caution
        // sessions other than the guidance route and destroys everything queued, then detaches the
        // navigators.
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
        commonLogUseCase.clearRouteSearchPerformanceLogAmazonTraceId()
    }

    /** 回避詳細の「ここを回避」ボタンのクリックハンドラ */
    fun onClickAvoidanceDetailAvoid() {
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
        // A group without detail info does nothing.
        if (!shown.isDetailEnabled) return
        sendAvoidanceEvent("\u30d0\u30c3\u30b8\u8a73\u7d30_\u9177\u9053\u8a73\u7d30")
        navigator?.showFeatureRoadDetail(
            FeatureRoadUseCase.detailUrl(appUrls.baseUrl, shown.tourismRoadId.toString(), true)
        )
    }

    /** 回避詳細の次のセクションボタンのクリックハンドラ */
    fun onClickAvoidanceDetailNext() {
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
            // Back first ends caution avoidance; only a back press without excluded roads leaves
            // the screen.
            cancelCautionAvoidance()
            return
        }
        navigator?.backPage()
    }

    /** ルート検索画面に戻るボタンのクリックハンドラ */
    fun onClickBackToRouteSearch() {
        // 選択中のタブのマイルートを取得
        val tabIndex = selectedSummaryViewModel.get()?.tabIndex ?: 0
        // The selected tab's saved route, null when it has none.
        val selectedMyRoute = myRoutes?.getOrNull(tabIndex)

        // 基本パラメータの構築
        val rawTopParam: RouteSearchTop = when (val p = param) {
            is RouteSearchTop -> p
            is MyRouteResult -> {
                // 日時条件がある場合は設定中の日時条件を使い、なければ現在時刻出発とする
                val activeCondition = p.dateCondition?.let {
                    // A saved route with a date condition takes the current date settings; one
                    // without departs now.
                    RouteDateCondition(
                        routeSettingUseCase.routeDate,
                        routeSettingUseCase.routeTimeBasis
                    ).resolvedAt(Date())
                } ?: RouteDateCondition.departureAt(Date())

                RouteSearchTop(
                    origin = p.origin,
                    goal = p.goal,
                    viaList = p.viaList,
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

        // A saved route of the selected tab is carried as registered; it counts as edited only if
        // nothing was saved in this session.
        val topParam = rawTopParam.let { current ->
            if (selectedMyRoute != null) {
                current.copy(
                    myRoute = selectedMyRoute,
                    isRegisteredMyRoute = true,
                    isSavedRouteEdited = current.isSavedRouteEdited && !isMyRouteSavedInSession
                )
            } else {
                current
            }
        }
        // The current route's spots replace the param's when they can be read.
        val finalParam = createRouteSearchTopFromCurrentRoute(topParam) ?: topParam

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
        // Half expanded goes to expanded, collapsed or expanded goes to half; dragging and other
        // states are ignored.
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
        // Shown to members only.
        if (memberUseCase.isMember) {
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
        val viewModelIc = RouteSummaryGuideItemViewModel.Ic(
            name = ic.name,
            roadName = ic.roadName,
            highwayUpDown = ic.highwayUpDown,
            date = ic.date,
            arrivalMinute = ic.arrivalMinute,
            icType = ic.icType,
            distance = ic.distance,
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
        // Logged only when the sheet collapses.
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

    fun onDeletedMyRouteData() {
        // Removes the selected tab's entry; removeAt shortens the list, so entries after it move
        // down one index.
        val selectedTabIndex = selectedSummaryViewModel.get()?.tabIndex ?: 0
        val routes = myRoutes?.toMutableList() ?: mutableListOf()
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
        // Non-members go to the member page; members toggle traffic display between the NONE and
        // ALL filters.
        if (!memberUseCase.isMember) {
            showMemberInduction(MemberPageInductionType.VICS)
            return
        }
        // Acts as a toggle: shown traffic switches the filter to NONE, hidden traffic switches it to
        // ALL.
        val type = if (mapStateController.isMarkerVisible()) TrafficRoadTypeFilter.NONE else TrafficRoadTypeFilter.ALL
        mapSettingUseCase.setTrafficRoadTypeFilter(type)
        updateVicsTimeDisplay()
        updateVics()
    }

    fun onClickRouteArrangeButton() {
        when {
            // Non-members are sent to membership and unavailable cases get a dialog; otherwise
            // wind markers are cleared before arranging.
            !memberUseCase.isMember -> navigator?.showMemberPage(MemberPageInductionType.ROUTE_EDIT)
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
        // Replaces the selected tab's entry, then every entry sharing the updated route's non-null
        // public id: tabs [R1, R1] both get the update when R1 is edited in tab 0. Marks the
        // session as having saved.
        val selectedTabIndex = selectedSummaryViewModel.get()?.tabIndex ?: 0
        val updatedRoutes = myRoutes?.toMutableList() ?: mutableListOf()
        if (updatedRoutes.size > selectedTabIndex) updatedRoutes.removeAt(selectedTabIndex)
        updatedRoutes.add(
            selectedTabIndex,
            updatedMyRoute,
        )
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
        // Only the first tapped icon opens.
        val item = tappedIconList.firstOrNull() ?: return
        navigator?.showSpotDetail(item.convert())
    }

    override fun onClickRoute(event: RouteTouchEvent) {
        // Ignored while the avoidance detail is open. With a caution pair a tap on either line
        // selects tab 0 or 1 by session id, and other lines are ignored.
        if (isAvoidanceDetailShown.get()) return
        if (routeAfterCautionAvoidance != null) {
            val tabIndex = when (event.sequenceNo) {
                routeBeforeCautionAvoidance?.id -> 0
                routeAfterCautionAvoidance?.id -> 1
                else -> return
            }
            navigator?.onRouteSelected(tabIndex)
            return
        }
        val identifiers = tabIdentifiers ?: return
        // indexOfFirst gives -1 when the touched line is not a tab, and that -1 is passed on.
        val selectedIndex = identifiers.indexOfFirst { it == event.id }
        isFitRoute = false
        navigator?.onRouteSelected(selectedIndex)
        isFitRoute = true
    }

    override fun onClickSapaMarker(event: Sapa) {
        navigator?.showSapaDetail(event)
    }

    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        if (memberUseCase.isMember) {
            navigator?.showTrafficRegulation(event)
        }
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        if (memberUseCase.isMember) {
            navigator?.showTrafficCongestion(event)
        }
    }

    fun onTabScroll(userScroll: Boolean) = Unit

    override fun onTapBalloon(type: TutorialBalloonType) = Unit

    fun onTabSelected(position: Int) {
        // With a caution pair, position 0 switches to the before tab and any other position to the
        // after tab.
        if (routeAfterCautionAvoidance != null) {
            switchCautionTab(position == 0)
            return
        }
        val tabViewModel = routeTabViewModels.getOrNull(position)
        if (tabViewModel !is RouteTabViewModel) return

        // 渋滞回避ルートに対して未契約ユーザーを制限する
        if (tabViewModel.summary.priority == RoutePriority.AVOID_CONGESTION && !isAllowedAvoidCongestion()) {
            // A congestion avoidance tab the user may not use leads to the member page and back to
            // tab 0.
            showMemberInduction(MemberPageInductionType.AVOID_CONGESTION_ROUTE_GUIDE)
            navigator?.onRouteSelected(0)
            return
        }

        val isRecommendChecked: Boolean = tabViewModel.summary.priority == RoutePriority.RECOMMEND
        if (!isAllowedStartNavigation(tabViewModel.summary.priority) && !isRecommendChecked && !memberUseCase.isMember && isPortrait.get()) {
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
            // The new summary's priority is used here, since it.priority still holds the old one
            // until updateRouteSummary has run.
            it.updateRouteSummary(tabViewModel.summary, position, isAllowedStartNavigation(tabViewModel.summary.priority))
            it.updateSelected(true, tabViewModel.summary, isAllowedStartNavigation(it.priority.get()))
        }
        // Construction info of the new tab, cleared when it has none.
        updateConstruction(constructionItemMap[tabViewModel.summary.identifier])
        setUpRouteDetailAdapter(position)
        tabIdentifiers?.getOrNull(position)?.let {
            selectRoute(it, position)
        }
    }

    fun refitAvoidanceDetail() {
        // Refits only while a detail is shown.
        if (_avoidanceDetailState.value is AvoidanceDetailState.Hidden) return
        fitMapToAvoidanceDetail()
    }

    fun refreshRouteConditionDisplay() {
        updateRouteConditionDisplay(currentRouteSection)
    }

    fun reopenTunnelAvoidanceBanner() {
        _isTunnelBannerDismissed.value = false
    }

    fun restoreMapCondition(isRestoreLocation: Boolean) {
        backupTilt?.let {
            mapStateController.setZoomLevel(it)
            backupTilt = null
        }
        // Hands the map back: the saved condition is restored, the route point callouts hidden,
        // state reset, route markers cleared and the wind detail closed.
        mapStateController.restoreMapCondition(isRestoreLocation, isAnimated = false)
        // Hide the callouts of the departure, destination and via markers
        val routePointLayer = mapStateController.mCurrentState.mapFragment.mapContext!!.getTrafficModule()
        // The route point markers are read and changed while holding the map's lock, so the
        // marker list is not iterated while another thread holds that lock.
        synchronized(routePointLayer.mapContext.lock) {
            routePointLayer.markers.firstOrNull { it.markerType == MarkerType.DEPARTURE }?.hideCallout()
            routePointLayer.markers.firstOrNull { it.markerType == MarkerType.DESTINATION }?.hideCallout()
            routePointLayer.markers.filter { it.markerType == MarkerType.VIA }.forEach { it.hideCallout() }
        }
        mapStateController.resetState()
        mapStateController.showDetourAd()
        val mapContext = mapStateController.mCurrentState.mapFragment.mapContext!!
        mapContext.getNTMap().setSelectedMarker(null)
        mapContext.getTrafficModule().removeMarkersByType(MarkerType.EVENT_TRAFFIC)
        clearMarkers()
        closeWindDisasterDetail()
    }

    fun saveRouteDateTimeBasis(date: Date, basis: RouteTimeBasis) {
        // 既存の保存処理を止めてから新規の保存処理を実行する
        routeSettingObserver.disposeQuietly()
        routeSettingObserver.addAll(
            routeSettingUseCase.setRouteDate(date).subscribe(),
            routeSettingUseCase.setRouteTimeBasis(basis).subscribe()
        )
    }

    /**
     * 特集コースのずれに関するアラートを必要に応じて表示する
     */
    fun showFeatureCourseDisplacementAlertDialogIfNeed() {
        // Only for feature courses, once per ViewModel and while not turned off; the dialog's
        // callback turns it off for good.
        if (param !is FeatureCourse) {
            return
        }
        if (isShowedFeatureCourseDisplacementAlert.not()
            && applicationInformationUseCase.isFeatureCourseDisplacementAlertVisible()
        ) {
            isShowedFeatureCourseDisplacementAlert = true
            // ナビゲーターは生存時のみ呼び出す
            navigator?.showFeatureCourseDisplacementAlertDialog {
                applicationInformationUseCase.saveFeatureCourseDisplacementAlertVisibility(false)
            }
        }
    }

    /**
     * ナビゲーションを開始する
     */
    fun startNavigation() {
        // ファイアーベースイベント送信
        sendFirebaseEvent("ルート案内開始")

        // アジャストイベント送信
        val event = if (memberUseCase.isMember) {
            // Analytics go out on every tap, before the permission check.
            AnalyticsEvent.START_NAVI_MEMBER
        } else {
            AnalyticsEvent.START_NAVI_NO_MEMBER
        }
        Adjust.trackEvent(AdjustEvent(event.adjustToken))

        viewModelScope.launch { _sendNavigationStartLog.emit(Unit) }

        val selectedPriority = selectedSummaryViewModel.get()?.priority?.get()
        // Without permission the member page opens and the prompt is logged; with it the dialog
        // chain runs before guidance starts.
        if (isAllowedStartNavigation(selectedPriority).not()) {
            // 会員登録フローへ移動する
            navigator?.showMemberPage(MemberPageInductionType.ROUTE_GUIDE)

            // ログ送信(会員案内フローに入るときのみ取得)
            AnalyticsLogger.logSelectContent("会員訴求ボトムシート", "ナビ開始_押下")
            return
        }

        // Without a guidance route nothing starts.
        guidanceRoute?.let { route ->
            showBeforeNavigationDialog(route) {
                startNavigation(route)
            }
        }
    }

    /**
     * 最新の条件でルート検索を開始する。
     */
    fun startRouteSearch(
        isRouteConditionChanged: Boolean,
        addViaList: List<RouteResultLocation>? = null,
        skipViaPosition: Int? = null,
        sectionOverride: NTCarSection? = null,
        enableTunnelAvoidance: Boolean = false,
        forcePriority: RoutePriority? = null,
    ) {
        // 直前回避タブ選択中は直前回避前のルートを採用する
        if (isBeforeCautionTabSelected) {
            // Starts a search. With isRouteConditionChanged a new section is built from the param
            // and settings; otherwise the current section is reused and changed in place, while a
            // sectionOverride is copied. Avoidance state is carried over or dropped by the kind of
            // change, and the result arrives through subscribeRouteSearchComplete.
            adoptBeforeCautionRoute()
        }
        // 直前回避中に地点追加した場合も直前回避前のルートを採用する
        val isCautionAvoidedAndViaAdded = addViaList != null && avoidRoadIds.isNotEmpty()
        if (isCautionAvoidedAndViaAdded) {
            adoptBeforeCautionRoute()
        }
        // 条件変更時、回避中であれば回避時の優先条件を使う
        val shouldDiscardBeforeCautionAvoidance = isRouteConditionChanged
            && (avoidRoadIds.isNotEmpty() || isTunnelAvoidanceActive.get())
        // forcePriority wins; otherwise the avoidance priority applies only when conditions change
        // during avoidance, e.g. avoiding with HIGHWAY keeps HIGHWAY across a condition change.
        val priority = forcePriority ?: if (shouldDiscardBeforeCautionAvoidance) avoidingPriority else null
        // トンネル回避中は引き続きトンネル回避を適用する
        val shouldTunnelAvoidance = enableTunnelAvoidance || isTunnelAvoidanceActive.get()
        if (isRouteConditionChanged) {
            // New conditions invalidate the tunnel snapshots.
            originalRouteSectionBeforeTunnelAvoidance = null
            originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
        }
        // 条件変更または地点の追加・削除を行うときは直前回避前の経路を破棄する
        if (isRouteConditionChanged || addViaList != null || skipViaPosition != null) {
            routeSectionBeforeCautionAvoidance = null
            preferredStateBeforeCautionAvoidance = null
            originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
            discardRouteBeforeCautionAvoidance()
        }
        // Bumping the generation and replacing the listener come before the old result is cleared:
        // callbacks of the old search see a stale generation, and disposing the old listener
        // cancels the old search while routeSearchTag still holds its tag.
        subscribeRouteSearchComplete(++routeSearchGeneration)

        // ルート結果情報を初期化
        clearRouteResult()

        // ルート条件からルートセクションの生成(条件変更指定がされている場合)
        // シミュレーションアイテム選択時など、ルート条件変更をしたくない場合は変更前のルートセクションを再利用する
        var section = when {
            // The override is copied, so snapshots passed in stay untouched.
            sectionOverride != null -> NTCarSection(sectionOverride)
            // ルート条件以外の変更(地点追加/削除)の場合は変更前のセクションを再利用する
            isRouteConditionChanged.not() -> currentRouteSection ?: createRouteSection()
            else -> createRouteSection()
        } ?: return

        // 条件変更時は除外済みの観光道路をセクションから除く
        if (sectionOverride == null && isRouteConditionChanged
            && removedPreferredRoadIds.isNotEmpty()) {
            // Roads removed earlier are taken out of a rebuilt section again.
            removePreferredTourismRoads(section, removedPreferredRoadIds)
        }

        val currentSection = mapStateController.getRouteSpotLocation()

        // 経由地を追加
        addViaList?.forEach { spot ->
            section.addViaSpot(section.getViaSpotCount(), spot.toRouteSpot(currentSection))
        }

        // 削除する地点が選択されている場合は削除
        if (skipViaPosition != null) {
            section.removeViaSpot(skipViaPosition)
        }
        // 地点の追加・削除時は優先する観光道路をクリアする
        if (addViaList != null || skipViaPosition != null) {
            // Preferred ids are stored per sub-route index, so adding or removing a spot clears
            // them.
            clearPreferredTourismRoads(section)
        }

        if (priority != null) {
            val featureCourse = param as? FeatureCourse
            val isMember = memberUseCase.isMember
            // Feature courses always search with NEW_RECOMMEND.
            val routePriority = if (featureCourse != null) RoutePriority.NEW_RECOMMEND else priority
            val isHighwayUsePriority = isSectionRouteTypeSpecified.get() && featureCourse == null
            val hasFerry: Boolean? = featureCourse?.takeIf { it.isFerry }?.let { true }
            routeSettingUseCase.applyRouteSearchCondition(
                section,
                isMember,
                routePriority,
                isHighwayUsePriority,
                hasFerry,
                featureCourse != null
            )
        }

        // トンネル回避設定をセクションに設定
        section.setTunnelAvoidance(shouldTunnelAvoidance)

        // Exclusions go onto the section; after adopting the pre-avoidance route for a new via
        // they are cleared and the condition is applied again.
        if (avoidRoadIds.isNotEmpty()) {
            // 回避道路の設定
            section.setUnusedRoadIdSet(avoidRoadIds)
        } else if (isCautionAvoidedAndViaAdded) {
            section.setUnusedRoadIdSet(emptySet())
            val isMember = memberUseCase.isMember
            routeSettingUseCase.applyRouteSearchCondition(
                section,
                isMember,
                if (isTunnelAvoidanceActive.get()) avoidingPriority else null,
                isSectionRouteTypeSpecified.get()
            )
        }

        if (routeSpotList.isNotEmpty()) {
            val spotRows = preservedSpotRows
            routeSpotObserver = if (spotRows != null) {
                // Touring rows are saved when kept; a null from saveSpotRows falls back to the
                // plain list.
                routeSpotUseCase.saveSpotRows(spotRows.map { it.location to it.touringRoadInfo })
                    ?: routeSpotUseCase.saveLocationList(routeSpotList)
            } else {
                routeSpotUseCase.saveLocationList(routeSpotList)
            }
                .subscribe()
        }

        // ルート付加情報(高速道路入口・通過道路)を有効にする
        section.addEnabledRouteAdditionalInfo(
            CarRouteAdditionalInfo.HIGHWAY_ENTRANCE,
            CarRouteAdditionalInfo.PASSED_ROAD
        )

        // 並走区間除外設定を設定
        val specifyAlongside = routeSettingUseCase.searchAlongSide.option
        section.destinationSpot.setAlongsideOption(specifyAlongside)
        section.viaSpotList.forEach { it.setAlongsideOption(specifyAlongside) }

        // 左同側優先指定を設定
        if (routeSettingUseCase.isStartLeftSideEnabled) {
            section.originSpot?.setAlongsideOption(NTRouteSpot.AlongsideOption.STRONG)
        }

        // 条件の変更がある場合
        if (isRouteConditionChanged) {
            // Only a condition change takes the date and time basis from the settings.
            section.specifyTimeDate = routeSettingUseCase.routeDate
            section.specifyTimeType =
                routeSettingUseCase.routeTimeBasis.specifyType
        }

        // 交通情報を表示しないようにする
        if (mapStateController.isTrafficShown()) {
            mapStateController.disableTraffic()
        }

        // Stored before the search starts, so later actions build on this section.
        currentRouteSection = section

        updateRouteConditionDisplay(section)

        // ルート検索を実行する
        viewModelScope.launch {
            // 目的地のチケットを取得する
            searchSpotDetail(section.destinationSpot.getSpotKey())
                ?.ticketSalesInfo
                ?.firstOrNull()
                ?.also { ticketSales ->
                    ticketSales.applyProviderToTicketItems()
                    // The ticket lookup finishes before the search is started, so a slow lookup
                    // delays the search.
                    ticketSales.ticketItems?.firstOrNull()?.also { ticket ->
                        ticketInfo = ticket
                    }
                }

            // ルートの日時指定を保存
            val routeDate = section.specifyTimeDate ?: Date()
            val timeBasis = RouteTimeBasis.findById(section.specifyTimeType.value)
            saveRouteDateTimeBasis(routeDate, timeBasis)

            Date().time.toString().also { searchTag ->
                /* ルート検索実行 */
                routeSearchTag = searchTag
                sendStartRouteSearchLog()
                sendRouteSearchStartAdjustEvent(conditionDisplacement(section))

                // 特集コース、または観光道路を含む地点がある場合は観光道路で検索
                val isTouringRoadSearch = param is FeatureCourse
                    || routeSpotList.any { it.touringRoadId != null }
                // A touring road search is used for feature courses and when any spot has a
                // touring road.
                mapStateController.startNormalRouteSearch(section, searchTag, isTouringRoadSearch)

                // 最後に検索したルートのURLを保存する
                val state = mapStateController.mCurrentState
                val routeInfo = state.naviApis.naviManager.getGuidanceRoute() ?: mapStateController.currentRoute
                // A URL is saved only when a route is guided or shown (the selected one) and
                // LibraService is initialized. If either is missing, the previous saved URL is kept.
                val url: String? = if (routeInfo != null) {
                    val shortcutLibraService = try {
                        LibraService.getInitializedInstance()
                    } catch (e: LibraServiceInvalidException) {
                        null
                    }

                    shortcutLibraService?.let { libraService ->
                        with(libraService.context.routeSearchHandler) {
                            applySettingsToSearcher()
                            searcher.getRequestUrl(section)
                        }
                    }
                } else {
                    null
                }

                url?.also {
                    // Removes everything up to the last '?': "a/b?x=1&y=2" gives "x=1&y=2", and a
                    // URL without '?' is saved unchanged.
                    val urlWithoutApi = it.replace(".*\\?".toRegex(), "") // ?までを除く
                    applicationInformationUseCase.saveLastRouteSearchUrl(urlWithoutApi)
                }
            }
        }
    }

    // Reuses the route kept for guidance when there is one, otherwise searches again.
    fun startRouteSearchIfNeed() {
        val guidanceRoute = this.guidanceRoute
        if (guidanceRoute != null) {
            // The kept session is marked restored, redrawn through updateRoute, made current again
            // and its tab reselected; the wind state is rebuilt while keeping the shown-detail
            // flag.
            guidanceRoute.isRestored = true
            updateRoute(guidanceRoute)
            mapStateController.currentRoute = guidanceRoute
            guidanceRoute.searchIdentifier?.let { identifier ->
                tabIdentifiers?.let { identifiers ->
                    mapStateController.selectedTabIndex(identifiers.indexOf(identifier))
                }
            }
            restoreWindDisaster(guidanceRoute)
            updateFeatureRoad(guidanceRoute)
            return
        }
        startRouteSearch(isRouteConditionChanged = false)
    }

    fun startRouteSearchWithTunnelAvoidance() {
        // Ignored while loading; per-section routes hide the banner instead. Snapshots the
        // section, switches to Avoiding with the known label, and searches with tunnel avoidance
        // and the selected priority.
        if (isLoading.get()) {
            return
        }
        if (isSectionRouteTypeSpecified.get()) {
            _tunnelAvoidanceState.value = TunnelAvoidanceState.Hidden
            return
        }
        val section = currentRouteSection ?: return
        val tunnelLabel = when (val state = _tunnelAvoidanceState.value) {
            is TunnelAvoidanceState.Detected -> state.tunnelLabel
            is TunnelAvoidanceState.Avoiding -> state.tunnelLabel
            is TunnelAvoidanceState.Hidden -> null
        }
        // From Hidden the state stays Hidden until the search completes, when checkTunnelPassage
        // sets Avoiding with an empty label.
        tunnelLabel?.let { _tunnelAvoidanceState.value = TunnelAvoidanceState.Avoiding(it) }
        avoidingPriority = selectedAvoidancePriority()
        isTunnelAvoidanceActive.set(true)
        originalRouteSectionBeforeTunnelAvoidance = NTCarSection(section)
        originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
        updateAvoidingCondition()
        startRouteSearch(isRouteConditionChanged = false,
            enableTunnelAvoidance = true,
            sectionOverride = NTCarSection(section),
            forcePriority = avoidingPriority,
        )
    }

    fun updateParamDestination(destinationSpot: Spot): RouteSearchParam {
        (param as? RouteResultLocationProvider)?.goal = convertFromSpotToLocation(destinationSpot)
        return param
    }

    fun updateVicsTimeDisplay() {
        // Follows marker visibility; hidden traffic clears the shown time.
        if (mapStateController.isMarkerVisible()) {
            vicsTimeEnabled.set(true)
        } else {
            vicsTime.set(null)
            vicsTimeEnabled.set(false)
        }
    }

    // Result of resolveMyRouteEndpoints: display names, the first and last coordinates of the
    // route geometry, and the section's origin and destination spots.
    data class MyRouteEndpoints(
        val originName: String,
        val destName: String,
        val originLocation: NTGeoLocation,
        val destLocation: NTGeoLocation,
        val originSpot: NTRouteSpot,
        val destSpot: NTRouteSpot,
    )

    // Snapshot of preferred roads and touring rows, taken before caution avoidance and put back
    // through applyPreferredState.
    data class PreferredTourismRoadState(
        val sections: List<PreferredTourismRoadSection>,
        val rows: List<TouringRoadSearchRow>?,
    )
}
