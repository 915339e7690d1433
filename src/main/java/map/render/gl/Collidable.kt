package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeICollidable

/**
 * Something a data source hit-tests, held by a native collidable. A hit found by the collider
 * reaches it through [onCollision].
 */
interface Collidable {

    val native: NativeICollidable

    fun onCollision(nearestLocationResult: NearestLocationResult)

    fun destroy()

    /**
     * Told of the hits on a collidable.
     */
    interface CollisionListener {

        fun onCollision(result: CollisionResult)
    }
}
