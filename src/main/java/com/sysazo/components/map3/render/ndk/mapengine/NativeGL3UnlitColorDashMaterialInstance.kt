/*
 * Wraps a native dash-line material handle so Kotlin code can bind a mesh, set matrices, stencil
 * state and line styling, and draw. Each public method takes the same reentrant lock before
 * calling into native code, so calls from different threads never interleave on the handle.
 * Instances come only from create, which registers the object and its disposer with a cleanup
 * registry. The handle can then be freed either by release or by that registry, and both go
 * through the same disposer.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import app.util4.FloatColor
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeGL3UnlitColorDashMaterialInstance private constructor(instance: Long) : NativeIMaterialInstance {
    private val lock: ReentrantLock = ReentrantLock()
    /**
     * The native handle passed to every native call. Only release changes it, setting it to 0L
     * after the native object has been freed.
     */
    override var instance: Long = instance
        private set
    // Releases the native instance only once
    private val disposer = OnceAction { ndkRelease(instance) }

    // Operations

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock {
            ndkSetMesh(instance, mesh.instance)
        }
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock {
            // Each matrix is passed to native code as its values array, in model, view, projection
            // order.
            ndkSetMatrix(instance, model.values, view.values, projection.values)
        }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock {
            ndkSetStencilTestEnable(instance, enable)
        }
    }

    override fun draw() {
        lock.withLock {
            ndkDraw(instance)
        }
    }

    /**
     * The disposer runs before the handle is zeroed. Its lambda reads the constructor parameter,
     * not this property, because constructor parameters shadow properties in initializers. So it
     * frees the original handle even when the cleanup registry runs it after release.
     */
    override fun release() {
        lock.withLock {
            disposer.run()
            instance = 0L
        }
    }

    // Setters

    fun setDecimalZoomLevel(decimalZoomLevel: Float) {
        lock.withLock {
            ndkSetDecimalZoomLevel(instance, decimalZoomLevel)
        }
    }

    fun setColor(color: FloatColor) {
        lock.withLock {
            // Destructuring the rgba value calls its component1 to component4 in order. The
            // channels therefore reach native code as red, green, blue, alpha.
            val (r, g, b, a) = color.rgba
            ndkSetColor(instance, r, g, b, a)
        }
    }

    fun setSolidFlag(solidFlag: Boolean) {
        lock.withLock {
            ndkSetSolidFlag(instance, solidFlag)
        }
    }

    fun setLineWidth(lineWidth: Float) {
        lock.withLock {
            ndkSetLineWidth(instance, lineWidth)
        }
    }

    fun setLineLeftShift(leftShift: Float) {
        lock.withLock {
            ndkSetLineLeftShift(instance, leftShift)
        }
    }

    /**
     * The array is handed to native code unchanged; its length and contents are not checked here.
     */
    fun setDashIntervals(floatArray: FloatArray) {
        lock.withLock {
            ndkSetDashIntervals(instance, floatArray)
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build an instance. Registering
         * with the registry right after construction means no instance exists without a cleanup
         * path.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeGL3UnlitColorDashMaterialInstance {
            val material = NativeGL3UnlitColorDashMaterialInstance(instance)
            cleanupRegistry.onNativeReference(material, material.disposer)
            return material
        }

        // Native methods

        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
        @JvmStatic
        private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean
        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetDecimalZoomLevel(inst: Long, decimalZoomLevel: Float): Boolean
        @JvmStatic
        private external fun ndkSetColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean
        @JvmStatic
        private external fun ndkSetSolidFlag(inst: Long, solidFlag: Boolean): Boolean
        @JvmStatic
        private external fun ndkSetLineWidth(inst: Long, lineWidth: Float): Boolean
        @JvmStatic
        private external fun ndkSetLineLeftShift(inst: Long, leftShift: Float): Boolean
        @JvmStatic
        private external fun ndkSetDashIntervals(inst: Long, dashIntervals: FloatArray): Boolean
    }
}
