package blink

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.NTMapGLContext
import route.RouteLayer
import kotlin.math.cos

/**
 * The route handler: holds the layer with the routes on the map and answers whether a place lies
 * on one of them. The context builds it hidden.
 */
class RouteLayerHolder(glContext: NTMapGLContext) : GLLayer(glContext) {

    @JvmField
    var visible = false

    /** The routes on the map, drawn in the map context that the GL context belongs to. */
    @JvmField
    val routeLayer = RouteLayer(glContext, glContext.mapCamera)

    /**
     * True when a route on the map passes within the square of [meters] on each side of
     * [location]. For example, 30 m at latitude 35 is about 0.00027 degrees of latitude and
     * 0.00033 degrees of longitude.
     */
    fun isOnRoute(location: NTGeoLocation, meters: Float): Boolean {
        val latSpan = meters / METERS_PER_DEGREE
        val lonSpan = meters / (METERS_PER_DEGREE * cos(Math.toRadians(location.latitude)))
        val area = NTGeoRect(
            NTGeoLocation(location.latitude - latSpan, location.longitude - lonSpan),
            NTGeoLocation(location.latitude + latSpan, location.longitude + lonSpan)
        )
        synchronized(routeLayer) {
            return routeLayer.routes.any { it.hasRouteIn(area) }
        }
    }

    companion object {
        /** Metres in one degree of latitude, and of longitude at the equator. */
        private const val METERS_PER_DEGREE = 111_320.0
    }
}
