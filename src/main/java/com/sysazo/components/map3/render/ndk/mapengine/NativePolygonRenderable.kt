/*
 * Wraps a native polygon renderable handle and keeps the geometry and material objects last given
 * to it, so their getters can answer without a native call. create builds the native object from
 * the handles of the optional geometry and material, using 0 for a missing one, then registers
 * this object and its disposer with the cleanup registry. Each setter, clear call and priority
 * access runs under one lock, together with its native call. release runs the disposer, zeroes the
 * handle and drops both references.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import map.render.gl.PolygonRenderable
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * マップエンジンのポリゴンレンダリング定義.
 */
internal class NativePolygonRenderable private constructor(

    override var instance: Long,

    geometry: NativeIPolygonGeometry?,

    materialInstance: NativeIMaterialInstance?,

) : NativeIPolygonRenderable {

    /**
     * Mirrors the geometry handle last sent to native; getGeometry reads it without taking the
     * lock.
     */
    private var geometry: NativeIPolygonGeometry? = geometry

    override fun getGeometry(): NativeIPolygonGeometry? = geometry

    private var materialInstance: NativeIMaterialInstance? = materialInstance

    override fun getMaterialInstance(): NativeIMaterialInstance? = materialInstance

    /**
     * The lambda holds a copy of the handle taken at construction, not a reference to this object.
     * create hands this same action to the cleanup registry.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }

    private val lock = ReentrantLock()

    override fun setGeometry(geometry: NativeIPolygonGeometry) {
        applyGeometry(geometry)
    }

    override fun clearGeometry() {
        applyGeometry(null)
    }

    /**
     * Serves both setGeometry and clearGeometry, where null is sent as handle 0. The field and the
     * native call change inside one locked block, so two concurrent setters cannot leave the field
     * naming one geometry while native holds the other.
     */
    private fun applyGeometry(geometry: NativeIPolygonGeometry?) {
        lock.withLock {
            this.geometry = geometry
            ndkSetGeometry(instance, geometry?.instance ?: 0L)
        }
    }

    override fun setMaterialInstance(materialInstance: NativeIMaterialInstance) {
        applyMaterialInstance(materialInstance)
    }

    override fun clearMaterialInstance() {
        applyMaterialInstance(null)
    }

    /**
     * Same pattern as applyGeometry: a null material becomes handle 0, and the field and the
     * native state are updated together under the lock.
     */
    private fun applyMaterialInstance(materialInstance: NativeIMaterialInstance?) {
        lock.withLock {
            this.materialInstance = materialInstance
            ndkSetMaterialInstance(instance, materialInstance?.instance ?: 0L)
        }
    }

    /**
     * Not cached in Kotlin, so every read and write is a native round trip on the current handle.
     */
    override var priority: Long
        get() {
            lock.withLock {
                return ndkGetPriority(instance)
            }
        }
        set(priority) {
            lock.withLock {
                ndkSetPriority(instance, priority)
            }
        }

    /**
     * Native receives only the enum's Int code.
     */
    override fun setUvMappingType(type: PolygonRenderable.UvMappingType) {
        lock.withLock {
            ndkSetUvMappingType(instance, type.code)
        }
    }

    override fun setUvTilePerDegreeScale(scale: Float) {
        lock.withLock {
            ndkSetUvTilePerDegreeScale(instance, scale)
        }
    }

    override fun initialize() {
        lock.withLock {
            ndkInitialize(instance)
        }
    }

    override fun requestInitialize() {
        lock.withLock {
            ndkRequestInitialize(instance)
        }
    }

    /**
     * Later calls pass 0 to native.
     */
    override fun release() {
        // Holding the lock means a setter waiting on it runs only after teardown and then sees
        // handle 0. The disposer reads the handle it captured at construction, not this field, so
        // zeroing the field does not stop the release.
        lock.withLock {
            disposer.run()
            instance = 0
            geometry = null
            materialInstance = null
        }
    }

    companion object {

        /**
         * ndkCreate must return before the constructor runs, because the disposer captures the
         * handle when the object is built.
         */
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            geometry: NativeIPolygonGeometry?,
            materialInstance: NativeIMaterialInstance?,
            priority: Long,
        ): NativePolygonRenderable {
            return NativePolygonRenderable(
                instance = ndkCreate(
                    geometry = geometry?.instance ?: 0,
                    materialInstance = materialInstance?.instance ?: 0
                ),
                geometry = geometry,
                materialInstance = materialInstance,
            ).apply {
                // The registry receives both this object and an action that releases the handle
                // without referring back to the object.
                cleanupRegistry.onNativeReference(this, disposer)
            }
        }

        @JvmStatic
        private external fun ndkCreate(geometry: Long, materialInstance: Long): Long

        @JvmStatic
        private external fun ndkSetGeometry(inst: Long, geometry: Long): Boolean

        @JvmStatic
        private external fun ndkSetMaterialInstance(inst: Long, materialInstance: Long): Boolean

        @JvmStatic
        private external fun ndkSetPriority(inst: Long, priority: Long): Boolean

        @JvmStatic
        private external fun ndkGetPriority(inst: Long): Long

        @JvmStatic
        private external fun ndkSetUvMappingType(inst: Long, type: Int): Boolean

        @JvmStatic
        private external fun ndkSetUvTilePerDegreeScale(inst: Long, scale: Float): Boolean

        @JvmStatic
        private external fun ndkInitialize(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRequestInitialize(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean
    }

}
