/*
 * Declares the map operations a car screen can request: camera and region control, spot markers
 * and their selection, route drawing, navigation start and stop, guidance display, tap listening
 * and view resets. Only the contract is defined here, and implementations supply the behavior.
 * Several members take optional arguments, so callers may omit them.
 */
package app.mapnavi

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.map.MapCameraController
import region.MapRegion
import app.routesearch.RouteSearchSession
import app.util4.CameraOptions
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import map.traffic.NavigationGuide

/**
 * Map operations the car screens call. SearchScreen passes this to SearchViewModel and
 * FenmeTiaResultScreen.
 */
interface MapControl {
    fun getMapState(): MapCameraController

    fun updateSpotMarker(index: Int, spot: Spot)

    fun showCurrentLocation()

    fun setSpotSource(source: GuidanceInfo)

    // 地図回転：向き
    fun setMapDirection(direction: MapDirection)

    // 施設データの表示
    fun showSpots(historySpots: List<*>,  cameraOptions: CameraOptions)

    fun getRoute(): CurrentLocation?

    fun startNavigation()

    fun drawRoute(section: NTRouteSection)

    fun isMapReady(): Boolean

    fun clearMarkers()
    fun clearRoute()

    fun showRoutePoint(session: RouteSearchSession)

    // 経路標示
    fun addRouteLine(location: CurrentLocation)

    fun setOnMapTapListener(listener: OnMapTapListener?)

    fun stopNavigation()

    fun setSpotSelected(index: Int, selected: Boolean, )

    fun showSpotDetail(spot: GuidanceInfo, session: RouteSearchSession?)

    /**
     * speed defaults to null, so callers can toggle the flag without supplying a speed.
     */
    fun onChangeIsUseCarHardwareSpeed(isUseCarHardwareSpeed: Boolean, speed: Int? = null)

    fun getMapCenter(): NTGeoLocation

    /**
     * The animation callback is optional and defaults to null. animated chooses between an
     * animated and an immediate camera move.
     */
    fun setRegion(
        region: MapRegion,
        cameraOptions: CameraOptions,
        animated: Boolean,
        callback: MapCameraController.CameraAnimationCallback? = null
    )

    /**
     * The listener may be absent, so callers must null-check it before invoking it with a Boolean.
     */
    fun getMapStateListener(): ((Boolean) -> Unit)?

    fun setMarkerInfo(session: RouteSearchSession)

    fun showNavigationGuide(status: NavigationGuide)

    fun refreshMap()

    fun hideSpotInfo()

    fun clearSearchResult()

    fun setLoading(b: Boolean)

    fun setMapLocked(b: Boolean)

    fun resetMapState()

    fun showAllSpots()
    fun showRouteSummary()
    fun zoomIn()
    fun zoomOut()
    fun resetView()
    fun moveToLocation(location: NTGeoLocation)
}
