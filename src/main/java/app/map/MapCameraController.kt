/*
 * Gives the map screens one object for changing a MapController (mapCore): it adds and removes
 * markers, routes, overlays, swept paths and guide arrows, stores listeners and display settings,
 * and moves the camera. Most camera calls follow one order: take mapCore's lock, stop running
 * motion with cancelMotion, adjust the tracking mode where the move requires it, hand the target
 * to mapCore, then unlock. getPositionFromRegion works out, without moving anything, the position
 * that fits a region into the screen area left by margins and padding, and zoomToBounds animates
 * to that position. Most layer edits are made under the layer's monitor or lock and then flag a
 * redraw through requestRender, a dirty flag, invalidate or mapChanged.
 */
package app.map

import blink.MapRenderer
import android.graphics.Bitmap
import android.graphics.PointF
import animation.AnimationGroup
import animation.AnimationOption
import app.holder.ComponentHolder
import app.holder.SweptPath
import arrow.ArrowFeature
import app.util4.CameraOptions
import app.util4.CameraState
import mapcore.MyLocationData
import app.util4.LetteringMargin
import app.util4.MapMargin
import app.util4.MapPosition
import region.MapRegion
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.render.layer.marker.AbstractMarker
import com.sysazo.components.map3.render.manager.annotationalongline.NTAnnotationAlongLineManager
import com.sysazo.components.map3.render.manager.annotationpoi.NTAnnotationPOIManager
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureErrorType
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureManager
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePolygonInfo
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringCondition
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoCondition
import com.sysazo.components.map3.render.ndk.NTNvCamera
import kotlin.math.ceil
import java.util.Date
import com.google.gson.JsonObject
import map.overlay.ViewOverlayItem
import mapoverlay.MapViewOverlay
import map.traffic.AnchorPosition
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import map.traffic.TrackingMode
import route.BaseRouteLayer

/**
 * Keeps only a few settings of its own (trafficTimeListener, isTrafficTimeStampEnabled, lifeCycle,
 * layerManager). Everything else is read from or written to mapCore and its mapEngine.
 */
class MapCameraController(val mapCore: MapController) {

    /**
     * Adds the marker to the engine's marker layer. No listener is registered and no redraw is
     * requested here.
     */
    fun addMarkerListener(marker: Marker) {
        mapCore.mapEngine.markerLayer.addMarker(marker)
    }

    /**
     * Takes the marker off the engine's marker layer. This is the counterpart of
     * addMarkerListener.
     */
    fun removeMarkerListener(marker: Marker) {
        mapCore.mapEngine.markerLayer.removeMarker(marker)
    }


    fun addRoute(route: BaseRouteLayer) {
        // The !! throws when the context has no route renderer, so routes can only be added once
        // that renderer exists.
        val holder = mapCore.mapEngine.glContext.getRouteRenderer()!!
        val localRouteLayer = holder.routeLayer
        // The listener is set and the route added inside one synchronized block on the layer, so
        // other code that locks the layer sees both changes or neither.
        synchronized(localRouteLayer) {
            route.setListener(localRouteLayer.settingsListener)
            localRouteLayer.routes.add(route)
        }
        // A new frame is requested and the route layer is marked dirty, so the next frame picks up
        // the change.
        holder.glContext.mapCamera.requestRender()
        localRouteLayer.dirty = true
    }

    fun removeRoute(route: BaseRouteLayer) {
        val holder = mapCore.mapEngine.glContext.getRouteRenderer()!!
        val layer = holder.routeLayer
        synchronized(layer) {
            // A route is moved to staleRoutes only when it was really in routes. An unknown route
            // changes no list, but a render is still requested and dirty is still set.
            if (layer.routes.remove(route)) {
                layer.staleRoutes.add(route)
            }
        }
        holder.glContext.mapCamera.requestRender()
        layer.dirty = true
    }


    fun addOverlayUi(overlayUi: ViewOverlayItem) {
        val layer = mapCore.mapEngine.overlayLayer

        // The item is queued on pendingItems, gets a ComponentHolder for this layer as its
        // parentLayer, and the refresh is requested, all under the layer's monitor.
        synchronized(layer) {
            layer.pendingItems.add(overlayUi)
            val holder = ComponentHolder(layer)
            overlayUi.parentLayer = holder
            layer.requestRefresh()
        }
    }

    /**
     * Shows the overlay's view over the map through a ViewOverlayItem, anchored at the overlay's
     * layout gravity with its left, right and bottom margins (the overlay layer has no top
     * margin). Each invalidate of the overlay copies its view and placement into the item again,
     * so the view's texture is rebuilt on the next frame.
     */
    fun addOverlay(overlay: MapViewOverlay) {
        val item = ViewOverlayItem(overlay.context)
        // The gravity is mapped by constant name, so every overlay gravity needs an AnchorPosition
        // constant with the same name. A null view leaves the item's current view in place.
        val update: () -> Unit = {
            item.anchor = AnchorPosition.valueOf(overlay.layoutGravity.name)
            item.leftMargin = overlay.marginLeft
            item.setRightMargin(overlay.marginRight)
            item.setBottomMargin(overlay.marginBottom)
            overlay.view?.let { item.setView(it) }
        }
        // Runs once here so the item is configured before it reaches the layer.
        update()
        // Replaces any earlier onInvalidate on this overlay, so only the newest item follows it.
        overlay.onInvalidate = update
        addOverlayUi(item)
    }

    fun addSweptPath(sweptPath: SweptPath) {
        val overlay = mapCore.mapEngine.sweptPathOverlay
        val holder = ComponentHolder(overlay)
        // The holder is set before the path joins the list, so it is ready as soon as the path can
        // be seen there.
        sweptPath.holder = holder

        val lock = overlay.lock
        lock.lock()
        try {
            overlay.sweptPaths.add(sweptPath)
        } finally {
            lock.unlock()
        }

        overlay.invalidate()
    }

    /**
     * Puts the feature's guide arrow on the map's guide layer, under the layer's lock, as the
     * route overlay adds its arrow, and marks the map changed so it gets drawn.
     */
    fun addArrowFeature(feature: ArrowFeature) {
        val guideLayer = mapCore.mapEngine.guideLayer
        val arrow = feature.guideArrow
        synchronized(guideLayer) {
            guideLayer.arrows.add(arrow)
            // The arrow takes the layer's holder as its options, inside the same lock as the add.
            arrow.options = guideLayer.holder
        }
        mapCore.mapChanged = true
    }

    /** Takes the feature's guide arrow off the guide layer; the caller then releases it. */
    fun removeArrowFeature(feature: ArrowFeature) {
        val guideLayer = mapCore.mapEngine.guideLayer
        synchronized(guideLayer) {
            guideLayer.arrows.remove(feature.guideArrow)
        }
        mapCore.mapChanged = true
    }


    fun setStringRatio(strRatio: Float) {
        val context = mapCore.mapEngine.glContext
        // The same ratio goes to up to three managers. A manager the context lacks is skipped
        // through the safe calls.
        context.getMapAnnotationManager()?.changeStringRatio(strRatio)
        (context.managers["NTAnnotationAlongLineManager"] as NTAnnotationAlongLineManager?)?.changeStringRatio(strRatio)
        (context.managers["NTAnnotationPOIManager"] as NTAnnotationPOIManager?)?.changeStringRatio(strRatio)
    }

    fun getTrackingMode(): TrackingMode {
        return mapCore.trackingState.mode
    }

    /**
     * The listener is stored on mapCore, and passing null clears it.
     */
    fun setTrackingModeListener(listener: TrackingModeListener?) {
        mapCore.trackingListener = listener
    }

    fun setMapPositionListener(listener: MapPositionListener?) {
        mapCore.mapPositionListener = listener
    }

    /** The map's copyright set goes to mapCore.mapEventListener (see ResultDispatcher). */
    fun setCopyrightListener(listener: SelectionCallback?) {
        mapCore.mapEventListener = listener
    }

    /**
     * Hears the time of the traffic data shown. The traffic info manager reports it through the
     * callback that TrafficLayer registers, whose layer reaches this controller by getNTMap().
     */
    private var trafficTimeListener: TrafficTimeListener? = null

    fun setTrafficTimeListener(listener: TrafficTimeListener?) {
        trafficTimeListener = listener
    }

    fun getTrafficTimeListener(): TrafficTimeListener? = trafficTimeListener

    /**
     * Whether the map shows the time of its traffic information (the car map switches it on with
     * the traffic layer). The time itself reaches trafficTimeListener.
     */
    var isTrafficTimeStampEnabled: Boolean = false
        private set

    /**
     * Nothing in this class sets the flag back to false, so once it is enabled it stays on for
     * this controller.
     */
    fun enableTrafficTimeStamp() {
        isTrafficTimeStampEnabled = true
    }

    /** The map's life-cycle setting (MapSettingRepository.getLifeCycleSetting), kept here. */
    var lifeCycle: Int = 0
        private set

    /**
     * Stored as given, with no range check.
     */
    fun setLifeCycle(value: Int) {
        lifeCycle = value
    }

    fun getMapPosition(): MapPosition {
        return mapCore.getMapPosition()
    }

    /** The zoom on the same scale setZoomLevel and MapPosition.zoom take. */
    fun getZoom(): Float {
        return mapCore.camera.zoomLevel()
    }

    fun getCenterLocation(): NTGeoLocation {
        return mapCore.getLocation()
    }

    fun getMapWidth(): Float {
        return mapCore.clientWidth
    }

    /** The centre offsets as setCenterOffset takes them, in percent of half the client size. */
    fun getCenterOffsetX(): Float {
        return mapCore.camera.offsetRatioX
    }

    fun getCenterOffsetY(): Float {
        return mapCore.camera.offsetRatioY
    }

    /** The day/night palette the map draws with now. */
    val paletteMode: DayNightMode
        get() = mapCore.mapEngine.glContext.getMapRenderer()!!.dayNightMode ?: MapRenderer.DEFAULT_DAY_NIGHT_MODE

    fun setPaletteTypeMode(displayMode: MapDisplayMode, dayNightMode: DayNightMode) {
        mapCore.setPalette(displayMode, dayNightMode)
    }

    fun setEnableGesture(enabled: Boolean) {
        mapCore.mapView.setTouchEnabled(enabled)
    }

    /** Turns pinch and double-tap zoom on or off; the other gestures stay as they are. */
    fun setZoomGesture(enabled: Boolean) {
        mapCore.mapView.setTouchZoomEnabled(enabled)
    }

    /**
     * Switches the scale bar on and sets mapChanged so it gets drawn. This class has no call that
     * switches it off.
     */
    fun enableScaleView() {
        mapCore.mapEngine.scaleBarOverlay.setEnabled(true)
        mapCore.mapChanged = true
    }

    /**
     * Does nothing when the context has no lettering manager. The same holds for showTrafficInfo,
     * refreshElnoRixLettering and redrawElnoRix.
     */
    fun addElnoRixCondition(condition: NTElnoRixLetteringCondition) {
        mapCore.mapEngine.glContext.getElnoRixLetteringManager()?.setCondition(condition)
    }

    fun showTrafficInfo(condition: NTTrafficInfoCondition) {
        mapCore.mapEngine.glContext.getTrafficInfoManager()?.setCondition(condition)
    }

    /** Stops the engine's managers; nothing is drawn until the map starts again. */
    fun stopRendering() {
        mapCore.mapEngine.stop()
    }

    /**
     * Destroys the engine that every other method here reaches through mapCore.mapEngine.
     */
    fun release() {
        mapCore.mapEngine.destroy()
    }

    fun refreshElnoRixLettering() {
        val letteringManager = mapCore.mapEngine.glContext.getElnoRixLetteringManager()
        letteringManager?.refresh()
    }

    fun moveToMapPosition(
        target: MapPosition,
        animation: AnimationOption?,
        callback: CameraAnimationCallback?

    ) {
        val controller = this.mapCore
        controller.lock()
        // Stops running animations first, so the new move does not compete with an old one.
        cancelMotion()

        // Tracking changes only when it is on. A target with a location turns it off (NONE). A
        // target with no location but with a direction turns it to FOLLOW, because Float.MIN_VALUE
        // marks a direction that is not set. A target with neither leaves the mode as it is. For
        // example, in FOLLOW a target with location null and direction 90 stays FOLLOW.
        if (controller.trackingState.mode !== TrackingMode.NONE) {
            if (target.location != null) {
                controller.setTrackingMode(TrackingMode.NONE, false)
            } else if (target.direction != Float.MIN_VALUE) {
                controller.setTrackingMode(TrackingMode.FOLLOW, false)
            }
        }

        controller.animateToPosition(target, animation, callback)
        controller.unlock()
    }

    /**
     * The camera position that fits [bounds] inside the margins and padding of [options], as
     * zoomToBounds moves to; the camera itself does not move. Without bounds, the current
     * position.
     */
    fun getPositionFromRegion(bounds: MapRegion?, options: CameraOptions?): MapPosition {
        // With no bounds, options are ignored and the current position is returned.
        if (bounds == null) {
            return getMapPosition()
        }
        val controller = this.mapCore
        val cameraHelper = controller.camera

        val center = bounds.center
        val span = bounds.span
        // The live tile camera supplies the client size, direction, tilt and tile size. The zoom
        // table gives the allowed range of tile zoom levels from maxIndex down to minIndex.
        val baseCamera: NTNvCamera = cameraHelper.tileCamera
        var direction = baseCamera.direction
        var tilt = baseCamera.tilt
        val zoomLevels = cameraHelper.zoomTable
        var maxZoom = zoomLevels[cameraHelper.maxIndex]
        var minZoom = zoomLevels[cameraHelper.minIndex]

        var location: NTGeoLocation = center
        var hasLocation = false
        var resetCenterOffset = false
        var margin: LetteringMargin? = null
        var padding: MapMargin? = null
        // Options can replace the target location, which sets hasLocation and so skips the
        // centring shift further down. They can also replace direction and tilt unless those hold
        // the Float.MIN_VALUE "unset" mark, and they supply margin, padding and the centre-offset
        // reset.
        if (options != null) {
            val optionLocation = options.location
            if (optionLocation != null) {
                location = optionLocation
                hasLocation = true
            }

            if (options.direction != Float.MIN_VALUE) {
                direction = options.direction
            }

            if (options.tilt != Float.MIN_VALUE) {
                tilt = options.tilt
            }

            margin = options.margin
            padding = options.padding
            resetCenterOffset = options.centerOffset
        }

        var left: Float
        var right: Float
        var top: Float
        var bottom: Float
        // Each side's inset is margin plus padding. For example, a left margin of 20 and a left
        // padding of 10 give left = 30.
        if (margin != null) {
            left = 0.0f + margin.left
            right = 0.0f + margin.right
            top = 0.0f + margin.top
            bottom = 0.0f + margin.bottom
        } else {
            top = 0.0f
            bottom = 0.0f
            left = 0.0f
            right = 0.0f
        }
        if (padding != null) {
            left += padding.left
            right += padding.right
            top += padding.top
            bottom += padding.bottom
        }

        // Camera sized to the area left inside the margins, used to find the zoom that fits the bounds
        val fitCamera = NTNvCamera()
        // The fit camera sees only the screen inside the insets. For example, a client width of
        // 1080 with left 30 and right 50 gives a width of 1000. toInt drops any fraction.
        fitCamera.setClientSize((baseCamera.clientWidth - (left + right)).toInt(), (baseCamera.clientHeight - (top + bottom)).toInt())
        fitCamera.setLocation(location)
        fitCamera.setDirection(direction)
        fitCamera.setTilt(tilt)
        fitCamera.setTileSize(baseCamera.tileSize)
        if (resetCenterOffset) {
            fitCamera.setOffsetCenter(0.0f, 0.0f)
        }

        // The four corners come from the centre plus or minus half the span. For example, a centre
        // latitude of 35.0 with a latitude span of 0.2 gives a top of 35.1 and a bottom of 34.9.
        val topLeft = NTGeoLocation(
            span.latitude / 2.0 + center.latitude,
            center.longitude - span.longitude / 2.0
        )
        val topRight = NTGeoLocation(
            span.latitude / 2.0 + center.latitude,
            span.longitude / 2.0 + center.longitude
        )
        val bottomLeft = NTGeoLocation(
            center.latitude - span.latitude / 2.0,
            center.longitude - span.longitude / 2.0
        )
        val bottomRight = NTGeoLocation(
            center.latitude - span.latitude / 2.0,
            span.longitude / 2.0 + center.longitude
        )

        // Walk down from the maximum zoom level, then refine in 0.01 steps within the first level that fits
        var zoomLevel = ceil(maxZoom).toInt()
        // Stays 0 when no whole level between maxZoom and minZoom shows all four corners.
        var fitZoom = 0.0f
        while (true) {
            val level = zoomLevel.toFloat()
            // Stops once the level drops below minZoom. The negated test also stops on NaN.
            if (!(level >= minZoom)) {
                break
            }
            fitCamera.setScaleInfoByTileZoomLevel(level, 2)
            if (fitCamera.isLocationInView(topLeft) && fitCamera.isLocationInView(topRight)
                && fitCamera.isLocationInView(bottomLeft) && fitCamera.isLocationInView(bottomRight)
            ) {
                // The first candidate is the level itself, which already fits. Each 0.01 step is
                // kept while all corners stay in view. For example, if 15 fits and 15.37 first
                // loses a corner, fitZoom ends at about 15.36. Because of float accumulation the
                // loop runs about 100 steps.
                var step = 0.0f
                while (step <= 1.0f) {
                    val candidate = level + step
                    fitCamera.setScaleInfoByTileZoomLevel(candidate, 2)
                    if (!fitCamera.isLocationInView(topLeft) || !fitCamera.isLocationInView(topRight)
                        || !fitCamera.isLocationInView(bottomLeft) || !fitCamera.isLocationInView(bottomRight)
                    ) {
                        break
                    }
                    step += 0.01f
                    fitZoom = candidate
                }
                break
            }
            zoomLevel--
        }

        // The native camera is freed explicitly once the zoom is known.
        fitCamera.destroy()
        // These two tests clamp the result into the table's range. maxZoom becomes min(fitZoom,
        // maxZoom), and minZoom then becomes the larger of that value and the old minZoom. From
        // here on minZoom holds the chosen tile zoom. For example, with a range of 4 to 20, a
        // fitZoom of 15.36 gives 15.36, a fitZoom of 20.5 gives 20, and a fitZoom of 0 gives 4.
        if (!(fitZoom >= maxZoom)) {
            maxZoom = fitZoom
        }
        if (!(maxZoom <= minZoom)) {
            minZoom = maxZoom
        }

        if (!hasLocation) {
            // Shift the center so that the bounds are centered within the area left inside the margins
            val offsetCamera = NTNvCamera()
            offsetCamera.set(baseCamera)
            offsetCamera.setLocation(location)
            offsetCamera.setScaleInfoByTileZoomLevel(minZoom, 2)
            offsetCamera.setDirection(direction)
            offsetCamera.setTilt(tilt)
            if (resetCenterOffset) {
                offsetCamera.setOffsetCenter(0.0f, 0.0f)
            }

            // The inset area's centre in screen pixels. For example, a width of 1000 with left 100
            // and right 0 gives 550, which is 50 px right of the screen middle.
            val centerX = (baseCamera.clientWidth - right + left) / 2.0f
            val centerY = (baseCamera.clientHeight - bottom + top) / 2.0f
            val marginCenter: NTGeoLocation = offsetCamera.clientToWorld(PointF(centerX, centerY))
            val cameraLocation: NTGeoLocation = offsetCamera.location
            // The difference between the bounds centre and the world point under the inset centre,
            // in millisecond units. Adding it to the camera location puts the bounds centre under
            // the inset area's centre.
            val latitudeDiff = location.latitudeMillSec - marginCenter.latitudeMillSec
            val longitudeDiff = location.longitudeMillSec - marginCenter.longitudeMillSec
            // Destroyed only after every value needed from it has been read.
            offsetCamera.destroy()
            location = NTGeoLocation(
                cameraLocation.latitudeMillSec + latitudeDiff,
                cameraLocation.longitudeMillSec + longitudeDiff
            )
        }

        val targetLocation = NTGeoLocation(location)
        // Converts the chosen tile zoom level to the zoom scale that MapPosition uses.
        // Float.MIN_VALUE leaves scale unset.
        val zoom = cameraHelper.tileZoomLevelToZoom(minZoom)
        var position = MapPosition()
        position.location = NTGeoLocation(targetLocation)
        position.zoom = zoom
        position.direction = direction
        position.tilt = tilt
        position.scale = Float.MIN_VALUE

        if (options != null) {
            val optionPosition = options.position
            // options.position replaces the computed result only when the converted zoom is at
            // most cameraHelper.minIndex. In every other case it is ignored.
            if (optionPosition != null && zoom <= cameraHelper.minIndex) {
                position = optionPosition
            }
        }

        return position
    }

    fun zoomToBounds(
        bounds: MapRegion,
        options: CameraOptions?,
        animate: Boolean,
        callback: CameraAnimationCallback?
    ) {
        val controller = this.mapCore
        controller.lock()
        cancelMotion()
        // Unlike moveToMapPosition, tracking is always turned off here, whatever the options say.
        controller.setTrackingMode(TrackingMode.NONE, false)
        val position = getPositionFromRegion(bounds, options)

        // Animated moves use AnimationOption(500, IN_OUT). Otherwise null is passed on to
        // animateToPosition as the animation.
        val animation: AnimationOption? = if (animate) {
            AnimationOption(500, AnimationOption.AnimationType.IN_OUT)
        } else {
            null
        }

        controller.animateToPosition(position, animation, callback)
        controller.unlock()
    }

    /**
     * Stops running motion and sets the tilt under the lock. The tracking mode is left unchanged.
     */
    fun setTilt(tilt: Float, animate: Boolean) {
        mapCore.lock()
        this.cancelMotion()
        mapCore.setTilt(tilt, animate)
        mapCore.unlock()
    }

    /** One zoom step in, animated (MapController.zoomIn). */
    fun zoomIn() {
        mapCore.lock()
        this.cancelMotion()
        mapCore.zoomIn(null)
        mapCore.unlock()
    }

    /** One zoom step out, animated (MapController.animateZoomToNearestLevel). */
    fun zoomOut() {
        mapCore.lock()
        this.cancelMotion()
        mapCore.animateZoomToNearestLevel()
        mapCore.unlock()
    }

    /** Before a drag capture starts, the camera's running motion stops, so the traced line stays where it is drawn. */
    fun prepareCaptureDrag() = cancelMotion()

    /**
     * cancelMotion is also called by methods that already hold mapCore's lock, so they rely on
     * that lock being re-entrant. After the animations are cancelled, rendering is resumed.
     */
    fun cancelMotion() {
        mapCore.lock()
        this.mapCore.cancelAnimations()
        this.mapCore.resumeRendering()
        mapCore.unlock()
    }

    fun moveToLocation(location: NTGeoLocation, animate: Boolean, callback: CameraAnimationCallback?) {
        mapCore.lock()
        this.cancelMotion()
        // Tracking is always turned off before the move, so the camera stays at the new location.
        mapCore.setTrackingMode(TrackingMode.NONE, false)
        this.mapCore.moveToLocation(location, animate, callback)
        mapCore.unlock()
    }

    fun setCenterOffset(x: Int, y: Int, animate: Boolean) {
        mapCore.lock()
        val type = AnimationGroup.NORMAL_CENTER_OFFSET
        // Only the centre-offset animation group is cancelled, so zoom or move animations already
        // running carry on. No cancelMotion is called here.
        mapCore.userAnimationQueues.cancelGroup(type)
        this.mapCore.setCenterOffset(x.toFloat(), y.toFloat(), animate)
        mapCore.unlock()
    }

    fun setSelectedMarker(newMarker: AbstractMarker?) {
        val marker = mapCore.mapEngine.markerLayer
        val prevMarker = marker.userMarker
        // The previous user marker is removed from the layer before it is replaced. A null
        // newMarker only clears the previous one.
        if (prevMarker != null) {
            marker.removeMarker(prevMarker)
        }

        marker.userMarker = newMarker
        if (newMarker != null) {
            marker.addMarker(newMarker)
        }

        // After the marker swap, mapCore re-applies the current tracked state without animation.
        // Unlike the camera calls, this method does not take mapCore's lock.
        mapCore.updateUserLocation(mapCore.trackingState.currentState(), false)
    }


    fun setBearing(bearing: Float, animate: Boolean) {
        mapCore.lock()
        cancelMotion()
        // Any active tracking mode is set to FOLLOW before the bearing changes. With NONE, the
        // mode stays NONE.
        if (mapCore.trackingState.mode !== TrackingMode.NONE) {
            mapCore.setTrackingMode(TrackingMode.FOLLOW, false)
        }

        mapCore.setDirection(bearing, null, animate)
        mapCore.unlock()
    }

    fun setTrackingMode(mode: TrackingMode, animate: Boolean) {
        mapCore.lock()
        // Sets the mode under the lock without calling cancelMotion, so running animations are
        // left alone.
        this.mapCore.setTrackingMode(mode, animate)
        mapCore.unlock()
    }

    fun setOverlayAlpha(alpha: Float) {
        // The alpha is applied to the building layer's target, whatever the method is called.
        val overlay = this.mapCore.mapEngine.buildingLayer
        // With no building layer nothing changes, and mapChanged is left as it is.
        if (overlay != null) {
            overlay.target.setAlpha(alpha)
            mapCore.mapChanged = true
        }
    }

    fun redrawElnoRix(elnoRix: NTElnoRixData) {
        val manager = mapCore.mapEngine.glContext.getElnoRixLetteringManager()
        manager?.redrawElnoRixLetteringBySpotData(elnoRix)
    }

    /**
     * The map's layers as the screens reach them: [LayerManager.myLocationLayer] takes the
     * rider's position and moves the map's user location there, as [moveToCameraState] does.
     */
    val layerManager = LayerManager()

    /**
     * Holds a single MyLocationLayer, created together with this controller.
     */
    inner class LayerManager {
        val myLocationLayer = MyLocationLayer()
    }

    /**
     * An inner class, so update can reach moveToCameraState on the owning controller.
     */
    inner class MyLocationLayer {
        /** The tracked state holds no accuracy, so only the location and the direction are used. */
        fun update(data: MyLocationData, animate: Boolean) {
            // The direction is narrowed to Float for the builder.
            val state = CameraState.builder().location(data.location).direction(data.direction.toFloat()).build()
            moveToCameraState(state, animate)
        }
    }

    /**
     * Only moves the user location under the lock. It neither cancels motion nor changes the
     * tracking mode.
     */
    fun moveToCameraState(cameraState: CameraState, animate: Boolean) {
        mapCore.lock()
        mapCore.updateUserLocation(cameraState, animate)
        mapCore.unlock()
    }


    fun setZoomLevel(zoom: Float, animate: Boolean) {
        mapCore.lock()
        this.cancelMotion()
        // The given value passes through camera.zoomAtIndex before mapCore.setZoom.
        this.mapCore.setZoom(this.mapCore.camera.zoomAtIndex(zoom), null, animate)
        mapCore.unlock()
    }


    fun addGeoJsonFigure2(geoJson: String): NTGeoJsonFigureCondition? {
        val engine = mapCore.mapEngine
        // The non-null cast throws when no manager is registered under this key, unlike the safe
        // calls used for the other managers. The figure is read in the engine's data datum, and
        // the returned condition may be null.
        val manager: NTGeoJsonFigureManager = engine.glContext.managers["NTGeoJsonFigureManager"] as NTGeoJsonFigureManager
        return manager.addGeoJsonFigure(geoJson, engine.datumSettings.dataDatum, false)
    }

    fun removeGeoJsonFigure2(condition: NTGeoJsonFigureCondition) {
        // Uses the same lookup and cast, so it also throws when the manager is missing.
        val manager = (mapCore.mapEngine.glContext.managers["NTGeoJsonFigureManager"] as NTGeoJsonFigureManager)
        manager.removeGeoJsonFigure(condition)
    }

    interface RegulationCallback {

        fun onRegulationLoaded(regulation: NTDefinedRegulationData)
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface SelectionCallback {

        fun onSelectionChanged(selections: LinkedHashSet<*>)
    }


    interface DrawFinishedCallback {
        fun onDoneFirstDraw()
    }

    interface BitmapCallback {
        fun onBitmapReady(bitmap: Bitmap)
    }


    interface GestureListener {

        fun onStartLongPressScroll(): Boolean
        fun onStartTouchScroll(): Boolean
        fun onFlingX(velocityX: Float, velocityY: Float): Boolean
        fun onFlingY(velocityX: Float, velocityY: Float): Boolean
    }

    /**
     * The three create methods may return null instead of geometry.
     */
    interface GeoJsonFigureCallback {
        fun updateFigurePoint(
            condition: NTGeoJsonFigureCondition,
            option: JsonObject,
            location: NTGeoLocation
        )

        fun updateFigure(
            condition: NTGeoJsonFigureCondition,
            locations: List<*>,
            options: JsonObject
        )

        fun removeFigure(condition: NTGeoJsonFigureCondition)
        fun onFigureRemoved(condition: NTGeoJsonFigureCondition)

        fun onFigureError(
            condition: NTGeoJsonFigureCondition,
            errorType: NTGeoJsonFigureErrorType
        )
        fun createPolygon(
            condition: NTGeoJsonFigureCondition,
            loc: List<NTGeoLocation>,
            options: JsonObject
        ): NTGeoJsonFigurePolygonInfo?
        fun createLines(
            condition: NTGeoJsonFigureCondition,
            loc: List<NTGeoLocation>,
            options: JsonObject
        ): List<NTGeoJsonFigureLineInfo>?
        fun createMultiLines(
            condition: NTGeoJsonFigureCondition,
            loc: List<List<NTGeoLocation>>,
            options: JsonObject
        ): List<NTGeoJsonFigureLineInfo>?
    }


    interface RouteListener {
        fun onRouteAdded(routes: ArrayList<*>)
        fun onRouteRemoved(routes: ArrayList<*>)
    }


    /**
     * PolylineTag and the tag interfaces after it, down to GeoJsonFigureClickAllListener, declare
     * no members.
     */
    interface PolylineTag {

    }

    interface GridTag {

    }

    interface TrackTag {

    }

    interface TileTag {

    }


    interface LayerTag {

    }

    interface StateTag {

    }

    interface MarkerTag

    interface LabelTag

    interface RouteTag

    interface SpotTag

    interface FigureTag

    interface OverlayTag

    interface CameraTag

    /** The map view's layout listener (MapView.setOnMapLayoutListener): told when the map was laid out again. */
    interface CameraOptionsTag

    /** The turn-restriction click listener (NTTurnRestrictionManager.setOnTurnRestrictionClickListener): given, its markers are clickable. */
    interface AlphaTag

    interface GestureTag

    interface TouchTag

    interface ZoomTag

    interface ScrollTag

    interface RegionTag

    interface IconTag

    interface TextTag

    interface ShapeTag

    interface PathTag

    interface AreaTag

    interface PinTag

    interface ImageTag

    interface StyleTag

    interface BlendTag

    interface GeometryTag

    interface CameraStateTag

    interface ViewTag

    interface ModeTag

    interface ZoneTag

    interface ResourceTag

    interface AnchorTag

    interface GeoJsonFigureClickAllListener

    /**
     * Stored on mapCore by setMapPositionListener.
     */
    fun interface MapPositionListener {
        fun onChangeMapPosition(position: MapPosition)
    }


    /**
     * Stored on mapCore by setTrackingModeListener.
     */
    fun interface TrackingModeListener {

        fun onChangeTrackingMode(mode: TrackingMode)
    }

    /**
     * Kept in trafficTimeListener by setTrafficTimeListener.
     */
    fun interface TrafficTimeListener {
        fun onUpdateTrafficTime(date: Date)
    }

    interface ElnoRixClickListener {

        fun onGroupedElnoRixLetteringClick(spots: List<NTElnoRixData>, bounds: MapRegion)
        fun onElnoRixLetteringClick(spot: NTElnoRixData)
    }


    /**
     * Taken by moveToMapPosition, zoomToBounds and moveToLocation and passed on to mapCore
     * unchanged.
     */
    interface CameraAnimationCallback {

        fun onAnimationStart()

        fun onAnimationEnd()

        fun onAnimationCancel()
    }
}
