/*
 * Keeps a native data source and Kotlin-side maps of renderables and collidables in step, running
 * adds, removes, queries, counts and clear under one ReentrantLock. Each add writes the map entry
 * and the native entry together, and clear empties all three. Collision results come back through
 * dispatchResult, which finds the collidable by the result's key. Has-queries and counts are
 * answered by the native source, not by the maps.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeDataSource
import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A thread-safe implementation of the DataSource2 interface
 */
class LockedDataSource(cleanupRegistry: NativeCallback<NativeReference> = GlobalCleanup) : DataSource2 {
    internal val dataSource = NativeDataSource.create(cleanupRegistry)
    private val renderables = HashMap<String, Renderable2>()
    val collidables = HashMap<String, Collidable>()
    val lock = ReentrantLock()

    override fun addCollidable(name: String, collidable: Collidable) {
        lock.withLock {
            collidables[name] = collidable
            dataSource.addCollidable(name, collidable.native)
        }
    }

    override fun addRenderable(name: String, renderable: Renderable2) {
        lock.withLock {
            renderables[name] = renderable
            dataSource.addRenderable(name, renderable.native)
        }
    }

    override fun dispatchResult(result: NearestLocationResult) {
        lock.withLock {
            // A key with no registered collidable is ignored. onCollision runs while the lock is
            // held, so other threads calling into this source wait until it returns.
            collidables[result.keyString]?.onCollision(result)
        }
    }

    override fun hasRenderable(name: String): Boolean {
        lock.withLock {
            return dataSource.hasRenderable(name)
        }
    }

    fun removeRenderable(name: String) {
        lock.withLock {
            renderables.remove(name)
            dataSource.removeRenderable(name)
        }
    }

    fun getRenderableCount(): Int {
        lock.withLock {
            return dataSource.getRenderableCount()
        }
    }

    fun getCollidableCount(): Int {
        lock.withLock {
            return dataSource.getCollidableCount()
        }
    }

    override fun clear() {
        lock.withLock {
            renderables.clear()
            collidables.clear()
            dataSource.clear()
        }
    }

    override fun destroy() {
        dataSource.release()
    }

    override val native: NativeIDataSource get() = dataSource
}
