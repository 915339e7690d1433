package route

import android.content.Context
import app.bike.map.TouchEvent
import app.util4.BoundingBox
import app.map.view.GlTileCamera
import com.sysazo.components.common.location.NTFloorData
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoute
import map.render.gl.GraphicContext

/**
 * One route drawn by [RouteLayer]: the native [route] it wraps and the [listener] that ties it to
 * the map's settings and asks the layer for a redraw. Subclasses build the native route (an RS6
 * search result, GeoJSON, plain locations) and install their own painters in [render].
 */
abstract class BaseRouteLayer(
    @JvmField val context: Context?,
    @JvmField val route: NTNvRoute,
    @JvmField val routeFunctionList: List<*>?,
) {

    /**
     * Told whenever the route changed and the map should draw it again.
     */
    interface UpdateListener {
        fun onUpdate()
    }

    @JvmField
    var listener: RouteLayerListener? = null

    /**
     * Called when the route joins a [RouteLayer], with that layer's settings listener.
     */
    open fun setListener(listener: RouteLayerListener) {
        this.listener = listener
    }

    /**
     * The route's shape changed. Without a listener nothing is asked.
     */
    fun update() {
        listener?.onUpdate()
    }

    /**
     * The route's painters changed. Without a listener nothing is asked.
     */
    fun refresh() {
        listener?.onUpdate()
    }

    /**
     * Draws the native route; a hidden route draws nothing.
     */
    open fun render(gl: GraphicContext, glTileCamera: GlTileCamera, floorData: NTFloorData) {
        route.render(gl, glTileCamera)
    }

    /**
     * Frees the route's painters. Subclasses free their own painters with the given context, which
     * is null when no GL context is at hand.
     */
    open fun releasePainters(gl: GraphicContext?) {
        route.clearPainter()
    }

    /**
     * True when the route passes through the rect; a null rect never does.
     */
    fun hasRouteIn(rect: NTGeoRect?): Boolean = route.touch(rect)

    /**
     * A touch on the map: true when the route passes through the pick area around the tap, which
     * ends the search for a route under it. A cleared touch has no pick area and is never handled.
     */
    open fun handleEvent(event: TouchEvent, pickArea: BoundingBox?): Boolean {
        if (pickArea == null) {
            return false
        }
        return hasRouteIn(NTGeoRect(pickArea.minLocation, pickArea.maxLocation))
    }

    /**
     * Called when the map's GL resources were lost and are loaded again.
     */
    open fun onLoad() {
    }

    /**
     * Frees the native route; subclasses free their painters first. The route cannot be drawn
     * afterwards.
     */
    open fun release() {
        route.destroy()
    }
}
