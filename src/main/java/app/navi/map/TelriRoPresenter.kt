package app.navi.map

import animation.AnimationOption
import app.guidepoint.CurrentLocation
import app.routesearch.RouteSearchSession
import app.util4.MapPosition
import app.util4.ScaleInfo
import android.graphics.PointF
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.naviparts.NaviPartsType
import io.reactivex.Observable
import map.polygon.LinearPolygonOverlay
import navi.DisplayMode
import navi.ArrivalTimeTarget
import navi.GoalViaArrivalTimeType
import routing.NaviRoute
import java.util.Date

/**
 * What the navigation parts (their view models and the parts fragment) ask of the map screen that
 * shows them: map operations, the current route and navigation state, and the settings the parts
 * follow.
 */
interface TelriRoPresenter {

    // ===== Map operations =====

    fun zoomIn()

    fun zoomOut()

    fun changeMapDirection(direction: MapDirection)

    fun isDirectionUp(): Boolean

    fun isMaxZoom(): Boolean

    fun isMinZoom(): Boolean

    fun isOverviewMap(): Boolean

    fun getMapScaleCode(headingUp: Boolean): Int

    /** The map's scale now shown (the zoom buttons' scale bar); null while the map has none. */
    fun scaleInfo(): ScaleInfo?

    /** The map's camera position, each time the camera moves (the gas price map's center marker). */
    fun observeOnCameraChanged(): Observable<MapPosition>

    /** The screen point of the location in the map's camera now; null while the map has none. */
    fun toScreenPoint(location: NTGeoLocation): PointF?

    /** Sets the route progress map's magnification by its MapScale code (0 for normal). */
    fun setMapScale(scale: Int)

    fun currentMapMode(): MapMode

    fun currentMode(): MapMode

    fun currentLocation(): CurrentLocation?

    /** Update date of the traffic (VICS) information the map shows; null while none is known. */
    fun getVicsUpdateDate(): Date?

    /** Moves the route progress marker to the location, pointing in the direction (degrees). */
    fun updateLocation(location: NTGeoLocation, direction: Float)

    fun moveToLocation(location: NTGeoLocation)

    /** Puts the map's camera back as the route parts had it (the route simulation's title tap). */
    fun resetRouteCamera()

    /** Moves the map to the location with the given animation (a guide point list tap). */
    fun move(location: NTGeoLocation, animationOption: AnimationOption)

    fun selectSpot(spot: Spot)

    /** Readies the map for a covering part (the gas price map) before it is shown. */
    fun prepareMap()

    /** Whether the map takes touch input while a covering part is shown. */
    fun setInteractive(interactive: Boolean)

    fun onCompassTapped()

    fun onMapStop()

    fun showMapMenu()

    fun showLocationInfo(latitude: String, longitude: String, bearing: Float)

    fun dismiss()

    fun dismissMap()

    fun dismissParts()

    fun onPartsDismiss()

    fun performSecondaryAction()

    fun setTrackingMode(tracking: Boolean)

    /** Tells the map screen whether the parts show the map scrolled freely (not following). */
    fun setFreeScroll(freeScroll: Boolean)

    fun removeOverlay(type: NaviPartsType)

    /** Switches the navi parts to [type] (the gas price map returns to the parts shown before it). */
    fun changePartsType(type: NaviPartsType)

    fun setCoveredMapShown(type: NaviPartsType, isShow: Boolean, fromBack: Boolean?)

    fun hideInfoBottomSheet()

    fun closeRainfall()

    fun closeSnowDepth()

    fun closeTyphoon()

    fun closeGasStandInfo()

    fun updateRainfallVisible(visible: Boolean)

    fun setRerouteMapVisible(visible: Boolean)

    fun onDestroy()

    // ===== Navigation parts =====

    /** The display mode the parts return to; null keeps the current one. */
    fun defaultMode(): DisplayMode?

    fun onModeChanged(mode: DisplayMode)

    fun onStateChanged()

    fun isEnabled(): Boolean

    fun isSignboardEnabled(): Boolean

    fun isVelocityHidden(): Boolean

    fun isLinkTypeEnabled(): Boolean

    fun clearItems()

    /** How the arrival time at the goal and vias is shown. */
    val timeMode: GoalViaArrivalTimeType?

    /** Whether the arrival time shown is for the goal or for the next via. */
    val arrivalTimeTarget: ArrivalTimeTarget?

    fun playTtsMessage(resId: Int, priority: Int)

    // ===== Route and navigation state =====

    fun getRouteSession(): RouteSearchSession?

    fun hasRouteGuide(): Boolean

    fun isRouteActive(): Boolean

    fun isNavigating(): Boolean

    fun isSimulating(): Boolean

    /** The route simulation runs on from where it stands. */
    fun resumeSimulation()

    fun pauseSimulation()

    /** The route simulation goes on from [distance] metres along the route (its seek bar was let go). */
    fun setSimulationProgress(distance: Int)

    /** Opens the navi menu over the route simulation. */
    fun openSimulationMenu()

    fun isActive(): Boolean

    fun isInitialGpsSearching(): Boolean

    fun isNaviEnabled(): Boolean

    /** Switches the guidance to the realtime reroute's new route. */
    fun applyReroute(route: NaviRoute)

    fun onClickEndWalkMode()

    fun prepareRoadCategory()

    fun prepareRoadCategoryChange()

    fun selectRoadCategory(category: NTCarRoadCategory, isLongClick: Boolean)

    fun setRoadCategorySelected(category: NTCarRoadCategory, selected: Boolean)

    fun changeRoadCategory(category: NTCarRoadCategory, selected: Boolean)

    // ===== Spots =====

    fun onClickQuickGo(spot: Spot)

    fun showSpotDetail(spot: Spot)

    fun addSpot(spot: Spot)

    /** Deletes the via at the index from the route, or the goal for -1 (the arrival time list). */
    fun deleteSpot(index: Int)

    fun startCall()

    /** The map's emergency call button was tapped. */
    fun onEmergencyCall()

    fun onFenmeTiaBoxClicked()

    /** The search box's microphone was tapped (its tutorial balloon is put away first): the voice search opens. */
    fun onFenmeTiaBoxTutorialDismissed()

    // ===== Gas station search by drawn polygon =====

    fun onPolygonDrawingStarted()

    fun onPolygonDrawingFinished()

    fun showPolygonFilter(lineColor: Int, filterColor: Int)

    fun hidePolygonFilter()

    fun addPolygon(color: Int, lineColor: Int, locations: List<NTGeoLocation>): LinearPolygonOverlay?

    fun removePolygon(polygon: LinearPolygonOverlay)

    fun searchGasStations(param: GasStationInPolygonSearchParam)

    /** The gas price map's logo: the gas price web page (its price graph) opens. */
    fun onLogoClick()
}
