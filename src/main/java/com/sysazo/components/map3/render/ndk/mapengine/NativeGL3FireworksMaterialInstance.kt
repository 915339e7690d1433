/*
 * Wraps a native fireworks material whose handle is supplied from outside. It sets the material's
 * time, zoom level, device pixel ratio, seed texture, matrices and mesh, and draws it. Instances
 * come only from create, which registers the object and its disposer with a cleanup registry, so
 * the native release goes through the same disposer whether triggered by release or by the
 * registry. All calls pass the handle to static JNI functions under one lock.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import maps.util.NativeCallback
import maps.util.OnceAction

class NativeGL3FireworksMaterialInstance private constructor(
    instance: Long
) : NativeIMaterialInstance {

    companion object {
        /**
         * Registration happens before the object is returned, so every instance created here has
         * its disposer registered.
         */
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long
        ): NativeGL3FireworksMaterialInstance {
            return NativeGL3FireworksMaterialInstance(instance).also {
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
        }

        /**
         * The natives are static and take the handle explicitly, so the disposer lambda can call
         * ndkRelease without holding a reference to the wrapper.
         */
        @JvmStatic
        private external fun ndkSetTime(inst: Long, time: Float): Boolean

        @JvmStatic
        private external fun ndkSetZoomLevel(inst: Long, zoomLevel: Float): Boolean

        @JvmStatic
        private external fun ndkSetDevicePixelRatio(inst: Long, devicePixelRatio: Float): Boolean

        @JvmStatic
        private external fun ndkSetSeedTexture(inst: Long, texture: Long): Boolean

        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean

        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean

        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
    }

    override var instance: Long = instance
        private set

    // Captures the initial native handle so it can be freed without holding this object.
    private val disposer = OnceAction { ndkRelease(instance) }

    private val lock = ReentrantLock()

    fun setSeedTexture(texture: NativeITexture2D) {
        lock.withLock { ndkSetSeedTexture(instance, texture.instance) }
    }

    fun setDevicePixelRatio(devicePixelRatio: Float) {
        lock.withLock { ndkSetDevicePixelRatio(instance, devicePixelRatio) }
    }

    fun setZoomLevel(zoomLevel: Float) {
        lock.withLock { ndkSetZoomLevel(instance, zoomLevel) }
    }

    fun setTime(time: Float) {
        lock.withLock { ndkSetTime(instance, time) }
    }

    /**
     * Runs the shared disposer instead of calling ndkRelease directly, then zeroes the handle so
     * later calls pass 0.
     */
    override fun release() {
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    override fun draw() {
        lock.withLock { ndkDraw(instance) }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock { ndkSetStencilTestEnable(instance, enable) }
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock { ndkSetMatrix(instance, model.values, view.values, projection.values) }
    }

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock { ndkSetMesh(instance, mesh.instance) }
    }
}
