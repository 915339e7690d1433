/*
 * Runs the Android Auto map screen. It builds the map options from offline map files and the
 * stored phone and car settings, creates the surface renderer, and hands that renderer to texture,
 * my-location, route and other sub-managers that all draw on one map. Navigation events arrive
 * through the on... methods and are passed to those sub-managers and to the stop-sign, wrong-entry
 * and resting-spot helpers, which route and mode changes clear. MapOperator camera calls are
 * forwarded to ntMap, which is read from the renderer on each access. Resting-spot announcements
 * and tracking-mode changes leave through two shared flows that are emitted in the lifecycle
 * scope.
 */
package com.sysazo.auto.manager.map

import android.graphics.PointF
import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysazo.auto.manager.AutoManager
import region.MapRegion
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.components.routesearch.route.NTRoutePosition
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoCondition
import com.sysazo.infra.offline.OfflineMapFiles
import app.carlocation.RoadType
import app.routesearch.RouteSearchSession
import app.guidepoint.GuidanceInfo
import app.guidepoint.CurrentLocation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import animation.AnimationOption
import mapcommon.MapOperator
import app.map.overlay.TrafficLayer
import app.map.MapCameraController
import app.util4.MapPosition
import app.util4.CameraOptions
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import mapdisplay.NaviDisplaySettings
import maphelper.RestingSpotHelper
import maphelper.StopSignHelper
import maphelper.WrongEntryMarkerHelper
import com.sysazo.components.map3.render.layer.marker.Marker
import app.settings.AppPrefs
import app.settings.MapSettingsStore
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter as TrafficDisplayMode
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import app.settings.AppContext
import map.traffic.HighwayNaviState
import mapsource.MapAccessFactory
import map.traffic.DayNightMode
import map.traffic.LineSizeType
import map.traffic.MapDisplayMode
import map.traffic.TrackingMode
import map.traffic.UpdateInterval
import settings.AppSettings
import media.PlaybackItem

/**
 * Property initializers and the init block run top to bottom. mapSetting and autoSetting therefore
 * have to be declared before trafficInfoCondition and mapRenderer read them, and the sub-managers
 * have to come after mapRenderer. A null files value falls back to the default map access in
 * toMapOption.
 */
class AutoMapManager(
    private val carContext: CarContext,
    val lifecycleOwner: LifecycleOwner,
    files: OfflineMapFiles?,
) : MapOperator {

    /**
     * The flow has no replay or buffer. An emit with no collector is dropped, and with collectors
     * it suspends until they have all received it.
     */
    private val _playAnyGuidanceVoice = MutableSharedFlow<AutoManager.PlayGuidanceInfo>()
    val playAnyGuidanceVoice: SharedFlow<AutoManager.PlayGuidanceInfo> = _playAnyGuidanceVoice.asSharedFlow()

    private val naviSetting = AppSettings.getInstance(carContext)
    /**
     * The phone's stored map settings. Each read goes to the stored value, so trafficInfoCondition
     * and the map options below, which read mapSetting while the object is being built, see the
     * current settings.
     */
    private val mapSetting = MapSettingRepository(MapSettingsStore(carContext), AppPrefs(carContext))

    /**
     * The car's own map direction (Android Auto setting), apart from the phone map's direction.
     */
    private val autoSetting = AndroidAutoSettingRepository(AppContext(carContext))
    /**
     * addRideModeMarker replaces this rather than reusing it, so removeRideModeMarker always
     * removes the latest instance.
     */
    private var rideModeMarker = Marker(carContext)

    /**
     * The stored filter and fine-traffic flag are read only once, while this object is built. A
     * later change to the stored settings does not reach this condition.
     */
    private val trafficInfoCondition =
        NTTrafficInfoCondition(carContext, TrafficLayer.buildRegulationIconMap()).apply {
            // Traffic information is renewed every five minutes, the condition's own interval.
            setUpdateInterval(UpdateInterval.INTERVAL_5_MIN)
            setTrafficInfoDataType(HighwayNaviState.ALL)
            setTrafficInfoZoomRange(
                NTZoomRange(
                    TrafficLayer.minZoom,
                    TrafficLayer.maxZoom
                )
            )
            setTrafficLineInfoMode(LineSizeType.DEFAULT)

            val trafficMode = mapSetting.trafficRoadTypeFilter
            setTrafficFineEnabled(mapSetting.isTrafficFineEnabled)
            // ALL sets no road-type filter. Another mode whose roadType is null also leaves the
            // condition unfiltered.
            if (trafficMode != TrafficDisplayMode.ALL) {
                trafficMode.roadType?.let { roadTypeFilter ->
                    setTrafficRoadTypeFilter(roadTypeFilter)
                }
            }
        }

    /**
     * Although it starts as NORTH_UP, this is overwritten while mapRenderer's options are built
     * below, because this property is initialized first. After construction, only setMapRotateMode
     * changes it.
     */
    var mapRotateMode: NaviDisplaySettings.MapRotateMode =
        NaviDisplaySettings.MapRotateMode.NORTH_UP
        private set

    /**
     * The map is not cached here, so it is always the one the renderer currently holds.
     */
    val ntMap: MapCameraController
        get() = mapRenderer.getNTMap()

    /**
     * This relays the renderer's tracking-mode changes to callers of this class.
     */
    private val _onChangeTrackingMode = MutableSharedFlow<TrackingMode>()
    val onChangeTrackingMode: SharedFlow<TrackingMode> = _onChangeTrackingMode.asSharedFlow()

    val mapRenderer = AutoMapSurfaceRenderer(
        carContext,
        lifecycleOwner,
        files.toMapOption().apply {
            setBaseDatum(NTDatum.TOKYO)
            // The map opens at the position the app last knew; with none known it keeps the
            // map's own start position.
            naviSetting.getLastLocation()?.let { setCenterLocation(it) }

            // One stored direction sets four things. HeadingUp3D gives HEADING_UP,
            // FOLLOW_HEADINGUP, tilt 55 and Y offset 52. HeadingUp2D gives the same mode and
            // offset with tilt 0. NorthUp2D gives NORTH_UP, FOLLOW_NORTHING, tilt 0 and offset 0.
            val northUp = autoSetting.isNorthUp()
            mapRotateMode = if (northUp) {
                NaviDisplaySettings.MapRotateMode.NORTH_UP
            } else {
                NaviDisplaySettings.MapRotateMode.HEADING_UP
            }
            setTrackingMode(northUp.toTrackingMode())
            setTilt(northUp.toTilt())
            setCenterOffsetRatio(0, northUp.toTrackingOffsetY())
            setIsClearScrollOffset(false)
            setZoomTable(MapConfig.ZOOM_TABLE, 10.0f)
            setBuildingVisible(true)
            // toTilt returns 55, which equals this maximum, so 3D heading-up uses the full allowed
            // tilt.
            setMaxTilt(55.0f)
            setScaleOffset(PointF(-carContext.resources.getDimension(2131166586), 0.0f))
            setScaleVisible(true)

            // A fixed palette setting wins; AUTO (or a setting without a palette) follows the car's dark mode.
            val paletteOption = mapSetting.color
            val paletteMode = (if (paletteOption != MapPaletteMode.AUTO) {
                paletteOption
            } else {
                // For example, AUTO with the car in dark mode yields NIGHT, and AUTO in light mode
                // yields DAY.
                null
            })?.mode ?: carContext.isDarkMode.toPaletteMode()
            setPaletteTypeMode(MapDisplayMode.NORMAL, paletteMode)
        }
    )
    /**
     * All four managers share mapRenderer and so draw on the same map.
     */
    val mapTexture = AutoTextureManager(carContext, lifecycleOwner, mapRenderer)
    val mapMyLocation = AutoMyLocationManager(carContext, lifecycleOwner, mapRenderer)
    val routeManager = AutoRouteManager(carContext, lifecycleOwner, mapRenderer)
    val elnoRixManager = AutoElnoRixManager(carContext, lifecycleOwner, mapRenderer)
    /**
     * These are set in init and called with ?. everywhere else.
     */
    private var stopSignHelper: StopSignHelper? = null
    private var wrongEntryMarkerHelper: WrongEntryMarkerHelper? = null

    /**
     * This block runs after mapRenderer and the sub-managers exist, which ntMap needs, and before
     * restingSpotHelper is initialized, so it must not use that helper.
     */
    init {
        with(ntMap) {
            setEnableGesture(true)
            setZoomGesture(true)
            enableScaleView()
            // With NONE, the traffic layer and its timestamp are not turned on, and this class
            // does not turn them on later.
            if (mapSetting.trafficRoadTypeFilter != TrafficDisplayMode.NONE) {
                showTrafficInfo(trafficInfoCondition)
                enableTrafficTimeStamp()
            }
            setLifeCycle(mapSetting.getLifeCycleSetting().value)
        }
        // The relay runs in the renderer's lifecycle scope and stops when that lifecycle ends.
        mapRenderer.onChangeTrackingMode
            .onEach {
                _onChangeTrackingMode.emit(it)
            }
            .launchIn(mapRenderer.lifecycleOwner.lifecycleScope)

        stopSignHelper = StopSignHelper(carContext).apply {
            attach(ntMap)
        }
        wrongEntryMarkerHelper = WrongEntryMarkerHelper(carContext).apply {
            attach(ntMap)
        }
    }

    /**
     * This is initialized after init because of its position in the class.
     */
    private val restingSpotHelper = RestingSpotHelper(carContext, lifecycleOwner).apply {
        setRecommendSpotListener(createRecommendSpotListener())
    }

    /**
     * Both spot kinds are announced the same way at normal priority. Each emit runs in a new
     * coroutine because the callbacks are not suspending and emit may suspend.
     */
    private fun createRecommendSpotListener(): RestingSpotHelper.RecommendSpotListener {
        return object : RestingSpotHelper.RecommendSpotListener {
            override fun speakHighwaySpot(text: String) {
                lifecycleOwner.lifecycleScope.launch {
                    val playGuidanceInfo = AutoManager.PlayGuidanceInfo(
                        text = text,
                        priority = PlaybackItem.Priority.MEDIA_PRIORITY_NORMAL
                    )
                    _playAnyGuidanceVoice.emit(playGuidanceInfo)
                }
            }

            override fun speakLocalSpot(text: String) {
                lifecycleOwner.lifecycleScope.launch {
                    val playGuidanceInfo = AutoManager.PlayGuidanceInfo(
                        text = text,
                        priority = PlaybackItem.Priority.MEDIA_PRIORITY_NORMAL
                    )
                    _playAnyGuidanceVoice.emit(playGuidanceInfo)
                }
            }
        }
    }

    /**
     * Without a guide point at the target index, nothing is searched. The road type checked
     * belongs to that target guide point, not to the current position.
     */
    private fun handleRestingSpot(
        guidanceInfo: GuidanceInfo,
        posData: CurrentLocation
    ) {
        val targetPoint = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))
            ?: return
        // Local roads search resting spots around the position; other roads use the guidance info.
        if (targetPoint.guidePoint.getInRoadType() == RoadType.LOCAL) {
            restingSpotHelper.updateLocation(posData.getLocation())
            searchLocalRestingSpot(guidanceInfo, posData)
        } else {
            restingSpotHelper.searchHighwayRestingSpot(guidanceInfo)
        }
    }

    /**
     * The target guide point is looked up again here, and the method returns if it is missing.
     */
    private fun searchLocalRestingSpot(
        guidanceInfo: GuidanceInfo,
        posData: CurrentLocation
    ) {
        val destPositionData = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)) ?: return

        // The route position the position was matched to on the guided route.
        val matchResult = posData.getRouteMatchResult()
        // The position is built from the route match result's three indices. Only subRouteIndex is
        // read back, narrowed from Long to Int.
        val position = NTRoutePosition().apply {
            set(matchResult.subRouteIndex.toLong(), matchResult.linkArrayIndex.toLong(), matchResult.coordBIndex.toLong())
        }
        val subRouteIndex: Int = position.subRouteIndex.toInt()

        val destLocation = destPositionData.guidePoint.getIndex()
        // The helper decides from the target's index and the sub-route whether to search. The
        // sub-route it gets comes from routeManager under that same index.
        if (restingSpotHelper.shouldSearchLocalSpot(destLocation, subRouteIndex)) {
            restingSpotHelper.searchLocalSpot(
                destLocation,
                subRouteIndex,
                position,
                posData.getLocation(),
                routeManager.getSubRoute(subRouteIndex)
            )
        }
    }

    companion object {
        /**
         * This is the vertical centre offset used for heading-up, both at startup and in
         * setMapRotateMode; north-up uses 0.
         */
        private const val MAP_OFFSET_Y_HEADING_UP = 52
    }

    private fun OfflineMapFiles?.toMapOption(): NTMapOptions {
        // Offline map data is used when present; otherwise, or if it cannot be opened, the default access is used.
        val mapAccess = (if (this?.getPath() != null) {
            MapAccessFactory.createOfflineMapAccess(carContext, this)
        } else {
            null
        }) ?: MapAccessFactory.createDefaultMapAccess(carContext)

        return NTMapOptions(mapAccess)
    }

    /**
     * North-up is the car's NorthUp2D direction; heading-up with tilt is its HeadingUp3D, the
     * default when nothing is stored.
     */
    private fun AndroidAutoSettingRepository.isNorthUp(): Boolean = getMapDirection() == MapDirection.NorthUp2D

    /**
     * Only HeadingUp3D tilts, so HeadingUp2D is heading-up but flat.
     */
    private fun AndroidAutoSettingRepository.isTiltEnabled(): Boolean = getMapDirection() == MapDirection.HeadingUp3D

    /**
     * Switching to heading-up keeps a stored flat heading-up; otherwise the default 3D heading-up
     * is stored.
     */
    private fun AndroidAutoSettingRepository.setNorthUp(isNorthUp: Boolean) {
        val direction = getMapDirection()
        setMapDirection(
            when {
                isNorthUp -> MapDirection.NorthUp2D
                direction == MapDirection.HeadingUp2D -> MapDirection.HeadingUp2D
                else -> MapDirection.HeadingUp3D
            }
        )
    }

    /**
     * A true receiver (dark mode) gives NIGHT.
     */
    private fun Boolean.toPaletteMode(): DayNightMode {
        return if (this) {
            DayNightMode.NIGHT
        } else {
            DayNightMode.DAY
        }
    }

    /**
     * The result reads the stored direction as well as the receiver, so after a direction change
     * it must be called after setNorthUp. False with HeadingUp3D gives 55, false with HeadingUp2D
     * gives 0, and true gives 0.
     */
    private fun Boolean.toTilt(): Float {
        return if (!this && autoSetting.isTiltEnabled()) {
            55f
        } else {
            0f
        }
    }

    /**
     * isTrackingMode counts both results as tracking, because it only checks for NONE.
     */
    private fun Boolean.toTrackingMode(): TrackingMode {
        return if (this) {
            TrackingMode.FOLLOW_NORTHING
        } else {
            TrackingMode.FOLLOW_HEADINGUP
        }
    }

    private fun Boolean.toTrackingOffsetY(): Int {
        return if (this) {
            0
        } else {
            MAP_OFFSET_Y_HEADING_UP
        }
    }

    /**
     * A null location leaves the current marker in place. Otherwise the old marker is removed, and
     * a new one is built at the location with a fixed icon, shifted on y by the negated dimension,
     * and then added. As a result, this method keeps only one such marker on the map.
     */
    fun addRideModeMarker(location: NTGeoLocation?) {
        if (location == null) return

        with(ntMap) {
            removeMarkerListener(rideModeMarker)

            rideModeMarker = Marker(carContext).apply {
                setIconId(2131231208)
                setOffset(
                    PointF(
                        0f,
                        -carContext.resources.getDimension(2131166588)
                    )
                )
                setLocation(location)
            }
            addMarkerListener(rideModeMarker)
        }
    }

    /**
     * Rendering is stopped before the map is released.
     */
    fun destroy() {
        ntMap.stopRendering()
        ntMap.release()
    }

    /**
     * The location comes from the my-location manager's last update, not from ntMap, and may be
     * null.
     */
    override fun getLastLocation(): NTGeoLocation? {
        return mapMyLocation.getLastLocation().location
    }

    override fun getPositionFromRegion(
        region: MapRegion?,
        option: CameraOptions?
    ): MapPosition {
        return ntMap.getPositionFromRegion(region, option)
    }

    override fun getZoom(): Float {
        return ntMap.getZoom()
    }

    override fun isTrackingMode(): Boolean {
        return ntMap.getTrackingMode() != TrackingMode.NONE
    }

    /**
     * A null position does nothing, and the callback is then never called.
     */
    override fun move(
        mapPosition: MapPosition?,
        animationOption: AnimationOption?,
        callback: MapCameraController.CameraAnimationCallback?
    ) {
        mapPosition?.let { ntMap.moveToMapPosition(it, animationOption, callback) }
    }

    /**
     * The renderer handles the change first. A fixed palette is left as it is, and only AUTO
     * follows the car's new dark-mode state.
     */
    fun onCarConfigurationChanged() {
        mapRenderer.onCarConfigurationChanged()

        if (mapSetting.color == MapPaletteMode.AUTO) {
            ntMap.setPaletteTypeMode(
                MapDisplayMode.NORMAL,
                carContext.isDarkMode.toPaletteMode()
            )
        }
    }

    /**
     * Outside guidance, only the own position and the centre offset change.
     */
    fun onChangedPosition(
        posData: CurrentLocation
    ) {
        mapMyLocation.update(posData)
        updateCenterOffset()
    }

    /**
     * Markers and resting-spot state from the old route are cleared before the new route is drawn.
     * The my-location manager keeps its route.
     */
    fun onCompletedReroute(newRoute: RouteSearchSession) {
        stopSignHelper?.clear()
        wrongEntryMarkerHelper?.clear()
        restingSpotHelper.clear()

        routeManager.setRoute(newRoute)
    }

    /**
     * This undoes what onUpdateGuideView set: the route, the texture through update(null), stop
     * signs, wrong-entry markers and resting spots. It also tells the my-location manager that
     * guidance has ended.
     */
    fun onEndedNavigation() {
        mapMyLocation.onEndedNavigation()
        routeManager.clearRoute()
        mapTexture.update(null)
        stopSignHelper?.clear()
        wrongEntryMarkerHelper?.clear()

        restingSpotHelper.clear()
    }

    /**
     * Follow-road guidance has no route, so only resting spots are reset, and tracking resumes
     * without animation in the stored direction.
     */
    fun onStartedFollowRoadNavigation() {
        restingSpotHelper.clear()
        setTracking(false)
    }

    /**
     * The route reaches the my-location and route managers before tracking is turned back on
     * without animation.
     */
    fun onStartedNavigation(route: RouteSearchSession) {
        mapMyLocation.onStartedNavigation(route)
        routeManager.setRoute(route)
        restingSpotHelper.clear()

        setTracking(false)
    }

    /**
     * Unlike onEndedNavigation, this leaves the route and the my-location manager untouched.
     */
    fun onStoppedFollowRoadNavigation() {
        mapTexture.update(null)
        stopSignHelper?.clear()
        wrongEntryMarkerHelper?.clear()
        restingSpotHelper.clear()
    }

    /**
     * On each guide-view update, position and centre offset come first, then every layer gets the
     * guidance, and resting spots come last. That last step can call the helper on every update,
     * and the helper decides whether a local search runs.
     */
    fun onUpdateGuideView(
        guidanceInfo: GuidanceInfo,
        posData: CurrentLocation
    ) {
        mapMyLocation.update(posData)
        updateCenterOffset()

        routeManager.update(guidanceInfo)
        mapTexture.update(guidanceInfo)
        stopSignHelper?.update(guidanceInfo)
        wrongEntryMarkerHelper?.update(guidanceInfo)
        handleRestingSpot(guidanceInfo, posData)
    }

    fun removeRideModeMarker() {
        ntMap.removeMarkerListener(rideModeMarker)
    }

    /**
     * Order matters here. setNorthUp must run before toTilt, which reads the stored direction. The
     * current X offset is kept and only Y switches between 0 and 52, and every change is animated.
     */
    fun setMapRotateMode(isNorthUp: Boolean) {
        mapRotateMode = if (isNorthUp) {
            NaviDisplaySettings.MapRotateMode.NORTH_UP
        } else {
            NaviDisplaySettings.MapRotateMode.HEADING_UP
        }

        // Stored so later setTracking calls pick the same mode. setTracking reads this setting,
        // not mapRotateMode; the tilt below is read from the direction stored here.
        autoSetting.setNorthUp(isNorthUp)
        with(ntMap) {
            setCenterOffset(getCenterOffsetX().toInt(), isNorthUp.toTrackingOffsetY(), false)
            setTrackingMode(isNorthUp.toTrackingMode(), true)
            setTilt(isNorthUp.toTilt(), true)
        }
        mapTexture.setMapRotate(isNorthUp)
    }

    /**
     * The direction is read from storage, so it matches the last setMapRotateMode or the setting
     * at startup.
     */
    fun setTracking(isAnimation: Boolean) {
        val northUp = autoSetting.isNorthUp()
        ntMap.setTrackingMode(northUp.toTrackingMode(), isAnimation)
    }

    override fun setZoom(
        zoom: Float,
        isAnimation: Boolean
    ) {
        ntMap.setZoomLevel(zoom, isAnimation)
    }

    /**
     * Nothing happens while tracking is NONE. Otherwise X comes from the renderer, the current Y
     * is kept, and the move is animated.
     */
    fun updateCenterOffset() {
        if (ntMap.getTrackingMode() == TrackingMode.NONE) return

        ntMap.setCenterOffset(
            mapRenderer.calcOffsetX(),
            ntMap.getCenterOffsetY().toInt(),
            true
        )
    }

    /**
     * The status text goes straight to the renderer.
     */
    fun updateStatus(status: String) {
        mapRenderer.updateStatus(status)
    }
}
