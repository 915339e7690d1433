/*
 * Wraps a native line collidable so line shapes can take part in collision tests, and passes
 * collision results to an optional listener. The companion builders feed point lists, location
 * lists, several location lists or an existing geometry into the native side, set the priority
 * from maxZoom and register the result with the given cleanup registry.
 */
package map.render.gl

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.mapengine.NativeILineCollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineCollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineCollidableBuilder
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

class LineCollidable internal constructor(override val native: NativeILineCollidable) : Collidable2 {

    /**
     * The same native collidable as [native], under the name the point collidables use.
     */
    val nativeCollidable: NativeILineCollidable get() = native

    var collisionListener: Collidable.CollisionListener? = null

    override fun onCollision(result: NearestLocationResult) {
        // With no listener set, the result is dropped.
        collisionListener.let { it?.onCollision(result) }
    }

    fun setRadius(radius: Float) {
        native.setRadius(radius)
    }

    override fun destroy() {
        // The listener is cleared first, so this object no longer keeps it reachable once the
        // native side is released.
        collisionListener = null
        native.release()
    }

    companion object {

        /**
         * pointList is a flat list of doubles passed on as is; isClosed defaults to true here,
         * while the location-list overload takes no such flag.
         */
        fun createFromLocationList(
            cleanupRegistry: NativeCallback<NativeReference>,
            pointList: List<Double>,
            maxZoom: Long = 0,
            isClosed: Boolean = true
        ): LineCollidable =
            NativeLineCollidableBuilder.builder().apply {
                addLineLocations(pointList, isClosed)
                setPriority(maxZoom)
            }.build(cleanupRegistry).let(::LineCollidable)

        fun createFromLocationList(
            cleanupRegistry: NativeCallback<NativeReference>,
            locationList: List<NTGeoLocation>,
            maxZoom: Long = 0
        ): LineCollidable =
            NativeLineCollidableBuilder.builder().apply {
                addLineLocations(locationList)
                setPriority(maxZoom)
            }.build(cleanupRegistry).let(::LineCollidable)

        fun createFromMultiLocationList(
            cleanupRegistry: NativeCallback<NativeReference>,
            multiLocationList: List<List<NTGeoLocation>>,
            maxZoom: Long = 0
        ): LineCollidable = with(NativeLineCollidableBuilder.builder()) {
            // All lists go into one builder, so a single collidable covers every line; an empty
            // outer list adds no lines before building.
            for (locations in multiLocationList) {
                addLineLocations(locations)
            }
            setPriority(maxZoom)
            build(cleanupRegistry)
        }.let(::LineCollidable)

        fun createFromGeometry(cleanupRegistry: NativeCallback<NativeReference>, geometry: Geometry, maxZoom: Long = 0): LineCollidable {
            return NativeLineCollidable.create(cleanupRegistry, geometry.native, maxZoom).let(::LineCollidable)
        }
    }
}
