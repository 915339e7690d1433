/*
 * Wraps a native point-material handle so Kotlin code can set its stencil test, mesh, matrices,
 * color, texture and point layout, and then draw it. Each method reads the current handle and
 * passes it to a static external function of the same name. One ReentrantLock is held around every
 * native call and around the zeroing in release, so two threads using the same wrapper never reach
 * native code at once. Wrappers come only from create, which hands the cleanup registry the same
 * disposer that release runs.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import app.util4.FloatColor
import maps.util.OnceAction
import maps.util.NativeCallback
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * GL3 の UnlitPointMaterialInstance のネイティブインターフェース
 *
 * @param mInstance ネイティブインスタンスのポインタ
 */
class NativeGL3UnlitPointMaterialInstance private constructor(
    private var mInstance: Long
) : NativeIMaterialInstance {
    override val instance: Long get() = mInstance
    /**
     * The lambda holds the pointer copied when it is built, so it does not keep this wrapper
     * reachable.
     */
    private val disposer = run {
        val ptr = mInstance
        OnceAction { ndkRelease(ptr) }
    }
    /**
     * This lock guards mInstance together with the native object behind it, so a release cannot
     * run while another thread is in the middle of a set or draw call.
     */
    private val lock = ReentrantLock()

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock { ndkSetStencilTestEnable(instance, enable) }
    }

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock { ndkSetMesh(instance, mesh.instance) }
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        // Each Matrix4 is passed as its values array, in the same model, view, projection order
        // that ndkSetMatrix declares.
        lock.withLock { ndkSetMatrix(instance, model.values, view.values, projection.values) }
    }

    override fun draw() {
        lock.withLock { ndkDraw(instance) }
    }

    /**
     * Dispose runs before zeroing, releasing the pointer the disposer copied. Afterwards instance is
     * 0, and later calls pass 0 to native code.
     */
    override fun release() {
        lock.withLock {
            disposer.run()
            mInstance = 0
        }
    }

    fun setColor(color: FloatColor) {
        // The rgba array is read before the lock is taken, and its elements 0 to 3 go out as r, g,
        // b, a, so it must hold at least four floats.
        val rgba = color.rgba
        lock.withLock {
            ndkSetColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
        }
    }

    fun setTexture(texture: NativeITexture2D) {
        lock.withLock { ndkSetTexture(instance, texture.instance) }
    }

    /**
     * Width and height are passed to native code as given; the Kotlin side applies no check or
     * conversion.
     */
    fun setPointSize(width: Float, height: Float) {
        lock.withLock { ndkSetPointSize(instance, width, height) }
    }

    fun setPointPivot(pivotX: Float, pivotY: Float) {
        lock.withLock { ndkSetPointPivot(instance, pivotX, pivotY) }
    }

    fun setPointOffset(offsetX: Float, offsetY: Float) {
        lock.withLock { ndkSetPointOffset(instance, offsetX, offsetY) }
    }

    fun setPointScale(scaleX: Float, scaleY: Float) {
        lock.withLock { ndkSetPointScale(instance, scaleX, scaleY) }
    }

    /**
     * The rotation value is passed as a single float; its unit is decided by native code.
     */
    fun setPointRotation(rotation: Float) {
        lock.withLock { ndkSetPointRotation(instance, rotation) }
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
        private external fun ndkSetPointSize(inst: Long, width: Float, height: Float): Boolean
        @JvmStatic
        private external fun ndkSetPointPivot(inst: Long, pivotX: Float, pivotY: Float): Boolean
        @JvmStatic
        private external fun ndkSetPointOffset(inst: Long, offsetX: Float, offsetY: Float): Boolean
        @JvmStatic
        private external fun ndkSetPointScale(inst: Long, scaleX: Float, scaleY: Float): Boolean
        @JvmStatic
        private external fun ndkSetPointRotation(inst: Long, rotation: Float): Boolean

        /**
         * The private constructor leaves this as the only way to build a wrapper, so every
         * instance is registered for cleanup.
         */
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long
        ): NativeGL3UnlitPointMaterialInstance {
            return NativeGL3UnlitPointMaterialInstance(
                instance
            ).also {
                // The registry gets the wrapper and its disposer separately, because the disposer
                // holds only the copied pointer and not the wrapper itself.
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
        }
    }
}
