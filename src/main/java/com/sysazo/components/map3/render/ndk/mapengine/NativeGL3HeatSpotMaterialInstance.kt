/*
 * Wraps a native material handle and forwards draw, matrices, mesh, stencil test and a weight
 * value to JNI functions, each under one ReentrantLock. Objects come only from create(), which
 * registers each one with a cleanup registry together with a disposer bound to the handle captured
 * at construction. release() runs that disposer and sets the field to 0, so later calls pass 0 as
 * the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * マテリアルインスタンス(HeatSpot)(JNIインターフェース)
 */
class NativeGL3HeatSpotMaterialInstance private constructor(override var instance: Long) : NativeIMaterialInstance {

    /**
     * The same disposer is given to the registry in create() and run by release(); it holds the
     * handle taken at construction.
     */
    private val disposer = instance.let { handle -> OnceAction {
        // Releases the captured handle, so it is unaffected by release() zeroing the instance
        // field.
        ndkRelease(handle)
    } }

    companion object {

        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(instance: Long): Boolean

        @JvmStatic
        private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean

        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean

        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean

        @JvmStatic
        private external fun ndkSetWeight(inst: Long, weight: Float): Boolean

        /**
         * The private constructor leaves this as the only construction path; the registry gets the
         * object and its disposer.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeGL3HeatSpotMaterialInstance {
            return NativeGL3HeatSpotMaterialInstance(instance).also {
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
     * instance returns 0 afterwards.
     */
    override fun release() {
        // Holding the lock means a concurrent draw or setter runs entirely before disposal or
        // entirely after the field becomes 0.
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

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

    /**
     * The weight is passed unchecked, and the native result is ignored.
     */
    fun setWeight(weight: Float) {
        lock.withLock {
            ndkSetWeight(instance, weight)
        }
    }
}
