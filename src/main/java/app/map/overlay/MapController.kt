/*
 * Connects a nullable map camera controller to the overlay operations: it applies zoom and
 * direction from settings, adds and removes polygon figures on the engine's figure layer, reports
 * day/night mode, scale and tracking mode, toggles the route layer and runs drag capture. Most
 * methods reach the map through mapView with safe calls and do nothing while it is null, but
 * camera, scaleInfo2 and trackingMode use !! and throw instead. polygonFigures records the figures
 * added here so that they can be removed together later. Drag capture runs as a pair:
 * startCaptureDrag sets up the engine's dragCaptureOverlay under its lock, and its listener fills
 * capturedLocations until stopCaptureDrag ends capturing.
 */
package app.map.overlay

import androidx.core.content.ContextCompat
import app.drawable2.MapInitializer
import app.map.MapCameraController
import app.map.listener.MapEventListener
import app.util4.MapPosition
import app.util4.ScaleInfo
import blink.MapRenderer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.map.MapCondition
import com.sysazo.map.MapContext
import compass.CompassState
import graphics.overlay.RouteLineOverlay
import graphics.overlay.RouteLineStyle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import map.polygon.LinearPolygonOverlay
import map.polygon.PolygonOverlay as PolygonFigure
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import map.traffic.TrackingMode
import kotlin.concurrent.withLock

class MapController(mapContext: MapContext) : MapOverlay(mapContext), CompassState {

    var mapView: MapCameraController? = null
    var overlay: MapEventListener? = null
    var mapCondition: MapCondition? = null

    /**
     * Built with MutableSharedFlow() defaults, so these flows have no replay and no buffer: emit
     * suspends until every subscriber has taken the value, and values emitted with no subscriber
     * are dropped.
     */
    internal val _onSingleTapEvent: MutableSharedFlow<GeoPoint> = MutableSharedFlow()
    internal val _onLongPressEvent: MutableSharedFlow<GeoPoint> = MutableSharedFlow()
    internal val _onStartLongPressScrollEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    internal val _onStartTouchScrollEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    internal val _onChangeMapPositionEvent: MutableSharedFlow<MapPosition> = MutableSharedFlow()
    /**
     * Read-only view of position changes for outside collectors; emission stays with
     * _onChangeMapPositionEvent.
     */
    val mapPositionFlow: SharedFlow<MapPosition> = _onChangeMapPositionEvent.asSharedFlow()
    internal val _onChangePaletteEvent: MutableSharedFlow<Pair<DayNightMode, MapDisplayMode>> = MutableSharedFlow()

    var touchDirectionEnabled: Boolean = true

    /**
     * Holds only figures that were actually put on the map, because createAndAddPolygonFigure adds
     * to this list only while mapView is non-null.
     */
    val polygonFigures = ArrayList<PolygonFigure>()
    /**
     * Throws NullPointerException when read while mapView is null.
     */
    private val camera
        get() = mapView!!.mapCore.camera.tileCamera

    /**
     * Sets the zoom without animation, then applies the configured direction through
     * setMapDirection.
     */
    override fun onUpdate(mapInitializer: MapInitializer) {
        val mapSettings = mapInitializer.mapSettings
        val zoom: Float = mapSettings.camera.zoom
        mapView?.setZoomLevel(zoom, false)
        setMapDirection(mapSettings.camera.direction)
    }

    /**
     * fillColor and lineColor are resolved with ContextCompat.getColor. If mapView is null, the
     * overlay is still built and returned but is neither drawn nor recorded in polygonFigures.
     */
    override fun createAndAddPolygonFigure(dragLocationList: List<NTGeoLocation>, fillColor: Int, lineColor: Int, lineWidth: Float): LinearPolygonOverlay {
        val linearPolygonOverlay = LinearPolygonOverlay(dragLocationList)
        linearPolygonOverlay.setFillColor(ContextCompat.getColor(mapContext, fillColor))
        linearPolygonOverlay.setLineColor(ContextCompat.getColor(mapContext, lineColor))
        linearPolygonOverlay.setLineWidth(lineWidth)
        mapView?.let {
            val mapEngine = it.mapCore.mapEngine
            synchronized(linearPolygonOverlay) {}
            mapEngine.figureLayer.addPolygon(linearPolygonOverlay)
            polygonFigures.add(linearPolygonOverlay)
        }
        return linearPolygonOverlay
    }

    /** Takes [figure], one added by [createAndAddPolygonFigure], off the map. */
    fun removePolygonFigure(figure: LinearPolygonOverlay) {
        mapView?.let {
            synchronized(figure) {}
            it.mapCore.mapEngine.figureLayer.removeItem(figure)
            polygonFigures.remove(figure)
        }
    }

    /**
     * Removes each recorded figure through the map taken from mapContext, not through mapView, and
     * then empties the list.
     */
    fun clearPolygonFigures() {
        val ntMap = mapContext.getNTMap()
        for (figure in polygonFigures) {
            val mapEngine = ntMap.mapCore.mapEngine
            synchronized(figure) {}
            mapEngine.figureLayer.removeItem(figure)
        }
        polygonFigures.clear()
    }

    /**
     * Tries the renderer's mode first, then MapRenderer.DEFAULT_DAY_NIGHT_MODE, then DAY. It
     * returns DAY when mapView is null.
     */
    fun getDayNightMode(): DayNightMode {
        mapView?.let {
            return it.mapCore.mapEngine.glContext.getMapRenderer()?.dayNightMode ?: MapRenderer.DEFAULT_DAY_NIGHT_MODE ?: DayNightMode.DAY
        }
        return DayNightMode.DAY
    }
    /**
     * Finds the scale from the camera's current zoom, tile size and location. It throws if mapView
     * is null.
     */
    val scaleInfo2: ScaleInfo
        get() {
            val camera1 = camera
            val location = camera1.getLocation()
            return mapView!!.mapCore.mapEngine.scaleBarOverlay.findScale(camera1.currentZoom(), camera1.getTileSize().toFloat(), location)
        }
    val trackingMode: TrackingMode
        get() = mapView!!.getTrackingMode()

    /**
     * A null mapView makes tracking true, because null != NONE, but every call below is then
     * skipped. NorthUp2D resets the bearing to 0 without animation and switches to FOLLOW_NORTHING
     * only when tracking is already on. The heading-up cases leave the bearing unchanged and
     * switch only the tracking mode. Any other direction changes nothing.
     */
    fun setMapDirection(value: MapDirection) {
        val tracking = (mapView?.getTrackingMode() != TrackingMode.NONE)
        when (value) {
            MapDirection.NorthUp2D -> {
                mapView?.setBearing(0f, false)
                if (tracking)
                    mapView?.setTrackingMode(TrackingMode.FOLLOW_NORTHING, true)
            }

            MapDirection.HeadingUp2D, MapDirection.HeadingUp3D -> {
                if (tracking)
                    mapView?.setTrackingMode(TrackingMode.FOLLOW_HEADINGUP, true)
            }

            else -> {}
        }
    }

    override fun isTouchDirectionEnable(): Boolean {
        return this.touchDirectionEnabled
    }

    /**
     * Does nothing if any link in this chain is null.
     */
    override fun setRouteVisible(b: Boolean) {
        mapView?.mapCore?.mapEngine?.glContext?.getRouteRenderer()?.routeLayer?.setEnabled(b)
    }

    /**
     * 軌跡線を描く
     */
    override fun startCaptureDrag(color: Int, lineWidth: Float, fillColor: Int) {
        val pathStyle = RouteLineStyle(false, ContextCompat.getColor(mapContext, color), lineWidth, ContextCompat.getColor(mapContext, fillColor))
        mapView?.let {
            // Each callback replaces capturedLocations with the list it delivers.
            val listener = RouteLineOverlay.CaptureListener { capturedLocations = it }
            it.prepareCaptureDrag()
            val dragCaptureOverlay = it.mapCore.mapEngine.dragCaptureOverlay
            // Holding the overlay's lock, this step first clears the previous capture, then sets
            // the listener, style and INIT state. isCapturing is set last, so capture begins only
            // after the overlay is fully configured.
            dragCaptureOverlay.lock.withLock {
                dragCaptureOverlay.reset()
                dragCaptureOverlay.listener = listener
                dragCaptureOverlay.style = pathStyle
                dragCaptureOverlay.state = RouteLineOverlay.CaptureState.INIT
                dragCaptureOverlay.isCapturing = true
            }
        }
    }

    /** The outline traced by the last finished drag capture. */
    var capturedLocations: List<NTGeoLocation> = emptyList()
        private set

    /** Ends capturing the dragged line that [startCaptureDrag] began. */
    fun stopCaptureDrag() {
        mapView?.let {
            val dragCaptureOverlay = it.mapCore.mapEngine.dragCaptureOverlay
            dragCaptureOverlay.lock.withLock {
                // Capturing is switched off before reset, under the same lock. capturedLocations
                // is left unchanged and keeps the last result.
                dragCaptureOverlay.isCapturing = false
                dragCaptureOverlay.reset()
            }
        }
    }

    companion object
}
