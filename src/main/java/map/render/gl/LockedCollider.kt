/*
 * Wraps a native geometry collider and runs every hit query and data-source change under one
 * reentrant lock, so a query on one thread never overlaps a change of data source on another. Each
 * query returns the native result as it is: a nearest hit, a single intersection, or a list of all
 * intersections for a camera and a screen point.
 */
package map.render.gl

import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.mapengine.NativeGeometryCollider
import com.sysazo.components.map3.render.ndk.mapengine.NativeICollider
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Unless another registry is passed, the native collider is registered with GlobalCleanup.
 */
class LockedCollider(cleanupRegistry: NativeCallback<NativeReference> = GlobalCleanup) {
    internal val collider = NativeGeometryCollider.create(cleanupRegistry)
    val native: NativeICollider get() = collider

    private val lock = ReentrantLock()

    fun findNearest(camera: NTNvProjectionCamera, clientTarget: NTVector2): NearestLocationResult? {
        return lock.withLock {
            collider.findNearest(camera, clientTarget)
        }
    }

    fun intersects(camera: NTNvProjectionCamera, clientTarget: NTVector2): NearestLocationResult? {
        return lock.withLock {
            collider.intersects(camera, clientTarget)
        }
    }

    fun intersectsAll(camera: NTNvProjectionCamera, clientTarget: NTVector2): List<NearestLocationResult> {
        return lock.withLock {
            collider.intersectsAll(camera, clientTarget)
        }
    }

    fun setDataSource(dataSource: DataSource2) {
        // The native handle is read before the lock is taken; only the native call is guarded.
        val dataSource1 = dataSource.native
        lock.withLock {
            collider.setDataSource(dataSource1)
        }
    }
}
