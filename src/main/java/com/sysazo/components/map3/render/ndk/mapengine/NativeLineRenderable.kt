/*
 * Wraps a native line renderable handle. create builds the native object from the handles of an
 * optional geometry and an optional material instance, using 0 for either one that is null. It
 * then wraps the handle and registers the wrapper with the cleanup registry together with its
 * disposer. Each instance method that reaches native code holds one ReentrantLock and passes
 * whatever handle the instance field holds at that moment. release clears the geometry and
 * material references and sets the handle to 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The constructor is private, so instances come only from create, which also does the cleanup
 * registration.
 */
@Suppress("unused")
class NativeLineRenderable private constructor(
        override var instance: Long, private var geometry: NativeILineGeometry?, private var materialInstance: NativeIMaterialInstance?
) : NativeILineRenderable {

    /**
     * The lambda holds the handle taken at construction, so it does not keep this object reachable.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }
    /**
     * Every read of the handle and the native call that uses it happen under this lock, so release
     * cannot run between them.
     */
    private val lock = ReentrantLock()

    /**
     * setGeometry and clearGeometry both use this. The field and the native binding change in one
     * locked step, so two concurrent setters cannot leave the Kotlin reference and the native side
     * naming different geometries. A null geometry reaches native code as handle 0.
     */
    private fun applyGeometry(geometry: NativeILineGeometry?) {
        lock.withLock {
            this.geometry = geometry
            ndkSetGeometry(instance, geometry?.instance ?: 0)
        }
    }

    /**
     * Follows the same pattern as applyGeometry for the material instance; clearMaterialInstance
     * reaches native code as handle 0.
     */
    private fun applyMaterialInstance(materialInstance: NativeIMaterialInstance?) {
        lock.withLock {
            this.materialInstance = materialInstance
            ndkSetMaterialInstance(instance, materialInstance?.instance ?: 0)
        }
    }

    override fun getGeometry(): NativeILineGeometry? = geometry

    override fun clearGeometry() = applyGeometry(null)

    override fun getMaterialInstance(): NativeIMaterialInstance? = materialInstance

    override fun clearMaterialInstance() = applyMaterialInstance(null)

    /**
     * Nothing is cached here: both the getter and the setter call native code on each access.
     */
    override var priority: Long
        get() = lock.withLock { ndkGetPriority(instance) }
        set(priority) {
            lock.withLock { ndkSetPriority(instance, priority) }
        }

    override fun initialize() {
        lock.withLock { ndkInitialize(instance) }
    }

    /**
     * Afterwards later calls pass handle 0.
     */
    override fun release() {
        // The disposer releases the handle captured at construction, not the current field.
        // Dropping the two references means this object no longer keeps them reachable.
        lock.withLock {
            disposer.run()
            instance = 0
            geometry = null
            materialInstance = null
        }
    }

    override fun requestInitialize() {
        lock.withLock { ndkRequestInitialize(instance) }
    }

    override fun setGeometry(geometry: NativeILineGeometry) = applyGeometry(geometry)

    /**
     * The list is copied into a new IntArray for the native call; an empty list passes an empty
     * array.
     */
    fun setLineColorArray(colorArray: List<Int>) {
        lock.withLock { ndkSetLineColorArray(instance, colorArray.toIntArray()) }
    }

    fun setLineWidthArray(widthArray: List<Float>) {
        lock.withLock { ndkSetLineWidthArray(instance, widthArray.toFloatArray()) }
    }

    fun setLodEnabled(enable: Boolean) {
        lock.withLock { ndkSetLodEnabled(instance, enable) }
    }

    override fun setMaterialInstance(materialInstance: NativeIMaterialInstance) = applyMaterialInstance(materialInstance)

    fun setSuspendHeightZ(height: Float) {
        lock.withLock { ndkSetSuspendHeightZ(instance, height) }
    }

    fun useArrow(useArrow: Boolean) {
        lock.withLock { ndkUseArrow(instance, useArrow) }
    }

    fun useCap(useCap: Boolean) {
        lock.withLock { ndkUseCaps(instance, useCap) }
    }

    fun useSimpleExtrusion(useSimpleExtrusion: Boolean) {
        lock.withLock { ndkUseSimpleExtrusion(instance, useSimpleExtrusion) }
    }

    companion object {

        fun create(
                cleanupRegistry: NativeCallback<NativeReference>, geometry: NativeILineGeometry?, materialInstance: NativeIMaterialInstance?, priority: Long
        ): NativeLineRenderable {
            // The native object exists before the wrapper does. For example, create(registry,
            // null, material, 5) calls ndkCreate(0, material.instance, 5).
            val instance = ndkCreate(geometry?.instance ?: 0, materialInstance?.instance ?: 0, priority)
            return NativeLineRenderable(instance, geometry, materialInstance).apply {
                // Inside apply, this is the new wrapper, so the registry receives the wrapper
                // together with its own disposer.
                cleanupRegistry.onNativeReference(this, disposer)
            }
        }

        @JvmStatic
        private external fun ndkCreate(geometry: Long, materialInstance: Long, priority: Long): Long

        @JvmStatic
        private external fun ndkGetPriority(inst: Long): Long

        @JvmStatic
        private external fun ndkSetPriority(inst: Long, priority: Long): Boolean

        @JvmStatic
        private external fun ndkInitialize(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRequestInitialize(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetGeometry(inst: Long, geometry: Long): Boolean

        @JvmStatic
        private external fun ndkSetMaterialInstance(inst: Long, materialInstance: Long): Boolean

        @JvmStatic
        private external fun ndkSetLineColorArray(inst: Long, colorArray: IntArray): Boolean

        @JvmStatic
        private external fun ndkSetLineWidthArray(inst: Long, widthArray: FloatArray): Boolean

        @JvmStatic
        private external fun ndkSetSuspendHeightZ(inst: Long, height: Float): Boolean

        @JvmStatic
        private external fun ndkSetLodEnabled(inst: Long, enable: Boolean): Boolean

        @JvmStatic
        private external fun ndkUseArrow(inst: Long, isUse: Boolean): Boolean

        @JvmStatic
        private external fun ndkUseCaps(inst: Long, isUse: Boolean): Boolean

        @JvmStatic
        private external fun ndkUseSimpleExtrusion(inst: Long, isUse: Boolean): Boolean

    }

}
