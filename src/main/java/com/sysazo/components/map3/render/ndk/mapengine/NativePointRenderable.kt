/*
 * Wraps a native point-renderable handle and keeps Kotlin references to the geometry and material
 * instance next to the native bindings. The companion create builds the native object, sends 0L
 * for a missing geometry or material, and registers the wrapper and its disposer with the cleanup
 * registry. Every native call runs under one ReentrantLock. After release, the handle reads 0L and
 * both references are null.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import maps.util.NativeCallback
import maps.util.OnceAction

internal class NativePointRenderable private constructor(instance: Long, geometry: NativeIPointGeometry?, materialInstance: NativeIMaterialInstance?) : NativeIPointRenderable {
    /**
     * This is the handle passed to every later native call. release sets it to 0L, so any call
     * made after that passes 0L.
     */
    private var mInstance: Long = instance
    override val instance: Long get() = mInstance
    private var geometry: NativeIPointGeometry? = geometry

    override fun getGeometry(): NativeIPointGeometry? = geometry
    private var materialInstance: NativeIMaterialInstance? = materialInstance

    override fun getMaterialInstance(): NativeIMaterialInstance? = materialInstance
    /**
     * The lambda captures the constructor parameter, not the property, so it still frees the
     * original handle after mInstance is zeroed. The cleanup registry holds this same disposer
     * object.
     */
    private val disposer = OnceAction { ndkRelease(instance) }
    private val lock = ReentrantLock()

    /**
     * Changes the Kotlin reference and the native binding together under the lock, so getGeometry
     * cannot disagree with the native side partway through an update. A null geometry is sent as
     * 0L.
     */
    private fun applyGeometry(geometry: NativeIPointGeometry?) {
        lock.withLock {
            this.geometry = geometry
            ndkSetGeometry(instance, geometry?.instance ?: 0L)
        }
    }

    private fun applyMaterialInstance(materialInstance: NativeIMaterialInstance?) {
        lock.withLock {
            this.materialInstance = materialInstance
            ndkSetMaterialInstance(instance, materialInstance?.instance ?: 0L)
        }
    }

    /**
     * Priority is not cached: each read and each write goes straight to the native object.
     */
    override var priority: Long
        get() = lock.withLock { ndkGetPriority(instance) }
        set(priority) {
            lock.withLock { ndkSetPriority(instance, priority) }
        }

    override fun clearGeometry() = applyGeometry(null)

    override fun clearMaterialInstance() = applyMaterialInstance(null)

    override fun initialize() {
        lock.withLock { ndkInitialize(instance) }
    }

    /**
     * Runs the disposer before zeroing the handle and dropping the references. All of it happens
     * under the lock, so no other locked call can run partway through.
     */
    override fun release() {
        lock.withLock {
            disposer.run()
            mInstance = 0L
            geometry = null
            materialInstance = null
        }
    }

    override fun requestInitialize() {
        lock.withLock { ndkRequestInitialize(instance) }
    }

    override fun setMaterialInstance(materialInstance: NativeIMaterialInstance) = applyMaterialInstance(materialInstance)

    companion object {
        fun create(cleanupRegistry: NativeCallback<NativeReference>, geometry: NativeIPointGeometry?, materialInstance: NativeIMaterialInstance?, priority: Long): NativePointRenderable {
            val instance = ndkCreate(geometry?.instance ?: 0L, materialInstance?.instance ?: 0L, priority)
            val renderable = NativePointRenderable(instance, geometry, materialInstance)
            cleanupRegistry.onNativeReference(renderable, renderable.disposer)
            return renderable
        }

        @JvmStatic
        private external fun ndkCreate(geometry: Long, materialInstance: Long, priority: Long): Long

        @JvmStatic
        private external fun ndkInitialize(instance: Long): Boolean

        @JvmStatic
        private external fun ndkRequestInitialize(instance: Long): Boolean

        @JvmStatic
        private external fun ndkSetGeometry(instance: Long, geometry: Long): Boolean

        @JvmStatic
        private external fun ndkSetMaterialInstance(instance: Long, materialInstance: Long): Boolean

        @JvmStatic
        private external fun ndkGetPriority(instance: Long): Long

        @JvmStatic
        private external fun ndkSetPriority(instance: Long, priority: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(instance: Long): Boolean
    }
}
