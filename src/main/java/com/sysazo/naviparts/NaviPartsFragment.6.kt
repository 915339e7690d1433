package com.sysazo.naviparts

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment

import com.sysazo.components.map3.options.access.NTOnAccessRequestListener
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6Route
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.intersectionmap.IntersectionMapContext
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.map.manager.marker.BitmapMarker2
import com.sysazo.map.manager.marker.MarkerFactory
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext

import navi.DemoHighwayViewModel
import demonavi.DemoNaviViewModel
import app.util7.DefaultInstance
import app.telriro.FollowHighwayNaviViewModel
import followordinary.FollowOrdinaryNaviViewModel
import guide.via.GuidanceViewModelBase
import app.navi.guidance.RerouteMapViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.RouteProgressViewModel
import app.navi.guidance.VelocityViewModel
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import app.map.ui2.BaseMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.NaviPartsHolderViewModel
import app.map.ui2.NaviPartsSearchViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.ZoomButtonViewModel
import app.drawable2.DrawableRes
import mapui.MapPartsCallback
import app.resource2.MapState
import app.resource2.StringResourceIds
import navigation.view.NavigationView
import navigationhighway.NavigationHighwayViewModel
import navigationordinary.NavigationOrdinaryViewModel
import layout.navi.AbstractLayoutViewModel
import naviutil.getTargetGuidePoints
import naviutil.isHighwayToHighway
import naviutil.isLocationInGuidePointGroup
import app.navi.map.TelriRoPresenter
import app.rainfall.RainfallViewModel

class NaviPartsFragment : Fragment(), NavigationView, MapPartsCallback {

    /**
     * Overlay held back until hideMenu applies it.
     */
    private var pendingType: NaviPartsType? = null

    /**
     * Starts as NONE; showNavigationResult chooses which part to update from this value.
     */
    private var currentType = NaviPartsType.NONE

    private val listeners = arrayListOf<AbstractLayoutViewModel>()

    private val coordListeners = arrayListOf<BaseMapPartsViewModel>()

    private val routeListeners = arrayListOf<GuidanceViewModelBase>()

    /*** 雨雲ViewModel */
    private lateinit var rainfallViewModel: RainfallViewModel

    /*** 積雪深ViewModel */
    private lateinit var snowDepthViewModel: NaviPartsSearchViewModel

    /*** 台風ViewModel */
    private lateinit var typhoonViewModel: NaviPartsHolderViewModel

    private lateinit var changeRoadTypeViewModel: RoadCategoryViewModel

    private lateinit var velocityViewModel: VelocityViewModel

    private lateinit var realtimeRerouteViewModel: RerouteMapViewModel

    private lateinit var scrollMenuViewModel: SpotInfoViewModel

    lateinit var intersectionMapContext: IntersectionMapContext

    lateinit var realtimeRerouteMapContext: RealtimeRerouteMapContext

    private lateinit var detourRouteMapApi: DefaultInstance

    private var guidanceStatus: TelriRoPresenter? = null

    private var initParams: MapState? = null

    private var emergencyCallButtonState: EmergencyCallButtonState? = null

    private var emergencyCallViewModel: EmergencyCallViewModel2? = null

    override fun getLoadingObservable(): ObservableBoolean {
        // Precondition: listeners must hold at least one element, otherwise first() throws
        // NoSuchElementException.
        return listeners.first().isLoading
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        velocityViewModel.isTrackingEnabled.set(enabled)
    }

    override fun setSoundEnabled(enabled: Boolean) {
        // Does nothing when coordListeners holds no ZoomButtonViewModel or its isSoundEnabled is
        // null.
        coordListeners.filterIsInstance<ZoomButtonViewModel>().firstOrNull()?.let {
            it.isSoundEnabled?.set(enabled)
        }
    }

    override fun hideMenu() {
        // The deferred overlay is applied once and then cleared, so a second call adds nothing.
        if (pendingType != null) {
            addOverlay(pendingType!!)
            pendingType = null
        }
    }

    override fun showDorveRen() {
        routeListeners.forEach { it.clearItems() }
    }

    override fun dismissAll() {
        realtimeRerouteViewModel.isVisible.set(true)
    }

    override fun showHelp() {
        // Only the first RouteProgressViewModel is hidden; nothing happens if none is registered.
        routeListeners.filterIsInstance<RouteProgressViewModel>().firstOrNull()?.let {
            it.isVisible.set(false)
        }
    }

    override fun resetRouteState() {
        // The typhoon part is given the type shown before the typhoon overlay is added.
        typhoonViewModel.naviParts = currentType
        addOverlay(NaviPartsType.TYPHOON)
    }

    override fun handleMapRequest(type: NTOnAccessRequestListener.NTMapRequestType) {
        when (type) {
            NTOnAccessRequestListener.NTMapRequestType.MAP_REQUEST_INITIAL_MAP,
            NTOnAccessRequestListener.NTMapRequestType.MAP_REQUEST_WIND_SEARCH -> {
                // The loading flag is raised only while no rainfall data exists; onMapRequest
                // clears it for the same request types.
                if (rainfallViewModel.currentData == null) {
                    rainfallViewModel.isLoading.set(true)
                }
            }
            // Pairs with onMapRequest, which sets isShowError back to true for snow requests.
            NTOnAccessRequestListener.NTMapRequestType.MAP_REQUEST_SNOW_SEARCH -> {
                snowDepthViewModel.isShowError.set(false)
                setZoom(StringResourceIds.map_snow_depth_error)
            }
            NTOnAccessRequestListener.NTMapRequestType.MAP_REQUEST_WIND_ERROR_SEARCH -> {
                typhoonViewModel.onMapRequestError()
                setZoom(StringResourceIds.map_typhoon_error)
            }
            else -> return
        }
    }

    /**
     * When no SHOW guide point is found, the method returns right after the speedometer update, so
     * the overlay switch, parts, intersection map and reroute updates are all skipped for this
     * tick.
     */
    override fun showNavigationResult(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus
    ) {
        // 速度計
        velocityViewModel.onGuidanceUpdate(guidanceInfo, positionData, status, guidanceStatus?.isActive() ?: false)
        // 現在道路種類
        val showPoint = guidanceInfo.findGuidePointData(
            guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.SHOW)
        ) ?: return
        changeRoadTypeViewModel.updateRoadCategory(positionData, showPoint.guidePoint.isHighwayToHighway())
        // 自動表示ナビを設定
        val isHighway = showPoint.guidePoint.isHighwayToHighway()
        // Only switches between the ordinary and highway variants of the same family; e.g.
        // NAVIGATION_ORDINARY_ROAD with a highway-to-highway show point becomes
        // NAVIGATION_HIGHWAY_ROAD. Any other current type, including NONE, leaves the overlay
        // unchanged.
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
                // velocityViewModel already got this update at the top of the method, so the
                // identity check skips it here and it is not updated twice.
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
            guidanceInfo.findGuidePointData(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.let {
                // Centres the intersection map on the target point and turns it to the inbound
                // angle, without animation.
                mapHolder.map.setCenterLocation(it.guidePoint.location, false, null)
                mapHolder.map.setDirection(it.guidePoint.angleIn, false)

                // 目的点の更新
                val subRouteIndex = it.guidePoint.subRouteIndex
                val linkIndex = it.guidePoint.linkIndex
                // setTarget and invalidate run while holding the map layer's lock, so other
                // holders of that lock never see the target changed without the invalidate.
                synchronized(routeResultOverlay.mapLayer.lock) {
                    routeResultOverlay.route?.let { route ->
                        (route.nativeRoute as NTNvRs6Route).setTarget(subRouteIndex, linkIndex)
                        route.invalidate()
                    }
                }
            }

            with(routeResultPanel) {
                // 信号機マーカーの更新
                removeMarkers(MarkerType.TRAFFIC_LIGHT)
                guidanceInfo.findGuidePointData(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.let {
                    val location = it.guidePoint?.location ?: return@let
                    // A traffic light marker is added only when the target location lies inside
                    // the TARGET guide point group.
                    if (isLocationInGuidePointGroup(
                            guidanceInfo,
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
                        marker.setZoomRange(
                            NTZoomRange(
                                MarkerFactory.defaultMinZoom,
                                MarkerFactory.defaultMaxZoom
                            )
                        )
                        mapContext.mapHolder.map.addMarker(marker)
                        // Kept in markers so that removeMarkers can find and drop it on the next
                        // update.
                        markers.add(marker)
                    }
                }

                // フックターンマーカの更新
                removeMarkers(MarkerType.HOOK_TURN)
                val guidePoints = guidanceInfo.getTargetGuidePoints()
                guidePoints.forEach {
                    val zalroLixInfo = it.guidePoint.zalroLixInfo ?: return@forEach

                    val location = it.guidePoint.location
                    // Type 1 uses the "need" icon; every other value falls back to the
                    // "prohibited" icon.
                    val drawable = when (zalroLixInfo.type) {
                        1 -> DrawableRes.map_icon_hook_turn_need
                        else -> DrawableRes.map_icon_hook_turn_prohibited
                    }
                    val marker = BitmapMarker2(mapContext, MarkerType.HOOK_TURN, drawable, location)
                    marker.setZoomRange(NTZoomRange(MarkerFactory.defaultMinZoom, MarkerFactory.defaultMaxZoom))
                    mapContext.mapHolder.map.addMarker(marker)
                    markers.add(marker)
                }
            }
        }

        realtimeRerouteMapApi.onGuidanceUpdate(guidanceInfo)
        detourRouteMapApi.onGuidanceUpdate(guidanceInfo)
    }

    override fun setMenuVisible(visible: Boolean) {
        scrollMenuViewModel.isMenuVisible.set(visible)
    }

    override fun setEmergencyState(state: EmergencyCallButtonState) {
        // If the view model does not exist yet, the state is stored in emergencyCallButtonState
        // instead.
        emergencyCallViewModel?.let { it.buttonState.set(state) }
            ?: run { emergencyCallButtonState = state }
    }

    override fun onMapRequest(type: NTOnAccessRequestListener.NTMapRequestType) {
        when (type) {
            NTOnAccessRequestListener.NTMapRequestType.MAP_REQUEST_INITIAL_MAP,
            NTOnAccessRequestListener.NTMapRequestType.MAP_REQUEST_WIND_SEARCH -> {
                rainfallViewModel.isLoading.set(false)
            }
            NTOnAccessRequestListener.NTMapRequestType.MAP_REQUEST_WIND_ERROR_SEARCH -> {
                typhoonViewModel.onMapRequestSuccess()
            }
            NTOnAccessRequestListener.NTMapRequestType.MAP_REQUEST_SNOW_SEARCH -> {
                snowDepthViewModel.isShowError.set(true)
            }
            else -> return
        }
    }

    override fun getNavigationInfo(): NaviPartsType {
        return currentType
    }

    override fun moveToCoord(coord: Coord) {
        coordListeners.forEach {
            it.onCoordChanged(coord)
        }
    }

    override fun reset() {
        with(intersectionMapContext) {
            synchronized(this) { routeResultOverlay.clearRoute() }
        }
    }

    override fun setGarage(myLocationIcon: MapGarage) {
        // No-op when the my-location overlay is null.
        intersectionMapContext.myLocationLayer.overlay?.setLocationIcon(
            myLocationIcon,
            intersectionMapContext.myLocationLayer.labelProvider?.invoke()
        )
    }

    companion object
}
