/*
 * Wraps a native material handle and forwards draw, matrices, mesh, stencil test, texture, an
 * alpha value and a gradient color map to JNI functions under one ReentrantLock. Objects are built
 * only through create(), which registers each one with a cleanup registry together with a disposer
 * that releases the handle captured at construction. After release() the instance field is 0, and
 * later calls pass that 0 to native code.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * マテリアルインスタンス(HeatMap)(JNIインターフェース)
 */
class NativeGL3HeatMapMaterialInstance private constructor(override var instance: Long) : NativeIMaterialInstance {

    /**
     * Handed to the cleanup registry in create() and run by release(); it holds the handle taken
     * at construction.
     */
    private val disposer = instance.let { handle -> OnceAction {
        // Uses the captured handle, not the field, so zeroing the field in release() does not
        // change which native object gets released.
        ndkRelease(handle)
    } }

    companion object {

        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetAlpha(inst: Long, alpha: Float): Boolean

        @JvmStatic
        private external fun ndkSetGradientColorMap(inst: Long, colorMap: Long): Boolean

        @JvmStatic
        private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean

        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean

        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean

        @JvmStatic
        private external fun ndkSetTexture(inst: Long, texture: Long): Boolean

        /**
         * Only construction path; the registry receives both the object and its disposer.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeGL3HeatMapMaterialInstance {
            return NativeGL3HeatMapMaterialInstance(instance).also {
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
        }
    }

    private val lock = ReentrantLock()

    override fun draw() {
        lock.withLock {
            ndkDraw(instance)
        }
    }

    /**
     * Afterwards instance returns 0.
     */
    override fun release() {
        // Because disposal and zeroing happen under the lock, a call on another thread either
        // completes with the old handle before disposal or sees 0 afterwards.
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    fun setAlpha(alpha: Float) {
        lock.withLock {
            ndkSetAlpha(instance, alpha)
        }
    }

    /**
     * Only the color map's native handle crosses JNI; this object keeps no reference to the Kotlin
     * color map.
     */
    fun setGradientColorMap(colorMap: NativeLevelColorMap) {
        lock.withLock {
            ndkSetGradientColorMap(instance, colorMap.instance)
        }
    }

    /**
     * The values arrays go to native code directly, in model, view, projection order.
     */
    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock {
            ndkSetMatrix(instance, model.values, view.values, projection.values)
        }
    }

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock {
            ndkSetMesh(instance, mesh.instance)
        }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock {
            ndkSetStencilTestEnable(instance, enable)
        }
    }

    fun setTexture(texture: NativeITexture2D) {
        lock.withLock {
            ndkSetTexture(instance, texture.instance)
        }
    }
}
