/*
 * Couples a native 2D point collidable, built from a point shape and a priority, with an optional
 * Kotlin listener. The native object is created at construction, and destroy releases it.
 * Collision results handed to onCollision go to the listener, if there is one.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeICollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativePointCollidable2D
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

class PointCollidable(
    cleanupRegistry: NativeCallback<NativeReference>,
    geometry: PointShape,
    priority: Int = 0,
    val listener: Collidable.CollisionListener?
) : Collidable {
    /**
     * Created once in the constructor from the shape's native geometry; the Int priority is
     * widened to the Long the native factory takes.
     */
    internal val nativeCollidable: NativePointCollidable2D =
        NativePointCollidable2D.create(cleanupRegistry, geometry.native, priority.toLong())

    override fun destroy() {
        nativeCollidable.release()
    }

    /**
     * With no listener the collision result is dropped.
     */
    override fun onCollision(nearestLocationResult: NearestLocationResult) {
        listener?.onCollision(nearestLocationResult)
    }

    override val native: NativeICollidable get() = nativeCollidable
}
