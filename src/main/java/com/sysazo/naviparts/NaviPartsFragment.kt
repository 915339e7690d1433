/*
 * Hosts the map screen's navigation parts: one child fragment at a time in naviparts_container,
 * chosen by switchPartsType from a NaviPartsType, plus the view models those child fragments read
 * from this fragment's ViewModel store. onViewCreated builds the intersection, realtime reroute
 * and detour map contexts and the view models, and files them into viewModels,
 * onMapCoordinateListeners, onGuidancePositionListeners and coordListeners. The NavigationView,
 * NaviEventListener and MapPartsCallback calls fan position, route, tracking, guidance and map
 * updates out through those lists. addOverlay is the usual way to change parts: it switches at
 * once when resumed, or records pendingLayoutType for onResume, and then publishes the tool bar
 * style. Updates that arrive before their view model exists, such as travel log state and the
 * emergency call button state, are held in fields until onViewCreated applies them.
 */
package com.sysazo.naviparts

import callback.NaviPartsInitCallback
import ad.AdViewModel
import androidx.fragment.app.Fragment
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.intersectionmap.IntersectionMapContext
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.detourroutead.DetourPoint
import com.sysazo.local.bike.data.detourroutead.DetourRouteOriginalRouteSummary
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.data.dorveren.DorveRenState
import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext
import navi.DisplayMode
import gasprice.GasPriceListViewModel
import gasprice.GasPriceMapViewModel
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel
import guide.via.GuidanceViewModelBase
import guide.RouteGuideViewModel
import app.navi.map.TelriRoPresenter as NaviPartsHost
import layout.navi.AbstractLayoutViewModel
import app.util4.MapPosition
import mapcore.MyLocationData
import app.map.ui2.BaseMapPartsViewModel
import app.map.ui2.GasStationViewModel
import app.map.ui2.GasPriceLoadCoroutine
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.FenmeTiaBoxViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapModeViewModel
import mapparts.VicsTimeViewModel
import app.weather.WeatherViewModel
import mapparts.ZoomViewModel
import map.traffic.RainfallTime as TimeType
import map.traffic.TrackingMode
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel as MenuViewModel
import app.navigation.guidance.NavigationController as NaviController
import navigation.view.NavigationView
import com.sysazo.local.bike.infra.net.RequestHeader
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.navi2.NaviPartsViewModel
import app.settings.AppPrefs
import app.settings.AuthPrefs
import app.settings.MapSettingsStore
import app.settings.RoutePrefs
import app.rainfall.RainfallViewModel
import app.resource2.FragmentInitAction
import app.route.RouteStatusModel
import com.sysazo.local.bike.usecase.WeatherUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import app.resource2.LayoutStateViewModelFactory
import guide.GuideModel
import app.routesearch.RouteSearchSession
import app.route.bicycle.BicycleRouteHelper as WrongEntryGuideResolver
import java.util.Date
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.navi.guidance.DistrictNameViewModel
import app.navi.guidance.GuidanceProgressViewModel
import app.navi.guidance.GuideProgressBinder
import app.navi.guidance.GuideTargetBinder
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.HighwayWrongEntryViewModel
import app.navi.guidance.IntersectionLargeImageViewModel
import app.navi.guidance.LaneInfoViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RouteDetailHolder
import app.navi.guidance.RouteSummaryHolder
import app.navi.guidance.SecondaryHolder
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.SpotListHolder
import app.navi.guidance.StatusHolder
import app.navi.guidance.StyledInfoViewModel
import app.navi.guidance.TargetDistanceViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.TimeHolder
import app.navi.guidance.WrongEntryGuide
import app.navi.guidance.WrongEntryGuideViewModel
import app.navi.guidance.WrongEntryLaneGuide
import app.navi.guidance.WrongEntryNameGuide
import app.navi.guidance.WrongEntryTargetViewModel
import app.map.ui.TelriRoViewModel
import app.util7.DefaultInstance
import detour.DetourRouteMapApi
import com.sysazo.detourroutemap.DetourRouteMapContext
import app.map.ui2.NaviPartsSearchViewModel
import app.map.ui2.NaviPartsHolderViewModel
import mapui.MapShortcutIconsViewModel
import app.navi.map.TelriRoPresenter
import android.hardware.SensorManager
import android.content.Context
import app.intersection.IntersectionMapInitializer
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.realtimereroutemap.RealtimeRerouteMapInitializer
import com.sysazo.components.routesearch.route.NTRoutePosition
import com.sysazo.components.routesearch.route.RouteResultStore as RouteSearchResult
import com.sysazo.local.bike.data.setting.JamAvoidanceSetting
import com.sysazo.local.bike.infra.NaviPartsCompassListener
import com.sysazo.naviparts.presentation.demo.highway.DemoHighwayNaviFragment
import com.sysazo.naviparts.presentation.demo.ordinary.DemoNormalNaviFragment
import com.sysazo.naviparts.presentation.followhighway.FollowHighwayNaviFragment
import com.sysazo.naviparts.presentation.followordinary.FollowOrdinaryNaviFragment
import com.sysazo.naviparts.presentation.gasprice.GasPriceMapFragment
import com.sysazo.naviparts.presentation.highwaynavi.HighwayNaviFragment
import com.sysazo.naviparts.presentation.map.NaviPartsMapFragment
import com.sysazo.naviparts.presentation.none.NaviPartsNoneFragment
import com.sysazo.naviparts.presentation.normalnavi.NormalNaviFragment
import com.sysazo.naviparts.presentation.rainfall.RainfallMapFragment
import com.sysazo.naviparts.presentation.snowdepth.SnowDepthMapFragment
import com.sysazo.naviparts.presentation.tracking.NaviPartsTrackingFragment
import com.sysazo.naviparts.presentation.typhoon.TyphoonMapFragment
import compass.CompassOrientationSensor
import navi.DemoHighwayViewModel
import app.telriro.FollowHighwayNaviViewModel
import app.navi.RideModeViewModel as FollowOrdinaryNaviViewModel
import app.navi.guidance.RerouteMapViewModel
import app.navi2.NaviPartsViewModel as HighwayNaviViewModel
import logging.Logger
import navievent.NaviEventListener
import app.navi3.NaviPartsViewModel as NormalNaviViewModel
import mapapi.RealtimeRerouteMapApi
import app.resource2.MapState
import app.resource2.AddressViewModelFactory
import app.resource2.BasicViewModelFactory
import app.resource2.DefaultViewModelFactory
import app.resource2.MapSettingViewModelFactory
import app.resource2.NaviPartsLazyFactory
import app.resource2.PlainViewModelFactory2
import app.resource2.ServiceStateViewModelFactory
import app.resource2.ViewIds
import routing.NaviRoute
import app.routesearch.RouteDiff
import app.settings.NaviPrefs
import app.map.ui.TelriRoViewModel as TrackingViewModel
import util.RouteUtils
import layout.navi.AbstractLayoutViewModel as BaseNaviPartsViewModel
import android.content.res.Configuration
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType
import app.navi.binding.RainOverlayBinding
import app.events.EventFlowHub
import app.events.ToolBarStyle
import gasprice.GasPriceListAdapter
import gasprice.GasPriceMapViewModel2 as GasStandViewModel
import guide.via.ViaViewModel as GoalViaListViewModel
import navi.GoalViaArrivalTimeType
import kotlinx.coroutines.launch
import app.map.ui2.StreamViewModel as RainOverlayViewModel
import app.map.ui2.SpotTitleViewModel
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinContext
import app.resource2.OverlayLayoutSpec
import parts.OverlayRefreshTask
import app.navi3.NaviPartsViewModel as RideStatsViewModel
import app.settings.DebugPreference
import app.util8.getPrefBoolean
import app.util8.snack
import androidx.databinding.ObservableBoolean
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6Route
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.map.manager.marker.BitmapMarker2
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.map.manager.marker.MarkerType
import app.demo.DemoNaviViewModel
import app.navi.guidance.RouteProgressViewModel
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.ZoomButtonViewModel
import app.drawable2.DrawableRes
import mapui.MapPartsCallback
import app.resource2.StringResourceIds
import app.navi2.NaviPartsViewModel as NavigationHighwayViewModel
import app.navi3.NaviPartsViewModel as NavigationOrdinaryViewModel
import app.util8.getTargetGuidePoints
import app.util8.isHighwayToHighway
import app.util8.isLocationInGuidePointGroup

/**
 * The activity this fragment is attached to must implement NaviPartsInitCallback, which
 * onViewCreated casts it to. The fragment serves that screen as its navigation view, navi event
 * listener and map parts callback.
 */
class NaviPartsFragment : Fragment(), NavigationView, KodeinAware, NaviEventListener, MapPartsCallback {

    companion object {
        /**
         * Ordinary and highway navigation: under these types addOverlay keeps the rain overlay's
         * error and result state, and every other type clears both.
         */
        @JvmField
        val rainOverlayTypeSet: Set<NaviPartsType> = setOf(
            NaviPartsType.NAVIGATION_ORDINARY_ROAD,
            NaviPartsType.NAVIGATION_HIGHWAY_ROAD,
        )

        /**
         * All four navigation layouts, real and demo.
         */
        @JvmField
        val allNavigationTypeSet: Set<NaviPartsType> = setOf(
            NaviPartsType.NAVIGATION_ORDINARY_ROAD,
            NaviPartsType.NAVIGATION_HIGHWAY_ROAD,
            NaviPartsType.DEMO_NAVIGATION_ORDINARY_ROAD,
            NaviPartsType.DEMO_NAVIGATION_HIGHWAY_ROAD,
        )
        /**
         * Alias of rainOverlayTypeSet; this is the set addOverlay checks.
         */
        @JvmField
        val rainOverlayTypes: Set<NaviPartsType> = rainOverlayTypeSet
        /**
         * Alias of allNavigationTypeSet. addOverlay sets the rain overlay's overMainMenu to false
         * for these types and to true for any other.
         */
        @JvmField
        val parkingHiddenTypes: Set<NaviPartsType> = allNavigationTypeSet
    }

    /**
     * Resolved from the nearest Kodein container found up the Android context chain.
     */
    override val kodein: Kodein by closestKodein()
    /**
     * With a trigger set, the by instance() properties are retrieved when trigger() runs, which
     * onCreate does through dependencyRegistry (this same trigger). They must not be read before
     * that.
     */
    override val kodeinTrigger = KodeinTrigger()

    val routeSettingPref: RoutePrefs by instance()
    val mapSettingPref: MapSettingsStore by instance()
    private val navigationSettingPref: NaviPrefs by instance()
    val authenticationPref: AuthPrefs by instance()
    val applicationSettingPref: AppPrefs by instance()
    private val appSettingPref: AppPrefs by instance()
    private val debugPref: DebugPreference by instance()
    private val requestHeader: RequestHeader by instance()
    private val navigationSettingRepository: NavigationSettingRepository by instance()
    private val statusBarManager: EventFlowHub by instance()
    private val weatherUseCase: WeatherUseCase by instance()
    private val gasPriceUseCase: GasPriceUseCase by instance()
    /**
     * Lazy because requireContext() throws until the fragment is attached; it is first used by the
     * factories createViewModels runs. The wrong-entry and holder view models built there all
     * share this one instance.
     */
    private val wrongEntryGuideResolver: WrongEntryGuideResolver by lazy { WrongEntryGuideResolver(requireContext(), routeSettingPref) }

    // Travel log state received before the travel log view model exists.
    var dorveRenState: DorveRenState? = null
    /**
     * Travel log index stored together with dorveRenState and passed with it to updateState.
     */
    var index: Int = 0
    var type: NaviPartsType = NaviPartsType.TRACKING
    var updateType: NaviPartsType? = null

    // Set when the map overlay palette changed while the fragment was not resumed.
    var isPaletteChangePending: Boolean = false
    var hasRequestedPendingType: NaviPartsType? = null

    /**
     * The lateinit view models and map contexts below are assigned in onViewCreated. Any call that
     * reaches one before then throws UninitializedPropertyAccessException.
     */
    lateinit var routeGuideViewModel: RouteGuideViewModel
    lateinit var scaleBarViewModel: ScaleBarViewModel
    lateinit var rainfallViewModel: RainfallViewModel
    lateinit var snowDepthViewModel: NaviPartsSearchViewModel
    lateinit var gasStationViewModel: GasStationViewModel
    lateinit var spotInfoViewModel: SpotInfoViewModel
    lateinit var speedLimitViewModel: SpeedLimitViewModel
    lateinit var currentTimeViewModel: CurrentTimeViewModel
    /**
     * Nullable, since travel log updates can arrive before this view model exists; see
     * dorveRenState.
     */
    var dorveRenViewModel: DorveRenViewModel? = null
    lateinit var roadCategoryViewModel: RoadCategoryViewModel
    lateinit var velocityViewModel: VelocityViewModel
    lateinit var zoomViewModel: ZoomViewModel
    lateinit var realtimeRerouteViewModel: RerouteMapViewModel
    lateinit var menuViewModel: MenuViewModel
    lateinit var vicsTimeViewModel: VicsTimeViewModel
    lateinit var weatherViewModel: WeatherViewModel
    lateinit var gasPriceListViewModel: GasPriceListViewModel
    lateinit var gasPriceMapViewModel: GasPriceMapViewModel
    lateinit var adViewModel: AdViewModel
    var isInitialized: Boolean = false
    lateinit var binding: RainOverlayBinding
    lateinit var intersectionMapContext: IntersectionMapContext
    lateinit var realtimeRerouteMapContext: RealtimeRerouteMapContext
    lateinit var detourRouteMapApi: DetourRouteMapApi
    /**
     * Host passed to each map coordinate listener by showBottomSheet; while it is null,
     * showBottomSheet notifies none of them.
     */
    var naviPartsHost: NaviPartsHost? = null
    var naviController: NaviController? = null
    /**
     * Button state received before emergencyCallViewModel exists; onViewCreated applies it once
     * and clears it.
     */
    var emergencyCallButtonState: EmergencyCallButtonState? = null
    /**
     * Null until onViewCreated runs; while it is null, setEmergencyState stores its state in
     * emergencyCallButtonState instead.
     */
    var emergencyCallViewModel: EmergencyCallViewModel2? = null

    /**
     * Layout view models filled in onViewCreated: tracking, the app.navi3 and app.navi2 navi
     * parts, the follow-ordinary (ride mode) one and the demo one. switchPartsType copies state
     * between them and most calls fan out over them. The same list is also reached as listeners.
     */
    val viewModels: ArrayList<AbstractLayoutViewModel> = ArrayList()
    /**
     * Map parts that follow position, tracking mode and map mode: the scale bar and the
     * VicsTimeViewModel.
     */
    val onMapCoordinateListeners: ArrayList<BaseMapPartsViewModel> = ArrayList()
    /**
     * Guidance view models; routeListeners is this same list. Both createViewModels and
     * onViewCreated add to it, and velocityViewModel is among its entries, which is why
     * showNavigationResult skips that one in its loop.
     */
    val onGuidancePositionListeners: ArrayList<GuidanceViewModelBase> = ArrayList()

    // Rebuilds the current parts so that they pick up the new palette.
    private fun onMapOverlayPaletteChanged() {
        // While detached, nothing is rebuilt and nothing is recorded for later.
        if (!isAdded) {
            return
        }
        // Not resumed: onResume does the same rebuild once. It drops the rebuild instead when it
        // applies a pending layout type at the same time.
        if (!isResumed) {
            pendingPaletteRefresh = true
            return
        }
        // switchPartsType returns early for the type already shown, so passing through NONE is
        // what makes it commit a new child fragment of the current type. For example, TRACKING →
        // NONE → TRACKING replaces the container twice.
        val currentType = this.currentType
        switchPartsType(NaviPartsType.NONE)
        switchPartsType(currentType)
    }

    // Distance between both edges in dp, never negative; zero without a root edge.
    private fun rainOverlayInset(overlayEdge: Int?, rootEdge: Int?): androidx.compose.ui.unit.Dp? {
        if (rootEdge == null) {
            return androidx.compose.ui.unit.Dp(0f)
        }
        if (overlayEdge != null) {
            // Example: an overlay edge of 300 px, a root edge of 100 px and density 2.0 give 200 /
            // 2.0 = 100 dp. An overlay edge of 80 px gives 0 dp, not a negative inset.
            val inset = (overlayEdge - rootEdge).coerceAtLeast(0) / resources.displayMetrics.density
            return androidx.compose.ui.unit.Dp(inset)
        }
        // Root edge known but overlay edge missing gives null, unlike the 0 dp returned when the
        // root edge is missing.
        return null
    }

    // Returns null until the root view has been laid out.
    private fun rootEdgeInWindow(selector: (IntArray) -> Int?): Int? {
        // A zero width or height means no layout pass has placed the root yet, so no window
        // location is read.
        if (binding.root.width != 0 && binding.root.height != 0) {
            val location = IntArray(2)
            binding.root.getLocationInWindow(location)
            // getLocationInWindow fills [x, y], and selector picks one of the two, e.g. { it[1] }
            // for the top edge.
            return selector(location)
        }
        return null
    }

    override fun setTrafficVisible(visible: Boolean) {
        // Toggles the current time part; setShowCurrentTime forwards here.
        currentTimeViewModel.currentTimeVisible.set(visible)
    }

    /**
     * Applies travel log state at once when the view model exists. Otherwise only the latest state
     * and index are kept for onViewCreated, and a later call before then overwrites an earlier
     * one.
     */
    override fun showDorveRenState(state: DorveRenState, index: Int) {
        val viewModel = dorveRenViewModel
        if (viewModel != null) {
            viewModel.updateState(state, index)
            return
        }
        dorveRenState = state
        this.index = index
    }

    override fun setCompassVisible(visible: Boolean) {
        vicsTimeViewModel.isEnabled.set(visible)
    }

    override fun showBottomSheet(mapPosition: MapPosition) {
        // Each map coordinate listener gets the position together with the host. The host is
        // checked on every pass, and a null host ends the loop before that listener is called.
        for (listener in onMapCoordinateListeners) {
            val host = naviPartsHost ?: break
            listener.onPositionChanged(mapPosition, host)
        }
    }

    // The snow depth map's data time: the snow depth view shows its keyword as the time title.
    override fun setStartTime(date: Date?) {
        val startTime = snowDepthViewModel.keyword
        if (date != null) {
            // The date is formatted with DATETIME_UNIT_MINUTE_SPLIT_SLASH; a null date clears the
            // text instead.
            startTime.set(DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH.toString(date))
            return
        }
        startTime.set("")
    }

    /**
     * Pushes one location fix to each position consumer in turn: the VicsTimeViewModel's data
     * date, the rider markers of the intersection and reroute maps, the detour map, the speed
     * display and, last, each layout view model.
     */
    override fun showRouteOption(positionData: CurrentLocation, showMyLocation: Boolean) {
        // Only the first VicsTimeViewModel among the map coordinate listeners is updated. Its date
        // comes from the host and is null while naviPartsHost is null.
        val vicsTime = onMapCoordinateListeners.firstOrNull { it is VicsTimeViewModel } as VicsTimeViewModel?
        if (vicsTime != null) {
            vicsTime.vicsDate.set(naviPartsHost?.getVicsUpdateDate())
        }

        val intersectionMarker = intersectionMapContext.myLocationLayer
        val intersectionLocation = MyLocationData.builder()
        intersectionLocation.location(positionData.location)
        intersectionLocation.direction = positionData.direction
        // Accuracy is copied only when it is positive, so a fix with zero or negative accuracy
        // leaves the builder's own value. The reroute map below follows the same rule.
        if (positionData.accuracy > 0.0f) {
            intersectionLocation.accuracy = positionData.accuracy
        }
        // The marker is shown when the caller asks for it or the fix is GPS-based, so a GPS fix
        // shows it even when showMyLocation is false.
        intersectionMarker.myLocationMarker?.setEnabled(showMyLocation || positionData.isGpsBased())
        intersectionMapContext.mapHolder.map.layerManager.myLocationLayer.update(intersectionLocation.build(), true)

        // The reroute map's rider marker is its car layer's marker, on the map of its controller.
        val rerouteMarker = realtimeRerouteMapContext.carLayer
        val rerouteLocation = MyLocationData.builder()
        rerouteLocation.location(positionData.location)
        rerouteLocation.direction = positionData.direction
        if (positionData.accuracy > 0.0f) {
            rerouteLocation.accuracy = positionData.accuracy
        }
        rerouteMarker.marker?.setEnabled(showMyLocation || positionData.isGpsBased())
        realtimeRerouteMapContext.controller.mapCameraController.layerManager.myLocationLayer.update(rerouteLocation.build(), false)

        detourRouteMapApi.onPositionChanged(positionData)

        val velocity = velocityViewModel
        // calcSpeedKmh yields null when no speed can be derived from the fix. The null branch then
        // shows the placeholder and hides the speed.
        velocity.currentSpeed = velocity.calcSpeedKmh(positionData)
        if (velocity.currentSpeed == null) {
            velocity.speedText.set("---")
            velocity.speedVisible.set(false)
        } else {
            val velocityHost = velocity.callback
            // The caution state and speed limit are reset only outside demo (route simulation)
            // runs; a missing host counts as none.
            if (velocityHost == null || !velocityHost.isSimulating()) {
                velocity.resetCaution()
            }
            // Formats the currentSpeed that was set just above.
            velocity.updateSpeedText()
        }

        // Layout view models are told last, after both maps already have the new location.
        for (viewModel in viewModels) {
            viewModel.onPositionChanged(positionData, showMyLocation)
        }
    }

    override fun isMapReady(): Boolean {
        // Reads the first app.navi2 NaviPartsViewModel (the highway parts view model). Without one
        // in viewModels, the map counts as not ready.
        val viewModel = viewModels.firstOrNull { it is NaviPartsViewModel } ?: return false
        return !(viewModel as NaviPartsViewModel).isMapLoading.get()
    }

    override fun setRouteListener(result: RouteResultStore) {
        // The route goes to the intersection map first, and then the guidance view models re-read
        // it. After that, each layout view model's mode falls back to its listener's defaultMode,
        // or to MAP when it has no listener.
        intersectionMapContext.applyRouteResult(result)

        for (listener in onGuidancePositionListeners) {
            listener.onRouteChanged()
        }

        for (viewModel in viewModels) {
            viewModel.mode.set(viewModel.listener?.defaultMode() ?: DisplayMode.MAP)
        }
    }

    override fun hideLoading() {
        // Each guidance view model redraws; refresh() forwards here.
        for (listener in onGuidancePositionListeners) {
            listener.refresh()
        }
    }

    override fun setMapListener(trackingMode: TrackingMode) {
        for (viewModel in viewModels) {
            // Free scroll is on exactly when tracking is NONE. The listener is given the value
            // just stored, so the view model and its listener agree.
            viewModel.isFreeScroll.set(trackingMode == TrackingMode.NONE)
            viewModel.listener?.setFreeScroll(viewModel.isFreeScroll.get())
        }

        for (listener in onMapCoordinateListeners) {
            listener.onTrackingModeChanged(trackingMode)
        }

        // The reroute map's view model is not in viewModels, so it gets the same flag here
        // separately.
        realtimeRerouteViewModel.isFreeScroll.set(trackingMode == TrackingMode.NONE)
    }

    /**
     * Map mode goes to the map parts and the guidance view models, but not to the layout view
     * models.
     */
    override fun setMapMode(mode: MapMode) {
        for (listener in onMapCoordinateListeners) {
            listener.onMapModeChanged(mode)
        }
        for (listener in onGuidancePositionListeners) {
            listener.onMapModeChanged(mode)
        }
    }

    override fun showDetourRoute(
        currentRoute: RouteSearchSession,
        detourRoute: RouteSearchSession,
        currentCoord: Coord,
        detourPoint: DetourPoint,
        originalRouteSummary: DetourRouteOriginalRouteSummary
    ) {
    }

    override fun clearRoute() {
        // The gas price map is left for another screen (a spot detail): its fragment then keeps
        // the polygon, trace and list in onDestroy for the return.
        gasPriceMapViewModel.spotDetailShown = true
    }

    /**
     * Sets each layout view model's isEnabled to the argument. getLoadingObservable exposes the
     * first one's flag, and setEnabled forwards here.
     */
    override fun setLoading(loading: Boolean) {
        for (viewModel in viewModels) {
            viewModel.isEnabled.set(loading)
        }
    }

    override fun dismissDialog() {
        // Opens the rainfall parts at the current time. The selection is cleared and the type
        // being left is stored as previousType, which showProgress later uses to close them;
        // showRainfallPanel forwards here.
        val rainfall = rainfallViewModel
        val currentType = this.currentType
        rainfall.setSelectedTime(null)
        rainfall.timeType = TimeType.CURRENT_TIME
        rainfall.previousType = currentType
        addOverlay(NaviPartsType.RAINFALL)
    }


    /**
     * Layout type saved by startNavigation and shown again by hideMenu; null when nothing is
     * saved.
     */
    private var pendingType: NaviPartsType? = null

    /**
     * These are aliases, not copies: routeListeners is onGuidancePositionListeners, and listeners
     * is viewModels.
     */
    private val routeListeners get() = onGuidancePositionListeners
    private val listeners get() = viewModels

    /**
     * typhoonViewModel.naviParts holds the type to return to; resetRouteState sets it and
     * refreshView reads it.
     */
    lateinit var typhoonViewModel: NaviPartsHolderViewModel
    lateinit var gasPriceViewModel: GasStationViewModel
    /**
     * The same object as roadCategoryViewModel, set in onViewCreated.
     */
    private lateinit var changeRoadTypeViewModel: RoadCategoryViewModel
    lateinit var mapShortcutIconsViewModel: MapShortcutIconsViewModel

    private lateinit var parkingViewModel: TelriRoViewModel

    /**
     * The activity's navi parts callback, set in onViewCreated. Factories and view models built
     * after that line capture the value it has at that moment.
     */
    @JvmField var guidanceStatus: TelriRoPresenter? = null

    /**
     * Type of the child fragment last committed by switchPartsType. It is NONE until onCreate's
     * first switch, and is saved and restored through BUNDLE_KEY_LAYOUT_TYPE_ID.
     */
    var currentType: NaviPartsType = NaviPartsType.NONE


    /**
     * Resets the guidance view models, then the layout view models. It then clears the
     * intersection map's route overlay and markers under the context's lock, and finally clears
     * the reroute map.
     */
    override fun resetCamera() {
        routeListeners.forEach(GuidanceViewModelBase::reset)
        listeners.forEach(AbstractLayoutViewModel::resetState)
        with(intersectionMapContext) {
            synchronized(this) {
                routeResultOverlay.clearRoute()
                routeResultPanel.clearMarkers()
            }
        }
        (realtimeRerouteMapContext as RealtimeRerouteMapContext).clear()
        // Only checks that the detour route map API has been initialized.
        detourRouteMapApi
    }

    override fun showError() {
        // Records the shown type so hideProgress can close the snow depth parts, then shows them;
        // showSnowDepthPanel forwards here.
        snowDepthViewModel.naviParts = currentType
        addOverlay(NaviPartsType.SNOW_DEPTH)
    }

    override fun hideSpots() {
        // Only the layout view models are affected; the guidance routeListeners are left as they are.
        listeners.forEach(AbstractLayoutViewModel::hideTextArea)
    }

    override fun setSpotsVisible(isSub: Boolean) {
        listeners.forEach {
            it.setSubPanelVisible(isSub)
        }
        // Only checks that the map shortcut icons view model has been initialized.
        mapShortcutIconsViewModel
    }

    override fun startNavigation() {
        // Only the first request is saved: a type already saved, or NONE being shown, leaves
        // pendingType as it is. Example: with TRACKING shown and nothing saved, TRACKING is
        // stored, and a second call while MAP is shown keeps TRACKING.
        if (pendingType != null || currentType == NaviPartsType.NONE) return
        pendingType = currentType
    }

    /**
     * The provider is scoped to this fragment. Once a class has been created, it returns the
     * cached instance and does not call the factory again. Each call still appends to routeListeners,
     * so the list holds one entry per call, not one per class.
     */
    fun createViewModels() {
        // The order of these adds is the order in which showNavigationResult and the other
        // routeListeners loops notify the view models.
        routeListeners.add(ViewModelProvider(this, WrongEntryGuideViewModelFactory())[WrongEntryGuideViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, WrongEntryNameGuideFactory())[WrongEntryNameGuide::class.java])
        routeListeners.add(ViewModelProvider(this, WrongEntryLaneGuideFactory())[WrongEntryLaneGuide::class.java])
        routeListeners.add(ViewModelProvider(this, HighwayWrongEntryViewModelFactory())[HighwayWrongEntryViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, TimeHolderFactory())[TimeHolder::class.java])
        routeListeners.add(ViewModelProvider(this, StatusHolderFactory())[StatusHolder::class.java])
        routeListeners.add(ViewModelProvider(this, PrimaryHolderFactory())[PrimaryHolder::class.java])
        routeListeners.add(ViewModelProvider(this, SecondaryHolderFactory())[SecondaryHolder::class.java])
        routeListeners.add(ViewModelProvider(this, IntersectionLargeImageViewModelFactory())[IntersectionLargeImageViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, TertiaryHolderFactory())[TertiaryHolder::class.java])
        routeListeners.add(ViewModelProvider(this, DistrictNameViewModelFactory())[DistrictNameViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, StyledInfoViewModelFactory())[StyledInfoViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, RouteSummaryHolderFactory())[RouteSummaryHolder::class.java])
        routeListeners.add(ViewModelProvider(this, TargetDistanceViewModelFactory())[TargetDistanceViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, SignboardImageViewModelFactory())[SignboardImageViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, RouteDetailHolderFactory())[RouteDetailHolder::class.java])
        routeListeners.add(ViewModelProvider(this, SpotListHolderFactory())[SpotListHolder::class.java])
        routeListeners.add(ViewModelProvider(this, LaneInfoViewModelFactory())[LaneInfoViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, TargetGuideImageViewModelFactory())[TargetGuideImageViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, CurrentTimeViewModelFactory())[CurrentTimeViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, GuideProgressBinderFactory())[GuideProgressBinder::class.java])
        routeListeners.add(ViewModelProvider(this, GuideTargetBinderFactory())[GuideTargetBinder::class.java])
        routeListeners.add(ViewModelProvider(this, GuidanceProgressViewModelFactory())[GuidanceProgressViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, WrongEntryTargetViewModelFactory())[WrongEntryTargetViewModel::class.java])
        routeListeners.add(ViewModelProvider(this, HighwayWrongEntryNameGuideFactory())[HighwayWrongEntryNameGuide::class.java])
        routeListeners.add(ViewModelProvider(this, WrongEntryGuideFactory())[WrongEntryGuide::class.java])
    }

    /**
     * Builds the wrong-entry guide view model on the shared resolver; createViewModels is its only
     * user.
     */
    private inner class WrongEntryGuideViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // runCatching covers both the constructor and the cast. A constructor failure, or a
            // request for any class other than the one built here, is turned into the
            // IllegalArgumentException below, with its own exception as the cause. The same
            // applies to every factory in this class.
            val viewModel = runCatching {
                modelClass.cast(
                    WrongEntryGuideViewModel(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * Same as the wrong-entry guide factory, except that the name guide's gravity is set before
     * the view model is returned.
     */
    private inner class WrongEntryNameGuideFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    WrongEntryNameGuide(wrongEntryGuideResolver).apply {
                        gravity.set(51)
                    }
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class WrongEntryLaneGuideFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    WrongEntryLaneGuide(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class HighwayWrongEntryViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    HighwayWrongEntryViewModel(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * Time holder text is bold, with the font_size_60 size and the matching line_height_60; both
     * are passed as dimension resource ids.
     */
    private inner class TimeHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    TimeHolder(wrongEntryGuideResolver).apply {
                        textSize.set(R.dimen.font_size_60)
                        lineHeight.set(R.dimen.line_height_60)
                        isBold.set(true)
                    }
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * Status holder text uses regular weight at font_size_80.
     */
    private inner class StatusHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    StatusHolder(wrongEntryGuideResolver).apply {
                        textSize.set(R.dimen.font_size_80)
                        isBold.set(false)
                    }
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class PrimaryHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    PrimaryHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class SecondaryHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    SecondaryHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * Large intersection image header: white background, no outline and bold name text at its own
     * dimension. Unlike most factories here, it is built without the resolver.
     */
    private inner class IntersectionLargeImageViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    IntersectionLargeImageViewModel().apply {
                        nameTextSize.set(R.dimen.intersection_large_image_top_area_distance_text_size)
                        backgroundColor.set(android.R.color.white)
                        gravity.set(19)
                        hasOutline.set(false)
                        isBold.set(true)
                    }
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class TertiaryHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    TertiaryHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * The district name uses the medium navi parts text size.
     */
    private inner class DistrictNameViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    DistrictNameViewModel().apply {
                        nameTextSize.set(R.dimen.navi_parts_text_size_medium)
                    }
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * Styled info: large text on the green navi parts background, without an outline.
     */
    private inner class StyledInfoViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    StyledInfoViewModel().apply {
                        nameTextSize.set(R.dimen.navi_parts_text_size_large)
                        backgroundColor.set(R.color.navi_parts_green_bg_color)
                        hasOutline.set(false)
                    }
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class RouteSummaryHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    RouteSummaryHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * Only the large text size is set; the other sizes keep their defaults.
     */
    private inner class TargetDistanceViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    TargetDistanceViewModel().apply {
                        textSizeLarge.set(R.dimen.font_size_150)
                    }
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * Built with guidanceStatus as it is when the factory runs, so createViewModels has to come
     * after onViewCreated assigns it. The same holds for the lane info, target guide image and
     * current time factories.
     */
    private inner class SignboardImageViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    SignboardImageViewModel(guidanceStatus)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class LaneInfoViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    LaneInfoViewModel(guidanceStatus)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class TargetGuideImageViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    TargetGuideImageViewModel(guidanceStatus)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * The only factory here that also takes the navigation settings; it sets the medium text size.
     */
    private inner class CurrentTimeViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    CurrentTimeViewModel(guidanceStatus, navigationSettingPref).apply {
                        textSize.set(R.dimen.navi_parts_text_size_medium)
                    }
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class RouteDetailHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    RouteDetailHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class SpotListHolderFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    SpotListHolder(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class WrongEntryTargetViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    WrongEntryTargetViewModel(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    private inner class HighwayWrongEntryNameGuideFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    HighwayWrongEntryNameGuide(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }

    /**
     * WrongEntryGuide is its own class, separate from the WrongEntryGuideViewModel the first
     * factory builds, so the store holds both.
     */
    private inner class WrongEntryGuideFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel = runCatching {
                modelClass.cast(
                    WrongEntryGuide(wrongEntryGuideResolver)
                ) as T
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            return viewModel
        }
    }






    lateinit var mapPartsViewModel: BaseMapPartsViewModel


    /**
     * Set in onViewCreated and also the first entry in viewModels. When initParams exist,
     * switchPartsType forces its mode to MAP on entering TRACKING.
     */
    lateinit var trackingViewModel: TrackingViewModel

    lateinit var highwayViewModel: ScaleBarViewModel

    lateinit var emergencyViewModel: SpotInfoViewModel

    /**
     * Built in onViewCreated from the system SensorManager. updateCompassSensor and
     * stopCompassSensor register and unregister its one event listener.
     */
    lateinit var compassOrientationSensor: CompassOrientationSensor

    /**
     * Set from the moment updateCompassSensor starts registering until stopCompassSensor runs;
     * stopCompassSensor unregisters only when this is set.
     */
    var compassRegistered = false


    /**
     * The same object as realtimeRerouteMapContext, typed as its API; showNavigationResult passes
     * the guidance to it.
     */
    lateinit var realtimeRerouteMapApi: RealtimeRerouteMapApi

    /** The map screen's presenter, which onCreate keeps as guidanceStatus. */
    val telriRoPresenter: TelriRoPresenter? get() = guidanceStatus

    /**
     * Map state from the activity, read in onViewCreated. When it is not null, switching to
     * TRACKING puts the tracking parts into MAP mode.
     */
    internal var initParams: MapState? = null

    private val routePrefs: RoutePrefs by instance()

    /**
     * onRealtimeReroute reads the auto reroute switch through this preferences object's context.
     */
    private val naviPrefs: NaviPrefs by instance()

    /** The navigation settings, which the navi parts view model is made with (SettingApplicationSupplier). */
    val preferences: NaviPrefs get() = naviPrefs




    /**
     * Both demo view model classes get the new state. The continue skips the second type check
     * once the first one matches.
     */
    override fun onDemoStateChanged(state: Int) {
        for (viewModel in viewModels) {
            if (viewModel is DemoNaviViewModel) {
                viewModel.demoState.update(state)
                continue
            }
            if (viewModel is DemoHighwayViewModel) {
                viewModel.demoState.update(state)
            }
        }
    }

    /**
     * Returns to the type recorded when the gas price parts opened, if one was recorded. It then
     * clears that record, the selected station and the showing flag, so the next opening starts
     * empty.
     */
    override fun onGasPriceClosed() {
        val viewModel = gasPriceViewModel
        val previousType = viewModel.previousType
        if (previousType != null) {
            viewModel.presenter?.changePartsType(previousType)
        }
        viewModel.previousType = null
        viewModel.selectedStation.update(null)
        viewModel.isShowing.update(false)
    }

    /**
     * Replaces the child fragment for type and carries the camera, location and mode of the parts
     * being left over to the new ones. A repeat of the type already shown does nothing, which is
     * why rebuilds pass through NONE first.
     */
    fun switchPartsType(type: NaviPartsType) {
        val previousType = currentType
        if (previousType == type) {
            return
        }
        // currentType changes before the fragment is built and committed, so anything reading it
        // during the rest of this call already sees the new type.
        currentType = type
        // The branches follow the declaration order of NaviPartsType, from ordinal 0 (the none
        // fragment) to 12 (the gas price map). Adding or reordering constants therefore changes
        // which fragment a type gets, and an ordinal past 12 throws NoWhenBranchMatchedException.
        val fragment: Fragment = when (type.ordinal) {
            0 -> NaviPartsNoneFragment()
            1 -> NaviPartsMapFragment()
            2 -> NaviPartsTrackingFragment()
            3 -> FollowOrdinaryNaviFragment()
            4 -> FollowHighwayNaviFragment()
            5 -> NormalNaviFragment()
            6 -> HighwayNaviFragment()
            7 -> RainfallMapFragment()
            8 -> SnowDepthMapFragment()
            9 -> TyphoonMapFragment()
            10 -> DemoNormalNaviFragment()
            11 -> DemoHighwayNaviFragment()
            12 -> GasPriceMapFragment()
            else -> throw NoWhenBranchMatchedException()
        }
        val list = viewModels
        // View model of the parts being left, whose state is carried over to all parts
        val previousViewModel = when (previousType.ordinal) {
            2 -> list.firstOrNull { it is TrackingViewModel }
            3 -> list.firstOrNull { it is FollowOrdinaryNaviViewModel }
            4 -> list.firstOrNull { it is FollowHighwayNaviViewModel }
            5 -> list.firstOrNull { it is NormalNaviViewModel }
            6 -> list.firstOrNull { it is HighwayNaviViewModel }
            10 -> list.firstOrNull { it is DemoNaviViewModel }
            11 -> list.firstOrNull { it is DemoHighwayViewModel }
            else -> null
        }
        // Camera, last location and display mode (mode) of the parts being left are copied
        // into every view model, including that one, and each then restores its state. Leaving a
        // type with no view model listed above copies nothing.
        if (previousViewModel != null) {
            for (viewModel in list) {
                viewModel.cameraState = previousViewModel.cameraState
                viewModel.lastLocation = previousViewModel.lastLocation
                viewModel.mode.set(previousViewModel.mode.get())
                viewModel.restoreState()
            }
        }
        when (type.ordinal) {
            // Tracking mode is on only for ordinals 2, 3 and 4, the tracking and both follow-road
            // fragments; a null presenter skips the call.
            0, 1, 5, 6, 7, 8, 9, 10, 11, 12 -> telriRoPresenter?.setTrackingMode(false)
            2, 3, 4 -> telriRoPresenter?.setTrackingMode(true)
            else -> throw NoWhenBranchMatchedException()
        }
        // Example: with initParams set, moving from ordinary navigation (5) to TRACKING first
        // copies the navigation mode into every view model. This line then resets the tracking
        // view model's mode to MAP.
        if (initParams != null && type == NaviPartsType.TRACKING) {
            val viewModel: BaseNaviPartsViewModel = trackingViewModel
            viewModel.mode.set(DisplayMode.MAP)
        }
        // replace removes the previous child from naviparts_container. commit only schedules the
        // transaction, so the new fragment is not yet attached when this returns.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(ViewIds.naviparts_container, fragment, null)
        transaction.commit()
    }

    /**
     * setVelocitySpeedLimit forwards here.
     */
    override fun onSpeedLimitVisibilityChanged(visible: Boolean) {
        speedLimitViewModel.speedLimitVisible.set(visible)
    }

    fun stopCompassSensor() {
        // A second call with no registration in between returns here. Otherwise the event listener
        // is unregistered from the sensor manager, and the listener set by updateCompassSensor is
        // dropped.
        if (!compassRegistered) {
            return
        }
        compassRegistered = false
        val sensor = compassOrientationSensor
        sensor.sensorManager.unregisterListener(sensor.sensorEventListener)
        sensor.listener = null
    }

    override fun onRouteCleared() {
        for (viewModel in viewModels) {
            viewModel.onRouteCleared()
        }
    }

    fun updateCompassSensor() {
        if (!isAdded) {
            return
        }
        // Registers only while at least one layout view model has compassEnabled; when none has
        // it, this unregisters instead.
        if (viewModels.none { it.compassEnabled.value }) {
            stopCompassSensor()
            return
        }
        if (compassRegistered) {
            return
        }
        // The flag is raised before registering, so a repeat call returns at the check above,
        // whichever branch below runs.
        compassRegistered = true
        val sensor = compassOrientationSensor
        val listener = NaviPartsCompassListener(this)
        val magneticSensor = sensor.magneticSensor
        val sensorEventListener = sensor.sensorEventListener
        val sensorManager = sensor.sensorManager
        sensor.listener = listener
        val rotationVectorSensor = sensor.rotationVectorSensor
        // The rotation vector sensor is preferred. The fallback is the accelerometer plus magnetic
        // field pair, and both of those must exist. All registrations use SENSOR_DELAY_UI.
        if (rotationVectorSensor != null) {
            sensorManager.registerListener(sensorEventListener, rotationVectorSensor, SensorManager.SENSOR_DELAY_UI)
            return
        }
        val accelerometer = sensor.accelerometer
        if (accelerometer != null && magneticSensor != null) {
            sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
            sensorManager.registerListener(sensorEventListener, magneticSensor, SensorManager.SENSOR_DELAY_UI)
            return
        }
        // When neither option exists, only a warning is logged.
        Logger.warn("CompassOrientationSensor: \u65b9\u4f4d\u30bb\u30f3\u30b5\u30fc\u304c\u5229\u7528\u3067\u304d\u307e\u305b\u3093")
    }

    /**
     * Applies the new route only when auto reroute is allowed and the branch point on the current
     * route is close enough. Any missing route piece ends the call without a reroute.
     */
    override fun onRealtimeReroute(
        currentRoute: NaviRoute,
        newRoute: NaviRoute,
        routeDiff: RouteDiff,
        currentPosition: NTRoutePosition
    ) {
        val viewModel = realtimeRerouteViewModel
        // Auto reroute switch from the "config" preferences; it counts as on when it has never
        // been set.
        val autoRerouteEnabled = getPrefBoolean(
            naviPrefs.context,
            "config",
            "navi_realtime_auto_reroute_setting",
            true
        )
        val jamAvoidanceSetting = routePrefs.jamAvoidance
        // Skipped while the reroute view model is suspended, when the switch is off, or when jam
        // avoidance is OFF.
        if (viewModel.suspended.value || !autoRerouteEnabled || jamAvoidanceSetting == JamAvoidanceSetting.OFF) {
            return
        }
        // If the conversion or its route is missing, no reroute happens.
        val newRouteResult = RouteUtils.toRouteResult(newRoute) ?: return
        val theRoute = newRouteResult.theRoute ?: return
        // The branch indices are first looked up on the new route, sub route and then link, and
        // are then used as the end point on the current route below.
        val routeBranch = routeDiff.branch
        val branchLinkIndex = routeBranch.linkIndex
        val branchSubRouteIndex = routeBranch.subRouteIndex
        val branchSubRoute = theRoute.getSubRoute(branchSubRouteIndex) ?: return
        val branchLink = branchSubRoute.getLink(branchLinkIndex) ?: return
        branchLink.getCoordLocation(0)
        // The guided route is the search result at the current route's selected index. Without it,
        // the distance is Long.MAX_VALUE and no reroute happens.
        val currentTheRoute = currentRoute.getSearchResult(currentRoute.selectedIndex)?.routeResult?.theRoute
        // Length of the current route from the current position up to the branch point
        val distanceToBranch: Long
        if (currentTheRoute != null) {
            val lastSubRouteIndex = branchSubRouteIndex.toLong()
            var total = 0L
            var subRouteIndex = currentPosition.subRouteIndex.toLong()
            // Sums link lengths from the current link up to, but not including, the branch link.
            // Example: position at sub route 1 link 3, branch at sub route 2 link 2, and sub route
            // 1 has 5 links; that adds links 3 and 4 of sub route 1, then links 0 and 1 of sub
            // route 2. A missing sub route or link adds nothing.
            while (subRouteIndex <= lastSubRouteIndex) {
                val subRoute = currentTheRoute.getSubRoute(subRouteIndex.toInt())
                if (subRoute != null) {
                    var linkIndex = if (subRouteIndex == currentPosition.subRouteIndex.toLong()) {
                        currentPosition.linkIndex.toLong()
                    } else {
                        0L
                    }
                    val linkEnd = if (subRouteIndex == lastSubRouteIndex) {
                        branchLinkIndex.toLong()
                    } else {
                        subRoute.links.size.toLong()
                    }
                    while (linkIndex < linkEnd) {
                        val routeLink = subRoute.getLink(linkIndex.toInt())
                        if (routeLink != null) {
                            total += routeLink.ndkNvRouteLinkGetLength(routeLink.nativeHandle).toLong()
                        }
                        linkIndex++
                    }
                }
                subRouteIndex++
            }
            distanceToBranch = total
        } else {
            distanceToBranch = Long.MAX_VALUE
        }
        // Switch to the new route only when the branch point is close enough
        if (50000L >= distanceToBranch) {
            viewModel.presenter?.applyReroute(newRoute)
        }
    }

    /**
     * Only the ordinary (5) or highway (6) navigation view model takes the mode, and only while
     * that type is shown. changeNaviMode and setCallback forward here.
     */
    override fun onNaviModeChanged(naviMode: DisplayMode) {
        val list = viewModels
        val target = when (currentType.ordinal) {
            5 -> list.firstOrNull { it is NormalNaviViewModel }
            6 -> list.firstOrNull { it is HighwayNaviViewModel }
            else -> null
        }
        target?.mode?.set(naviMode)
    }

    override fun onRouteChanged(result: RouteSearchResult) {
        val context = intersectionMapContext
        // The previous route's overlay and markers are cleared under the context lock before the
        // new route is set (as resetCamera clears them), since adding the new route's markers does
        // not remove the old ones.
        synchronized(context) {
            context.routeResultOverlay.clearRoute()
            context.routeResultPanel.clearMarkers()
        }
        context.applyRouteResult(result)
        // Layout view models are notified first, then the guidance view models.
        for (viewModel in viewModels) {
            viewModel.onRouteChanged()
        }
        for (routeListener in routeListeners) {
            routeListener.onRouteChanged()
        }
    }



    val garageLazy: Lazy<Kodein> = lazy { kodein }
    val dependencyRegistry: KodeinTrigger get() = kodeinTrigger
    /**
     * updateState reads the debug settings through this.
     */
    val debugPreferenceLazy: Lazy<DebugPreference> = lazy { debugPref }
    /**
     * The event hub that removeOverlay emits the tool bar style into.
     */
    private val lazyRouteMarker: Lazy<EventFlowHub> = lazy { statusBarManager }
    /**
     * Type that addOverlay asked for while the fragment was not resumed; onResume switches to it
     * and clears it. A newer request overwrites an older one.
     */
    var pendingLayoutType: NaviPartsType? = null
    /**
     * Set by onMapOverlayPaletteChanged while not resumed, and consumed by onResume.
     */
    var pendingPaletteRefresh = false
    lateinit var goalViaListViewModel: GoalViaListViewModel
    lateinit var rainOverlayViewModel: RainOverlayViewModel
    lateinit var gasStandViewModel: GasStandViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieves the injected properties before anything below reads them.
        dependencyRegistry.trigger()
        // Without saved state the value is null, which matches no layoutTypeId, so a fresh start
        // shows TRACKING; an unknown saved id falls back to TRACKING as well.
        val value = savedInstanceState?.getInt("BUNDLE_KEY_LAYOUT_TYPE_ID")
        val type = NaviPartsType.values().find { it.layoutTypeId == value } ?: NaviPartsType.TRACKING
        // A restored NONE equals the initial currentType, so it commits nothing here.
        switchPartsType(type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = RainOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the intersection and realtime reroute map contexts and the view models the parts read.
     * The tracking parts are already put into naviparts_container by onCreate's switchPartsType.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both map initializers take the rider icon type and size from the map settings. Only the
        // intersection one also gets the garage icon name, which is passed as a lambda.
        val intersectionMapInitializer = IntersectionMapInitializer(
            IntersectionMapInitializer.UserLocationInitializer(
                mapSettingPref.getMyLocationIconType(),
                mapSettingPref.getMyLocationIconSize().size
            ) { mapSettingPref.getGarageIconName() }
        )
        // The reroute initializer also receives whether realtime reroute is on.
        val realtimeRerouteMapInitializer = RealtimeRerouteMapInitializer(
            navigationSettingRepository.isRealTimeReroute(),
            RealtimeRerouteMapInitializer.UserLocationInitializer(
                mapSettingPref.getMyLocationIconType(),
                mapSettingPref.getMyLocationIconSize().size
            )
        )

        // The cast throws ClassCastException if the activity does not implement
        // NaviPartsInitCallback. guidanceStatus is assigned here, in onViewCreated, so every
        // factory below that reads it has to run after this line.
        guidanceStatus = (activity as NaviPartsInitCallback).provideNaviPartsCallback()
        initParams = (activity as NaviPartsInitCallback).provideInitParams()
        // If initParams is null, the map URL, name and flag are all passed on as null.
        val params = initParams
        // Both map contexts get the same request header and the same map state values.
        intersectionMapContext = IntersectionMapContext(
            requireContext(),
            this,
            requestHeader,
            params?.mapUrl,
            intersectionMapInitializer,
            params?.name,
            params?.enabled
        )
        realtimeRerouteMapContext = RealtimeRerouteMapContext(
            requireContext(),
            this,
            requestHeader,
            params?.mapUrl,
            realtimeRerouteMapInitializer,
            params?.name,
            params?.enabled
        )
        realtimeRerouteMapApi = realtimeRerouteMapContext
        detourRouteMapApi = DetourRouteMapContext(requireContext(), this)
        // Only the sensor manager is passed here; registration waits for updateCompassSensor in
        // onResume.
        compassOrientationSensor = CompassOrientationSensor(
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        )

        // The lists are emptied first, so a recreated view does not add surviving view models a
        // second time.
        viewModels.clear()
        onMapCoordinateListeners.clear()
        onGuidancePositionListeners.clear()
        coordListeners.clear()
        createViewModels()
        // The instance createViewModels put in the store (its factory is not run again).
        currentTimeViewModel = ViewModelProvider(this, CurrentTimeViewModelFactory())[CurrentTimeViewModel::class.java]

        // Map parts
        scaleBarViewModel = provideViewModel { ScaleBarViewModel(guidanceStatus) }
        vicsTimeViewModel = provideViewModel { VicsTimeViewModel() }
        zoomViewModel = provideViewModel { ZoomViewModel() }
        mapShortcutIconsViewModel = provideViewModel { MapShortcutIconsViewModel() }
        typhoonViewModel = provideViewModel { NaviPartsHolderViewModel() }
        // The snow depth view model's keyword is the time text that setStartTime writes.
        snowDepthViewModel = provideViewModel { NaviPartsSearchViewModel() }
        // The weather maps' parts (rainfall, snow depth, typhoon) read these from this fragment's store.
        rainfallViewModel = provideViewModel { RainfallViewModel() }
        // FragmentInitAction(0, …) is invoked inside the factory, so it runs only when the store
        // has no WeatherViewModel yet; the result is not stored in a field here.
        provideViewModel { FragmentInitAction(0, this, lazy { weatherUseCase }).invoke() as WeatherViewModel }
        // These two are kept only in the store, for the parts to read.
        provideViewModel { GuideModel(telriRoPresenter) }
        provideViewModel { RouteStatusModel(telriRoPresenter) }
        // The gas price list's part (GasPriceMapFragment reads it from this fragment's store).
        gasStandViewModel = ViewModelProvider(this, LayoutStateViewModelFactory(this, lazy { gasPriceUseCase }))[GasStandViewModel::class.java]
        // Only these two map parts join onMapCoordinateListeners.
        onMapCoordinateListeners.add(scaleBarViewModel)
        onMapCoordinateListeners.add(vicsTimeViewModel)

        // Tracking parts: NaviPartsTrackingFragment reads these from this fragment's store.
        trackingViewModel = provideViewModel { NaviPartsLazyFactory(0, this).invoke() as TrackingViewModel }
        viewModels.add(trackingViewModel)
        // The instances returned here are not kept; these calls only fill the store for the parts
        // to read. The zoom buttons and the spot title also join coordListeners.
        ViewModelProvider(this, MapSettingViewModelFactory(this))[MapDirectionViewModel::class.java]
        coordListeners.add(ViewModelProvider(this, DefaultViewModelFactory())[ZoomButtonViewModel::class.java])
        ViewModelProvider(this, PlainViewModelFactory2())[DefaultMapPartsViewModel::class.java]
        coordListeners.add(ViewModelProvider(this, BasicViewModelFactory())[SpotTitleViewModel::class.java])
        ViewModelProvider(this, ServiceStateViewModelFactory(this))[MapModeViewModel::class.java]
        spotInfoViewModel = ViewModelProvider(this, AddressViewModelFactory(this))[SpotInfoViewModel::class.java]
        provideViewModel { FenmeTiaBoxViewModel2(telriRoPresenter, applicationSettingPref) }

        // Guidance parts
        routeGuideViewModel = provideViewModel { RouteGuideViewModel() }
        rainOverlayViewModel = provideViewModel { RainOverlayViewModel() }
        speedLimitViewModel = provideViewModel { SpeedLimitViewModel(guidanceStatus, navigationSettingPref) }
        velocityViewModel = provideViewModel {
            VelocityViewModel(guidanceStatus, navigationSettingPref, debugPref, authenticationPref)
        }
        // setArrivalTimeType writes this view model's time mode.
        goalViaListViewModel = provideViewModel { GoalViaListViewModel(guidanceStatus) }
        roadCategoryViewModel = provideViewModel { RoadCategoryViewModel(guidanceStatus) }
        // The store keeps one RoadCategoryViewModel; the road type change reads the same one.
        changeRoadTypeViewModel = roadCategoryViewModel
        // Takes realtimeRerouteMapContext, which must already have been built above.
        realtimeRerouteViewModel = provideViewModel { RerouteMapViewModel(guidanceStatus, realtimeRerouteMapContext) }

        val dorveRen = provideViewModel { DorveRenViewModel(guidanceStatus) }
        // State received before the view existed is applied before the view model is published to
        // dorveRenViewModel. Clearing it keeps it from being restored again on the next
        // onViewCreated.
        dorveRenState?.let { state ->
            dorveRen.updateState(state, index)
            dorveRenState = null
        }
        dorveRenViewModel = dorveRen

        val emergencyCall = provideViewModel { EmergencyCallViewModel2(guidanceStatus) }
        // Same buffering as the travel log state, here for the emergency call button.
        emergencyCallButtonState?.let { buttonState ->
            emergencyCall.buttonState.set(buttonState)
            emergencyCallButtonState = null
        }
        emergencyCallViewModel = emergencyCall

        // The layout's rain overlay (rainSummary) and emergency call button (rainData).
        binding.setRainSummary(rainOverlayViewModel)
        binding.setRainData(emergencyCall)

        // Ordinary-road guidance parts: NormalNaviFragment reads these from this fragment's store.
        viewModels.add(provideViewModel { app.navi3.NaviPartsViewModel(telriRoPresenter, naviPrefs) })
        // Highway guidance parts: HighwayNaviFragment reads these from this fragment's store.
        viewModels.add(provideViewModel { app.navi2.NaviPartsViewModel(telriRoPresenter, naviPrefs) })
        // Follow-road parts (ride mode): FollowOrdinaryNaviFragment reads these from this fragment's store.
        viewModels.add(provideViewModel { FollowOrdinaryNaviViewModel(naviPrefs, false, telriRoPresenter) })
        // Stored only, for the parts to read.
        provideViewModel { app.navi.guidance.SignboardImageSource(telriRoPresenter) }
        val nextGuideImage = provideViewModel { app.navi.guidance.NextGuideImageViewModel(telriRoPresenter) }
        routeListeners.add(nextGuideImage)
        provideViewModel { app.navi.guidance.GuidePointPanelViewModel(telriRoPresenter, authenticationPref) }
        provideViewModel { app.map.ui2.MapMenuButtonViewModel(telriRoPresenter) }
        // WrongEntryGuideViewModel2 is a separate class from WrongEntryGuideViewModel, so the
        // store holds both.
        provideViewModel { app.navi.guidance.WrongEntryGuideViewModel2(wrongEntryGuideResolver) }
        routeListeners.add(provideViewModel { app.navi.guidance.RemainingDistanceViewModel(wrongEntryGuideResolver) })
        // Demo parts (route simulation): DemoNormalNaviFragment reads these from this fragment's store.
        viewModels.add(provideViewModel { DemoNaviViewModel(telriRoPresenter, naviPrefs) })
        // showHelp looks up this RouteProgressViewModel in routeListeners.
        routeListeners.add(provideViewModel { RouteProgressViewModel(telriRoPresenter) })
        // The same next guide image object stands under the bitmap guide key too; it loads each image once.
        provideViewModel<app.navi.guidance.BitmapGuideViewModel> { nextGuideImage }

        // These are added after createViewModels' entries, so they are notified last.
        // velocityViewModel here is the entry that showNavigationResult skips.
        onGuidancePositionListeners.add(rainOverlayViewModel)
        onGuidancePositionListeners.add(speedLimitViewModel)
        onGuidancePositionListeners.add(velocityViewModel)
        onGuidancePositionListeners.add(goalViaListViewModel)
        onGuidancePositionListeners.add(roadCategoryViewModel)
        onGuidancePositionListeners.add(realtimeRerouteViewModel)
        onGuidancePositionListeners.add(dorveRen)
    }

    /**
     * Returns the instance this fragment's store already holds for the class. The factory only
     * runs when none exists, for example not after a configuration change.
     */
    private inline fun <reified T : ViewModel> provideViewModel(crossinline create: () -> T): T =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // Keyed by T's class: a second call with the same T returns the first instance and
            // never runs its lambda. The BitmapGuideViewModel call relies on this to store one
            // object under a second key.
            override fun <V : ViewModel> create(modelClass: Class<V>): V =
                modelClass.cast(create())
                    ?: throw IllegalArgumentException("casted object was null, check the Target type.")
        })[T::class.java]

    override fun onPause() {
        super.onPause()
        // Pairs with updateCompassSensor in onResume, so the sensor listener is dropped while the
        // fragment is paused.
        stopCompassSensor()
    }

    override fun onResume() {
        super.onResume()
        // A pending type takes priority over a pending palette refresh: the refresh flag is
        // cleared together with the pending type, without a second rebuild.
        val pending = pendingLayoutType
        if (pending != null) {
            switchPartsType(pending)
            pendingLayoutType = null
            pendingPaletteRefresh = false
        } else if (pendingPaletteRefresh) {
            pendingPaletteRefresh = false
            val type = currentType
            switchPartsType(NaviPartsType.NONE)
            switchPartsType(type)
        }
        // Runs after any switch above, so it sees the compassEnabled flags of the view models now
        // in use.
        updateCompassSensor()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back; the layoutTypeId is saved, not the ordinal.
        outState.putInt("BUNDLE_KEY_LAYOUT_TYPE_ID", currentType.layoutTypeId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val type = currentType
        // Rebuilds the current parts for the new configuration, then emits the tool bar style for
        // the current type, which removeOverlay picks by display rotation.
        switchPartsType(NaviPartsType.NONE)
        switchPartsType(type)
        removeOverlay(currentType)
    }

    override fun setZoom(resId: Int) {
        // Passes the string resource to the view's snack helper; handleMapRequest uses it for its
        // error messages.
        view.snack(resId)
    }

    override fun setBatteryWarningVisible(miniGasStand: Boolean) {
        // Records the type being left, then starts the price load in the view model's scope for
        // the current location, which is null without a presenter or fix. Then the gas price parts
        // open, and with the flag set the map also toggles its search mode.
        gasPriceViewModel.apply {
            naviParts = currentType
            val location = guidanceStatus?.currentLocation()?.location
            viewModelScope.launch { GasPriceLoadCoroutine(this@apply, location).load() }
        }
        addOverlay(NaviPartsType.GAS_PRICE)
        if (miniGasStand) gasPriceMapViewModel.toggleSearchMode()
    }

    override fun clearMarkers() {
        // Each layout view model gets onExit.
        listeners.forEach { it.onExit() }
    }

    override fun getZoomLevel(): Int {
        // Header height of the shown child fragment when it implements OverlayLayoutSpec. It is 0
        // when detached or when the child does not implement it. getSpotCount and getSelectedIndex
        // read the footer height and footer offset the same way.
        return if (isAdded) {
            (childFragmentManager.findFragmentById(R.id.naviparts_container) as? OverlayLayoutSpec)?.headerHeight ?: 0
        } else 0
    }

    override fun stopTracking() {
        gasPriceMapViewModel.apply {
            // The polygon is removed through the listener only when one exists; the collected
            // locations are then cleared.
            polygonOverlay?.let {
                listener?.removePolygon(it)
                polygonOverlay = null
            }
            polygonOverlay = null
            locations.clear()
        }
    }

    override fun getSpotCount(): Int {
        return if (isAdded) {
            (childFragmentManager.findFragmentById(R.id.naviparts_container) as? OverlayLayoutSpec)?.footerHeight ?: 0
        } else 0
    }

    override fun getSelectedIndex(): Int {
        return if (isAdded) {
            (childFragmentManager.findFragmentById(R.id.naviparts_container) as? OverlayLayoutSpec)?.footerOffset ?: 0
        } else 0
    }

    override fun getCurrentRoute(): DisplayMode? {
        // Only the two navigation layouts (ordinals 5 and 6) carry a route.
        val model = when (currentType.ordinal) {
            5 -> listeners.find { it is RideStatsViewModel }
            6 -> listeners.find { it is NaviPartsViewModel }
            else -> null
        }
        return (model?.mode?.get() as DisplayMode?)
    }

    override fun setEndTime(endDate: Date?) {
        // The new end time takes effect through reload.
        rainfallViewModel.apply {
            endTime = endDate
            reload()
        }
    }

    override fun setArrivalTimeType(timeType: GoalViaArrivalTimeType) {
        goalViaListViewModel.timeMode.set(timeType)
    }

    override fun setEmergencyVisible(visible: Boolean) {
        // reload runs after the flag is set, so the icons are rebuilt with the new value.
        mapShortcutIconsViewModel.apply { emergencyEnabled.set(visible) }.reload()
    }

    override fun showSpots(gasStandList: List<Spot>, coord: Coord?) {
        gasStandViewModel.run {
            // Unset filters fall back to REGULAR fuel and CASH payment.
            val fuel = filterStore.fuelPrice.get() ?: GasPriceMapFuelPriceFilterType.REGULAR
            val member = filterStore.memberPrice.get() ?: GasPriceMapMemberPriceFilterType.CASH
            val priceList = gasStandList.map {
                val fuelPrice = it.details?.firstOrNull()?.fuelPrice
                // The filter pair picks one price per station from its first detail entry; a
                // station without details yields null.
                when (fuel.getSortTypeFromMemberPriceType(member)) {
                    GasPriceMapSearchSortType.CASH_REGULAR -> fuelPrice?.regular
                    GasPriceMapSearchSortType.MEMBER_REGULAR -> fuelPrice?.memberRegular
                    GasPriceMapSearchSortType.CASH_HIGH_OCTANE -> fuelPrice?.highOctance
                    GasPriceMapSearchSortType.MEMBER_HIGH_OCTANE -> fuelPrice?.memberHighOctane
                    GasPriceMapSearchSortType.CASH_DIESEL -> fuelPrice?.diesel
                    GasPriceMapSearchSortType.MEMBER_DIESEL -> fuelPrice?.memberDiesel
                }
            }.distinct().sortedBy { it }.take(3).filterNotNull()

            // priceList holds at most three of the lowest distinct prices. For example, 150, 148,
            // 150, 152 and 160 become 148, 150 and 152, and every item shares that list. A null
            // coordinate becomes Coord().
            val items = gasStandList.map { GasPriceListAdapter.GasPriceListItem(it, fuel, member, priceList, coord ?: Coord()) }
            // The adapter's items are replaced wholesale, and it is told that the whole data set
            // changed. The pager goes back to page 0 when its fragment is present.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
            loading.set(gasStandList.isNotEmpty())
            fragment?.pager?.setCurrentItem(0)
        }
    }

    override fun refreshView() {
        typhoonViewModel.apply {
            // Closes the typhoon parts with the type resetRouteState recorded, then clears it, so
            // a second call does nothing.
            naviParts?.let { telriRoPresenter?.removeOverlay(it) }
            naviParts = null
        }
    }

    // Closes the rainfall parts as refreshView and hideProgress close the typhoon and snow depth
    // parts: with the type the rainfall view model recorded when they were shown (dismissDialog).
    override fun showProgress() {
        rainfallViewModel.apply {
            previousType?.let { telriRoPresenter?.removeOverlay(it) }
            previousType = null
        }
    }

    override fun hideProgress() {
        snowDepthViewModel.apply {
            // Closes the snow depth parts with the type showError recorded, then clears it, so a
            // second call does nothing.
            naviParts?.let { telriRoPresenter?.removeOverlay(it) }
            naviParts = null
        }
    }

    override fun clearSelection() {
        // Pairs with updateState, which sets refreshing back to true.
        rainOverlayViewModel.refreshing.set(false)
    }

    override fun hideInfoBottomSheet() {
        telriRoPresenter?.hideInfoBottomSheet()
    }

    override fun showSpotDetail(gas: Spot) {
        listeners.forEach { it.onSpotSelected(gas) }
    }

    override fun start() {
        listeners.forEach { it.onEnter() }
    }

    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

    override fun onBackPressed() {
        // Only the rainfall, snow depth, typhoon and gas price parts react; other types do nothing
        // here.
        when (currentType.ordinal) {
            7 -> telriRoPresenter?.closeRainfall()
            8 -> telriRoPresenter?.closeSnowDepth()
            9 -> telriRoPresenter?.closeTyphoon()
            12 -> telriRoPresenter?.closeGasStandInfo()
            else -> {
            }
        }
    }

    override fun setSelectedIds(ids: LinkedHashSet<*>) {
        // Example: ids {3, 7}, in insertion order, give the title "3/7". Nothing happens when
        // coordListeners holds no SpotTitleViewModel.
        coordListeners.find { it is SpotTitleViewModel }?.let {
            (it as SpotTitleViewModel).title.set(TextUtils.join("/", ids))
        }
    }

    override fun moveToLocation(screenPoint: PointF, geoPoint: NTGeoLocation?) {
        listeners.forEach { it.onMapTouch(screenPoint, geoPoint) }
    }

    override fun addOverlay(type: NaviPartsType) {
        // When detached, or when the type is already shown, nothing happens, not even the tool bar
        // style.
        if (!isAdded || currentType == type) return
        // While not resumed, the switch waits in pendingLayoutType for onResume, but the steps
        // below still run now.
        if (isResumed) switchPartsType(type) else pendingLayoutType = type
        // Example: opening RAINFALL clears the rain overlay's error and result, while
        // NAVIGATION_HIGHWAY_ROAD keeps them.
        if (type !in rainOverlayTypes) {
            rainOverlayViewModel.errorState.value = null
            rainOverlayViewModel.resultState.value = null
        }
        // True for any type outside the four navigation types.
        binding.rainOverlay.overMainMenu = type !in parkingHiddenTypes
        // runOnUiThread runs OverlayRefreshTask at once when already on the UI thread and posts it
        // otherwise; without an activity, it is skipped.
        activity?.runOnUiThread(OverlayRefreshTask(this))
        // Here removeOverlay publishes the tool bar style for the new type.
        removeOverlay(type)
    }

    override fun removeOverlay(type: NaviPartsType) {
        if (!isAdded) return
        // Ordinals follow NaviPartsType order. 0–2 and 7–8 give no style, 5 and 10 the ordinary
        // road style, 6 and 11 the highway style, and 3, 4, 9, 12 or any other ordinal the plain
        // tool bar.
        val style = when (type.ordinal) {
            0, 1, 2 -> null
            5 -> ToolBarStyle.NAVIGATION_ORDINARY_ROAD
            6 -> ToolBarStyle.NAVIGATION_HIGHWAY_ROAD
            7, 8 -> null
            10 -> ToolBarStyle.NAVIGATION_ORDINARY_ROAD
            11 -> ToolBarStyle.NAVIGATION_HIGHWAY_ROAD
            else -> ToolBarStyle.TOOL_BAR
        }
        val hub = lazyRouteMarker.value
        // In landscape any applicable style falls back to the plain tool bar.
        val rotation = activity?.windowManager?.defaultDisplay?.rotation
        // Example: type 6 at ROTATION_90 emits TOOL_BAR and at ROTATION_0 emits
        // NAVIGATION_HIGHWAY_ROAD, while type 0 emits null in both. Without an activity the
        // rotation is null, and the portrait style is used.
        val current = if (rotation != null && rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180) {
            if (style != null) ToolBarStyle.TOOL_BAR else null
        } else style
        // tryEmit does not suspend, so this can be called outside a coroutine.
        hub.primaryStyle.tryEmit(current)
    }

    override fun updateState() {
        with(binding.rainOverlay) {
            // Scrim flag from the debug settings, on when never set; startRainMode forwards here.
            val active = getPrefBoolean(debugPreferenceLazy.value.context, "CONFIG_DEBUG_SETTING", "PREF_KEY_RAIN_MODE_MAIN_MENU_SCRIM_FLAG", true)
            mainMenuScrimEnabled = active
        }
        rainOverlayViewModel.refreshing.set(true)
    }





    /**
     * Map parts told about coordinates and selections: the zoom buttons and the spot title.
     * onViewCreated clears this list and then fills it.
     */
    private val coordListeners = arrayListOf<BaseMapPartsViewModel>()


    /*** 雨雲ViewModel */

    /*** 積雪深ViewModel */

    /*** 台風ViewModel */




    private val scrollMenuViewModel: SpotInfoViewModel get() = spotInfoViewModel








    override fun getLoadingObservable(): ObservableBoolean {
        // Precondition: listeners must hold at least one element, otherwise first() throws
        // NoSuchElementException. The flag is the one setLoading sets on the layout view models.
        return listeners.first().isEnabled
    }

    // Reached through setDisplayCurrentSpeed: the current speed display (the velocity view
    // model's "map_velocity_display" switch).
    override fun setTrackingEnabled(enabled: Boolean) {
        velocityViewModel.velocityDisplayEnabled.set(enabled)
    }

    override fun setSoundEnabled(enabled: Boolean) {
        // Reached through setZoomControllerEnabled: shows or hides the zoom buttons. Does nothing
        // when coordListeners holds no ZoomButtonViewModel.
        coordListeners.filterIsInstance<ZoomButtonViewModel>().firstOrNull()?.let {
            it.visible.set(enabled)
        }
    }

    override fun hideMenu() {
        // Restores the type startNavigation saved and then forgets it. addOverlay ignores it when
        // that type is already shown, but it is cleared either way; with nothing saved, nothing
        // happens.
        if (pendingType != null) {
            addOverlay(pendingType!!)
            pendingType = null
        }
    }

    override fun showDorveRen() {
        // Empties the items of every guidance view model.
        routeListeners.forEach { it.clearItems() }
    }

    override fun dismissAll() {
        realtimeRerouteViewModel.rerouteMapVisible.set(true)
    }

    override fun showHelp() {
        // Hides the first RouteProgressViewModel among the guidance view models, the one
        // onViewCreated adds.
        routeListeners.filterIsInstance<RouteProgressViewModel>().firstOrNull()?.let {
            it.isVisible.set(false)
        }
    }

    override fun resetRouteState() {
        // Records the shown type so refreshView can close the typhoon parts, then shows them;
        // showTyphoonPanel forwards here.
        typhoonViewModel.naviParts = currentType
        addOverlay(NaviPartsType.TYPHOON)
    }

    override fun handleMapRequest(type: NTOnAccessRequestListener.NTMapRequestType) {
        // Snow depth and typhoon show their error strings through setZoom, rainfall only raises
        // loading while it holds no data, and other request types are ignored.
        when (type) {
            NTOnAccessRequestListener.NTMapRequestType.RAINFALL,
            NTOnAccessRequestListener.NTMapRequestType.RAINFALLMESH -> {
                if (rainfallViewModel.currentData == null) {
                    rainfallViewModel.isLoading.set(true)
                }
            }
            // Pairs with onMapRequest, which sets the snow depth view's shown flag (isLoading, the
            // flag its time text is shown by) back to true for snow requests.
            NTOnAccessRequestListener.NTMapRequestType.SNOWDEPTH -> {
                snowDepthViewModel.isLoading.set(false)
                setZoom(StringResourceIds.map_snow_depth_error)
            }
            NTOnAccessRequestListener.NTMapRequestType.TYPHOON -> {
                typhoonViewModel.onMapRequestError()
                setZoom(StringResourceIds.map_typhoon_error)
            }
            else -> return
        }
    }

    override fun showNavigationResult(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus
    ) {
        // 速度計
        velocityViewModel.onGuidanceUpdate(guidanceInfo, positionData, status, guidanceStatus?.isActive() ?: false)
        // 現在道路種類
        val showPoint = guidanceInfo.getGuidePoint(
            guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.SHOW)
        ) ?: return
        // Reached only when a SHOW guide point exists. Without one, the call returned above after
        // updating only the speed display.
        changeRoadTypeViewModel.updateRoadCategory(positionData, showPoint.guidePoint.isHighwayToHighway)
        // 自動表示ナビを設定
        val isHighway = showPoint.guidePoint.isHighwayToHighway
        // Keeps the same family and picks the road variant from the SHOW point. For example,
        // NAVIGATION_ORDINARY_ROAD with a highway-to-highway point becomes
        // NAVIGATION_HIGHWAY_ROAD. addOverlay ignores the type already shown, and any other family
        // switches nothing.
        when (currentType) {
            NaviPartsType.NAVIGATION_ORDINARY_ROAD, NaviPartsType.NAVIGATION_HIGHWAY_ROAD -> {
                if (isHighway) NaviPartsType.NAVIGATION_HIGHWAY_ROAD else NaviPartsType.NAVIGATION_ORDINARY_ROAD
            }
            NaviPartsType.DEMO_NAVIGATION_ORDINARY_ROAD, NaviPartsType.DEMO_NAVIGATION_HIGHWAY_ROAD -> {
                if (isHighway) NaviPartsType.DEMO_NAVIGATION_HIGHWAY_ROAD else NaviPartsType.DEMO_NAVIGATION_ORDINARY_ROAD
            }
            NaviPartsType.FOLLOW_ORDINARY, NaviPartsType.FOLLOW_HIGHWAY -> {
                if (isHighway) NaviPartsType.FOLLOW_HIGHWAY else NaviPartsType.FOLLOW_ORDINARY
            }
            else -> null
        }?.let {
            addOverlay(it)
        }

        // 表示中のナビパーツへ案内情報を通知
        val presenter = when (currentType) {
            // The presenter is chosen by currentType as it reads now, after the addOverlay above
            // may already have changed it. When that class is not in viewModels, firstOrNull gives
            // null and no parts view model is notified.
            NaviPartsType.FOLLOW_ORDINARY -> listeners.filterIsInstance<FollowOrdinaryNaviViewModel>().firstOrNull()
            NaviPartsType.FOLLOW_HIGHWAY -> listeners.filterIsInstance<FollowHighwayNaviViewModel>().firstOrNull()
            NaviPartsType.NAVIGATION_ORDINARY_ROAD -> listeners.filterIsInstance<NavigationOrdinaryViewModel>().firstOrNull()
            NaviPartsType.NAVIGATION_HIGHWAY_ROAD -> listeners.filterIsInstance<NavigationHighwayViewModel>().firstOrNull()
            NaviPartsType.DEMO_NAVIGATION_ORDINARY_ROAD -> listeners.filterIsInstance<DemoNaviViewModel>().firstOrNull()
            NaviPartsType.DEMO_NAVIGATION_HIGHWAY_ROAD -> listeners.filterIsInstance<DemoHighwayViewModel>().firstOrNull()
            else -> null
        }

        presenter?.onGuidanceUpdate(guidanceInfo, positionData, status)

        // 各種ViewModelの更新
        routeListeners.forEach {
            // 速度計は別の場所で更新
            if (it !== velocityViewModel) {
                it.onGuidanceUpdate(
                    guidanceInfo,
                    positionData,
                    status,
                    guidanceStatus?.isActive() ?: false
                )
            }
        }

        // 交差点拡大図の更新
        with(intersectionMapContext) {
            // 目標点の更新
            guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.let {
                // The intersection map is moved to the TARGET guide point without animation, and
                // its bearing is set from that point's angleIn.
                mapHolder.map.moveToLocation(it.guidePoint.location, false, null)
                mapHolder.map.setBearing(it.guidePoint.angleIn.toFloat(), false)

                // 目的点の更新
                val subRouteIndex = it.guidePoint.subRouteIndex
                val linkIndex = it.guidePoint.linkIndex
                // setTarget and the redraw request run while holding the intersection map's lock
                // (the one its route overlay adds and removes routes under), so other holders of
                // that lock never see the target changed without the redraw.
                synchronized(lock) {
                    routeResultOverlay.route?.let { route ->
                        (route.route as NTNvRs6Route).setTarget(subRouteIndex, linkIndex)
                        route.update()
                    }
                }
            }

            with(routeResultPanel) {
                // 信号機マーカーの更新
                removeMarkersOfType(MarkerType.TRAFFIC_LIGHT)
                // Old traffic light markers are removed on every update. A new one is added only
                // when the TARGET point's location lies in its guide point group.
                guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.let {
                    val location = it.guidePoint?.location ?: return@let
                    if (guidanceInfo.isLocationInGuidePointGroup(
                            GuidanceInfo.GuidanceTargetType.TARGET,
                            location,
                            true
                        )) {
                        val marker = BitmapMarker2(
                            mapContext,
                            MarkerType.TRAFFIC_LIGHT,
                            DrawableRes.map_icon_traffic_light_large,
                            location
                        )
                        // Shown from ZOOM_TABLE[8] up to ZOOM_MAX_LEVEL; the hook turn markers use
                        // the same range.
                        marker.setZoomRange(
                            NTZoomRange(
                                MapConfig.ZOOM_TABLE[8],
                                MapConfig.ZOOM_MAX_LEVEL
                            )
                        )
                        // The marker is both registered on the map and kept in the panel's markers
                        // list.
                        mapContext.mapHolder.map.addMarkerListener(marker)
                        markers.add(marker)
                    }
                }

                // フックターンマーカの更新
                removeMarkersOfType(MarkerType.HOOK_TURN)
                // One hook turn marker per target guide point that has zalroLixInfo. Type 1 uses
                // the hook-turn-need icon, and every other type the prohibited one.
                val guidePoints = guidanceInfo.getTargetGuidePoints()
                guidePoints.forEach {
                    val zalroLixInfo = it.guidePoint.zalroLixInfo ?: return@forEach

                    val location = it.guidePoint.location
                    val drawable = when (zalroLixInfo.type) {
                        1 -> DrawableRes.map_icon_hook_turn_need
                        else -> DrawableRes.map_icon_hook_turn_prohibited
                    }
                    val marker = BitmapMarker2(mapContext, MarkerType.HOOK_TURN, drawable, location)
                    marker.setZoomRange(NTZoomRange(MapConfig.ZOOM_TABLE[8], MapConfig.ZOOM_MAX_LEVEL))
                    mapContext.mapHolder.map.addMarkerListener(marker)
                    markers.add(marker)
                }
            }
        }

        // The reroute and detour maps get the guidance last, after the intersection map.
        realtimeRerouteMapApi.onGuidanceUpdate(guidanceInfo)
        detourRouteMapApi.onGuidanceUpdate(guidanceInfo)
    }

    override fun setMenuVisible(visible: Boolean) {
        // isMenuOpen reads the same flag, and openNaviMenu forwards here with true.
        scrollMenuViewModel.isMenuVisible.set(visible)
    }

    override fun setEmergencyState(state: EmergencyCallButtonState) {
        // Applied at once when the view model exists; otherwise the state is stored for
        // onViewCreated, and a later call overwrites it.
        emergencyCallViewModel?.let { it.buttonState.set(state) }
            ?: run { emergencyCallButtonState = state }
    }

    override fun onMapRequest(type: NTOnAccessRequestListener.NTMapRequestType) {
        // Rainfall and rainfall mesh clear loading, typhoon reports success and snow depth shows
        // its time text again; other types are ignored.
        when (type) {
            NTOnAccessRequestListener.NTMapRequestType.RAINFALL,
            NTOnAccessRequestListener.NTMapRequestType.RAINFALLMESH -> {
                rainfallViewModel.isLoading.set(false)
            }
            NTOnAccessRequestListener.NTMapRequestType.TYPHOON -> {
                typhoonViewModel.onMapRequestSuccess()
            }
            NTOnAccessRequestListener.NTMapRequestType.SNOWDEPTH -> {
                snowDepthViewModel.isLoading.set(true)
            }
            else -> return
        }
    }

    override fun getNavigationInfo(): NaviPartsType {
        return currentType
    }

    override fun setMapReady(ready: Boolean) {
        // Kept in step with isMapReady, which reads the same loading flag back.
        val viewModel = viewModels.firstOrNull { it is NaviPartsViewModel } ?: return
        (viewModel as NaviPartsViewModel).isMapLoading.set(!ready)
    }

    override fun setCallback(callback: DisplayMode) {
        // The display mode reaches the shown navigation parts the same way a navi mode change does.
        onNaviModeChanged(callback)
    }

    override fun setRouteVisible(visible: Boolean) {
        for (viewModel in viewModels) {
            viewModel.routeOpen.set(visible)
        }
    }

    override fun setTabIndex(index: Int) {
        // The gas price list is the only paged part; nothing happens while it is not shown.
        gasStandViewModel.fragment?.pager?.setCurrentItem(index)
    }

    override fun showResult() {
        // The sub panels come back as they were before hideSpots or a toggle hid them.
        listeners.forEach { it.setSubPanelVisible(true) }
    }

    override fun finishScreen() {
        listeners.forEach { it.onGuideEnd() }
    }

    override fun showRouteSpots(
        currentSession: RouteSearchSession,
        previousSession: RouteSearchSession,
        diff: RouteDiff,
        position: NTRoutePosition
    ) {
        // The guided route and the newly searched one are handed to the realtime reroute check.
        onRealtimeReroute(currentSession.toNaviRoute(), previousSession.toNaviRoute(), diff, position)
    }

    // The calls below are the ones the map states, the map menu and the settings make on the navi
    // parts. Each does what this fragment already does under the view's older names.

    override fun onMapConditionRestored() = onMapOverlayPaletteChanged()

    override fun setControlsVisible(visible: Boolean) {
        // A raised visibleFlag hides the parts.
        for (viewModel in viewModels) {
            viewModel.visibleFlag.set(!visible)
        }
    }

    /**
     * Reads the flag that setMenuVisible sets.
     */
    override fun isMenuOpen(): Boolean = scrollMenuViewModel.isMenuVisible.get()

    /**
     * Pixel width from the map_scrolled_menu_width dimension.
     */
    override fun getMenuWidth(): Int = resources.getDimensionPixelSize(R.dimen.map_scrolled_menu_width)

    override fun onCloseEventTrafficSpot() = hideInfoBottomSheet()

    override fun onClickScrollCursor(coord: Coord) = moveToCoord(coord)

    /**
     * Takes the same path as addOverlay, including doing nothing for the type already shown.
     */
    override fun setNaviPartsType(type: NaviPartsType) = addOverlay(type)

    override fun showRainfallPanel() = dismissDialog()

    override fun showSnowDepthPanel() = showError()

    override fun showTyphoonPanel() = resetRouteState()

    override fun startRainMode() = updateState()

    override fun changeNaviMode(naviMode: DisplayMode) = onNaviModeChanged(naviMode)

    override fun refresh() = hideLoading()

    override fun setEnabled(enabled: Boolean) = setLoading(enabled)

    override fun openNaviMenu() = setMenuVisible(true)

    override fun setNaviMenuState(state: Int) {
        // The demo highway parts keep the menu's tab position.
        viewModels.filterIsInstance<DemoHighwayViewModel>().forEach { it.tabPosition.set(state) }
    }

    override fun setVelocitySpeedLimit(enabled: Boolean) = onSpeedLimitVisibilityChanged(enabled)

    override fun setShowCurrentTime(show: Boolean) = setTrafficVisible(show)

    override fun setDisplayCurrentSpeed(show: Boolean) = setTrackingEnabled(show)

    override fun setZoomControllerEnabled(enabled: Boolean) = setSoundEnabled(enabled)

    // The session's routes, with the one its search identifier selects as the guided one (the
    // first when none is selected).
    private fun RouteSearchSession.toNaviRoute(): NaviRoute {
        // Example: with three routes and a search identifier matching the second, the index is 1.
        // No identifier, or no match, gives indexOf = -1, which is coerced to 0.
        val selected = searchIdentifier?.let { findRoute(it) }
        return NaviRoute(routes.toList(), routes.indexOf(selected).coerceAtLeast(0), this)
    }

    override fun moveToCoord(coord: Coord) {
        // The zoom buttons and the spot title each get the coordinate; onClickScrollCursor
        // forwards here.
        coordListeners.forEach {
            it.onCoordChanged(coord)
        }
    }

    override fun reset() {
        with(intersectionMapContext) {
            // Only the route overlay is cleared; the markers that resetCamera also clears are
            // kept.
            synchronized(this) { routeResultOverlay.clearRoute() }
        }
    }

    override fun setGarage(myLocationIcon: MapGarage) {
        // Replaces the intersection map's rider icon, using the tag from the layer's tagProvider,
        // or null when it has none. Nothing happens when the layer has no marker.
        intersectionMapContext.myLocationLayer.myLocationMarker?.setLocationIcon(
            myLocationIcon,
            intersectionMapContext.myLocationLayer.tagProvider?.invoke()
        )
    }

}
