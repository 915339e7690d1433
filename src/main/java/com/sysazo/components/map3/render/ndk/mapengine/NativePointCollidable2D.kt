/*
 * Wraps a native point collidable built from a point geometry handle and a priority. create makes
 * the native object, wraps it together with its geometry, and registers the wrapper and its
 * disposer with the cleanup registry. The point setters and the priority accessors pass the
 * current handle to static native functions under one ReentrantLock. release sets the handle to 0,
 * but the geometry reference stays because it is a val.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@Suppress("unused")
internal class NativePointCollidable2D private constructor(
        override var instance: Long, private val geometry: NativeIPointGeometry
): NativeIPointCollidable {

    /**
     * Holds the handle taken at construction, so it does not keep this object reachable.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }
    private val lock = ReentrantLock()

    /**
     * Returns the geometry given to create. It never changes and is still returned after release.
     */
    fun getGeometry(): NativeIPointGeometry = geometry

    /**
     * Read from and written to native code on every access; nothing is cached on this side.
     */
    override var priority: Long
        get() = lock.withLock { ndkGetPriority(instance) }
        set(priority) {
            lock.withLock { ndkSetPriority(instance, priority) }
        }
    /**
     * Later calls pass handle 0.
     */
    override fun release() {
        // The disposer releases the handle captured at construction. The lock keeps the setters
        // from using that handle while it is released.
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    override fun setPointOffset(offsetX: Float, offsetY: Float) {
        lock.withLock { ndkSetPointOffset(instance, offsetX, offsetY) }
    }

    override fun setPointPivot(pivotX: Float, pivotY: Float) {
        lock.withLock { ndkSetPointPivot(instance, pivotX, pivotY) }
    }

    override fun setPointRotation(rotation: Float) {
        lock.withLock { ndkSetPointRotation(instance, rotation) }
    }

    override fun setPointScale(scaleX: Float, scaleY: Float) {
        lock.withLock { ndkSetPointScale(instance, scaleX, scaleY) }
    }

    override fun setPointSize(width: Float, height: Float) {
        lock.withLock { ndkSetPointSize(instance, width, height) }
    }

    companion object {
        
        fun create(
                cleanupRegistry: NativeCallback<NativeReference>, geometry:NativeIPointGeometry, priority: Long
        ): NativePointCollidable2D = ndkCreate(geometry.instance, priority).run {
            NativePointCollidable2D(this, geometry).apply { cleanupRegistry.onNativeReference(this, disposer) }
        }

        @JvmStatic private external fun ndkCreate(geometry: Long, priority: Long): Long

        @JvmStatic
        private external fun ndkGetPriority(inst: Long): Long

        @JvmStatic
        private external fun ndkSetPriority(inst: Long, priority: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetPointOffset(inst: Long, offsetX: Float, offsetY: Float): Boolean

        @JvmStatic
        private external fun ndkSetPointPivot(inst: Long, pivotX: Float, pivotY: Float): Boolean

        @JvmStatic
        private external fun ndkSetPointRotation(inst: Long, rotation: Float): Boolean

        @JvmStatic
        private external fun ndkSetPointScale(inst: Long, scaleX: Float, scaleY: Float): Boolean

        @JvmStatic
        private external fun ndkSetPointSize(inst: Long, width: Float, height: Float): Boolean

    }

}
