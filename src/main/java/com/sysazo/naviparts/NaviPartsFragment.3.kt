package com.sysazo.naviparts

import android.hardware.SensorManager
import androidx.fragment.app.Fragment
import com.sysazo.components.routesearch.route.NTRoutePosition
import com.sysazo.components.routesearch.route.RouteSearchResult
import com.sysazo.intersectionmap.IntersectionMapContext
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
import demonormal.DemoNaviViewModel
import app.telriro.FollowHighwayNaviViewModel
import followordinary.FollowOrdinaryNaviViewModel
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.RerouteMapViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.DorveRenViewModel
import highwaynavi.HighwayNaviViewModel
import listener.RouteListener
import logging.Logger
import app.map.ui2.BaseMapPartsViewModel
import app.map.ui2.GasStationViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import mode.NaviMode
import navievent.NaviEventListener
import navigation.view.NavigationView
import normalnavi.NormalNaviViewModel
import org.koin.android.ext.android.inject
import app.navi.map.TelriRoPresenter
import reroutemap.RealtimeRerouteMapApi
import app.resource2.MapState
import app.resource2.ViewIds
import routing.NaviRoute
import app.routesearch.RouteDiff
import app.settings.NaviPrefs
import app.settings.RoutePrefs
import tracking.TrackingViewModel
import util.PreferenceUtils
import util.RouteUtils
import viewmodel.BaseNaviPartsViewModel

/**
 * Hosts the navi parts fragments and forwards navigation events, the compass sensor
 * and realtime reroute candidates to their view models.
 */
class NaviPartsFragment : Fragment(), NavigationView, NaviEventListener {
    companion object

    lateinit var gasPriceViewModel: GasStationViewModel

    lateinit var currentTimeViewModel: CurrentTimeViewModel

    var dorveRenViewModel: DorveRenViewModel? = null

    lateinit var speedLimitViewModel: SpeedLimitViewModel

    lateinit var mapPartsViewModel: BaseMapPartsViewModel

    lateinit var realtimeRerouteViewModel: RerouteMapViewModel

    lateinit var trackingViewModel: TrackingViewModel

    lateinit var highwayViewModel: ScaleBarViewModel

    lateinit var emergencyViewModel: SpotInfoViewModel

    lateinit var compassOrientationSensor: CompassOrientationSensor

    /**
     * Set once updateCompassSensor has tried to register, even when no sensor was available. Reset
     * only by stopCompassSensor.
     */
    var compassRegistered = false

    lateinit var intersectionMapContext: IntersectionMapContext

    lateinit var realtimeRerouteMapApi: RealtimeRerouteMapApi

    var telriRoPresenter: TelriRoPresenter? = null

    var initParams: MapState? = null

    private val routePrefs: RoutePrefs by inject()

    private val naviPrefs: NaviPrefs by inject()

    var currentType: NaviPartsType = NaviPartsType.NONE

    val viewModels = ArrayList<BaseNaviPartsViewModel>()

    val routeListeners = ArrayList<RouteListener>()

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

    override fun onGasPriceClosed() {
        val viewModel = gasPriceViewModel
        // Returns to the parts shown before the gas price map. previousType is then cleared so a
        // repeated close does not switch again.
        val previousType = viewModel.previousType
        if (previousType != null) {
            viewModel.presenter?.changePartsType(previousType)
        }
        viewModel.previousType = null
        viewModel.selectedStation.update(null)
        viewModel.isShowing.update(false)
    }

    fun switchPartsType(type: NaviPartsType) {
        val previousType = currentType
        // Switching to the type already shown does nothing, so the fragment is not recreated and
        // no state is copied.
        if (previousType == type) {
            return
        }
        currentType = type
        // This mapping and the ones below depend on the declaration order of NaviPartsType. A
        // constant with an ordinal past 12 throws here.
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
        // Camera, display mode, last location and navi mode of the parts being left are copied
        // into every view model, including that one, and each then restores its state. Leaving a
        // type with no view model listed above copies nothing.
        if (previousViewModel != null) {
            for (viewModel in list) {
                viewModel.cameraState = previousViewModel.cameraState
                viewModel.displayMode.update(previousViewModel.displayMode.value)
                viewModel.lastLocation = previousViewModel.lastLocation
                viewModel.naviMode.update(previousViewModel.naviMode.value)
                viewModel.restoreState()
            }
        }
        when (type.ordinal) {
            // Only tracking and the two follow parts put the presenter into tracking mode.
            0, 1, 5, 6, 7, 8, 9, 10, 11, 12 -> telriRoPresenter?.setTrackingMode(false)
            2, 3, 4 -> telriRoPresenter?.setTrackingMode(true)
            else -> throw NoWhenBranchMatchedException()
        }
        // This runs after the copy above, so opening tracking with initParams starts in MAP mode
        // instead of the carried-over navi mode.
        if (initParams != null && type == NaviPartsType.TRACKING) {
            val viewModel: BaseNaviPartsViewModel = trackingViewModel
            viewModel.naviMode.update(NaviMode.MAP)
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(ViewIds.naviparts_container, fragment, null)
        transaction.commit()
    }

    override fun onSpeedLimitVisibilityChanged(visible: Boolean) {
        speedLimitViewModel.visible.update(visible)
    }

    fun stopCompassSensor() {
        // The flag stops unregister from running twice and pairs each stop with one registration
        // attempt in updateCompassSensor.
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
        // The sensor runs only while at least one view model has the compass enabled. An empty
        // list also stops it.
        if (viewModels.none { it.compassEnabled.value }) {
            stopCompassSensor()
            return
        }
        if (compassRegistered) {
            return
        }
        // The flag is set before registering. When no usable sensor exists, the warning is logged
        // once and later calls return early until stopCompassSensor resets the flag.
        compassRegistered = true
        val sensor = compassOrientationSensor
        val listener = NaviPartsCompassListener(this)
        val magneticSensor = sensor.magneticSensor
        val sensorEventListener = sensor.sensorEventListener
        val sensorManager = sensor.sensorManager
        sensor.listener = listener
        val rotationVectorSensor = sensor.rotationVectorSensor
        // The rotation vector sensor is preferred. The fallback needs both the accelerometer and
        // the magnetic sensor, and neither is registered if one is missing.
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
        Logger.warn("CompassOrientationSensor: \u65b9\u4f4d\u30bb\u30f3\u30b5\u30fc\u304c\u5229\u7528\u3067\u304d\u307e\u305b\u3093")
    }

    override fun onRealtimeReroute(
        currentRoute: NaviRoute,
        newRoute: NaviRoute,
        routeDiff: RouteDiff,
        currentPosition: NTRoutePosition
    ) {
        val viewModel = realtimeRerouteViewModel
        // Auto reroute counts as enabled when the preference was never written.
        val autoRerouteEnabled = PreferenceUtils.getBoolean(
            naviPrefs.context,
            "config",
            "navi_realtime_auto_reroute_setting",
            true
        )
        val jamAvoidanceSetting = routePrefs.getJamAvoidanceSetting()
        // A suspended reroute view, auto reroute turned off, or jam avoidance set to OFF each drop
        // the candidate without switching routes.
        if (viewModel.suspended.value || !autoRerouteEnabled || jamAvoidanceSetting == JamAvoidanceSetting.OFF) {
            return
        }
        // The branch sub-route and link must exist on the new route; any null lookup drops the
        // candidate.
        val newRouteResult = RouteUtils.toRouteResult(newRoute) ?: return
        val theRoute = newRouteResult.theRoute ?: return
        val routeBranch = routeDiff.routeBranch
        val branchLinkIndex = routeBranch.linkIndex
        val branchSubRouteIndex = routeBranch.subRouteIndex
        val branchSubRoute = theRoute.getSubRoute(branchSubRouteIndex) ?: return
        val branchLink = branchSubRoute.getLink(branchLinkIndex) ?: return
        branchLink.getPoint(0)
        val currentTheRoute = currentRoute.getSearchResult(currentRoute.selectedIndex)?.routeResult?.theRoute
        // Length of the current route from the current position up to the branch point
        val distanceToBranch: Long
        if (currentTheRoute != null) {
            val lastSubRouteIndex = branchSubRouteIndex.toLong()
            var total = 0L
            var subRouteIndex = currentPosition.subRouteIndex.toLong()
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
            // With no current route to measure, the distance is set to the maximum so the
            // threshold below is never met and the reroute is skipped.
            distanceToBranch = Long.MAX_VALUE
        }
        // Switch to the new route only when the branch point is close enough
        if (50000L >= distanceToBranch) {
            viewModel.presenter?.applyReroute(newRoute)
        }
    }

    override fun onNaviModeChanged(naviMode: NaviMode) {
        val list = viewModels
        // Navi mode changes reach only the normal and highway navi view models. Other parts types
        // ignore them.
        val target = when (currentType.ordinal) {
            5 -> list.firstOrNull { it is NormalNaviViewModel }
            6 -> list.firstOrNull { it is HighwayNaviViewModel }
            else -> null
        }
        target?.naviMode?.update(naviMode)
    }

    override fun onRouteChanged(result: RouteSearchResult) {
        val context = intersectionMapContext
        // Both caches are cleared under the context lock before the new route is set, so images
        // and requests from the previous route are not reused.
        synchronized(context) {
            context.imageCache.clear()
            context.requestCache.clear()
        }
        context.setRoute(result)
        // View models are notified before the route listeners.
        for (viewModel in viewModels) {
            viewModel.onRouteChanged()
        }
        for (routeListener in routeListeners) {
            routeListener.onRouteChanged()
        }
    }
}
