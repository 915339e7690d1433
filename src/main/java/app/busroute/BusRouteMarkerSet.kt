/*
 * Turns a bus route's location lists into line collidables for the map and reports a collision on
 * any of them as a click on the whole route. buildMarkers builds each line once with the route's
 * priority as maximum zoom and a density-scaled width, then caches the list. Each built marker has
 * this set as its collision listener, so onCollision forwards the route data to the optional click
 * listener.
 */
package app.busroute

import android.text.TextUtils
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.busroute.NTBusRouteData
import com.sysazo.components.map3.render.manager.busroute.NTBusRouteLineInfo
import map.render.gl.Collidable
import map.render.gl.CollisionResult
import map.render.gl.GlobalCleanup
import map.render.gl.LineCollidable
import map.traffic.BusType

class BusRouteMarkerSet(
    private val mapContext: NTMapGLContext,
    private val busRouteData: NTBusRouteData,
    val lineInfo: NTBusRouteLineInfo?,
    private val listener: OnBusRouteClickListener? = null
) : Collidable.CollisionListener {

    private val markers = ArrayList<LineCollidable>()
    private val locationLists =  ArrayList<List<NTGeoLocation>> ()
    /**
     * Construction throws a NullPointerException unless courseType exactly matches some BusType
     * label, because parseBusType returns null for empty or unmatched text.
     */
    private val busType: BusType = parseBusType(busRouteData.courseType)!!

    val routeData: NTBusRouteData get() = busRouteData

    val courseType: BusType get() = busType
    /**
     * Line radius in pixels for 14 density-independent units, e.g. 42 px at density 3.0.
     */
    private val lineWidth = mapContext.resources.displayMetrics.density * 14.0f

    fun buildMarkers() : ArrayList<LineCollidable>? {
        // Builds only while the list is empty, so repeated calls return the same cached markers
        // instead of adding duplicates; with a null lineInfo no marker is made and the list stays
        // empty.
        if (markers.isNullOrEmpty()) {
            locationLists.forEach {
                val marker = lineInfo?.let {info -> LineCollidable.createFromLocationList(cleanupRegistry = GlobalCleanup, locationList = it, maxZoom = info.priority) }
                val lineLayer = marker?.apply { setRadius(lineWidth) }
                marker?.collisionListener = this
                lineLayer?.let { markers.add(it) }
            }
        }
        return markers
    }

    @Synchronized
    override fun onCollision(result: CollisionResult) {
        // The collision result is not inspected, so a hit on any line of this route reports the
        // same route data.
        listener?.onClickBusRoute(busRouteData)
    }

    interface OnBusRouteClickListener {
        fun onClickBusRoute(busRouteData : NTBusRouteData?)
    }

    companion object {
        /**
         * Returns the first BusType whose label equals the text exactly, or null for null, empty
         * or unmatched input.
         */
        fun parseBusType(courseType : String?) : BusType? {
            var busType : BusType? = null
            if (!TextUtils.isEmpty(courseType)) {
                for (type in BusType.values()) {
                    if (TextUtils.equals(courseType, type.label)) {
                        busType = type
                        break
                    }
                }
            }
            return busType
        }

    }

}
