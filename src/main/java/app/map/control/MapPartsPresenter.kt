package app.map.control

import android.graphics.PointF
import animation.AnimationOption
import app.carlocation.RoadType
import app.guidepoint.CurrentLocation
import app.kodein2.MapStateType
import app.navi.map.TelriRoPresenter
import app.routesearch.RouteSearchSession
import app.settings.NaviPrefs
import app.util4.CameraState
import app.util4.MapPosition
import app.util4.ScaleInfo
import app.util8.getCarRouteSummary
import app.util8.getPrefString
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.positioning2.location.NTRouteMatchResult
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.local.bike.R
import com.sysazo.naviparts.NaviPartsType
import io.reactivex.Observable
import map.polygon.LinearPolygonOverlay
import map.traffic.TrackingMode
import mapstate.SearchBarAction
import navi.ArrivalTimeTarget
import navi.DisplayMode
import navi.GoalViaArrivalTimeType
import routing.NaviRoute
import service.NavigationController
import java.util.Date

/**
 * The main map screen as the navigation parts see it ([MapController.stateListener]): map
 * operations go to the map, requests for a screen go out on the controller's request streams
 * (which the map screen's view model follows), and the route and navigation state is read from
 * the controller and the navigation.
 */
class MapPartsPresenter(private val controller: MapController) : TelriRoPresenter {

    private val state get() = controller.mCurrentState

    private fun ntMap() = controller.mapFragment.mapContext?.getNTMap()

    /** The route progress map's scale code kept for heading-up and for north-up (0 until set). */
    private val mapScaleCodes = mutableMapOf<Boolean, Int>()

    // ===== Map operations =====

    override fun zoomIn() {
        ntMap()?.zoomIn()
    }

    override fun zoomOut() {
        ntMap()?.zoomOut()
    }

    override fun changeMapDirection(direction: MapDirection) = controller.setMapDirection(direction)

    /** Heading-up (2D or 3D) is the direction-up map. */
    override fun isDirectionUp(): Boolean = when (state.mapSettingUseCase.direction) {
        MapDirection.HeadingUp2D, MapDirection.HeadingUp3D -> true
        else -> false
    }

    override fun isMaxZoom(): Boolean = controller.getMapZoom() >= MapConfig.ZOOM_MAX_LEVEL

    override fun isMinZoom(): Boolean = controller.getMapZoom() <= MapConfig.ZOOM_TABLE[0]

    /** The whole route shown without guidance along it (the route state). */
    override fun isOverviewMap(): Boolean = controller.currentStateType == MapStateType.ROUTE

    override fun getMapScaleCode(headingUp: Boolean): Int = mapScaleCodes[headingUp] ?: 0

    override fun scaleInfo(): ScaleInfo? = controller.mapFragment.mapContext?.getMapModule()?.scaleInfo2

    /** The camera position each time the map's camera moves, while subscribed. */
    override fun observeOnCameraChanged(): Observable<MapPosition> = Observable.create { emitter ->
        val map = ntMap()
        map?.setMapPositionListener { emitter.onNext(it) }
        emitter.setCancellable { map?.setMapPositionListener(null) }
    }

    /** The camera's projection of the location to the map's screen. */
    override fun toScreenPoint(location: NTGeoLocation): PointF? =
        ntMap()?.let { it.mapCore.camera.tileCamera.worldToClient(location) }

    /** Kept for the direction the map is in now, so each direction restores its own scale. */
    override fun setMapScale(scale: Int) {
        mapScaleCodes[isDirectionUp()] = scale
    }

    override fun currentMapMode(): MapMode = state.mapSettingUseCase.mode

    override fun currentMode(): MapMode = state.mapSettingUseCase.mode

    override fun currentLocation(): CurrentLocation? = NavigationController.instance.getLatestPosData()

    override fun getVicsUpdateDate(): Date? = controller.trafficResultDate

    /** The rider's marker is put at [location], pointing to [direction]. */
    override fun updateLocation(location: NTGeoLocation, direction: Float) {
        ntMap()?.moveToCameraState(CameraState.builder().location(location).direction(direction).build(), true)
    }

    override fun moveToLocation(location: NTGeoLocation) {
        ntMap()?.moveToLocation(location, true, null)
    }

    override fun resetRouteCamera() = state.naviPartsApis.resetCamera()

    override fun move(location: NTGeoLocation, animationOption: AnimationOption) {
        ntMap()?.moveToMapPosition(MapPosition().apply { this.location = location }, animationOption, null)
    }

    /** A station picked in a list is shown picked on the map. */
    override fun selectSpot(spot: Spot) = controller.gasStationSelect.emit(spot)

    /** The map stops following the rider, so a traced area stays where it is drawn. */
    override fun prepareMap() = controller.setTrackingMode(TrackingMode.NONE)

    override fun setInteractive(interactive: Boolean) {
        ntMap()?.setEnableGesture(interactive)
    }

    /** The ride screen's travel log (REC) button (RideModeViewModel.onTriggered): as [performSecondaryAction]. */
    override fun onCompassTapped() = controller.onDorveRenButtonClick()

    /** The expressway guidance parts' travel log (REC) button: as [performSecondaryAction]; the guidance goes on. */
    override fun onMapStop() = controller.onDorveRenButtonClick()

    override fun showMapMenu() = controller.mapMenuRequest.emit(Unit)

    /** The tapped point's street view (latitude, longitude, bearing). */
    override fun showLocationInfo(latitude: String, longitude: String, bearing: Float) =
        controller.streetViewRequest.emit(Triple(latitude, longitude, bearing))

    /**
     * The current-position button (the map's, the ride screens' and the covered maps'): the map goes back to the rider
     * and follows again, in the direction's follow mode as the Map tab resets it. The snow depth map's arrow calls it
     * too, so a covered map shown closes first, as back does.
     */
    override fun dismiss() {
        state.naviPartsApis.onBackPressed()
        state.resetTrackingMode()
    }

    /** The rainfall map's close arrow: as dismiss. */
    override fun dismissMap() = state.naviPartsApis.onBackPressed()

    /** The ordinary guidance parts' travel log (REC) button: as [performSecondaryAction]. */
    override fun dismissParts() = controller.onDorveRenButtonClick()

    override fun onPartsDismiss() = state.naviPartsApis.dismissAll()

    /** The travel log (REC) button of the map's and the follow-road parts: the log starts, or offers its choices. */
    override fun performSecondaryAction() = controller.onDorveRenButtonClick()

    /**
     * The tracking parts follow the rider; other parts leave the camera as their state has it (a guidance keeps
     * following, a map moved to a place stops following by that move).
     */
    override fun setTrackingMode(tracking: Boolean) {
        if (tracking) controller.setTrackingMode(TrackingMode.FOLLOW)
    }

    override fun setFreeScroll(freeScroll: Boolean) = controller.scrollState.emit(freeScroll)

    /** The parts closing a weather map hand back the type shown before it: switch back to it. */
    override fun removeOverlay(type: NaviPartsType) = state.naviPartsApis.setNaviPartsType(type)

    override fun changePartsType(type: NaviPartsType) = state.naviPartsApis.setNaviPartsType(type)

    override fun setCoveredMapShown(type: NaviPartsType, isShow: Boolean, fromBack: Boolean?) =
        controller.coveredMapVisibility.emit(Triple(type, isShow, fromBack))

    override fun hideInfoBottomSheet() = state.naviPartsApis.hideInfoBottomSheet()

    override fun closeRainfall() = state.naviPartsApis.showProgress()

    override fun closeSnowDepth() = state.naviPartsApis.hideProgress()

    override fun closeTyphoon() = state.naviPartsApis.refreshView()

    override fun closeGasStandInfo() = controller.exitGasPriceMap()

    override fun updateRainfallVisible(visible: Boolean) {
        controller.mapFragment.weatherOverlayLayer.rainfallCondition.isVisible = visible
    }

    /** The new-route suggestion closed: true when its route was taken ("change"), false to go on ("continue"). */
    override fun setRerouteMapVisible(visible: Boolean) = controller.onFinishNewRouteSuggestion.emit(visible)

    override fun onDestroy() {
        mapScaleCodes.clear()
    }

    // ===== Navigation parts =====

    /** The navi mode last chosen (onModeChanged stores it), MAP when none is stored. */
    override fun defaultMode(): DisplayMode? {
        val name = controller.naviSettingPref.context.getPrefString("config", "pref_key_navi_mode", NaviPrefs.DEFAULT_NAVI_MODE)
        return DisplayMode.values().find { it.name == name }
    }

    override fun onModeChanged(mode: DisplayMode) = controller.naviSettingPref.setNaviMode(mode)

    override fun onStateChanged() = state.naviPartsApis.updateState()

    override fun isEnabled(): Boolean = state.naviApis.naviManager.isNavigatingEnabled() == true

    /** Signboards are guidance images, shown while the guidance image setting is on. */
    override fun isSignboardEnabled(): Boolean = controller.naviSettingPref.isMapGuidanceImageOn

    override fun isVelocityHidden(): Boolean = state.naviSettingUseCase.getVelocityDisplay() == VelocityDisplay.OFF

    /** Speed limit guidance is on. */
    override fun isLinkTypeEnabled(): Boolean = state.naviSettingUseCase.getVelocityGuidance() != VelocityDisplay.OFF

    override fun clearItems() = state.naviPartsApis.clearMarkers()

    override val timeMode: GoalViaArrivalTimeType?
        get() = state.naviSettingUseCase.getGoalViaArrivalTimeType()

    override val arrivalTimeTarget: ArrivalTimeTarget?
        get() = state.naviSettingUseCase.getArrivalTimeTarget()

    override fun playTtsMessage(resId: Int, priority: Int) = controller.playTtsMessage(resId, priority)

    // ===== Route and navigation state =====

    override fun getRouteSession(): RouteSearchSession? = controller.getRouteResult()

    override fun hasRouteGuide(): Boolean = controller.getRouteResult() != null

    override fun isRouteActive(): Boolean = controller.isInRoute()

    override fun isNavigating(): Boolean = controller.isGuidanceEnabled()

    override fun isSimulating(): Boolean = when (controller.currentStateType) {
        MapStateType.DEMO_DURING_NAVIGATION_MAP, MapStateType.DEMO_PAUSE_NAVIGATION_MAP -> true
        else -> false
    }

    /** The demo's pause and resume are the navigation's (as the map menu's pause button). */
    override fun resumeSimulation() = state.naviApis.naviManager.resumeNavigation()

    override fun pauseSimulation() = state.naviApis.naviManager.pauseNavigation()

    /**
     * The simulation is moved on by what lies between the distance it has covered (the route's
     * length less the rider's remaining distance) and [distance]; it can't be moved back.
     */
    override fun setSimulationProgress(distance: Int) {
        val total = controller.getRouteResult()?.getCarRouteSummary()?.distance ?: return
        val remaining = currentLocation()?.routeMatchResult?.remainDistance?.takeIf { it != NTRouteMatchResult.INVAlID_DATA } ?: return
        val ahead = distance - (total - remaining)
        if (ahead > 0) NavigationController.instance.skipSimulatingNavigationPosition(ahead)
    }

    override fun openSimulationMenu() = state.naviPartsApis.openNaviMenu()

    /** Guided along a route or following the road. */
    override fun isActive(): Boolean = controller.isGuidanceEnabled() || controller.followingRoad

    override fun isInitialGpsSearching(): Boolean = !controller.isLocationReady

    override fun isNaviEnabled(): Boolean = state.naviApis.naviManager.isNavigatingEnabled() == true

    /** The realtime reroute's detour is taken: the guidance switches to it, as a reroute does. */
    override fun applyReroute(route: NaviRoute) {
        route.session?.let { controller.routeController.restartRouteSearch(it) }
        controller.onSelectDetourRouteDuringNavi.emit(Unit)
    }

    override fun onClickEndWalkMode() = controller.walkModeEnd.emit(MapResult.MapResultSuccess(false))

    /** The road category is told to the navigation when it is picked; nothing is readied before. */
    override fun prepareRoadCategory() = Unit

    override fun prepareRoadCategoryChange() = Unit

    override fun selectRoadCategory(category: NTCarRoadCategory, isLongClick: Boolean) = applyRoadCategory(category)

    /** The change-road-type button, with the rider's road's toll flag: the navigation is asked for the other road, as the car's toggle. */
    override fun setRoadCategorySelected(category: NTCarRoadCategory, selected: Boolean) = changeRoadCategory(category, selected)

    override fun changeRoadCategory(category: NTCarRoadCategory, selected: Boolean) =
        NavigationController.instance.changeCurrentRoadType(if (selected) RoadType.LOCAL else RoadType.HIGHWAY)

    /** The rider's road for the navigation: EXPRESS is the highway, any other category a local road. */
    private fun applyRoadCategory(category: NTCarRoadCategory) =
        NavigationController.instance.changeCurrentRoadType(if (category == NTCarRoadCategory.EXPRESS) RoadType.HIGHWAY else RoadType.LOCAL)

    // ===== Spots =====

    /** Goes to the spot: a route to it, or the start/via/goal choice inside a route. */
    override fun onClickQuickGo(spot: Spot) = controller.scrollMenuSpotSelect.emit(spot)

    override fun showSpotDetail(spot: Spot) = controller.spotDetailRequest.emit(spot)

    /** Registers the spot as one of the rider's spots. */
    override fun addSpot(spot: Spot) = controller.registerLanraZoRequest.emit(spot)

    override fun deleteSpot(index: Int) = controller.deleteViaRequest.emit(index)

    /** The scrolled menu's around search: the category search around the map (ShowMapViewModel). */
    override fun startCall() = controller.categoryTopRequest.emit(Unit)

    override fun onEmergencyCall() = controller.emergencyCallRequest.emit(Unit)

    /** The search box opens the keyword search. */
    override fun onFenmeTiaBoxClicked() =
        controller.searchBarAction.emit(MapResult.MapResultSuccess(SearchBarAction.KEYWORD_SEARCH))

    /** The microphone opens the voice search. */
    override fun onFenmeTiaBoxTutorialDismissed() =
        controller.searchBarAction.emit(MapResult.MapResultSuccess(SearchBarAction.VOICE_SEARCH))

    // ===== Gas station search by drawn polygon =====

    /** While tracing, the map stays still. */
    override fun onPolygonDrawingStarted() = setInteractive(false)

    override fun onPolygonDrawingFinished() = setInteractive(true)

    /** Tracing starts: the dragged line is drawn in [lineColor] over [filterColor]. */
    override fun showPolygonFilter(lineColor: Int, filterColor: Int) {
        val context = controller.naviSettingPref.context
        val lineWidth = context.resources.getDimension(R.dimen.gas_map_polygon_line_width)
        controller.mapFragment.mapContext?.getMapModule()?.startCaptureDrag(lineColor, lineWidth, filterColor)
    }

    override fun hidePolygonFilter() {
        controller.mapFragment.mapContext?.getMapModule()?.stopCaptureDrag()
    }

    override fun addPolygon(color: Int, lineColor: Int, locations: List<NTGeoLocation>): LinearPolygonOverlay? {
        val context = controller.naviSettingPref.context
        val lineWidth = context.resources.getDimension(R.dimen.gas_map_polygon_line_width)
        return controller.mapFragment.mapContext?.getMapModule()?.createAndAddPolygonFigure(locations, color, lineColor, lineWidth)
    }

    override fun removePolygon(polygon: LinearPolygonOverlay) {
        controller.mapFragment.mapContext?.getMapModule()?.removePolygonFigure(polygon)
    }

    override fun searchGasStations(param: GasStationInPolygonSearchParam) = controller.gasStationPolygonSearch.emit(param)

    override fun onLogoClick() = controller.gasPriceWebRequest.emit(Unit)
}
