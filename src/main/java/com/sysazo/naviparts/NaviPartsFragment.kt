package com.sysazo.naviparts

import ad.AdViewModel
import androidx.fragment.app.Fragment
import binding.FragmentNaviPartsBinding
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
import detour.DetourRouteMapApi
import navi.DisplayMode
import gasprice.GasPriceListViewModel
import gasprice.GasPriceMapViewModel
import app.navi.guidance.CurrentTimeViewModel
import guidance.RealtimeRerouteViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel
import guide.via.GuidanceViewModelBase
import guide.RouteGuideViewModel
import host.NaviPartsHost
import layout.navi.AbstractLayoutViewModel
import app.util4.MapPosition
import mapcore.MyLocationData
import app.map.ui2.BaseMapPartsViewModel
import mapparts.EmergencyCallViewModel
import app.map.ui2.GasStationViewModel
import app.map.ui2.ScaleBarViewModel
import mapparts.SnowDepthViewModel
import app.map.ui2.SpotInfoViewModel
import mapparts.VicsTimeViewModel
import mapparts.WeatherViewModel
import mapparts.ZoomViewModel
import mapstate.TimeType
import map.traffic.TrackingMode
import menu.MenuViewModel
import navi.NaviController
import navigation.view.NavigationView
import com.sysazo.local.bike.infra.net.RequestHeader
import org.kodein.di.Kodein
import app.di.bindings.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.navi2.NaviPartsViewModel
import position.PositionData
import pref.ApplicationSettingPref
import pref.AuthenticationPref
import pref.DebugPref
import app.settings.MapSettingsStore
import pref.NavigationSettingPref
import app.settings.RoutePrefs
import app.rainfall.RainfallViewModel
import app.routesearch.RouteSearchSession
import statusbar.StatusBarColorManager
import wrongentry.WrongEntryGuideResolver
import java.util.Date

class NaviPartsFragment : Fragment(), NavigationView, KodeinAware {

    companion object {
        /**
         * Only the two real navigation types are listed here; the demo navigation types are left
         * out.
         */
        @JvmField
        val rainOverlayTypeSet: Set<NaviPartsType> = setOf(
            NaviPartsType.NAVIGATION_ORDINARY_ROAD,
            NaviPartsType.NAVIGATION_HIGHWAY_ROAD,
        )

        /**
         * The set covers both real and demo navigation types.
         */
        @JvmField
        val allNavigationTypeSet: Set<NaviPartsType> = setOf(
            NaviPartsType.NAVIGATION_ORDINARY_ROAD,
            NaviPartsType.NAVIGATION_HIGHWAY_ROAD,
            NaviPartsType.DEMO_NAVIGATION_ORDINARY_ROAD,
            NaviPartsType.DEMO_NAVIGATION_HIGHWAY_ROAD,
        )
    }

    override val kodein: Kodein by closestKodein()
    override val kodeinTrigger = KodeinTrigger()

    private val routeSettingPref: RoutePrefs by instance()
    private val mapSettingPref: MapSettingsStore by instance()
    private val navigationSettingPref: NavigationSettingPref by instance()
    private val authenticationPref: AuthenticationPref by instance()
    private val applicationSettingPref: ApplicationSettingPref by instance()
    private val appSettingPref: ApplicationSettingPref by instance()
    private val debugPref: DebugPref by instance()
    private val requestHeader: RequestHeader by instance()
    private val statusBarManager: StatusBarColorManager by instance()
    /**
     * Lazy, because requireContext only succeeds once the fragment is attached.
     */
    private val wrongEntryGuideResolver: WrongEntryGuideResolver by lazy { WrongEntryGuideResolver(requireContext()) }

    // Travel log state received before the travel log view model exists.
    var dorveRenState: DorveRenState? = null
    var index: Int = 0
    var type: NaviPartsType = NaviPartsType.TRACKING
    var updateType: NaviPartsType? = null

    // Set when the map overlay palette changed while the fragment was not resumed.
    var isPaletteChangePending: Boolean = false
    var hasRequestedPendingType: NaviPartsType? = null

    lateinit var routeGuideViewModel: RouteGuideViewModel
    lateinit var scaleBarViewModel: ScaleBarViewModel
    lateinit var rainfallViewModel: RainfallViewModel
    lateinit var snowDepthViewModel: SnowDepthViewModel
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
    lateinit var realtimeRerouteViewModel: RealtimeRerouteViewModel
    lateinit var menuViewModel: MenuViewModel
    lateinit var vicsTimeViewModel: VicsTimeViewModel
    lateinit var weatherViewModel: WeatherViewModel
    lateinit var gasPriceListViewModel: GasPriceListViewModel
    lateinit var gasPriceMapViewModel: GasPriceMapViewModel
    lateinit var adViewModel: AdViewModel
    var isInitialized: Boolean = false
    lateinit var binding: FragmentNaviPartsBinding
    lateinit var intersectionMapContext: IntersectionMapContext
    lateinit var realtimeRerouteMapContext: RealtimeRerouteMapContext
    lateinit var detourRouteMapApi: DetourRouteMapApi
    var naviPartsHost: NaviPartsHost? = null
    var naviController: NaviController? = null
    var emergencyCallButtonState: EmergencyCallButtonState? = null
    var emergencyCallViewModel: EmergencyCallViewModel? = null

    val viewModels: ArrayList<AbstractLayoutViewModel> = ArrayList()
    val onMapCoordinateListeners: ArrayList<BaseMapPartsViewModel> = ArrayList()
    val onGuidancePositionListeners: ArrayList<GuidanceViewModelBase> = ArrayList()

    // Rebuilds the current parts so that they pick up the new palette.
    private fun onMapOverlayPaletteChanged() {
        // A change arriving while the fragment is detached is dropped without setting the pending
        // flag.
        if (!isAdded) {
            return
        }
        // While the fragment is not resumed, nothing is rebuilt; only the pending flag is set.
        if (!isResumed) {
            isPaletteChangePending = true
            return
        }
        val currentType = type
        // The type is captured first so it can be reapplied after passing through NONE, which
        // rebuilds every part with the new palette.
        applyType(NaviPartsType.NONE)
        applyType(currentType)
    }

    // Distance between both edges in dp, never negative; zero without a root edge.
    private fun rainOverlayInset(overlayEdge: Int?, rootEdge: Int?): androidx.compose.ui.unit.Dp? {
        // Without a root edge the inset is zero, even if the overlay edge is also missing.
        if (rootEdge == null) {
            return androidx.compose.ui.unit.Dp(0f)
        }
        if (overlayEdge != null) {
            // The edges are window pixels and the result is in dp. For example, an overlay edge of
            // 300 px over a root edge of 100 px at density 2.0 gives 100 dp. An overlay edge
            // before the root edge is clamped to 0 before dividing.
            val inset = (overlayEdge - rootEdge).coerceAtLeast(0) / resources.displayMetrics.density
            return androidx.compose.ui.unit.Dp(inset)
        }
        // A known root edge with no overlay edge yields null rather than zero.
        return null
    }

    // Returns null until the root view has been laid out.
    private fun rootEdgeInWindow(selector: (IntArray) -> Int?): Int? {
        // A zero width or height means the root has not been laid out, so its window location
        // would not be meaningful yet.
        if (binding.root.width != 0 && binding.root.height != 0) {
            val location = IntArray(2)
            binding.root.getLocationInWindow(location)
            return selector(location)
        }
        return null
    }

    override fun setTrafficVisible(visible: Boolean) {
        currentTimeViewModel.isEnabled.set(visible)
    }

    override fun showDorveRenState(state: DorveRenState, index: Int) {
        val viewModel = dorveRenViewModel
        if (viewModel != null) {
            viewModel.updateState(state, index)
            return
        }
        // Only the latest state and index are kept until the travel log view model exists.
        dorveRenState = state
        this.index = index
    }

    override fun setCompassVisible(visible: Boolean) {
        vicsTimeViewModel.isEnabled.set(visible)
    }

    override fun showBottomSheet(mapPosition: MapPosition) {
        for (listener in onMapCoordinateListeners) {
            // Once the host is null the loop stops, so the remaining listeners get no position.
            val host = naviPartsHost ?: break
            listener.onMapPositionChanged(mapPosition, host)
        }
    }

    override fun setStartTime(date: Date?) {
        val startTime = snowDepthViewModel.navigationMapName
        if (date != null) {
            startTime.o(DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH.toString(date))
            return
        }
        // Without a date the text is cleared to an empty string rather than kept.
        startTime.o("")
    }

    override fun showRouteOption(positionData: PositionData, showMyLocation: Boolean) {
        // Only the first VicsTimeViewModel among the coordinate listeners receives the update
        // date.
        val vicsTime = onMapCoordinateListeners.firstOrNull { it is VicsTimeViewModel } as VicsTimeViewModel?
        if (vicsTime != null) {
            vicsTime.vicsDate.o(naviPartsHost?.getVicsUpdateDate())
        }

        val intersectionMarker = requireIntersectionMapContext().locationMarkerController
        val intersectionLocation = MyLocationData.builder()
        intersectionLocation.location(positionData.location)
        intersectionLocation.direction = positionData.direction
        // A non-positive accuracy is not passed on, so the builder keeps its own accuracy value.
        if (positionData.accuracy > 0.0f) {
            intersectionLocation.accuracy = positionData.accuracy
        }
        // The marker is shown when the caller asks for it or when the position comes from GPS.
        intersectionMarker.myLocationMarker?.setEnabled(showMyLocation || positionData.isGpsBased())
        intersectionMarker.map.layerManager.myLocationLayer.update(intersectionLocation.build(), true)

        val rerouteMarker = (requireRealtimeRerouteMap() as RealtimeRerouteMapContext).locationMarkerController
        val rerouteLocation = MyLocationData.builder()
        rerouteLocation.location(positionData.location)
        rerouteLocation.direction = positionData.direction
        if (positionData.accuracy > 0.0f) {
            rerouteLocation.accuracy = positionData.accuracy
        }
        rerouteMarker.myLocationMarker?.setEnabled(showMyLocation || positionData.isGpsBased())
        rerouteMarker.map.layerManager.myLocationLayer.update(rerouteLocation.build(), false)

        detourRouteMapApi.onPositionChanged(positionData)

        val velocity = velocityViewModel
        velocity.speed = VelocityViewModel.extractSpeed(positionData)
        // Without a speed, the placeholder "---" is shown and the speed is marked unavailable.
        if (velocity.speed == null) {
            velocity.speedLimit.o("---")
            velocity.isSpeedAvailable.set(false)
        } else {
            val velocityHost = velocity.host
            // The caution state and altitude ratio are reset only outside demo and simulation
            // modes; a missing host counts as neither.
            if ((velocityHost == null || !velocityHost.isDemoMode()) &&
                (velocityHost == null || !velocityHost.isSimulationMode())
            ) {
                val cautionChecker = velocity.cautionChecker
                cautionChecker.startTime = 0L
                cautionChecker.isCautioning = false
                velocity.altitudeRatio = -1
            }
            velocity.updateSpeed()
        }

        for (viewModel in viewModels) {
            viewModel.onPositionChanged(positionData, showMyLocation)
        }
    }

    override fun isMapReady(): Boolean {
        // Without a NaviPartsViewModel the map is reported as not ready.
        val viewModel = viewModels.firstOrNull { it is NaviPartsViewModel } ?: return false
        return !(viewModel as NaviPartsViewModel).isMapLoading.get()
    }

    override fun setRouteListener(result: RouteResultStore) {
        requireIntersectionMapContext().applyRouteResult(result)

        for (listener in onGuidancePositionListeners) {
            listener.onRouteChanged()
        }

        for (viewModel in viewModels) {
            // MAP is the fallback when a view model has no host or the host gives no display mode.
            viewModel.displayMode.set(viewModel.host?.getDisplayMode() ?: DisplayMode.MAP)
        }
    }

    override fun hideLoading() {
        for (listener in onGuidancePositionListeners) {
            listener.refresh()
        }
    }

    override fun setMapListener(trackingMode: TrackingMode) {
        for (viewModel in viewModels) {
            // Free scroll holds only while tracking is NONE, and the host receives the same value
            // stored in the view model.
            viewModel.isFreeScroll.set(trackingMode == TrackingMode.NONE)
            viewModel.host?.setFreeScroll(viewModel.isFreeScroll.get())
        }

        for (listener in onMapCoordinateListeners) {
            listener.onTrackingModeChanged(trackingMode)
        }

        realtimeRerouteViewModel.isFreeScroll.set(trackingMode == TrackingMode.NONE)
    }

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
        gasPriceMapViewModel.isStartMapContext = true
    }

    override fun setLoading(loading: Boolean) {
        for (viewModel in viewModels) {
            viewModel.isEnabled.set(loading)
        }
    }

    override fun dismissDialog() {
        val rainfall = rainfallViewModel
        val currentType = type
        // The rainfall view is reset to the current time. The type shown before is recorded as
        // previousType before the switch to RAINFALL.
        rainfall.setSelectedTime(null)
        rainfall.timeType = TimeType.CURRENT_TIME
        rainfall.previousType = currentType
        requestType(NaviPartsType.RAINFALL)
    }
}
