/*
 * Keeps the map camera, the user-tracking state and two animation queues, and turns option values
 * and caller requests into camera changes for the rendering engine. The constructor copies
 * NTMapOptions into the camera and the engine's managers and layers, and registers a
 * MapStateProvider with the engine. Setters either change the camera at once or start an
 * animation; each animation frame calls one of the listener objects below, which takes mapLock and
 * calls the same setter without animation. Every immediate change sets mapChanged. The frame loop
 * calls update(time), which runs the queued animations, pushes the camera to the engine if the
 * flag is set, posts the new position to the main thread and clears the flag.
 */
package app.map

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import animation.Animation2
import animation.AnimationGroup
import animation.AnimationOption
import animation.AnimationRunner
import animation.AnimationScheduler
import animation.AnimationSet
import animation.DoubleAnimation
import animation.LocationAnimation
import animation.PointAnimation
import map.animation.AnimationFactory
import app.map.overlay.DialogCallbackAdapter
import app.map.overlay.MapMenuDialogAdapter
import app.map.overlay.PalettePairEmitter
import app.map.overlay.ValueHolder
import app.map.view.MapContext2
import app.map.view.MapStateProvider
import app.map.view.TileCamera
import app.map.view2.MapViewApi
import app.util.FileUtils
import app.util4.HighwayNaviParams
import app.util4.MapPosition
import app.util4.CameraState as UserLocation
import camera.CameraFlags
import camera.CameraState
import camera.TrackingState
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.NTMapOptions
import com.sysazo.components.map3.render.manager.preloadmap.NTPreloadMapManager
import com.sysazo.components.map3.render.manager.rainfall.NTRainfallManager
import com.sysazo.components.map3.render.manager.rainfallgardation.NTRainfallGradationManager
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import map.traffic.TrackingMode
import blink.MapRenderer

class MapController(context: Context, navOption: NTMapOptions, view2: MapViewApi, engine: MapContext2) {
    class MapControllerTag {
    }
    /**
     * Handler on the main looper; tracking-mode, map-position and attach callbacks are posted
     * through it, so listeners run on the main thread.
     */
    val handler: Handler
    val mapEngine: MapContext2
    val mapView: MapViewApi
    /**
     * Dirty flag. Immediate camera or display changes set it; update reads it once per frame,
     * pushes the camera to the engine only when it is true, and then clears it.
     */
    var mapChanged: Boolean
    var mapEventListener: MapCameraController.SelectionCallback? = null
    /**
     * Guards camera changes made by animation callbacks and by gesture updates between beginUpdate
     * and endUpdate.
     */
    val mapLock: ReentrantLock
    var mapStateHolder: ValueHolder? = null
    var mapViewModel: app.map.overlay.MapController? = null
    var dialogCallback: DialogCallbackAdapter? = null
    val camera: CameraState
    val trackingState: TrackingState
    var mapPositionListener: MapCameraController.MapPositionListener? = null
    var trackingListener: MapCameraController.TrackingModeListener? = null
    /**
     * Queue for camera animations such as location, zoom, tilt and direction; cancelAnimations
     * clears only this queue.
     */
    val animationQueues: AnimationRunner
    /**
     * Queue for user-location, marker, center-offset and engine overlay animations, kept apart so
     * their groups can be cancelled without touching camera animations.
     */
    val userAnimationQueues: AnimationScheduler
    val context: Context

    /**
     * Applies each frame of a location animation as a non-animated move, so the frame only sets
     * the camera location and marks the map changed.
     */
    val locationChangeCallback: LocationAnimation.LocationListener2 = object : LocationAnimation.LocationListener2 {
        override fun onLocationUpdate(location: NTGeoLocation) {
            lock()
            moveToLocation(location, false, null)
            unlock()
        }
    }

    /**
     * Zoom frames go to setZoom with no anchor, so an animated zoom without an anchor zooms about
     * the current center.
     */
    val zoomChangeCallback: DoubleAnimation.DoubleListener = object : DoubleAnimation.DoubleListener {
        override fun onValueUpdate(value: Double) {
            lock()
            setZoom(value.toFloat(), null, false)
            unlock()
        }
    }

    val tiltChangeCallback: DoubleAnimation.DoubleListener = object : DoubleAnimation.DoubleListener {
        override fun onValueUpdate(value: Double) {
            lock()
            setTilt(value.toFloat(), false)
            unlock()
        }
    }

    /**
     * Polar frames can run past 360 because animateToPosition may shift one end by 360;
     * setPolarAngle wraps the value back into range.
     */
    val polarChangeCallback: DoubleAnimation.DoubleListener = object : DoubleAnimation.DoubleListener {
        override fun onValueUpdate(value: Double) {
            lock()
            setPolarAngle(value.toFloat())
            unlock()
        }
    }

    val directionChangeCallback: DoubleAnimation.DoubleListener = object : DoubleAnimation.DoubleListener {
        override fun onValueUpdate(value: Double) {
            lock()
            setDirection(value.toFloat(), null, false)
            unlock()
        }
    }

    /**
     * Drops the fractional part of each coordinate before applying it, so a frame at (12.7, 3.2)
     * sets offsets of 12.0 and 3.0.
     */
    val panCallback: PointAnimation.PointListener = object : PointAnimation.PointListener {
        override fun onPointUpdate(point: PointF) {
            lock()
            setCenterOffset(point.x.toInt().toFloat(), point.y.toInt().toFloat(), false)
            unlock()
        }
    }

    /**
     * Moves the user marker and its location overlays to the animated point together. When there
     * is no marker, the two overlays still move.
     */
    val markerLocationCallback: LocationAnimation.LocationListener2 = object : LocationAnimation.LocationListener2 {
        override fun onLocationUpdate(location: NTGeoLocation) {
            lock()
            val eng = mapEngine
            val marker = eng.markerLayer.userMarker
            if (marker != null) {
                marker.setMarkerLocation(location)
                marker.locationHolder.current.set(location)
            }
            eng.userLocationOverlay.location.set(location)
            eng.userAccuracyOverlay.location.set(location)
            unlock()
        }
    }

    /**
     * Turns the user marker to the animated heading; the camera direction is animated separately
     * by directionChangeCallback.
     */
    val markerDirectionCallback: DoubleAnimation.DoubleListener = object : DoubleAnimation.DoubleListener {
        override fun onValueUpdate(value: Double) {
            lock()
            val direction = value.toFloat()
            val marker = mapEngine.markerLayer.userMarker
            if (marker != null) {
                marker.setBaseDirection(direction)
            }
            unlock()
        }
    }

    val markerSpeedCallback: DoubleAnimation.DoubleListener = object : DoubleAnimation.DoubleListener {
        override fun onValueUpdate(value: Double) {
            lock()
            unlock()
        }
    }

    init {
        // Max tilt change listener; created but never registered.
        object : DoubleAnimation.DoubleListener {
            override fun onValueUpdate(value: Double) {
                lock()
                val maxTilt = value.toFloat()
                val cameraState = camera
                // Clamps the new maximum tilt to 0–80; for example 95 becomes 80 and -5 becomes 0.
                if (maxTilt > 80.0f) {
                    cameraState.maxTilt = 80.0f
                } else if (maxTilt < 0.0f) {
                    cameraState.maxTilt = 0.0f
                } else {
                    cameraState.maxTilt = maxTilt
                }
                // Sets the current tilt again once the maximum has changed.
                cameraState.setTilt(cameraState.tileCamera.getTilt())
                mapChanged = true
                unlock()
            }
        }
        this.mapLock = ReentrantLock()
        this.context = context
        this.handler = Handler(Looper.getMainLooper())
        this.mapView = view2
        this.mapEngine = engine
        // A value of -1 means the options give no blank-tile resource, so the tile layer keeps its
        // own setting.
        if (navOption.getBlankTileResId() != -1) {
            val blankTileResId: Int = navOption.getBlankTileResId()
            // The tile layer draws this resource for tiles without data (-1 draws its grid).
            engine.tileLayer.textureResId = blankTileResId
        }
        // Gives the engine read access to camera conversions and zoom ranges, and a way to mark
        // the map changed or start overlay animations.
        engine.mapController = object : MapStateProvider {

            override fun attach(displayMode: MapDisplayMode, dayNightMode: DayNightMode) {
                // Runs on the main looper and reads mapViewModel at run time, so nothing happens
                // if it has been cleared by then. The map module sends the pair of modes from its
                // map fragment's scope.
                handler.post(object : Runnable {
                    override fun run() {
                        val vm = mapViewModel
                        if (vm != null) {
                            val adapter = vm
                            val plVal = dayNightMode
                            val dmVal = displayMode
                            adapter.mapContext.lifecycleOwner.lifecycleScope.launch {
                                PalettePairEmitter(adapter, plVal, dmVal).emit()
                            }
                            val routeListener = adapter.overlay
                            if (routeListener != null) {
                                routeListener.onRouteChanged(dmVal, plVal)
                            }
                        }
                    }
                })
            }

            // Overlay animations go to the user queue, so update advances them with the marker and
            // center-offset animations.
            override fun setOverlay(animation: Animation2) {
                userAnimationQueues.start(animation)
            }

            override fun toScreen(point: NTGeoLocation): PointF {
                return camera.tileCamera.worldToClient(point)
            }

            // Only raises the dirty flag; the camera reaches the engine on the next update call.
            override fun invalidate() {
                mapChanged = true
            }

            // Maps the integer part of a zoom to a tile index from -3 to 4; for example 9.7
            // becomes 9 and gives 0. The levels 15 and 16, and any level above 24, fall to the
            // else branch and give 3.
            override fun zoomToTile(coordinate: Float): Int {
                return when (coordinate.toInt()) {
                    0, 1, 2 -> -3
                    3, 4, 5 -> -2
                    6, 7 -> -1
                    8, 9 -> 0
                    10, 11 -> 1
                    12, 13, 14 -> 2
                    17, 18, 19, 20, 21, 22, 23, 24 -> 4
                    else -> 3
                }
            }

            // Visible means inside the client rectangle and outside the sky rectangle. The right
            // and bottom edges are excluded, so x equal to the width counts as off screen.
            override fun isPointVisible(x: Float, y: Float): Boolean {
                return if (
                    x < 0.0f ||
                    x >= clientWidth ||
                    y < 0.0f ||
                    y >= camera.tileCamera.getClientHeight() ||
                    isInSkyRect(x, y)
                ) false else true
            }

            // The zoom limits come from the zoom table at the configured indices, so a custom
            // table in the options changes both limits.
            override fun getMaxZoomLevel(): Float {
                return camera.zoomTable[camera.maxIndex]
            }

            override fun getMinZoomLevel(): Float {
                return camera.zoomTable[camera.minIndex]
            }

            // Same mapping as zoomToTile except at 14 and 16, which depend on the camera flags.
            // With both flags false, as the constructor sets them, 14.4 gives 2 and 16.0 gives 3;
            // level 15 always gives 3.
            override fun zoomToScale(zoom: Float): Int {
                val detailFlag = camera.cameraFlags.detailEnabled
                val extendedFlag = camera.cameraFlags.extendedEnabled
                return when (zoom.toInt()) {
                    0, 1, 2 -> -3
                    3, 4, 5 -> -2
                    6, 7 -> -1
                    8, 9 -> 0
                    10, 11 -> 1
                    12, 13 -> 2
                    14 -> if (detailFlag) 3 else 2
                    16 -> if (extendedFlag) 4 else 3
                    17, 18, 19, 20, 21, 22, 23, 24 -> 4
                    else -> 3
                }
            }

            override fun screenToMap(pixel: PointF): PointF {
                return camera.tileCamera.clientToGround(pixel)
            }

            // Reads the tracked user location rather than the camera center, so it can differ from
            // getLocation while tracking is off.
            override fun getCenterLocation(): NTGeoLocation {
                return trackingState.currentState().location
            }

            // Inverse of zoomToScale: it returns the lowest integer zoom for a scale index. With
            // the default false flags, index 3 gives 15 and index 4 gives 17. Indices below -3
            // give 0 and indices above 4 give 17.
            override fun resolveTileIndex(tileIndex: Int): Int {
                val detailFlag = camera.cameraFlags.detailEnabled
                val extendedFlag = camera.cameraFlags.extendedEnabled
                if (tileIndex < -3) {
                    return 0
                }
                return when (tileIndex) {
                    -3 -> 0
                    -2 -> 3
                    -1 -> 6
                    0 -> 8
                    1 -> 10
                    2 -> 12
                    3 -> if (detailFlag) 14 else 15
                    4 -> if (extendedFlag) 16 else 17
                    else -> 17
                }
            }

            override fun screenToGeo(pixel: PointF): NTGeoLocation {
                return camera.tileCamera.clientToWorld(pixel)
            }
        }

        // Initialize camera state
        val cameraState = CameraState()
        // The tile camera starts with a 2 by 2 client size. Both offsets are applied once against
        // it before the option ratios are set.
        val tileCam = TileCamera(context)
        cameraState.tileCamera = tileCam
        tileCam.setClientSize(2, 2)
        cameraState.applyOffsetY()
        cameraState.applyOffsetX()
        val cameraFlags = CameraFlags()
        cameraFlags.detailEnabled = false
        cameraFlags.extendedEnabled = false
        cameraState.cameraFlags = cameraFlags
        // Every location range from the options becomes a BoundingBox. The first one is the
        // default range, so an empty list makes the index lookup throw.
        cameraState.locationRangeList = navOption.getLocationRangeList().map { app.util4.BoundingBox(it.minLocation, it.maxLocation) }
        cameraState.defaultRange = cameraState.locationRangeList[0]
        cameraState.setLocation(navOption.getCenterLocation())
        val offsetRatioX = navOption.getOffsetRatioX().toFloat()
        // The Y ratio is applied before the X ratio, the same order that setCenterOffset uses.
        cameraState.offsetRatioY = navOption.getOffsetRatioY().toFloat()
        cameraState.applyOffsetY()
        cameraState.offsetRatioX = offsetRatioX
        cameraState.applyOffsetX()
        // Defaults to the built-in zoom table limited to indices 4 through 21. A custom table
        // below replaces both the table and the index range.
        cameraState.zoomTable = CameraState.DEFAULT_ZOOM_TABLE
        cameraState.minIndex = 4
        cameraState.maxIndex = 21
        cameraState.setZoom(tileCam.currentZoom())
        val zoomTable = navOption.getZoomTable()
        if (zoomTable != null) {
            // The camera keeps a clone, so later writes to the options array do not reach it.
            // Every entry must lie between 4 and 24, or construction fails.
            cameraState.zoomTable = zoomTable.clone()
            for (zoomLevel in zoomTable) {
                if (zoomLevel < 4.0f || 24.0f < zoomLevel) {
                    throw RuntimeException("Unsupport Zoomlevel : Zoom level check between 4-24")
                }
            }
            // A custom table opens its full index range; a three-entry table such as [4, 10, 18]
            // gives indices 0 to 2.
            cameraState.minIndex = 0
            cameraState.maxIndex = cameraState.zoomTable.size - 1
            cameraState.setZoom(tileCam.currentZoom())
        }
        val maxTilt = navOption.getMaxTilt()
        // Same 0–80 clamp as the max-tilt listener; this runs before the option tilt is applied at
        // the end of this block.
        if (maxTilt > 80.0f) {
            cameraState.maxTilt = 80.0f
        } else if (maxTilt < 0.0f) {
            cameraState.maxTilt = 0.0f
        } else {
            cameraState.maxTilt = maxTilt
        }
        cameraState.setTilt(tileCam.getTilt())
        // The option's zoom index goes through zoomAtIndex, so it is read against whichever zoom
        // table was chosen above.
        cameraState.setZoom(cameraState.zoomAtIndex(navOption.getZoomIndex().toFloat()))
        tileCam.setDirection(navOption.getDirection())
        cameraState.setTilt(navOption.getTilt())
        cameraState.clearScrollOffset = navOption.isClearScrollOffset()
        this.camera = cameraState

        // Initialize tracking state
        val trackingState = TrackingState()
        // Duration in milliseconds that updateUserLocation uses when it animates.
        trackingState.duration = 600
        trackingState.mode = TrackingMode.NONE
        trackingState.state = UserLocation.builder().build()
        this.trackingState = trackingState

        // Initialize animation runner
        val runner = AnimationRunner()
        // Copy-on-write lists let update and cancelAnimations remove entries while looping over
        // them, because the loops walk a snapshot.
        runner.animations = CopyOnWriteArrayList()
        runner.groupBuffer = CopyOnWriteArrayList()
        this.animationQueues = runner

        // Initialize animation scheduler
        val scheduler = AnimationScheduler()
        scheduler.animations = CopyOnWriteArrayList<Animation2>()
        scheduler.groupBuffer = CopyOnWriteArrayList<Animation2>()
        this.userAnimationQueues = scheduler

        // Managers are looked up by name; the rainfall manager may be absent and is only used
        // through a null-safe call.
        val mgrMap = engine.glContext.managers
        val rainfallManager = mgrMap.get("NTRainfallManager") as NTRainfallManager?
        mgrMap.get("NTRainfallMeshManager") as NTRainfallMeshManager?
        val localMode = navOption.getMapLocalMode()
        val currentEngine = engine

        // Map manager local mode
        var mapMgr = currentEngine.glContext.getMapManager()!!
        mapMgr.setMapLocalMode(localMode)

        // Preload map manager local mode
        val preloadMgr = currentEngine.glContext.managers.get("NTPreloadMapManager") as NTPreloadMapManager
        preloadMgr.setLocalMode(localMode)

        // Annotation manager local mode
        val annotationLocalMode = navOption.getAnnotationLocalMode()
        var annotationMgr = currentEngine.glContext.getMapAnnotationManager()!!
        annotationMgr.setAnnotationLocalMode(annotationLocalMode)

        // Map draw priority
        val drawPriority = navOption.getMapDrawPriority()
        mapMgr = currentEngine.glContext.getMapManager()!!
        mapMgr.setMapDrawPriority(drawPriority)

        annotationMgr = currentEngine.glContext.getMapAnnotationManager()!!
        if (annotationMgr != null) {
            annotationMgr.setMapDrawPriority(drawPriority)
        }

        // Worldwide map enable
        val enableWorldwide = navOption.isEnableWorldwideMap()
        mapMgr = currentEngine.glContext.getMapManager()!!
        mapMgr.setEnableWorldwideMap(enableWorldwide)

        val preloadMgr2 = currentEngine.glContext.managers.get("NTPreloadMapManager") as NTPreloadMapManager
        preloadMgr2.setEnableWorldwideMap(enableWorldwide)

        currentEngine.glContext.getMapAnnotationManager()!!.setEnableWorldwideMap(enableWorldwide)
        currentEngine.glContext.getPaletteManager()!!.setEnableWorldwideMap(enableWorldwide)

        // External char typeface
        val externalCharTypeface = navOption.getExternalCharTypeface()
        val annotationMgr2 = engine.glContext.getMapAnnotationManager()!!
        if (annotationMgr2 != null) {
            annotationMgr2.setExternalCharTypeface(externalCharTypeface)
        }

        // Palette resolution scale
        val resolutionScale = navOption.getPaletteResolutionScale()
        val renderer = engine.glContext.getMapRenderer()!!
        // The palette manager is only touched while holding the renderer's monitor, as setPalette
        // and setCustomPalette also do.
        synchronized(renderer) {
            renderer.paletteManager.setResolutionScale(resolutionScale)
        }

        // Palette type and day/night mode
        setPalette(navOption.getPaletteType(), navOption.getDayNightMode())

        // Palette refresh style
        val refreshStyle = navOption.getPaletteRefreshStyle()
        mapMgr = engine.glContext.getMapManager()!!
        mapMgr.setPaletteRefreshStyle(refreshStyle)

        annotationMgr = engine.glContext.getMapAnnotationManager()!!
        if (annotationMgr != null) {
            annotationMgr.setPaletteRefreshStyle(refreshStyle)
        }

        // Sky condition
        val skyCondition = navOption.getSkyCondition()
        // The background colour is worked out from the sky condition and the day/night mode, and
        // is applied at once.
        val backgroundColorUpdater = engine.backgroundColorUpdater
        backgroundColorUpdater.renderer = skyCondition
        backgroundColorUpdater.overlay = navOption.getDayNightMode()
        backgroundColorUpdater.applyBackgroundColor()

        // Snow cover resources
        val snowCoverResources = navOption.getSnowCoverResources()
        val snowCoverLayer = engine.snowCoverLayer
        // Pending levels are swapped and the refresh requested under the layer's monitor, so the
        // layer does not see one without the other.
        synchronized(snowCoverLayer) {
            snowCoverLayer.pendingLevels = snowCoverResources
            snowCoverLayer.requestRefresh()
        }

        // Scale bar visibility
        val scaleVisible = navOption.isScaleVisible()
        engine.scaleBarOverlay.setEnabled(scaleVisible)

        // Building visibility
        val buildingVisible = navOption.isBuildingVisible()
        engine.buildingLayer.setEnabled(buildingVisible)

        this.mapChanged = true
        navOption.isIndoorVisible()

        // Road visibility
        val roadVisible = navOption.isRoadVisible()
        engine.roadLayer.setEnabled(roadVisible)
        this.mapChanged = true

        // Rainfall detail
        val rainfallDetail = navOption.rainfallIsDetail()
        rainfallManager?.let {
            it.setRainfallIsDetail(rainfallDetail)
        }

        val rainfallGradDetail = navOption.rainfallIsDetail()
        val mgrMap2 = engine.glContext.managers
        val rainfallGradManager = mgrMap2.get("NTRainfallGradationManager") as NTRainfallGradationManager?
        rainfallGradManager?.let {
            it.isDetail = rainfallGradDetail
        }

        // Scale bar gravity/anchor
        val scaleGravity = navOption.getScaleGravity()
        // The scale bar is updated after the anchor changes and again after the offset changes.
        val overlayStyle = engine.scaleBarOverlay.style
        overlayStyle.anchor = scaleGravity
        engine.scaleBarOverlay.update()

        // Scale bar offset
        val scaleOffset = navOption.getScaleOffset()
        engine.scaleBarOverlay.style.offset.set(scaleOffset.x, scaleOffset.y)
        engine.scaleBarOverlay.update()

        // Dash intervals
        val dashIntervals = navOption.getAdjustableDashIntervals()
        var mgr3 = engine.glContext.getMapManager()!!
        mgr3.setAdjustableDashIntervals(dashIntervals)

        // Zero width line
        val drawZeroWidth = navOption.isDrawZeroWidthLine()
        mgr3 = engine.glContext.getMapManager()!!
        mgr3.setDrawZeroWidthLine(drawZeroWidth)

        // Annotation along line prioritize
        val annotationAlongLine = navOption.isAnnotationAlongLinePrioritize()
        val annotationMgr3 = engine.glContext.getMapAnnotationManager()!!
        if (annotationMgr3 != null) {
            annotationMgr3.setAnnotationAlongLinePrioritize(annotationAlongLine)
        }

        // Custom palette
        val customPaletteName = navOption.getCustomPaletteName()
        // A null or empty name keeps the palette chosen by setPalette.
        if (!customPaletteName.isNullOrEmpty()) {
            setCustomPalette(customPaletteName)
        }

        // Tracking mode
        this.trackingState.mode = navOption.getTrackingMode()
        val stateBuilder = UserLocation.builder()
        stateBuilder.location(navOption.getCenterLocation())
        this.trackingState.updateState(stateBuilder.build())

        this.mapChanged = true
    }

    /**
     * A fraction of 0.25 or less drops one extra level, so 8.2 animates to zoomAtIndex(7) while
     * 8.5 animates to zoomAtIndex(8).
     */
    fun animateZoomToNearestLevel() {
        val previousZoom = this.camera.zoomLevel()
        val baseZoom = previousZoom.toInt().toFloat()
        setZoom(this.camera.zoomAtIndex(if (previousZoom % 1.0f <= 0.25) baseZoom - 1.0f else baseZoom), null, true)
    }

    /**
     * Stops any gesture in progress on the view; setTrackingMode calls it when a follow mode
     * starts.
     */
    fun resumeRendering() {
        this.mapView.stopGestures()
    }

    fun clientToLocation(x: Float, y: Float): NTGeoLocation {
        return this.camera.tileCamera.clientToWorld(x, y)
    }

    fun getLocation(): NTGeoLocation {
        return this.camera.tileCamera.getLocation()
    }

    /**
     * Captures location, zoom, direction, tilt and polar angle together. The location is put into
     * new NTGeoLocation instances, so the result does not share the camera's object.
     */
    fun getMapPosition(): MapPosition {
        val camera = this.camera
        val current = camera.tileCamera.getLocation()
        val location = NTGeoLocation(current)
        val zoom = camera.zoomLevel()
        val direction = camera.tileCamera.getDirection()
        val tilt = camera.tileCamera.getTilt()
        val polar = camera.tileCamera.getPolar()
        val position = MapPosition()
        position.location = NTGeoLocation(location)
        position.zoom = zoom
        position.direction = direction
        position.tilt = tilt
        position.polar = polar
        return position
    }

    /** The bound of the map data the engine keeps cached. */
    val resourceManager: app.map.view.ResourceManager
        get() = mapEngine.resourceManager

    val clientWidth: Float
        get() = this.camera.tileCamera.getClientWidth().toFloat()

    /**
     * Drops the palette level and the map, annotation, road and building caches. The building
     * cache is cleared under the building layer's monitor.
     */
    fun clearCaches() {
        val eng = this.mapEngine
        eng.glContext.getPaletteManager()!!.invalidatePaletteLevel()
        eng.glContext.getMapManager()!!.clearCache()
        eng.glContext.getMapAnnotationManager()!!.clearCache()
        eng.roadLayer.roadRenderer.clear()
        val buildingLayer = eng.buildingLayer
        synchronized(buildingLayer) {
            buildingLayer.clearCache()
        }
    }

    fun isInSkyRect(x: Float, y: Float): Boolean {
        return this.camera.tileCamera.skyRect.contains(x, y)
    }

    fun lock() {
        this.mapLock.lock()
    }

    /**
     * Float.MIN_VALUE marks a field as unset and a null location is skipped. A null option applies
     * the set fields at once in the order location, zoom, tilt, polar, direction. Otherwise one
     * AnimationSet animates them together on the camera queue and reports to callback.
     */
    fun animateToPosition(pos: MapPosition, option: AnimationOption?, callback: MapCameraController.CameraAnimationCallback?) {
        val camera = this.camera
        if (option == null) {
            val location = pos.location
            if (location != null) {
                moveToLocation(location, false, null)
            }
            if (pos.zoom != Float.MIN_VALUE) {
                setZoom(camera.zoomAtIndex(pos.zoom), null, false)
            }
            if (pos.tilt != Float.MIN_VALUE) {
                setTilt(pos.tilt, false)
            }
            if (pos.polar != Float.MIN_VALUE) {
                setPolarAngle(pos.polar)
            }
            if (pos.direction != Float.MIN_VALUE) {
                setDirection(pos.direction, null, false)
            }
            return
        }
        val animationSet = AnimationSet()
        val targetLocation = pos.location
        val targetDirection = pos.direction
        var targetPolar = pos.polar
        val targetTilt = pos.tilt
        if (targetLocation != null) {
            animationSet.addChild(AnimationFactory.createLocationAnimation(camera.tileCamera.getLocation(), pos.location, option, this.locationChangeCallback, null))
        }
        if (pos.zoom != Float.MIN_VALUE) {
            animationSet.addChild(AnimationFactory.createPositionAnimation(camera.tileCamera.currentZoom(), camera.zoomAtIndex(pos.zoom), option, this.zoomChangeCallback))
        }
        if (targetTilt != Float.MIN_VALUE) {
            animationSet.addChild(AnimationFactory.createPositionAnimation(camera.tileCamera.getTilt(), targetTilt, option, this.tiltChangeCallback))
        }
        // For example, from 350 to 10 the target becomes 370, and from 10 to 350 the start becomes
        // 370. Both animations cover 20 degrees, and setPolarAngle wraps each frame back into
        // 0–360.
        if (targetPolar != Float.MIN_VALUE) {
            var startPolar = camera.tileCamera.getPolar()
            // Take the shorter way around the circle
            if (startPolar > targetPolar) {
                if (startPolar - targetPolar > 180.0f) {
                    targetPolar += 360.0f
                }
            } else if (targetPolar - startPolar > 180.0f) {
                startPolar += 360.0f
            }
            animationSet.addChild(AnimationFactory.createPositionAnimation(startPolar, targetPolar, option, this.polarChangeCallback))
        }
        if (targetDirection != Float.MIN_VALUE) {
            animationSet.addChild(AnimationFactory.createAngleAnimation(camera.tileCamera.getDirection(), targetDirection, option, this.directionChangeCallback))
        }
        animationSet.listener = callback
        animationQueues.start(animationSet)
    }

    fun zoomByScale(anchor: HighwayNaviParams?, newScale: Float) {
        // Computes log2(2^zoom × scale), which is zoom + log2(scale). At zoom 10, a scale of 2
        // gives 11 and a scale of 0.5 gives 9.
        val scaleZoom = ln(2.0.pow(this.camera.tileCamera.currentZoom().toDouble()) * newScale.toDouble()) / ln(2.0)
        setZoom(scaleZoom.toFloat(), anchor, false)
    }

    /**
     * Converts a pixel drag into a world move by projecting the screen center and the dragged
     * point, then shifting the camera location by the difference.
     */
    fun scrollBy(dx: Float, dy: Float) {
        val delta = PointF(dx, dy)
        val anchor = this.camera
        val camera = anchor.tileCamera

        if ((delta.x != 0.0f || delta.y != 0.0f)) {
            val centerX = camera.getClientWidth() / 2.0f
            val centerY = camera.getClientHeight() / 2.0f
            var pendingY = delta.y
            // Example: client height 1000, so centerY is 500, and a sky height of 200 make
            // skyHeight -300. A dy of -700 moves in two steps of -300 and a final -100, and each
            // step projects again from the new center.
            val skyHeight = camera.getSkyRect().height() - centerY
            // Move in steps no larger than the visible ground height
            while (pendingY < skyHeight) {
                val origin = camera.clientToWorld(centerX, centerY)
                val target = camera.clientToWorld(centerX, centerY + skyHeight)
                val location = camera.getLocation()
                location.offset(target.x - origin.x, target.y - origin.y)
                anchor.setLocation(location)
                pendingY -= skyHeight
            }
            val origin = camera.clientToWorld(centerX, centerY)
            val target = camera.clientToWorld(centerX + delta.x, centerY + pendingY)
            val location = camera.getLocation()
            location.offset(target.x - origin.x, target.y - origin.y)
            anchor.setLocation(location)
        }
        // Set even when both deltas are zero.
        mapChanged = true
    }

    fun moveToLocation(location: NTGeoLocation, animate: Boolean, callback: MapCameraController.CameraAnimationCallback?) {
        val camera = this.camera
        if (!animate) {
            camera.setLocation(location)
            mapChanged = true
            return
        }
        val tileCam = camera.tileCamera
        // The target is first converted to a near location, and that converted point is what the
        // animation heads for.
        val converted = tileCam.convertNearLocation(location)
        val mapCenter = PointF(tileCam.getCenterPixelX(), tileCam.getCenterPixelY())
        val targetScreen = tileCam.worldToClient(converted)
        val dx = mapCenter.x - targetScreen.x
        val dy = mapCenter.y - targetScreen.y
        // The screen distance to the target is divided by the screen diagonal and truncated, so
        // speed counts whole screen diagonals.
        val distance = kotlin.math.sqrt((dy * dy + dx * dx).toDouble()).toFloat()
        val widthSq = tileCam.getClientWidth().toDouble().pow(2.0)
        val heightSq = tileCam.getClientHeight().toDouble().pow(2.0)
        val divisor = kotlin.math.sqrt(heightSq + widthSq).toFloat()
        val speed = (distance / divisor).toInt()
        // A target 3.5 diagonals away gives speed 3 and 667 ms, while anything within two
        // diagonals gives speed 1 or 0 and 367 ms.
        val duration = if (speed >= 200) {
            3000
        } else if (speed > 100) {
            1500
        } else if (speed > 10) {
            1200
        } else if (speed > 1) {
            667
        } else {
            367
        }
        val option = AnimationOption(
            duration.toLong(),
            AnimationOption.AnimationType.IN_OUT
        )
        val anim = AnimationFactory.createLocationAnimation(
            camera.tileCamera.getLocation(), converted, option, locationChangeCallback, callback
        )
        // The MAP_LOCATION group lets updateUserLocation cancel this move when tracking takes over
        // the camera.
        anim.group = AnimationGroup.MAP_LOCATION
        animationQueues.start(anim)
    }

    fun setCenterOffset(x: Float, y: Float, animate: Boolean) {
        val camera = this.camera
        // The offsets are applied at once, Y first and then X, and the map is marked changed.
        if (!animate) {
            camera.offsetRatioY = y
            camera.applyOffsetY()
            camera.offsetRatioX = x
            camera.applyOffsetX()
            this.mapChanged = true
            return
        }
        val curPos = PointF(camera.offsetRatioX, camera.offsetRatioY)
        val targetPos = PointF(x, y)
        val anim = PointAnimation(curPos, targetPos)
        anim.setDuration(500)
        anim.clock = FileUtils()
        anim.listener3 = this.panCallback
        anim.listener = null
        // Runs on the user queue in the NORMAL_CENTER_OFFSET group, which setTrackingMode cancels
        // before it resets the offsets.
        anim.group = AnimationGroup.NORMAL_CENTER_OFFSET
        userAnimationQueues.start(anim)
    }

    fun setCustomPalette(palette: String) {
        var renderer = this.mapEngine.glContext.getMapRenderer()!!
        val current = synchronized(renderer) {
            renderer.paletteManager.getCustomPalette()
        }
        // Returns early when the name already matches. The check is repeated under the renderer's
        // monitor before the name is set.
        if (current.equals(palette)) {
            return
        }
        renderer = this.mapEngine.glContext.getMapRenderer()!!
        synchronized(renderer) {
            val currentPalette = renderer.paletteManager.getCustomPalette()
            if (!TextUtils.equals(palette, currentPalette)) {
                renderer.paletteManager.setCustomPaletteName(palette)
            }
        }
    }

    fun setDirection(direction: Float, anchor: HighwayNaviParams?, animate: Boolean) {
        val camera = this.camera
        if (!animate) {
            // With an anchor, the anchor stays at the same ground point on screen. The method
            // records the anchor's ground position, rotates, finds which world point now lies
            // there, and shifts the center by the difference.
            if (anchor == null) {
                camera.tileCamera.setDirection(direction)
            } else {
                val tileCam = camera.tileCamera
                val anchorWorld = anchor.location
                val groundPos = tileCam.worldToGround(anchorWorld)
                camera.tileCamera.setDirection(direction)
                val postRot = tileCam.groundToWorld(groundPos.x, groundPos.y)
                val oldLocation = tileCam.getLocation()
                val diffY = oldLocation.y - postRot.y
                val diffX = oldLocation.x - postRot.x
                // The constructor receives y first and then x.
                camera.setLocation(NTGeoLocation(diffY + anchorWorld.y, diffX + anchorWorld.x))
            }
            this.mapChanged = true
            return
        }
        // The animated path runs 500 ms with ease-in-out on the MAP_DIRECTION group. Each frame
        // goes through directionChangeCallback without the anchor.
        val option = AnimationOption(
            500,
            AnimationOption.AnimationType.IN_OUT
        )
        val anim = AnimationFactory.createAngleAnimation(
            camera.tileCamera.getDirection(), direction, option, directionChangeCallback
        )
        anim.group = AnimationGroup.MAP_DIRECTION
        animationQueues.start(anim)
    }

    fun setPalette(displayMode: MapDisplayMode?, dayNightMode: DayNightMode?) {
        val renderer = this.mapEngine.glContext.getMapRenderer()!!
        synchronized(renderer) {
            // Does nothing if either mode is null or if both modes match the renderer's current
            // modes.
            if (displayMode == null || dayNightMode == null) {
                return
            }
            if (renderer.displayMode != displayMode || renderer.dayNightMode != dayNightMode) {
                renderer.displayMode = displayMode
                renderer.dayNightMode = dayNightMode
                // Automatic mode clears any pending refresh, refreshes the palette and attaches
                // the palette layer at its fixed priority. If the layer is already attached it is
                // removed first, so it is never added twice.
                if (dayNightMode === DayNightMode.AUTOMATIC) {
                    renderer.pendingRefresh = null
                    renderer.refreshPalette()
                    if (renderer.layerAttached) {
                        renderer.layerManager.removeLayer(renderer.paletteLayer)
                        renderer.layerAttached = false
                    }
                    renderer.layerManager.addLayer(renderer.paletteLayer, MapRenderer.PALETTE_LAYER_PRIORITY)
                    renderer.layerAttached = true
                } else {
                    // A fixed mode detaches the palette layer and applies the chosen display and
                    // day/night pair directly.
                    if (renderer.layerAttached) {
                        renderer.layerManager.removeLayer(renderer.paletteLayer)
                        renderer.layerAttached = false
                    }
                    renderer.applyPaletteMode(renderer.displayMode, renderer.dayNightMode)
                }
            }
        }
    }

    fun setPolarAngle(angle: Float) {
        // Kotlin's % keeps the sign of the dividend, so negatives need the extra 360: -30 becomes
        // 330, and 725 becomes 5.
        val remainder = angle % 360.0f
        val normalized = if (0.0f > remainder) remainder + 360.0f else remainder
        this.camera.tileCamera.setPolar(normalized)
        this.mapChanged = true
    }

    fun setTilt(tilt: Float, animate: Boolean) {
        val camera = this.camera
        if (!animate) {
            camera.setTilt(tilt)
            this.mapChanged = true
            return
        }
        // Animates from the tile camera's tilt over 500 ms on the MAP_TILT group. Each frame
        // applies through tiltChangeCallback.
        val from = camera.tileCamera.getTilt()
        val tiltAnim = DoubleAnimation(from.toDouble(), tilt.toDouble())
        tiltAnim.setDuration(500)
        tiltAnim.clock = FileUtils()
        tiltAnim.listener4 = this.tiltChangeCallback
        tiltAnim.listener = null
        tiltAnim.group = AnimationGroup.MAP_TILT
        animationQueues.start(tiltAnim)
    }

    fun setTrackingMode(mode: TrackingMode, animate: Boolean) {
        val tracking = this.trackingState
        // Repeating the current mode returns early, so the listener is not called and the user
        // location is not re-animated.
        if (tracking.mode === mode) {
            return
        }
        if (mode === TrackingMode.FOLLOW || mode === TrackingMode.FOLLOW_HEADINGUP || mode === TrackingMode.FOLLOW_NORTHING) {
            this.resumeRendering()
        }
        tracking.mode = mode
        if (mode === TrackingMode.NONE) {
            val cam = this.camera
            // With clearScrollOffset set, leaving tracking removes the center offset without a
            // visible jump. The method finds the world point at the client center, zeroes the
            // offsets and moves the camera onto that point.
            if (cam.clearScrollOffset) {
                val group = AnimationGroup.NORMAL_CENTER_OFFSET
                userAnimationQueues.cancelGroup(group)
                // Compute center location and reset offsets
                val w = clientWidth
                val h = cam.tileCamera.getClientHeight()
                // The percentage term is always zero, so these are simply half the width and half
                // the height.
                val offX = w / 2.0f + w / 2.0f * 0.0f / 100.0f
                val offY = h / 2.0f + h / 2.0f * 0.0f / 100.0f
                val center = cam.tileCamera.groundToWorld(offX, offY)
                // Returns at once, because the mode was already set to NONE above.
                setTrackingMode(TrackingMode.NONE, false)
                setCenterOffset(0.0f, 0.0f, false)
                moveToLocation(center, false, null)
            }
        }
        // Re-applies the current tracked state under the new mode, so the camera snaps or animates
        // to it straight away.
        val currentState = tracking.currentState()
        updateUserLocation(currentState, animate)
        val runnable = object : Runnable {
            override fun run() {
                val lst = trackingListener
                if (lst != null) {
                    lst.onChangeTrackingMode(mode)
                }
            }
        }
        this.handler.post(runnable)
    }

    fun updateUserLocation(state: UserLocation, animate: Boolean) {
        val tracking = this.trackingState
        // Cancels any previous camera and marker animations, and the NORMAL_USERLOCATION group,
        // before building new ones, so tracking updates never overlap.
        val previousCameraAnimation = tracking.locationAnimation
        if (previousCameraAnimation != null) {
            previousCameraAnimation.cancel()
        }
        val previousMarkerAnimation = tracking.markerAnimation
        if (previousMarkerAnimation != null) {
            previousMarkerAnimation.cancel()
        }
        val scheduler = this.userAnimationQueues
        val group = AnimationGroup.NORMAL_USERLOCATION
        scheduler.cancelGroup(group)
        // Animated updates last tracking.duration ms, 600 unless changed; otherwise they last zero
        // ms. Both use linear timing so consecutive fixes join smoothly.
        val duration = if (animate) tracking.duration else 0
        val option = AnimationOption(duration.toLong(), AnimationOption.AnimationType.LINEAR)
        val cameraAnimation = AnimationSet()
        val emptyLocation = UserLocation.NO_LOCATION
        val noLocation = state.location.equals(emptyLocation)
        val hasDirection = state.direction != Float.MIN_VALUE
        val hasSpeed = state.speed != Float.MIN_VALUE
        // The mode ordinal picks the camera behaviour. Ordinal 1 follows the location only,
        // ordinal 2 follows the location and the state's heading, and ordinal 3 follows the
        // location and turns the direction to 0. Any other ordinal adds no camera animation.
        val ordinal = tracking.mode.ordinal
        val runner = this.animationQueues
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (!noLocation) {
                        val locationAnim = AnimationFactory.createLocationAnimation(getLocation(), state.location, option, locationChangeCallback, null)
                        // Each camera child cancels the matching group on the camera queue, so a
                        // move or turn started by a caller stops when tracking takes over.
                        runner.cancelGroup(AnimationGroup.MAP_LOCATION)
                        cameraAnimation.addChild(locationAnim)
                    }
                    if (hasDirection) {
                        val directionAnim = AnimationFactory.createAngleAnimation(camera.tileCamera.getDirection(), 0.0f, option, directionChangeCallback)
                        runner.cancelGroup(AnimationGroup.MAP_DIRECTION)
                        cameraAnimation.addChild(directionAnim)
                    }
                }
            } else {
                if (!noLocation) {
                    val locationAnim = AnimationFactory.createLocationAnimation(getLocation(), state.location, option, locationChangeCallback, null)
                    runner.cancelGroup(AnimationGroup.MAP_LOCATION)
                    cameraAnimation.addChild(locationAnim)
                }
                if (hasDirection) {
                    val directionAnim = AnimationFactory.createAngleAnimation(camera.tileCamera.getDirection(), state.direction, option, directionChangeCallback)
                    runner.cancelGroup(AnimationGroup.MAP_DIRECTION)
                    cameraAnimation.addChild(directionAnim)
                }
            }
        } else if (!noLocation) {
            val locationAnim = AnimationFactory.createLocationAnimation(getLocation(), state.location, option, locationChangeCallback, null)
            runner.cancelGroup(AnimationGroup.MAP_LOCATION)
            cameraAnimation.addChild(locationAnim)
        }
        // The set is started even when it has no children, so a later call can still cancel it
        // through tracking.locationAnimation.
        cameraAnimation.group = group
        tracking.locationAnimation = cameraAnimation
        scheduler.start(cameraAnimation)

        val markerAnimation = AnimationSet()
        val previous = tracking.currentState()
        // The marker only animates values known both before and after. The first fix, or a fix
        // without a location, moves no marker; the new state is still stored below.
        if (!previous.location.equals(emptyLocation) && !noLocation) {
            val marker = mapEngine.markerLayer.userMarker
            // The marker location animation starts from the marker's current position, or from
            // null when there is no marker.
            markerAnimation.addChild(AnimationFactory.createLocationAnimation(if (marker == null) null else marker.markerLocation, state.location, option, markerLocationCallback, null))
        }
        val previousDirection = previous.direction
        if (previousDirection != Float.MIN_VALUE && hasDirection) {
            markerAnimation.addChild(AnimationFactory.createAngleAnimation(previousDirection, state.direction, option, markerDirectionCallback))
        }
        val previousSpeed = previous.speed
        if (previousSpeed != Float.MIN_VALUE && hasSpeed) {
            markerAnimation.addChild(AnimationFactory.createPositionAnimation(previousSpeed, state.speed, option, markerSpeedCallback))
        }
        markerAnimation.group = AnimationGroup.USER_USERLOCATION
        tracking.markerAnimation = markerAnimation
        scheduler.start(markerAnimation)
        // The state is stored last, so the marker animations above compare against the previous
        // fix.
        tracking.updateState(state)
        this.mapChanged = true
    }

    fun setZoom(zoom: Float, anchor: HighwayNaviParams?, animate: Boolean) {
        val camera = this.camera
        if (!animate) {
            // An anchor is handled as in setDirection: the anchor point keeps its screen position
            // while the zoom changes.
            if (anchor == null) {
                camera.setZoom(zoom)
            } else {
                val tileCam = camera.tileCamera
                val anchorWorld = anchor.location
                val groundPos = tileCam.worldToGround(anchorWorld)
                camera.setZoom(zoom)
                val postZoom = tileCam.groundToWorld(groundPos.x, groundPos.y)
                val oldLocation = tileCam.getLocation()
                camera.setLocation(NTGeoLocation(oldLocation.y - postZoom.y + anchorWorld.y, oldLocation.x - postZoom.x + anchorWorld.x))
            }
            this.mapChanged = true
            return
        }
        // Duration is 60 ms per zoom level, with at least 367 ms. A change of 2 levels gives 120,
        // raised to 367 ms, and a change of 10 levels gives 600 ms.
        val steps = (abs(camera.tileCamera.currentZoom() - zoom) * 60.0f).toInt()
        val duration: Long = if (steps < 367) 367 else steps.toLong()
        val from = camera.tileCamera.currentZoom()
        // The anchor goes to ZoomAnimationListener instead of zoomChangeCallback.
        val listener = ZoomAnimationListener(this, anchor)
        val zoomAnim = DoubleAnimation(from.toDouble(), zoom.toDouble())
        zoomAnim.setDuration(duration)
        zoomAnim.clock = FileUtils()
        zoomAnim.listener4 = listener
        zoomAnim.listener = null
        zoomAnim.group = AnimationGroup.MAP_ZOOM
        animationQueues.start(zoomAnim)
    }

    /**
     * Cancels and removes only camera-queue animations; user-location, marker and center-offset
     * animations keep running.
     */
    fun cancelAnimations() {
        val animations = animationQueues.animations
        for (animation in animations) {
            animation.cancel()
            animations.remove(animation)
        }
    }

    fun unlock() {
        this.mapLock.unlock()
    }

    /** Holds the map lock around a gesture's camera changes; endUpdate releases it. */
    fun beginUpdate() = lock()

    fun endUpdate() = unlock()

    /**
     * Runs once per frame in this order: fling step, camera animations, user animations, then
     * engine push. Animation callbacks therefore set mapChanged before it is read.
     */
    fun update(time: Long): Boolean {
        mapView.stepFling()
        val animations = animationQueues.animations
        for (animation in animations) {
            animation.update(time)
            // Finished animations leave the queue in the same pass that ran their last frame.
            if (animation.finished) {
                animations.remove(animation)
            }
        }
        val userAnimations = userAnimationQueues.animations
        for (animation in userAnimations) {
            (animation as Animation2).update(time)
            if (animation.finished) {
                userAnimations.remove(animation)
            }
        }
        val changed = mapChanged
        if (changed) {
            val tileCamera = camera.tileCamera
            val eng = mapEngine
            // The engine gets the updated tile camera, and cameraUpdated tells it the view has
            // moved.
            eng.cameraHolder.update(tileCamera)
            eng.cameraUpdated = true
            val listener = mapPositionListener
            if (listener != null) {
                // The position is taken now, so the listener receives this frame's values even
                // though it runs later on the main thread.
                val position = getMapPosition()
                handler.post(object : Runnable {
                    override fun run() {
                        listener.onChangeMapPosition(position)
                    }
                })
            }
        }
        // Cleared whether or not anything changed; the return value tells the caller if a redraw
        // is needed.
        mapChanged = false
        return changed
    }

    fun zoomIn(anchor: HighwayNaviParams?) {
        val camera = this.camera
        val zoom = camera.zoomLevel()
        val baseZoom = zoom.toInt()
        // A fraction of 0.75 or more skips one extra level, so 8.8 animates to zoomAtIndex(10) and
        // 8.5 to zoomAtIndex(9), keeping the anchor fixed.
        setZoom(camera.zoomAtIndex((if (zoom % 1.0f >= 0.75) baseZoom + 2 else baseZoom + 1).toFloat()), anchor, true)
    }

    /**
     * One zoom step out, the mirror of zoomIn: a fraction of 0.25 or less above a level
     * skips one extra level, so 8.2 gives 7 while 8.5 gives 8.
     */
    fun zoomOut(anchor: HighwayNaviParams?) {
        val zoom = this.camera.zoomLevel()
        // For a whole zoom such as 8.0 the ceiling is 8 and the difference is 0, so the target is
        // 7.
        val baseZoom = Math.ceil(zoom.toDouble()).toInt()
        setZoom(camera.zoomAtIndex((if (baseZoom - zoom >= 0.75) baseZoom - 2 else baseZoom - 1).toFloat()), anchor, true)
    }

    /**
     * Works out the same target as zoomIn, but also animates the center to the anchor over 500 ms.
     * Direction, tilt and polar are left unset so they do not change.
     */
    fun zoomInAt(anchor: HighwayNaviParams) {
        val zoom = this.camera.zoomLevel()
        val baseZoom = zoom.toInt()
        val targetZoom = if (zoom % 1.0f >= 0.75) baseZoom + 2 else baseZoom + 1
        val option = AnimationOption(500L, AnimationOption.AnimationType.IN_OUT)
        val anchorWorld = anchor.location
        val location = NTGeoLocation(anchorWorld)
        val position = MapPosition()
        position.location = NTGeoLocation(location)
        position.zoom = targetZoom.toFloat()
        position.direction = Float.MIN_VALUE
        position.tilt = Float.MIN_VALUE
        position.polar = Float.MIN_VALUE
        animateToPosition(position, option, null)
    }
}
