/*
 * Wraps a native polygon collidable built in one of three ways: from an existing polygon geometry,
 * from one list of locations, or from several location lists. The constructor is private, so
 * instances come only from the companion factories, each of which takes a cleanup registry and a
 * Long priority defaulting to 0. Collision callbacks are accepted and ignored, and destroy
 * releases the native collidable.
 */
package map.render.gl

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.mapengine.NativeICollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativeIPolygonCollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonCollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonCollidableBuilder
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

class PolygonCollidable private constructor(
    internal val nativeCollidable: NativeIPolygonCollidable
) : Collidable {
    companion object {
        /**
         * Passes the geometry's native handle and the priority straight to the native factory; no
         * builder is used.
         */
        fun createFromGeometry(
            cleanupRegistry: NativeCallback<NativeReference>,
            geometry: PolygonGeometry,
            priority: Long = 0
        ): PolygonCollidable {
            val nativeCollidable = NativePolygonCollidable.create(cleanupRegistry, geometry.native, priority)
            return PolygonCollidable(nativeCollidable)
        }

        /**
         * The single list goes to the builder in one addPolygonLocations call, then the priority
         * is set, then build receives the registry.
         */
        fun createFromLocationList(
            cleanupRegistry: NativeCallback<NativeReference>,
            locationList: List<NTGeoLocation>,
            priority: Long = 0
        ): PolygonCollidable {
            val builder = NativePolygonCollidableBuilder.builder()
            builder.addPolygonLocations(locationList)
            builder.setPriority(priority)
            val nativeCollidable = builder.build(cleanupRegistry)
            return PolygonCollidable(nativeCollidable)
        }

        /**
         * Each inner list becomes its own addPolygonLocations call, in order, so three lists mean
         * three calls before the priority is set; an empty outer list means no locations are added
         * before build.
         */
        fun createFromMultiLocationList(
            cleanupRegistry: NativeCallback<NativeReference>,
            multiLocationList: List<List<NTGeoLocation>>,
            priority: Long = 0
        ): PolygonCollidable {
            val builder = NativePolygonCollidableBuilder.builder()
            for (locationList in multiLocationList) {
                builder.addPolygonLocations(locationList)
            }
            builder.setPriority(priority)
            val nativeCollidable = builder.build(cleanupRegistry)
            return PolygonCollidable(nativeCollidable)
        }
    }

    /**
     * Frees the native collidable that native returns.
     */
    override fun destroy() {
        nativeCollidable.release()
    }

    override fun onCollision(nearestLocationResult: NearestLocationResult) {
        // 衝突時の処理はなし
    }

    override val native: NativeICollidable get() = nativeCollidable
}
