/*
 * Wraps a native bicolor unlit material, held as a Long handle, so Kotlin render code can
 * configure and draw it. create builds the wrapper and registers it, with its disposer, in a
 * cleanup registry. Every later call takes the same ReentrantLock and forwards the current handle
 * and its arguments to a JNI function in the companion. release runs the disposer and zeroes the
 * handle inside that lock, so it cannot run in the middle of a draw or setter on another thread.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import app.util4.FloatColor
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The constructor is private, so instances come only through create, which is the step that hooks
 * them into the cleanup registry.
 */
class NativeGL3UnlitBicolorMaterialInstance private constructor(initialInstance: Long) : NativeIMaterialInstance {

    /**
     * This handle is passed to every native call. release sets it to 0, while the disposer keeps
     * using the handle captured at construction.
     */
    override var instance: Long = initialInstance
    // Releases the native instance; also handed to the cleanup registry
    private val disposer = OnceAction { ndkRelease(initialInstance) }
    /**
     * Serializes all native calls on this object; because it is reentrant, code already holding it
     * can call another method here.
     */
    private val lock = ReentrantLock()

    companion object {
        fun create(
                cleanupRegistry: NativeCallback<NativeReference>,
                instance: Long
        ): NativeGL3UnlitBicolorMaterialInstance {
            // apply registers the new wrapper and then returns it, so the registry knows about the
            // object before any caller can use it.
            return NativeGL3UnlitBicolorMaterialInstance(instance).apply {
                cleanupRegistry.onNativeReference(this, this.disposer)
            }
        }

        // Each native function returns a Boolean, and draw and every setter below ignore it.
        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean
        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean
        @JvmStatic
        private external fun ndkSetColor(
                inst: Long,
                r: Float,
                g: Float,
                b: Float,
                a: Float
        ): Boolean
        @JvmStatic
        private external fun ndkSetColor2(
                inst: Long,
                r: Float,
                g: Float,
                b: Float,
                a: Float
        ): Boolean
        @JvmStatic
        private external fun ndkSetExtrusionThreshold(
                inst: Long,
                beginGradual: Float,
                endGradual: Float
        ): Boolean
        @JvmStatic
        private external fun ndkSetLineLeftShift(inst: Long, leftShift: Float): Boolean
        @JvmStatic
        private external fun ndkSetLineWidth(inst: Long, lineWidth: Float): Boolean
        @JvmStatic
        private external fun ndkSetMatrix(
                inst: Long,
                model: FloatArray,
                view: FloatArray,
                projection: FloatArray
        ): Boolean
        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
        @JvmStatic
        private external fun ndkSetSolidFlag(inst: Long, solidFlag: Boolean): Boolean
        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
    }

    override fun draw() {
        lock.withLock {
            ndkDraw(instance)
        }
    }

    override fun release() {
        lock.withLock {
            // The disposer runs first, then the handle is zeroed, both under the lock, so no other
            // method on this object runs between the two steps.
            disposer.run()
            instance = 0
        }
    }

    fun setColor(color: FloatColor) {
        lock.withLock {
            color.rgba.apply {
                // The four rgba entries go out in index order as the r, g, b, a arguments; for
                // example, [0.2, 0.4, 0.6, 1.0] sends r=0.2, g=0.4, b=0.6, a=1.0.
                ndkSetColor(instance, this[0], this[1], this[2], this[3])
            }
        }
    }

    fun setColor2(color: FloatColor) {
        lock.withLock {
            color.rgba.apply {
                ndkSetColor2(instance, this[0], this[1], this[2], this[3])
            }
        }
    }

    fun setExtrusionThreshold(beginGradual: Float, endGradual: Float) {
        lock.withLock {
            ndkSetExtrusionThreshold(instance, beginGradual, endGradual)
        }
    }
    
    fun setLineLeftShift(leftShift: Float) {
        lock.withLock {
            ndkSetLineLeftShift(instance, leftShift)
        }
    }

    fun setLineWidth(lineWidth: Float) {
        lock.withLock {
            ndkSetLineWidth(instance, lineWidth)
        }
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock {
            // Each Matrix4 crosses as its values array, and the three matrices are sent separately
            // rather than multiplied together here.
            ndkSetMatrix(instance, model.values, view.values, projection.values)
        }
    }

    override fun setMesh(mesh: com.sysazo.components.map3.render.ndk.mapengine.NativeIMesh) {
        lock.withLock {
            // Only the mesh's native handle is passed; the NativeIMesh wrapper itself is not kept
            // by this object.
            ndkSetMesh(instance, mesh.instance)
        }
    }

    fun setSolidFlag(solidFlag: Boolean) {
        lock.withLock {
            ndkSetSolidFlag(instance, solidFlag)
        }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock {
            ndkSetStencilTestEnable(instance, enable)
        }
    }

}
