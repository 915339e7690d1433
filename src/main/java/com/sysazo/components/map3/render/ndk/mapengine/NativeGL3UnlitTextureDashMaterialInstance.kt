/*
 * Wraps a native dashed-line material handle so Kotlin code can set its stencil test, mesh,
 * matrices, color, texture, line width, left shift, fractional zoom and dash pattern, and then
 * draw it. It uses the same scheme as the point material. Every method forwards the current handle
 * to a matching static external function while holding one ReentrantLock. release runs the shared
 * disposer and then zeroes the handle, all under that lock. The lock also stops a release from
 * overlapping a draw or a setter.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import app.util4.FloatColor
import maps.util.OnceAction
import maps.util.NativeCallback
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeGL3UnlitTextureDashMaterialInstance private constructor(
    private var mInstance: Long
) :
    NativeIMaterialInstance {
    override val instance: Long get() = mInstance
    /**
     * The pointer value is captured here, so the disposer holds no reference to this wrapper.
     */
    private val disposer = mInstance.let { ptr -> OnceAction { ndkRelease(ptr) } }
    /**
     * This single lock orders all calls on the wrapper, so a native setter never runs at the same
     * moment as release or as another setter.
     */
    private val lock = ReentrantLock()

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock { ndkSetStencilTestEnable(instance, enable) }
    }

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock { ndkSetMesh(instance, mesh.instance) }
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock { ndkSetMatrix(instance, model.values, view.values, projection.values) }
    }

    override fun draw() {
        lock.withLock { ndkDraw(instance) }
    }

    /**
     * The disposer releases the pointer captured at construction. After this,
     * instance reads 0 for every later call.
     */
    override fun release() {
        lock.withLock {
            disposer.run()
            mInstance = 0
        }
    }

    fun setColor(color: FloatColor) {
        // The color components are read outside the lock and sent as four separate floats taken
        // from indexes 0 to 3.
        val rgba = color.rgba
        lock.withLock {
            ndkSetColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
        }
    }

    fun setTexture(texture: NativeITexture2D) {
        lock.withLock { ndkSetTexture(instance, texture.instance) }
    }

    /**
     * The width is passed through unchanged, and the Boolean that ndkSetLineWidth returns is not
     * used here.
     */
    fun setLineWidth(lineWidth: Float) {
        lock.withLock { ndkSetLineWidth(instance, lineWidth) }
    }

    fun setLineLeftShift(leftShift: Float) {
        lock.withLock { ndkSetLineLeftShift(instance, leftShift) }
    }

    /**
     * The zoom level is a Float rather than an integer level, so fractional zoom values between
     * whole levels reach native code.
     */
    fun setDecimalZoomLevel(decimalZoomLevel: Float) {
        lock.withLock { ndkSetDecimalZoomLevel(instance, decimalZoomLevel) }
    }

    /**
     * The drawn length comes first and the gap length second, in the order ndkSetDashIntervals
     * declares them.
     */
    fun setDashIntervals(dashDrawn: Float, dashInterval: Float) {
        lock.withLock { ndkSetDashIntervals(instance, dashDrawn, dashInterval) }
    }

    companion object {
        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
        @JvmStatic
        private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean
        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean
        @JvmStatic
        private external fun ndkSetTexture(inst: Long, texture: Long): Boolean
        @JvmStatic
        private external fun ndkSetLineWidth(inst: Long, lineWidth: Float): Boolean
        @JvmStatic
        private external fun ndkSetLineLeftShift(inst: Long, leftShift: Float): Boolean
        @JvmStatic
        private external fun ndkSetDecimalZoomLevel(inst: Long, decimalZoomLevel: Float): Boolean
        @JvmStatic
        private external fun ndkSetDashIntervals(inst: Long, dashDrawn: Float, dashInterval: Float): Boolean

        /**
         * The returned wrapper is registered with the same disposer that release() calls. Cleanup
         * by either path runs ndkRelease on the captured pointer.
         */
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long
        ): NativeGL3UnlitTextureDashMaterialInstance {
            return NativeGL3UnlitTextureDashMaterialInstance(instance).also {
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
        }
    }
}
