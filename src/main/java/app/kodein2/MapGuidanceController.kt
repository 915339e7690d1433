/*
 * Drives one map state during route guidance: it starts, reroutes, stops and ends the engine's
 * navigation through NavigationController, and keeps the map's layers, markers and camera in step
 * with it. Guidance data feeds the update*Marker methods, and each of them first removes its own
 * marker type and then redraws it from guide points. Several of them read per-state guide point
 * caches, which onStateExit, resetGuidance and onRouteChanged clear together. saveMapCondition and
 * restoreMapCondition work as a pair: the first keeps the camera, palette and layer visibility
 * only when nothing is saved yet, and the second applies what was saved and then clears it. Camera
 * centre offsets come from applyCenterOffset, which picks a stored, landscape or portrait offset
 * from the tracking mode and the screen.
 */
package app.kodein2

import android.content.Context
import app.car.util.findPreviousGuidePointIndex
import app.carlocation.GuidanceVoiceType
import app.carlocation.NaviArguments
import service.NavigationController
import app.carlocation.RoadType
import app.drawable.NaviApis
import evrirel.PoliceTrapAlert
import evrirel.SpeedCameraAlert
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidePoint
import app.guidepoint.PassingPoint
import app.guidepoint.StopLinesLoader
import app.logging.LogManager
import app.map.MapCameraController
import app.map.overlay.MarkerCalloutListener
import app.map.overlay.MarkerClickListener
import app.map.overlay.MarkerManager
import app.navi.guidance2.GuideStatus
import app.navigation.guidance.DefaultRouteSearchListener
import app.positioncursor.CursorLocation
import route.paint.RouteType
import app.routesearch.RouteSearchRequest
import app.routesearch.RouteSearchSession
import app.settings.LastLocationPrefs
import app.trackrecord.TrackRecorder
import app.dorveren.marker.GarageMarker
import app.tts.TtsSession
import app.util4.CameraState
import app.pelreza.FenvaDexServerManager
import app.util8.getSignalSpots
import app.util8.getSurroundingGuidePoints
import app.util8.hasSignalSpots
import app.util8.isLocationInGuidePointGroup
import app.util8.toCoord
import app.util8.nextWrongEntryPointGuidePointData
import app.util8.putPrefInt
import app.util8.putPrefLong
import app.util8.toGeoLocation
import blink.MapRenderer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationManager
import com.sysazo.components.map3.render.manager.landmark.NTLandmarkManager
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6Route
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.map.MapCondition
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.data.soldavo.SoldaVoType
import com.sysazo.value.enums.elnorix.ElnoRixGasStation
import com.sysazo.local.bike.data.setting.ElnoRixTop
import com.sysazo.local.bike.data.setting.MapZoomLevel
import com.sysazo.local.bike.data.setting.TrafficLayerType
import com.sysazo.local.bike.data.setting.TrafficLineMode
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import androidx.fragment.app.FragmentActivity
import com.sysazo.naviparts.NaviPartsFragment
import gasprice.GasPriceMapViewModel
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.local.bike.usecase.NoEntryInfoLoader
import com.sysazo.map.MapFragment
import com.sysazo.map.manager.marker.MarkerFactory
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.map.manager.marker.ParkingMarker
import com.sysazo.map.manager.marker.ReserveParkingMarker
import com.sysazo.naviparts.NaviPartsType
import java.util.Collections
import java.util.Objects
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import map.traffic.TrackingMode
import navigation.view.NavigationView
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Subclasses supply getNaviPartsType and override the open hooks. kodeinAware is used only to
 * resolve the use cases below, and the other constructor APIs are held for the life of the state.
 */
abstract class MapGuidanceController(
    val context: Context,
    kodeinAware: KodeinAware,
    val mapStateType: MapStateType,
    val naviApis: NaviApis,
    val mapApis: MapFragment,
    val naviPartsApis: NavigationView
) {
    /**
     * Each use case is resolved from the Kodein container on first access through the property
     * delegate, not when the state is constructed.
     */
    val mapSettingUseCase: MapSettingUseCase by kodeinAware.instance()
    val naviSettingUseCase: NavigationSettingUseCase by kodeinAware.instance()
    protected val myDataUseCase: MyDataUseCase by kodeinAware.instance()
    protected val memberUseCase: MemberUseCase by kodeinAware.instance()
    /** The mySPIN head-unit connection: while connected, the map shows on the landscape display. */
    val cameraState: FenvaDexServerManager get() = FenvaDexServerManager.getInstance()

    /** Told when this state's navigation stops (TrackingMode tells it on leaving for another state). */
    @JvmField
    val guidanceLauncher = GuidanceLauncher()

    /**
     * Names the overlay that resetNaviView adds and onStateExit removes; null means the state
     * shows no navi parts overlay, and both of those calls then skip it.
     */
    abstract fun getNaviPartsType(): NaviPartsType?

    /** The map fragment this state works on (the states' callers name it so). */
    val mapFragment: MapFragment get() = mapApis

    /** The gas price map of the navi parts fragment that the root activity holds. */
    val gasPriceMap: GasPriceMapViewModel
        get() = ((context as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.naviparts_fragment) as NaviPartsFragment).gasPriceMapViewModel

    /** The markers this state puts on the map by itself (the route goal). */
    val mapManager by lazy { MapStateMarkers(mapApis) }

    /** Which member functions this state shows (RootViewModel switches them with the membership). */
    val displayState = MapDisplayState()

    /**
     * A (x, y) centre offset in percent. While it is set, applyCenterOffset uses it in
     * FOLLOW_NORTHING in place of any computed offset; nothing in this class assigns it.
     */
    var lastCenterOffset: Pair<Int, Int>? = null
    /**
     * The guide point caches are built from the NORMAL guide point list on first use, and null
     * means rebuild on the next update. A resetCache argument clears one of them; onStateExit,
     * resetGuidance and onRouteChanged clear all of them.
     */
    var noEntryPointCache: List<GuidePoint>? = null
    var trafficLightPointCache: List<GuidePoint>? = null
    var stopSignPointCache: List<GuidePoint>? = null
    /**
     * Guide point indexes of the passing points that updateZalroLixMarkers last handled; an equal
     * list on the next call skips the redraw.
     */
    var zalroLixIndexCache: List<Int>? = null

    /**
     * The string is looked up through the voice controller's own context and spoken with no
     * location attached.
     */
    fun playTtsMessage(resId: Int, priority: Int, mediaType: TtsSession.MediaType2 = TtsSession.MediaType2.NONE) {
        val voiceController = naviApis.voiceController
        val message = voiceController.context.getString(resId)
        voiceController.speak(message, priority, mediaType, null)
    }

    /**
     * The messages fill the resource string's format arguments in order; for example, a string
     * with two placeholders takes messages[0] and messages[1].
     */
    fun playTtsMessage(
        messages: Array<String>,
        resId: Int,
        priority: Int,
        mediaType: TtsSession.MediaType2 = TtsSession.MediaType2.NONE
    ) {
        val voiceController = naviApis.voiceController
        val message = voiceController.context.getString(resId, *messages)
        voiceController.speak(message, priority, mediaType, null)
    }

    /**
     * This is the only overload that passes a location on to speak; the other two pass null.
     */
    fun playTtsMessage(
        message: String,
        priority: Int,
        mediaType: TtsSession.MediaType2 = TtsSession.MediaType2.NONE,
        location: NTGeoLocation? = null
    ) {
        naviApis.voiceController.speak(message, priority, mediaType, location)
    }

    /**
     * Without a guidance route, drawing is skipped, but the traffic line mode, the search cancel,
     * startGuidance and the camera steps still run.
     */
    open fun startRouteGuidance() {
        val route = naviApis.naviManager.getGuidanceRoute()
        if (route != null) {
            updateRouteMarkers(route, true)
            // The ORBIS and POLICE_TRAP spot overlays come off while the route's own speed cameras
            // and police traps, added by updateRouteMarkers just above, are shown.
            mapApis.elnoRixLayer.removeElnoRix(ElnoRixTop.ORBIS)
            mapApis.elnoRixLayer.removeElnoRix(ElnoRixTop.POLICE_TRAP)
            // Only when the selected search result exists do the route line, route markers and
            // route listener get set up. Called with no argument, addCarSizeRegulationMarker only
            // clears the old markers.
            val routeResult = route.findRoute(route.searchIdentifier)
            if (routeResult != null) {
                mapApis.mapContext!!.getTrafficModule().addRouteMarker(route, false)
                mapApis.routeOverlay.showRoute(route)
                addCarSizeRegulationMarker()
                route.selectIdentifier(route.searchIdentifier)
                naviPartsApis.setRouteListener(routeResult)
            }
        }
        mapApis.trafficLayer.trafficInfoCondition.setTrafficLineInfoMode(TrafficLineMode.DEFAULT.mode)
        // In demo mode (the DEMO_ state types) the running route search is not cancelled.
        if (mapStateType != MapStateType.DEMO_DURING_NAVIGATION_MAP &&
            mapStateType != MapStateType.DEMO_PAUSE_NAVIGATION_MAP) {
            naviApis.routeSearch.cancel()
        }
        naviApis.naviManager.startGuidance()
        // With a fixed start direction, the zoom jumps without animation and setMapDirection then
        // animates the offset and tilt; the early return skips the animated zoom below. NO_FIX
        // leaves the zoom unchanged on both paths.
        val directionStartNavi = mapSettingUseCase.directionStartNavi
        if (directionStartNavi != MapDirection.None) {
            val zoomLevel = mapSettingUseCase.mapZoomLevel.takeIf { it != MapZoomLevel.NO_FIX }
            if (zoomLevel != null) {
                setZoomIndex(zoomLevel.zoomIndex, false)
            }
            setMapDirection(directionStartNavi)
            return
        }
        val zoomLevel = mapSettingUseCase.mapZoomLevel.takeIf { it != MapZoomLevel.NO_FIX }
        if (zoomLevel != null) {
            setZoomIndex(zoomLevel.zoomIndex, true)
        }
    }

    /**
     * The base ignores nextState; it removes the state's overlay and drops what the guidance
     * markers depend on.
     */
    open fun onStateExit(nextState: MapStateType?) {
        val partsType = getNaviPartsType()
        if (partsType != null) {
            naviPartsApis.removeOverlay(partsType)
        }
        // Clearing the caches makes the next state's marker updates rebuild them from its own
        // guidance info, not reuse this state's guide points.
        noEntryPointCache = null
        trafficLightPointCache = null
        stopSignPointCache = null
        zalroLixIndexCache = null
        // HOOK_TURN markers are the ones updateZalroLixMarkers draws, so they go together with
        // zalroLixIndexCache and the map shows none that the cache no longer records.
        mapApis.mapContext!!.getTrafficModule().removeMarkersByType(MarkerType.HOOK_TURN)
    }

    /**
     * Empty in the base. A state that shows guidance markers overrides it and can pass the same
     * guidanceInfo to the update*Marker methods.
     */
    open fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, location: CurrentLocation, status: GuideStatus) {}

    /**
     * Does the same cache and marker clearing as onStateExit, and also resets the navi parts, but
     * keeps the state's overlay on screen.
     */
    open fun resetGuidance() {
        noEntryPointCache = null
        trafficLightPointCache = null
        stopSignPointCache = null
        zalroLixIndexCache = null
        mapApis.mapContext!!.getTrafficModule().removeMarkersByType(MarkerType.HOOK_TURN)
        naviPartsApis.reset()
    }

    /**
     * Stops the engine's navigation (MapController.stopNavigation then clears the map layers).
     * Skipped without a bound service, as in [reroute].
     */
    open fun stopGuidance() {
        // The exception from NavigationController.instance is turned into null, so an invalid
        // service makes this a silent no-op rather than a crash.
        if (naviApis.naviComponent != null) {
            val controller = try {
                NavigationController.instance
            } catch (e: LibraServiceInvalidException) {
                null
            }
            controller?.stopNavigation()
        }
    }

    /**
     * The engine reroutes only when a navi component is bound, but the map steps run either way.
     * Old speed camera and police trap labels are removed and then redrawn for the session's
     * selected search only (currentOnly true), and the navi parts hear of the new route when its
     * result is found.
     */
    fun reroute(route: RouteSearchSession) {
        if (naviApis.naviComponent != null) {
            val controller = try {
                NavigationController.instance
            } catch (e: LibraServiceInvalidException) {
                null
            }
            controller?.reroute(route)
        }
        removeRouteLayers()
        updateRouteMarkers(route, true)
        val routeResult = route.findRoute(route.searchIdentifier)
        if (routeResult != null) {
            naviPartsApis.onRouteChanged(routeResult)
        }
    }

    /**
     * Undoes saveMapCondition. The saved condition is applied only when a map view exists, but it
     * is cleared in every case, so a second call only resets the layers. The flags choose which
     * camera parts come back; with restoreTracking false the map is left free-scrolling at a zero
     * offset.
     */
    fun restoreMapCondition(
        restoreTracking: Boolean,
        restoreDirection: Boolean,
        restoreZoom: Boolean,
        animate: Boolean
    ) {
        val mapApi = mapApis.mapContext!!.getMapModule()
        val condition = mapApi.mapCondition
        if (condition != null) {
            val mapView = mapApi.mapView
            if (mapView != null) {
                val mapCore = mapView.mapCore
                // The palette and the 3D landmarks come back whatever the flags say.
                mapCore.setPalette(condition.paletteType, condition.paletteMode)
                val landmarkVisible = condition.is3dLandmarkVisible
                // The 3D landmarks are the landmark manager's (MapSettingUseCase.setIsVisible3dLandmark).
                val landmarkLayer = mapCore.mapEngine.glContext.managers["NTLandmarkManager"] as NTLandmarkManager?
                if (landmarkLayer != null) {
                    landmarkLayer.setEnabled(landmarkVisible)
                    // Setting mapChanged makes the next frame draw the landmark change.
                    mapCore.mapChanged = true
                }
                if (restoreTracking) {
                    // Only with tracking NONE is the saved centre location moved to; in a
                    // following mode the saved centre is not applied.
                    if (condition.trackingMode == TrackingMode.NONE) {
                        mapView.moveToLocation(condition.centerLocation, false, null)
                    }
                    mapView.setTrackingMode(condition.trackingMode, false)
                    mapView.setCenterOffset(condition.centerOffsetRatioX, condition.centerOffsetRatioY, animate)
                } else {
                    mapView.setTrackingMode(TrackingMode.NONE, false)
                    mapView.setCenterOffset(0, 0, animate)
                }
                if (restoreDirection) {
                    // Direction and zoom animate, while the tracking mode and the location move do
                    // not.
                    mapView.setBearing(condition.direction, true)
                }
                if (restoreZoom) {
                    mapView.setZoomLevel(condition.zoomIndex, true)
                }
            }
        }
        mapApi.mapCondition = null
        mapApis.elnoRixLayer.condition?.setVisible(true)
        // visibleOverride here, and scaleBarLayer.visible below, hold what saveMapCondition
        // recorded. Null means nothing was recorded, so the current visibility stays. Both are
        // reset to null so that the next save records afresh.
        val spotMarkerLayer = mapApis.spotMarkerLayer
        val savedSpotMarkerVisible = spotMarkerLayer.visibleOverride
        if (savedSpotMarkerVisible != null) {
            spotMarkerLayer.setMarkersVisible(savedSpotMarkerVisible)
        }
        spotMarkerLayer.visibleOverride = null
        val scaleBarLayer = mapApis.scaleBarLayer
        val savedScaleBarVisible = scaleBarLayer.visible
        if (savedScaleBarVisible != null) {
            scaleBarLayer.scaleMarker.setVisible(savedScaleBarVisible)
        }
        scaleBarLayer.visible = null
        // The position cursor marker is shown again in every case, since showGasPrice and other
        // saves do not record it.
        mapApis.garageLayer.garageMarker.setVisible(true)
        // Suppression follows the distance cursor setting, and the cursor is visible only while
        // tracking is NONE. While it is suppressed, the value is kept in pendingVisible, and
        // setDistanceCursorSuppressed(false) shows it later.
        setDistanceCursorSuppressed(!mapSettingUseCase.isShowDistanceCursor)
        val distanceCursorLayer = mapApis.routeCursorLayer
        val cursorVisible = mapApis.mapContext!!.getMapModule().trackingMode == TrackingMode.NONE
        if (distanceCursorLayer.isSuppressed) {
            distanceCursorLayer.pendingVisible = cursorVisible
        } else {
            distanceCursorLayer.scrollCursor.setVisible(cursorVisible)
        }
        // Only members take the pending traffic visibility; for non-members it stays in the layer.
        if (memberUseCase.isMember) {
            val trafficVisible = mapApis.trafficLayer.consumePendingVisibility()
            if (trafficVisible != null) {
                naviPartsApis.setTrafficVisible(trafficVisible)
            }
        }
        // Traffic info is reset only outside navigation, so a route's traffic data survives the
        // restore during guidance.
        if (!naviApis.naviManager.isDuringNavigation()) {
            mapApis.trafficLayer.resetTrafficInfo()
        }
        val trafficLayer = mapApis.trafficLayer
        // A shown traffic layer fetches its info again (a null date: without a time).
        if (trafficLayer.trafficInfoCondition.isVisible) {
            trafficLayer.showTraffic(null)
        }
        mapApis.regulationLayer.showRegulations(null)
        mapApis.touringRoadClusterLayer.condition?.isVisible = true
        // The traffic layer is put back over the route layer after any change made while the
        // condition was saved.
        mapApis.trafficLayer.trafficInfoCondition.setTrafficLayerType(TrafficLayerType.OVER_ROUTE_LAYER.type)
        naviPartsApis.onMapConditionRestored()
        naviPartsApis.setControlsVisible(true)
    }

    /**
     * Offsets are percentages of half the map size: on a 1000 px wide map, percentX 50 shifts the
     * centre by 250 px (see moveCenterTo).
     */
    fun setCenterOffset(percentX: Int, percentY: Int, animate: Boolean) {
        mapApis.mapContext!!.getMapModule().mapView?.setCenterOffset(percentX, percentY, animate)
    }

    /**
     * Only NorthUp2D maps to FOLLOW_NORTHING; every other direction, including the 3D ones and
     * None, follows heading-up.
     */
    fun resetTrackingMode() {
        setTrackingMode(
            if (mapSettingUseCase.direction == MapDirection.NorthUp2D) {
                TrackingMode.FOLLOW_NORTHING
            } else {
                TrackingMode.FOLLOW_HEADINGUP
            }
        )
    }

    /**
     * The early return makes repeated calls harmless; without it, a second suppress would
     * overwrite pendingVisible with the already-hidden false.
     */
    fun setDistanceCursorSuppressed(suppressed: Boolean) {
        val distanceCursorLayer = mapApis.routeCursorLayer
        if (distanceCursorLayer.isSuppressed == suppressed) {
            return
        }
        distanceCursorLayer.isSuppressed = suppressed
        if (suppressed) {
            val cursor = distanceCursorLayer.scrollCursor
            // The current visibility is kept so that unsuppressing restores exactly what was on
            // screen before.
            distanceCursorLayer.pendingVisible = cursor.visible
            cursor.setVisible(false)
            return
        }
        distanceCursorLayer.scrollCursor.setVisible(distanceCursorLayer.pendingVisible)
    }

    /**
     * type defaults to NORMAL, so a call that passes only mode also sets the display mode to
     * NORMAL.
     */
    fun setPaletteTypeMode(type: MapDisplayMode = MapDisplayMode.NORMAL, mode: DayNightMode) {
        mapApis.mapContext!!.getMapModule().mapView?.mapCore?.setPalette(type, mode)
    }

    fun setTouchTiltEnabled(enabled: Boolean) {
        mapApis.mapContext!!.getMapModule().mapView?.mapCore?.mapView?.setTouchTiltEnabled(enabled)
    }

    /**
     * Animation happens only when both the old and the new mode are following modes; entering or
     * leaving NONE jumps. The offset is set before the mode, with the same animate flag.
     */
    fun setTrackingMode(trackingMode: TrackingMode) {
        val animate = trackingMode != TrackingMode.NONE &&
            mapApis.mapContext!!.getMapModule().trackingMode != TrackingMode.NONE
        applyCenterOffset(trackingMode, animate)
        mapApis.mapContext!!.getMapModule().mapView?.setTrackingMode(trackingMode, animate)
    }

    fun setZoomIndex(zoomIndex: Float, animate: Boolean) {
        mapApis.mapContext!!.getMapModule().mapView?.setZoomLevel(zoomIndex, animate)
    }

    /**
     * Saves the map condition and traffic visibility, hides spot markers, scale bar, traffic and
     * regulations, and selects the gas station tags. fallbackMethod only sets the battery
     * warning's visibility; isStart also jumps to zoom 5.0 with a north bearing.
     */
    fun showGasPrice(isStart: Boolean, fallbackMethod: Boolean = false) {
        naviPartsApis.setBatteryWarningVisible(fallbackMethod)

        saveMapCondition()
        saveRoadVisibility()
        val elnoRixLayer = mapApis.elnoRixLayer
        // The current selected tags are moved into extraSpots, replacing their old content, so
        // that clearNaviMapLayers can put them back.
        elnoRixLayer.extraSpots.clear()
        elnoRixLayer.extraSpots.addAll(elnoRixLayer.selectedTags)
        mapApis.spotMarkerLayer.setMarkersVisible(false)
        mapApis.scaleBarLayer.scaleMarker.setVisible(false)
        mapApis.trafficLayer.hideTraffic()
        val regulationLayer = mapApis.regulationLayer
        regulationLayer.condition?.setVisible(false)
        val definedRegulationManager = regulationLayer.mapContext.getNTMap().mapCore.mapEngine.glContext
            .managers["NTDefinedRegulationManager"] as NTDefinedRegulationManager?
        definedRegulationManager?.setEnabled(false)
        val selectedSpotLayer = mapApis.elnoRixLayer
        selectedSpotLayer.selectedTags.clear()
        selectedSpotLayer.updateLettering()

        // The tags of every ElnoRixGasStation value are added, and the lettering is refreshed
        // after each one.
        ElnoRixGasStation.values().forEach { elnoRix ->
            val gasStationLayer = mapApis.elnoRixLayer
            gasStationLayer.selectedTags.addAll(elnoRix.tags)
            gasStationLayer.updateLettering()
        }

        if (isStart) {
            setZoomIndex(5.0f, false)
            mapApis.mapContext!!.getMapModule().mapView?.setBearing(0.0f, false)
        }
    }

    /**
     * currentOnly true uses just the session's searchIdentifier; false uses every identifier in
     * routeIdentifiers. A null identifier or list adds nothing. Both kinds go to speedCameraLayer,
     * and nothing is removed here, which is why reroute calls removeRouteLayers first.
     */
    fun updateRouteMarkers(route: RouteSearchSession, currentOnly: Boolean) {
        val routeSpotLayer = mapApis.speedCameraLayer
        if (currentOnly) {
            val routeIdentifier = route.searchIdentifier
            if (routeIdentifier != null) {
                routeSpotLayer.addSpeedCameras(route, routeIdentifier)
            }
        } else {
            val routeIdentifiers = route.routeIdentifiers
            routeIdentifiers?.forEach { routeIdentifier ->
                routeSpotLayer.addSpeedCameras(route, routeIdentifier)
            }
        }

        val policeTrapLayer = mapApis.speedCameraLayer
        if (currentOnly) {
            val routeIdentifier = route.searchIdentifier
            if (routeIdentifier != null) {
                policeTrapLayer.addPoliceTraps(route, routeIdentifier)
            }
        } else {
            val routeIdentifiers = route.routeIdentifiers
            routeIdentifiers?.forEach { routeIdentifier ->
                policeTrapLayer.addPoliceTraps(route, routeIdentifier)
            }
        }
    }

    /**
     * Order of choice: a stored offset in FOLLOW_NORTHING wins; then a connected cameraState or an
     * orientation other than portrait (Configuration value 1) uses the landscape layout; otherwise
     * the portrait calculation below runs.
     */
    fun applyCenterOffset(trackingMode: TrackingMode, animate: Boolean) {
        val lastOffset = lastCenterOffset
        if (lastOffset != null && trackingMode == TrackingMode.FOLLOW_NORTHING) {
            // The stored offset is set only if it differs, and the method returns either way, so
            // no other layout applies in this case.
            if (lastOffset.first != getCenterOffsetX() || lastOffset.second != getCenterOffsetY()) {
                setCenterOffset(lastOffset.first, lastOffset.second, animate)
            }
            return
        }
        if (cameraState.isConnected()) {
            applyLandscapeOffset(trackingMode, animate)
            return
        }
        if (context.resources.configuration.orientation != 1) {
            applyLandscapeOffset(trackingMode, animate)
            return
        }
        // In portrait the x offset is always 0. A map height of 0, before layout, gives halfHeight
        // 0 and nothing changes, which also keeps the division from running.
        val clientHeight = this.clientHeight.toInt()
        val halfHeight = clientHeight / 2
        if (halfHeight > 0) {
            val zoomLevelHeight = naviPartsApis.zoomLevel
            val selectedIndexHeight = naviPartsApis.selectedIndex
            // Tracking modes are matched by their position in the enum
            val percentY = when (trackingMode.ordinal) {
                2 -> computeDefaultFooterOffset()
                // naviPartsApis.zoomLevel and selectedIndex are used here as pixel heights.
                // Example: height 1000, selectedIndex 200, zoomLevel 100 gives (700 / 2 + 200 -
                // 500) * 100 / 500 = 10.
                3 -> ((clientHeight - selectedIndexHeight - zoomLevelHeight) / 2 + selectedIndexHeight - halfHeight) * 100 / halfHeight
                else -> return
            }
            // The offset is set only when it changes, so repeated calls with an unchanged layout
            // leave the camera alone.
            if (getCenterOffsetX() != 0 || percentY != getCenterOffsetY()) {
                setCenterOffset(0, percentY, animate)
            }
        }
    }

    /**
     * Stop sign markers are always removed. Non-driving non-members then get none. Otherwise up to
     * three stop lines are drawn from guide points at or past the current NORMAL target index, in
     * list order.
     */
    fun updateGuideStopSignMarker(
        context: Context,
        guidanceInfo: GuidanceInfo,
        resetCache: Boolean = false,
        isDriving: Boolean
    ) {
        if (resetCache) stopSignPointCache = null
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        markerApi.removeMarkersByType(MarkerType.STOP_SIGN)
        if (!isDriving && !memberUseCase.isMember) return
        val targetType = GuidanceInfo.GuidanceTargetType.NORMAL
        if (stopSignPointCache == null) {
            // The cache keeps every NORMAL guide point, not only those ahead. The index filter
            // below runs on each call, so the cache stays usable as the target advances.
            stopSignPointCache = guidanceInfo.getGuidePointList(targetType).map {
                it.guidePoint
            }.toList()
        }
        val cache = stopSignPointCache ?: return
        var counter = 0
        for (guidePoint in cache) {
            if (guidePoint.index >= guidanceInfo.getTargetIndex(targetType)) {
                // getOrLoad loads each guide point's stop lines once under the key StopLineList,
                // with an empty list when there are none.
                val stopLines = Objects.requireNonNull(
                    guidePoint.getOrLoad(
                        "StopLineList",
                        StopLinesLoader(guidePoint),
                        Collections.emptyList<NTGpInfo.NTStopLineInfo>()
                    )
                ) as List<NTGpInfo.NTStopLineInfo>
                for (stopLine in stopLines) {
                    markerApi.addMarker(MarkerFactory.createStopSign(context, stopLine.location))
                    // The counter spans all guide points: if the first has 2 stop lines and the
                    // second 4, then 2 + 1 markers are drawn before the return.
                    if (++counter >= 3) return
                }
            }
        }
    }

    /**
     * The redraw is skipped when the index list equals the cache, in order and element by element.
     * An empty list clears the markers and records the empty cache.
     */
    fun updateZalroLixMarkers(
        context: Context,
        passingPoints: List<PassingPoint>,
        someGapFound: Long?,
        isExpressway: Boolean
    ) {
        val zalroLixIndex = passingPoints.map {
            it.guidePoint.index
        }
        if (zalroLixIndex == zalroLixIndexCache) return
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        markerApi.removeMarkersByType(MarkerType.HOOK_TURN)
        if (passingPoints.isEmpty()) {
            zalroLixIndexCache = zalroLixIndex
            return
        }
        // On an expressway with no someGapFound, the markers are cleared and the cache is set to
        // null, so the next call redraws even with the same passing points.
        if (isExpressway && someGapFound == null) {
            zalroLixIndexCache = null
            return
        }
        zalroLixIndexCache = zalroLixIndex
        // Passing points without zalroLixInfo get no marker, but their index still counts in the
        // cache.
        passingPoints.forEach {
            val zalroLixInfo = it.guidePoint.zalroLixInfo
            if (zalroLixInfo != null) {
                val marker = MarkerFactory.createZalroLixBalloonMarker(context, it.guidePoint.location, zalroLixInfo, someGapFound)
                markerApi.addMarker(marker)
            }
        }
    }

    /**
     * Computes both offsets in percent. x comes from the navi parts and the menu widths, and y
     * from the tracking mode; tracking ordinals other than 2 and 3 return unchanged.
     */
    fun applyLandscapeOffset(trackingMode: TrackingMode, animate: Boolean) {
        // Navi parts types are matched by their position in the enum
        val partsOrdinal = naviPartsApis.navigationInfo.ordinal
        val alignToMenu = partsOrdinal == 2 || partsOrdinal == 3 || partsOrdinal == 4 || partsOrdinal == 5 ||
            partsOrdinal == 6 || partsOrdinal == 10 || partsOrdinal == 11
        // menuWidth is non-zero only for ordinal 2, and is added to the covered width below.
        val menuWidth = when (naviPartsApis.navigationInfo.ordinal) {
            2 -> context.resources.getDimensionPixelSize(R.dimen.main_menu_width)
            else -> 0
        }
        val mapWidth = getMapWidth()
        // Example: map width 2000 and main_menu_width 400 give halfWidth 1000 and (1000 - 400) *
        // 100 / 1000 = 60. Ordinal 2 is also in alignToMenu, so this value is replaced below; an
        // unknown map width keeps the current x.
        var offsetX = if (mapWidth > 0.0f) {
            val halfWidth = mapWidth.toInt() / 2
            when (naviPartsApis.navigationInfo.ordinal) {
                2 -> (halfWidth - context.resources.getDimension(R.dimen.main_menu_width).toInt()) * 100 / halfWidth
                else -> 0
            }
        } else {
            getCenterOffsetX()
        }
        val offsetY = when (trackingMode.ordinal) {
            2 -> computeDefaultFooterOffset()
            3 -> 0
            else -> return
        }
        // Example: halfWidth 1000, an open menu of 200 plus menuWidth 200 gives coveredWidth 400
        // and -(100 - 800 * 100 / 1000) = -20. A zero width keeps the current x.
        if (alignToMenu) {
            val coveredWidth = (if (naviPartsApis.isMenuOpen) naviPartsApis.menuWidth else 0) + menuWidth
            val halfWidth = getMapWidth().toInt() / 2
            offsetX = if (halfWidth == 0) {
                getCenterOffsetX()
            } else {
                -(100 - (halfWidth - coveredWidth / 2) * 100 / halfWidth)
            }
        }
        if (offsetX != getCenterOffsetX() || offsetY != getCenterOffsetY()) {
            setCenterOffset(offsetX, offsetY, animate)
        }
    }

    /**
     * Works like updateGuideStopSignMarker, but the no-entry visibility setting gates it, up to 10
     * markers are drawn, and each marker takes the entry's angle.
     */
    fun updateNoEntryMarker(context: Context, guidanceInfo: GuidanceInfo, resetCache: Boolean = false) {
        if (resetCache) noEntryPointCache = null
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        markerApi.removeMarkersByType(MarkerType.NO_ENTRY)
        if (!mapSettingUseCase.isNoEntryVisible) return
        val targetType = GuidanceInfo.GuidanceTargetType.NORMAL
        if (noEntryPointCache == null) {
            noEntryPointCache = guidanceInfo.getGuidePointList(targetType).map {
                it.guidePoint
            }.toList()
        }
        val cache = noEntryPointCache ?: return
        var counter = 0
        for (guidePoint in cache) {
            if (guidePoint.index >= guidanceInfo.getTargetIndex(targetType)) {
                // No-entry data is loaded once per guide point under the key NoEntryList, with an
                // empty list as the fallback.
                val noEntries = Objects.requireNonNull(
                    guidePoint.getOrLoad(
                        "NoEntryList",
                        NoEntryInfoLoader(guidePoint),
                        Collections.emptyList<NTGpInfo.NTNoEntryInfo>()
                    )
                ) as List<NTGpInfo.NTNoEntryInfo>
                for (noEntry in noEntries) {
                    markerApi.addMarker(MarkerFactory.createNoEntryMarker(context, noEntry.location, noEntry.angle.toFloat()))
                    counter++
                    if (counter >= 10) return
                }
            }
        }
    }

    /**
     * Marks only the guide point at the NORMAL target index, and only when the TARGET index lies
     * beyond it, so no marker is drawn once the two coincide.
     */
    fun updateRecentGuidePointMarker(context: Context, guidanceInfo: GuidanceInfo, isInGroup: Boolean) {
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        markerApi.removeMarkersByType(MarkerType.RECENT_GUIDE_POINT)
        val targetType = GuidanceInfo.GuidanceTargetType.NORMAL
        val normalIndex = guidanceInfo.getTargetIndex(targetType)
        if (guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET) > normalIndex) {
            var passingPoint = guidanceInfo.getGuidePoint(normalIndex)
            if (passingPoint != null) {
                val guidePoint = passingPoint.guidePoint
                // A value of -1 in signboardImageId or guideImageId means no image, so lane info
                // alone is enough.
                val hasGuideImage = guidePoint.laneInfo != null || guidePoint.signboardImageId != -1 ||
                    guidePoint.guideImageId != -1
                // The distance check is strict: at 350 m with lane info, outside a guide point
                // group, the marker is drawn; at exactly 400 m it is not.
                if (hasGuideImage && 400 > passingPoint.distanceMeters) {
                    if (guidanceInfo.isLocationInGuidePointGroup(targetType, guidePoint.location, isInGroup)) {
                        passingPoint = null
                    }
                } else {
                    passingPoint = null
                }
                if (passingPoint != null) {
                    markerApi.addMarker(
                        MarkerFactory.createRecentGuidePoint(context, passingPoint.guidePoint.location)
                    )
                }
            }
        }
    }

    /**
     * With showAll, the cache keeps every NORMAL guide point that has signal spots; otherwise it
     * keeps only the first one. An empty result without showAll stores null and is rebuilt on each
     * call, while with showAll it stores an empty list and is kept.
     */
    fun updateTrafficLightMarker(guidanceInfo: GuidanceInfo, resetCache: Boolean = false, showAll: Boolean) {
        if (resetCache) trafficLightPointCache = null
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        markerApi.removeMarkersByType(MarkerType.TRAFFIC_LIGHT)
        if (trafficLightPointCache == null) {
            val trafficLightPoints: List<GuidePoint> = guidanceInfo.getGuidePointList(GuidanceInfo.GuidanceTargetType.NORMAL)
                .filter { it.guidePoint.hasSignalSpots(showAll) }.map { it.guidePoint }.toList()
            trafficLightPointCache = if (showAll) {
                trafficLightPoints
            } else {
                trafficLightPoints.let {
                    if (it.isEmpty()) null else listOf(it.first())
                }
            }
        }

        val cache = trafficLightPointCache ?: return
        // Plain lights are drawn for cached points after the previous guide point and up to and
        // including the TARGET index.
        cache.forEach { guidePoint ->
            if (guidanceInfo.findPreviousGuidePointIndex() < guidePoint.index &&
                guidePoint.index <= guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
            ) {
                // Night mode is read for each point, so the light icons match the current palette.
                val isNightMode = mapApis.mapContext!!.getMapModule().getDayNightMode() == DayNightMode.NIGHT
                guidePoint.getSignalSpots(showAll).forEach { location ->
                    markerApi.addTrafficLightMarker(location, false, isNightMode)
                }
            }
        }
        // Then one light is highlighted: with showAll at the TARGET point; otherwise at the NORMAL
        // point, falling back to TARGET when none was shown there.
        if (showAll) {
            showTrafficLightAt(GuidanceInfo.GuidanceTargetType.TARGET, guidanceInfo, true)
            return
        }
        if (showTrafficLightAt(GuidanceInfo.GuidanceTargetType.NORMAL, guidanceInfo, false) == null) {
            showTrafficLightAt(GuidanceInfo.GuidanceTargetType.TARGET, guidanceInfo, false)
        }
    }

    /**
     * At most one wrong-entry marker is shown, at the next wrong-entry guide point; when there is
     * none, the old marker is only removed.
     */
    fun updateWrongEntryMarker(context: Context, guidanceInfo: GuidanceInfo) {
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        markerApi.removeMarkersByType(MarkerType.WRONG_ENTRY_CAUTION)
        val data = guidanceInfo.nextWrongEntryPointGuidePointData() ?: return
        val marker = MarkerFactory.createWrongEntryCaution(context, data.guidePoint.location)
        markerApi.addMarker(marker)
    }

    /**
     * Returns the highlighted location, or null; that null drives the fallback in
     * updateTrafficLightMarker. Without showAll, a target farther than 400 m gets none.
     */
    fun showTrafficLightAt(
        targetType: GuidanceInfo.GuidanceTargetType,
        guidanceInfo: GuidanceInfo,
        showAll: Boolean
    ): NTGeoLocation? {
        val target = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(targetType))
        return if (target == null || !showAll && target.distanceMeters > 400) null else {
            val guidePoint = target.guidePoint
            val surroundingGuidePoints = guidanceInfo.getSurroundingGuidePoints(guidePoint.index)
            val isNightMode = mapApis.mapContext!!.getMapModule().getDayNightMode() == DayNightMode.NIGHT
            // Among the signal spots of the surrounding guide points, only one exactly equal to
            // the target guide point's location is highlighted.
            val trafficSingleLocation = surroundingGuidePoints.flatMap {
                it.guidePoint.getSignalSpots(showAll)
            }.firstOrNull { location ->
                guidePoint.location == location
            }
            if (trafficSingleLocation != null) {
                mapApis.mapContext!!.getTrafficModule().addTrafficLightMarker(trafficSingleLocation, true, isNightMode)
            }
            trafficSingleLocation
        }
    }

    /**
     * Creation, the click listener, the map listener and the marker list entry all happen under
     * the map context's lock, as in the other add methods here. A null scale is passed on as is.
     */
    fun addParkingMarker(parking: Spot, scale: Float? = null) {
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        synchronized(markerApi.mapContext.lock) {
            val parkingMarker = ParkingMarker(markerApi.mapContext, parking, scale)
            parkingMarker.setOnMarkerClickListener(MarkerClickListener(markerApi))
            markerApi.mapContext.getNTMap().addMarkerListener(parkingMarker)
            markerApi.markers.add(parkingMarker)
        }
    }

    fun addRoute(
        guidanceRoute: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
        type: RouteType,
        trafficEnabled: Boolean = false
    ) {
        // Route icons are drawn at scale 1.0 while routes are shown; removeRoutes turns them back
        // to 0.7.
        mapApis.routeOverlay.addRouteOverlay(guidanceRoute, identifier, type, trafficEnabled)
        mapApis.trafficLayer.trafficInfoCondition.setIconScale(1.0f)
    }

    /**
     * Works like addParkingMarker, but the marker takes a callout listener instead of a click
     * listener.
     */
    fun addSpotDetailMarker(coord: Coord, showLabel: Boolean, focused: Boolean = false) {
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        synchronized(markerApi.mapContext.lock) {
            val reserveParkingMarker = ReserveParkingMarker(markerApi.mapContext, coord, showLabel, focused)
            reserveParkingMarker.setOnMarkerCalloutListener(MarkerCalloutListener(markerApi))
            markerApi.mapContext.getNTMap().addMarkerListener(reserveParkingMarker)
            markerApi.markers.add(reserveParkingMarker)
        }
    }

    /**
     * The marker goes to markerLayer, not the traffic module, and its zoomIndex is passed to the
     * marker.
     */
    fun addDorveRenMarker(coord: Coord, zoomIndex: Float, garage: MapGarage? = null) {
        val garageLayer = mapApis.markerLayer
        val geoLocation = coord.toGeoLocation()
        synchronized(garageLayer.mapContext.lock) {
            val garageMarker = GarageMarker(garageLayer.mapContext, zoomIndex, geoLocation, garage)
            garageLayer.addMarker(garageMarker)
        }
    }

    fun saveMapCondition() {
        val mapApi = mapApis.mapContext!!.getMapModule()
        // The first save wins: nested saves keep the oldest state for restoreMapCondition. Without
        // a map view the condition stays null.
        if (mapApi.mapCondition == null) {
            val mapCondition = mapApi.mapView?.run {
                val mapCore = mapCore
                val direction = mapCore.camera.tileCamera.direction
                val tilt = mapCore.camera.tileCamera.tilt
                val zoomLevel = mapCore.camera.zoomLevel()
                val camera = mapCore.camera
                // The camera's offset ratios are cut to whole percentages.
                val centerOffsetX = camera.offsetRatioX.toInt()
                val centerOffsetY = camera.offsetRatioY.toInt()
                val trackingMode = mapApi.trackingMode
                val centerLocation = mapCore.getLocation()
                // A missing renderer falls back to the MapRenderer defaults, and a missing
                // landmark manager records the landmarks as hidden.
                val paletteType = mapCore.mapEngine.glContext.getMapRenderer()?.displayMode
                    ?: MapRenderer.DEFAULT_DISPLAY_MODE
                val paletteMode = mapCore.mapEngine.glContext.getMapRenderer()?.dayNightMode
                    ?: MapRenderer.DEFAULT_DAY_NIGHT_MODE
                val landmarkVisible =
                    (mapCore.mapEngine.glContext.managers["NTLandmarkManager"] as NTLandmarkManager?)?.isEnable ?: false
                MapCondition(
                    direction,
                    tilt,
                    zoomLevel,
                    centerOffsetX,
                    centerOffsetY,
                    trackingMode,
                    centerLocation,
                    paletteType,
                    paletteMode,
                    landmarkVisible
                )
            }

            mapApi.mapCondition = mapCondition
        }

        // The layer visibilities follow the same rule: each is recorded only when none is held
        // yet.
        mapApis.spotMarkerLayer.also { spotMarkerLayer ->
            if (spotMarkerLayer.visibleOverride == null) {
                spotMarkerLayer.visibleOverride = spotMarkerLayer.visible
            }
        }
        mapApis.scaleBarLayer.also { scaleBarLayer ->
            if (scaleBarLayer.visible == null) {
                scaleBarLayer.visible = scaleBarLayer.scaleMarker.isVisible
            }
        }

        // Called on every save, even when a condition was already held.
        naviPartsApis.startNavigation()
    }

    /**
     * The first value wins here too; a later call does not overwrite the visibility recorded
     * first.
     */
    fun saveRoadVisibility() {
        val trafficLayer = mapApis.trafficLayer
        if (trafficLayer.cachedVisibility == null) {
            trafficLayer.cachedVisibility = trafficLayer.trafficInfoCondition.isVisible
        }
    }

    /**
     * Moves the cursor and camera to the position; outside demo it records a footprint, stores the
     * last location and switches the palette for tunnels; then it recenters and logs the position.
     */
    fun updatePosition(positionData: CurrentLocation, isDemo: Boolean, animate: Boolean) {
        val cursorLayer = mapApis.garageLayer
        val builder = CursorLocation.builder()
        builder.setLocation(positionData.location)
        builder.direction = positionData.direction
        // Accuracy is set only when positive; otherwise the builder's default stays.
        if (positionData.accuracy > 0.0f) {
            builder.accuracy = positionData.accuracy
        }
        val cursorLocation = builder.build()
        // The cursor is enabled in demo or when the position is map matched.
        cursorLayer.garageMarker.setEnabled(isDemo || positionData.isMatched())
        cursorLayer.mapContext.getNTMap().moveToCameraState(CameraState.builder().location(cursorLocation.location).direction(cursorLocation.direction.toFloat()).build(), animate)
        var tunnelThreshold = 5000
        if (!isDemo) {
            val location = cursorLocation.location
            if (cursorLayer.footprintEnabled) {
                // A footprint is taken at most every 5000 ms; a negative elapsed time, from the
                // clock moving back, also lets one through.
                val elapsed = (System.currentTimeMillis() - cursorLayer.lastFootprintTime).toInt()
                if (elapsed < 0 || 5000 <= elapsed) {
                    if (cursorLayer.footprintFilter.accept(location)) {
                        if (TrackRecorder.isRecording()) {
                            TrackRecorder.record(cursorLayer.mapContext, location)
                        } else {
                            // When no track is recording, footprints are turned off, so later
                            // updates stop trying.
                            cursorLayer.footprintEnabled = false
                        }
                    }
                    // The timer restarts even when the filter rejects the location.
                    cursorLayer.lastFootprintTime = System.currentTimeMillis()
                }
            }
            cursorLayer.lastPositionData = positionData
            val lastLocation = android.util.Pair(positionData.location, positionData.locationTimestamp)
            // The three preference writes are grouped under a lock on LastLocationPrefs, so other
            // code locking the same class sees them together.
            synchronized(LastLocationPrefs::class.java) {
                putPrefInt(
                    context,
                    "last_location_preferences_v7",
                    "last_location_latitude_index",
                    lastLocation.first.latitudeMillSec
                )
                putPrefInt(
                    context,
                    "last_location_preferences_v7",
                    "last_location_longitude_index",
                    lastLocation.first.longitudeMillSec
                )
                putPrefLong(
                    context,
                    "last_location_preferences_v7",
                    "last_location_time_stamp_index",
                    lastLocation.second
                )
            }
        }
        val trackingMode = mapApis.mapContext!!.getMapModule().trackingMode
        applyCenterOffset(trackingMode, false)
        naviPartsApis.showRouteOption(positionData, isDemo)

        val automatic = DayNightMode.AUTOMATIC

        val mapView = mapApis.mapContext!!.getMapModule().mapView!!
        val mapDisplayMode = mapView.mapCore.mapEngine.glContext.getMapRenderer()?.displayMode
            ?: MapRenderer.DEFAULT_DISPLAY_MODE
        // The palette changes only when the display mode is NORMAL and the colour setting is AUTO;
        // otherwise it is left as it is.
        if (mapDisplayMode == MapDisplayMode.NORMAL && mapSettingUseCase.color == MapPaletteMode.AUTO) {
            if (positionData.source.linkInfo.linkType2 != 4) {
                setPaletteTypeMode(mode = automatic)
            } else {
                // Road types are matched by their position in the enum
                if (positionData.roadType.ordinal == 2) {
                    // Example: with linkType2 4 and road type ordinal 2 the threshold becomes
                    // 10000, so a tunnel length of 8000 stays automatic and 12000 switches to
                    // night.
                    tunnelThreshold = 10000
                }
                val tunnelLength = positionData.positioningResult?.mapMatchResult?.tunelLength ?: 0
                if (tunnelLength > tunnelThreshold) {
                    setPaletteTypeMode(mode = DayNightMode.NIGHT)
                } else {
                    setPaletteTypeMode(mode = automatic)
                }
            }
        }
        // Logging runs on every update, demo included.
        LogManager.getInstance().loggingManually(
            context.applicationContext,
            location = positionData.location,
            isHighway = positionData.roadType == RoadType.HIGHWAY
        )
    }

    /**
     * Saves the direction setting, applies it, and animates the centre offset. The 2D directions
     * set the tilt to 0 and HeadingUp3D to the maximum; other directions leave the tilt as it is.
     */
    open fun setMapDirection(mapDirection: MapDirection) {
        mapSettingUseCase.setMapDirectionFromCompass(mapDirection)
        mapApis.mapContext!!.getMapModule().setMapDirection(mapDirection)
        val trackingMode = mapApis.mapContext!!.getMapModule().trackingMode
        applyCenterOffset(trackingMode, true)
        when (mapDirection) {
            MapDirection.NorthUp2D -> {
                mapApis.mapContext!!.getMapModule().mapView?.mapCore?.setTilt(0.0f, true)
            }
            MapDirection.HeadingUp2D -> {
                mapApis.mapContext!!.getMapModule().mapView?.mapCore?.setTilt(0.0f, true)
            }
            MapDirection.HeadingUp3D -> {
                // The camera's 3D tilt is the largest tilt it allows (CameraState.maxTilt).
                val tilt = mapApis.mapContext!!.getMapModule().mapView!!.mapCore.camera.maxTilt
                mapApis.mapContext!!.getMapModule().mapView?.mapCore?.setTilt(tilt, true)
            }
            else -> {}
        }
    }

    /**
     * Restyles the last overlay that matches both the identifier and the session id; with none,
     * the route stays as it is.
     */
    fun changeRouteType(
        guidanceRoute: RouteSearchSession,
        identifier: NTRouteSummary.RouteSearchIdentifier,
        routeType: RouteType,
        trafficEnabled: Boolean = false
    ) {
        val routeLayer = mapApis.routeOverlay

        val routeAndIdentifier = routeLayer.routes.lastOrNull {
            it.matches(identifier, guidanceRoute.id)
        } ?: return
        val routeOverlay = routeAndIdentifier.routeOverlay
        routeOverlay.styleId = routeType.styleId
        // The new painters are set as pending, and refresh applies them together with the traffic
        // flag.
        routeOverlay.setPendingRoutePainters(routeType.createPainters(routeLayer.mapContext))

        val nvRs6Route = routeOverlay.route as NTNvRs6Route
        nvRs6Route.setTrafficEnabled(trafficEnabled)
        routeOverlay.refresh()
    }

    /**
     * Puts the car-size regulations of the guide points on the map (a height or width limit from its guide point to
     * its end) in place of those shown; without guide points it only takes them off.
     */
    fun addCarSizeRegulationMarker(guidePoints: List<GuidePoint>? = null) {
        // Types other than HEIGHT and WIDTH are skipped one by one through return@forEach. A null
        // endPosition passes a null end.
        val markerApi = mapApis.mapContext!!.getTrafficModule()
        markerApi.removeMarkersByType(MarkerType.CAR_SIZE_REGULATION)
        guidePoints?.forEach { point ->
            point.reader.getRestrictionRegulationInfoList(point.reader.nativeHandle, point.guidePointIndex)?.forEach {
                val type = when (it.type) {
                    NTGpInfo.RestrictionRegulationType.HEIGHT -> SoldaVoType.CAR_HEIGHT
                    NTGpInfo.RestrictionRegulationType.WIDTH -> SoldaVoType.CAR_WIDTH
                    else -> return@forEach
                }
                markerApi.addCarSizeRegulationMarker(point.location.toCoord(), it.endPosition?.toCoord(), type, it.value)
            }
        }
    }

    /** Takes every route line off the map, leaving the navigation parts and markers as they are. */
    fun removeRouteShapes() {
        mapApis.routeOverlay.clearRoutes()
    }

    /**
     * Besides the lines, clears the navi parts' route, shrinks the traffic icons to 0.7 and
     * removes the car-size markers.
     */
    fun removeRoutes() {
        mapApis.routeOverlay.clearRoutes()
        naviPartsApis.onRouteCleared()
        mapApis.trafficLayer.trafficInfoCondition.setIconScale(0.7f)
        addCarSizeRegulationMarker()
    }

    /**
     * Returns the same percent units that setCenterOffset takes, cut to a whole number.
     */
    fun getCenterOffsetX(): Int {
        return mapApis.mapContext!!.getMapModule().mapView!!.mapCore.camera.offsetRatioX.toInt()
    }

    fun getCenterOffsetY(): Int {
        return mapApis.mapContext!!.getMapModule().mapView!!.mapCore.camera.offsetRatioY.toInt()
    }

    /**
     * Example: a height of 1600 gives half 800; with a footer of 200 and a margin of 40 the result
     * is (800 - 240) * 100 / 800 = 70. A zero height keeps the current y.
     */
    fun computeDefaultFooterOffset(): Int {
        val clientHeight = this.clientHeight.takeIf { it > 0f }

        return if (clientHeight != null) {
            val halfHeight = clientHeight.toInt() / 2

            // For these navi parts ordinals, naviPartsApis.zoomLevel is used as the footer's pixel
            // height.
            val footerHeight: Number = when (naviPartsApis.navigationInfo.ordinal) {
                2, 3, 4, 5, 6, 7, 8, 12 -> naviPartsApis.zoomLevel
                10, 11 -> context.resources.getDimension(R.dimen.demo_footer_height)
                else -> context.resources.getDimension(R.dimen.tracking_footer_height)
            }
            val spaceNaviParts = context.resources.getDimension(R.dimen.my_location_margin_from_footer).toInt()

            (halfHeight - (footerHeight.toInt() + spaceNaviParts)) * 100 / halfHeight
        } else {
            getCenterOffsetY()
        }
    }

    /** The map's height in pixels (callers read it as clientHeight). */
    val clientHeight: Float
        get() = mapApis.mapContext!!.getMapModule().mapView!!.mapCore.camera.tileCamera.clientHeight.toFloat()

    fun getMapWidth(): Float {
        return mapApis.mapContext!!.getMapModule().mapView!!.mapCore.clientWidth
    }

    /**
     * Undoes the navigation layers: rain and event traffic are turned off and removed, flood
     * markers go, and the selected tags are restored from extraSpots, so an empty extraSpots
     * leaves no tags selected.
     */
    fun clearNaviMapLayers() {
        mapApis.weatherOverlayLayer.rainfallCondition.also { rainfallCondition ->
            rainfallCondition.isVisible = false
            rainfallCondition.isAutoUpdate = false
        }
        naviPartsApis.showProgress()
        mapApis.featureRoadLayer.apply {
            eventTrafficCondition?.isVisible = false
            mapContext.getTrafficModule().setLabelMarkersVisible(false)
        }
        mapApis.featureRoadLayer.apply {
            val layerContext = mapContext
            eventTrafficCondition?.also { layerContext.getNTMap().removeGeoJsonFigure2(it) }
            layerContext.getTrafficModule().removeMarkersByType(MarkerType.MAP_FLOOD)
        }

        // The result is discarded; the call only drops the pending traffic visibility.
        mapApis.trafficLayer.consumePendingVisibility()

        mapApis.elnoRixLayer.apply {
            selectedTags.clear()
            selectedTags.addAll(extraSpots)
            extraSpots.clear()
            updateLettering()
        }
    }

    /**
     * Both loops walk the same layer: the first removes SpeedCameraAlert labels and the second
     * PoliceTrapAlert labels; others stay. Removal goes through the iterator while iterating.
     */
    fun removeRouteLayers() {
        val speedCameraLayer = mapApis.speedCameraLayer
        val speedCameraIterator = speedCameraLayer.markers.iterator()
        while (speedCameraIterator.hasNext()) {
            val painter = speedCameraIterator.next()
            // Only SpeedCameraAlert labels are removed. The label layer and the marker list are
            // updated together under the map lock.
            if (painter !is SpeedCameraAlert) {
                continue
            }
            synchronized(speedCameraLayer.mapContext.lock) {
                speedCameraLayer.mapContext.getNTMap().mapCore.mapEngine.labelLayer.removeLabel(painter)
                speedCameraIterator.remove()
            }
        }
        val policeTrapLayer = mapApis.speedCameraLayer
        val policeTrapIterator = policeTrapLayer.markers.iterator()
        while (policeTrapIterator.hasNext()) {
            val painter = policeTrapIterator.next()
            // Only PoliceTrapAlert labels are removed. Other labels on the same layer stay.
            if (painter !is PoliceTrapAlert) {
                continue
            }
            synchronized(policeTrapLayer.mapContext.lock) {
                policeTrapLayer.mapContext.getNTMap().mapCore.mapEngine.labelLayer.removeLabel(painter)
                policeTrapIterator.remove()
            }
        }
    }

    /**
     * Hides the typhoon overlay, zooms to the setting with animation, tracks by the direction
     * setting, and enables tilt and rotation by touch on both the map module and its view.
     */
    fun resetMapView() {
        mapApis.weatherOverlayLayer.typhoonCondition.setVisible(false)
        naviPartsApis.refreshView()
        setZoomIndex(mapSettingUseCase.mapZoomLevel.zoomIndex, true)
        resetTrackingMode()
        setTouchTiltEnabled(true)
        val mapApi = mapApis.mapContext!!.getMapModule()
        mapApi.touchDirectionEnabled = true
        mapApi.mapView?.mapCore?.mapView?.setTouchDirectionEnabled(true)
    }

    /**
     * Guidance has ended: the navigation map layers are cleared and the guidance state reset, as
     * after a stop (MapController.stopNavigation), without stopping the engine again.
     */
    open fun endGuidance() {
        clearNaviMapLayers()
        resetGuidance()
    }

    /**
     * Lays the map out again for the current tracking mode and navi parts, after a state's parts
     * came or went.
     */
    fun applyMapState() {
        applyCenterOffset(mapApis.mapContext!!.getMapModule().trackingMode, false)
    }

    /**
     * Shows this state's navigation parts (onStateExit removes them) and lays the map out for
     * them.
     */
    fun resetNaviView() {
        val partsType = getNaviPartsType()
        if (partsType != null) {
            naviPartsApis.addOverlay(partsType)
        }
        applyMapState()
    }

    /** Marks the map as changed, so the next frame draws what was just added to it. */
    fun invalidate() {
        mapApis.mapContext?.getMapModule()?.mapView?.mapCore?.mapChanged = true
    }

    /** The overlays just shown or added (weather, figures) are drawn with the next frame, as [invalidate]. */
    fun refreshOverlay() = invalidate()

    /** Every callout tap reaches the current state after its marker's own handler; states that act on it override this. */
    open fun onCalloutClick(marker: com.sysazo.components.map3.render.layer.marker.Marker) {}

    /**
     * Clears the same caches and markers as resetGuidance; the base does not read either route.
     */
    open fun onRouteChanged(newRoute: RouteSearchSession, oldRoute: RouteSearchSession) {
        noEntryPointCache = null
        trafficLightPointCache = null
        stopSignPointCache = null
        zalroLixIndexCache = null
        mapApis.mapContext!!.getTrafficModule().removeMarkersByType(MarkerType.HOOK_TURN)
    }

    open fun onRouteUpdated(route: RouteSearchSession) {}

    /**
     * Order: car-size markers and route labels are cleared, ORBIS and police trap tags are added
     * as the settings allow, route markers are removed, then traffic, camera, search and the
     * engine follow. restart is not read here.
     */
    open fun startNavigation(
        isPlanRedo: Boolean,
        restart: Boolean,
        arguments: NaviArguments
    ) {
        addCarSizeRegulationMarker()
        removeRouteLayers()
        val isOrbisOn = mapSettingUseCase.isElnoRixEnabled(ElnoRixTop.ORBIS)
        if (isOrbisOn) mapApis.elnoRixLayer.apply {
            selectedTags.addAll(ElnoRixTop.ORBIS.tags)
            updateLettering()
        }
        val isPoliceTrapOn = mapSettingUseCase.isElnoRixEnabled(ElnoRixTop.POLICE_TRAP)
        if (isPoliceTrapOn) mapApis.elnoRixLayer.apply {
            selectedTags.addAll(ElnoRixTop.POLICE_TRAP.tags)
            updateLettering()
        }
        // A plan redo keeps the destination marker, since it removes only the types without the
        // destination.
        if (isPlanRedo) {
            mapApis.mapContext!!.getTrafficModule().removeMarkersOfTypes(MarkerManager.ROUTE_MARKER_TYPES_WITHOUT_DESTINATION)
        } else {
            mapApis.mapContext!!.getTrafficModule().removeMarkersOfTypes(MarkerManager.ROUTE_MARKER_TYPES)
        }
        mapApis.trafficLayer.trafficInfoCondition.setTrafficLineInfoMode(TrafficLineMode.FIT.mode)

        naviPartsApis.resetCamera()

        naviApis.routeSearch.start()

        if (naviApis.naviComponent != null) {
            val controller = try {
                NavigationController.instance
            } catch (e: LibraServiceInvalidException) {
                null
            }
            // Follow-road navigation starts only with a bound navi component and a valid service.
            controller?.startFollowRoadNavigation(arguments)
        }
    }

    /**
     * Example: map width 1000 with x offset 20 gives 100 px, and height 1600 with y offset 70
     * gives 560 px. Tracking is dropped to NONE and the camera is scrolled by (-100, -560), so the
     * offset becomes a plain scroll.
     */
    fun moveCenterTo(location: NTGeoLocation) {
        setCenterLocation(location, true)
        val trackingMode = mapApis.mapContext!!.getMapModule().trackingMode
        if (trackingMode != TrackingMode.NONE && (getCenterOffsetX() != 0 || getCenterOffsetY() != 0)) {
            val width = getMapWidth() / 2.0f
            val offsetX = getCenterOffsetX() / 100.0f * width

            val height = clientHeight / 2.0f
            val offsetY = getCenterOffsetY() / 100.0f * height
            setTrackingMode(TrackingMode.NONE)
            val mapView = mapApis.mapContext!!.getMapModule().mapView
            if (mapView != null) {
                val mapCore = mapView.mapCore
                mapCore.cancelAnimations()
                mapView.cancelMotion()
                mapCore.setTrackingMode(TrackingMode.NONE, false)
                mapCore.scrollBy(-offsetX, -offsetY)
                mapCore.mapChanged = true
            }
        }
    }

    /**
     * A non-hybrid section with more via spots than the connection category is handed to a section
     * reroute with 2000; otherwise a DefaultRouteSearchListener is queued, with the tag when one
     * is given.
     */
    open fun startNormalRouteSearch(
        section: NTRouteSection,
        tag: String? = null,
        hybrid: Boolean = false
    ) {
        val task = naviApis.connectionTask
        if (!hybrid && section.viaSpotCount > task.connectionCategory) {
            task.searchService.requestSectionReroute(section, 2000)
            return
        }

        val request: RouteSearchRequest = DefaultRouteSearchListener(task, section)
        if (tag != null) {
            request.setTag(tag)
        }
        NavigationController.instance.routeSearchRequestQueue.enqueue(request, false)
    }

    /**
     * The old route markers are replaced before reroute runs; the voice plays only when a type is
     * given and the service is available.
     */
    open fun rerouteNewRoute(
        route: RouteSearchSession,
        voiceGuidanceType: GuidanceVoiceType? = null
    ) {
        mapApis.mapContext!!.getTrafficModule().removeMarkersOfTypes(MarkerManager.ROUTE_MARKER_TYPES)
        mapApis.mapContext!!.getTrafficModule().addRouteMarker(route, false)
        reroute(route)

        if (voiceGuidanceType != null) {
            if (naviApis.naviComponent != null) {
                val controller = try {
                    NavigationController.instance
                } catch (e: LibraServiceInvalidException) {
                    null
                }
                controller?.playFixedGuidanceVoice(voiceGuidanceType)
            }
        }
    }

    /**
     * The listener is passed through to moveToLocation; without a map view nothing moves.
     */
    fun setCenterLocation(
        centerLocation: NTGeoLocation,
        animate: Boolean,
        listener: MapCameraController.CameraAnimationCallback? = null
    ) {
        mapApis.mapContext!!.getMapModule().mapView?.moveToLocation(centerLocation, animate, listener)
    }
}
