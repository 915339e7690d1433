/*
 * Holds a native polygon geometry handle, always taken over from an existing native object. On
 * creation it registers itself and its disposer with the cleanup registry. release frees the
 * native object under a lock and then zeroes the visible handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import maps.util.NativeCallback
import maps.util.OnceAction

class NativePolygonGeometry private constructor(instance: Long) : NativeIPolygonGeometry {
    private var mInstance = instance
    override val instance: Long get() = mInstance
    /**
     * Bound to the constructor's handle, so it still frees the original object after release has
     * zeroed mInstance.
     */
    private val disposer = OnceAction { ndkRelease(instance) }
    private val lock = ReentrantLock()

    override fun release() {
        lock.withLock {
            disposer.run()
            mInstance = 0L
        }
    }

    companion object {
        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativePolygonGeometry {
            val geometry = NativePolygonGeometry(instance)
            cleanupRegistry.onNativeReference(geometry, geometry.disposer)
            return geometry
        }

        @JvmStatic
        private external fun ndkRelease(instance: Long): Boolean
    }
}
