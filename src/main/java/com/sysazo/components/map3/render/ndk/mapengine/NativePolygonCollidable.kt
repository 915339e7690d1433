/*
 * Wraps a native polygon collidable whose only adjustable state is its priority, which is read and
 * written through native calls under a lock. A wrapper is made either from a polygon geometry
 * handle or by taking over a handle already built natively, as
 * NativePolygonCollidableBuilder.build does. Both paths register the wrapper and its disposer with
 * the cleanup registry.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import maps.util.NativeCallback
import maps.util.OnceAction

internal class NativePolygonCollidable private constructor(instance: Long) : NativeIPolygonCollidable {
    private var mInstance = instance
    override val instance: Long get() = mInstance
    /**
     * Captures the constructor's handle, so release still frees the original native object after
     * mInstance is set to 0L.
     */
    private val disposer = OnceAction { ndkRelease(instance) }
    private val lock = ReentrantLock()

    override var priority: Long
        get() = lock.withLock { ndkGetPriority(instance) }
        set(priority) {
            lock.withLock { ndkSetPriority(instance, priority) }
        }

    override fun release() {
        lock.withLock {
            disposer.run()
            mInstance = 0L
        }
    }

    companion object {
        /**
         * Only the geometry's handle is passed in. The collidable keeps no reference to the
         * geometry object itself.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, geometry: NativeIPolygonGeometry, priority: Long): NativePolygonCollidable {
            val instance = ndkCreate(geometry.instance, priority)
            val collidable = NativePolygonCollidable(instance)
            cleanupRegistry.onNativeReference(collidable, collidable.disposer)
            return collidable
        }

        /**
         * Takes ownership of an existing native handle without checking it for 0L.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativePolygonCollidable {
            val collidable = NativePolygonCollidable(instance)
            cleanupRegistry.onNativeReference(collidable, collidable.disposer)
            return collidable
        }

        @JvmStatic
        private external fun ndkCreate(geometry: Long, priority: Long): Long

        @JvmStatic
        private external fun ndkGetPriority(instance: Long): Long

        @JvmStatic
        private external fun ndkSetPriority(instance: Long, priority: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(instance: Long): Boolean
    }
}
