/*
 * Draws a set of route layers on the map and passes taps to them. Each onDraw first releases the
 * painters of layers queued in staleRoutes. It then sorts routes with ORDER_COMPARATOR, copies the
 * viewport into camera, and renders the routes in that order. dispatchEvent and hasRouteIn work
 * from the copied camera and the same routes list, and onDraw, dispatchEvent, hasRouteIn and
 * onUnload all lock the RouteLayer instance.
 */
package route

import android.content.Context
import app.bike.map.TouchEvent
import app.map.landmark.LandmarkListFactory
import app.map.view.MapContext2
import app.render.base.InputHandler
import app.util4.BoundingBox
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.ndk.NTNvCamera
import map.render.gl.BlendFactor
import map.render.gl.EmptyDataSource
import map.render.gl.GraphicContext
import map.render.gl.LockedDataSource
import map.render.gl.MapRenderer
import maps.util.GeoUtils

class RouteLayer(mContext: Context, env: MapContext2) : InputHandler(env) {

    val routes: MutableList<BaseRouteLayer> = LandmarkListFactory.newSynchronizedList()
    val staleRoutes: MutableList<BaseRouteLayer> = LandmarkListFactory.newSynchronizedList()
    val routeRenderer = MapRenderer()
    val routeCache = LockedDataSource()
    var dirty = false

    init {
        // Construction throws NullPointerException if the environment has no guideState.
        env.guideState!!
    }

    /**
     * Tap size is 28 density-independent pixels converted to pixels and truncated; at density 1.5
     * it is 42.
     */
    val markerSize: Int = (28f * mContext.resources.displayMetrics.density).toInt()
    val settingsListener = RouteLayerListener(this)

    val camera = NTNvCamera()
    override fun onAttach(graphicContext: GraphicContext) {

    }

    override fun onDraw(graphicContext: GraphicContext, env: MapContext2) {
        synchronized(this) {

            // Painters are released here because a graphic context is needed; clearing the list
            // afterwards means each stale layer is released once.
            for (layer in staleRoutes) {
                layer.releasePainters(graphicContext)
            }
            staleRoutes.clear()
            if (routes.isEmpty()) {
                return
            }
            try {
                // If the comparator breaks its contract, sortWith may throw
                // IllegalArgumentException; it is swallowed and the routes keep their current
                // order for this frame.
                routes.sortWith(ORDER_COMPARATOR)
            } catch (e: IllegalArgumentException) {
            }
            val viewport = env.tileCamera
            // camera keeps this frame's viewport, so taps are converted against what was last
            // drawn.
            camera.set(viewport)
            viewport.setProjectionPerspective()
            routeRenderer.setDataSource(EmptyDataSource.instance)
            routeCache.clear()
            viewport.getTileZoomLevel()
            viewport.getTileZoomLevel()
            viewport.getWorldToPixelScale()
            graphicContext.setDepthMask(false, false)
            for (layer in routes) {
                layer.render(graphicContext, viewport, env.indoorLayer.floorData)
            }
            graphicContext.setDepthMask(false, false)
            routeRenderer.setDataSource(routeCache)
            graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
            routeRenderer.draw(graphicContext, viewport)
            graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
            synchronized(this) {
                if (dirty) {
                    dirty = false
                    for (layer in routes) {
                    }
                }
            }
        }
    }

    @Synchronized
    override fun dispatchEvent(event: TouchEvent): Boolean {
        // Clear events reach every layer with no pick area and are never reported as handled.
        if (event.action == TouchEvent.TouchAction.CLEAR) {
            for (layer in routes) {
                layer.handleEvent(event, null)
            }
            return false
        }
        // Taps inside the sky area are ignored.
        val rect = camera.getSkyRect()
        if (rect.contains(event.point.x, event.point.y)) {
            return false
        }
        val where = camera.clientToWorld(event.point.x, event.point.y)
        // This is the span in degrees of markerSize pixels at the tap: with markerSize 42 and
        // 0.00001 degrees per pixel it is 0.00042, giving a half width of 0.00021 on both latitude
        // and longitude.
        val degsPerPixel: Double =
            markerSize * GeoUtils.getDegreesPerPixel(
                camera.getTileZoomLevel(),
                camera.getTileSize().toFloat(),
                where
            )
        // タップ位置を中心に markerSize 分の範囲で判定する
        val halfWidth = degsPerPixel / 2.0
        val minLocation = NTGeoLocation(where.latitude - halfWidth, where.longitude - halfWidth)
        val maxLocation = NTGeoLocation(where.latitude + halfWidth, where.longitude + halfWidth)
        val pickArea = BoundingBox(minLocation, maxLocation)
        // Reverse order gives the layer drawn last the first chance, and the first layer that
        // handles the tap stops the search.
        for (layer in routes.asReversed()) {
            if (layer.handleEvent(event, pickArea)) {
                return true
            }
        }
        return false
    }

    @Synchronized
    fun hasRouteIn(bounds: BoundingBox?): Boolean {
        for (layer in routes) {
            // Only visible routes count, and a null bounds is passed on as a null rectangle.
            if (layer.route.isVisible() && layer.hasRouteIn(bounds?.let { NTGeoRect(it.minLocation, it.maxLocation) })) {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        camera.destroy()
    }

    @Synchronized
    override fun onUnload() {
        routeRenderer.setDataSource(EmptyDataSource.instance)
        routeCache.clear()

        for (layer in routes) {
            layer.release()
        }
        for (layer in staleRoutes) {
            layer.release()
        }
    }

    companion object {
        val ORDER_COMPARATOR = RoutePriorityComparator()
    }
}
