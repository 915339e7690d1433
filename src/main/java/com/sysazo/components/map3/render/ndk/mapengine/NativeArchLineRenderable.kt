/*
 * Wraps a native arch-line renderable behind a Long handle, sending each setter and query to one
 * JNI function while holding a single ReentrantLock. The companion's create builds the native
 * object, sends 0 for a missing geometry or material, and hands the wrapper and its disposer to
 * the supplied cleanup registry. Geometry and material are also kept as Kotlin references, so
 * their getters answer without a native call, while priority is read back from the native object.
 * release runs the disposer, then zeroes the handle and drops both references.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import java.util.concurrent.locks.ReentrantLock

import maps.util.NativeCallback
import maps.util.OnceAction

class NativeArchLineRenderable private constructor(
    override var instance: Long,
    private var geometry: NativeILineGeometry?,
    private var materialInstance: NativeIMaterialInstance?,
) : NativeILineRenderable {

    // Releases the native object created for this renderable, at most once.
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }
    /**
     * Taken around every native call made through an existing wrapper and around every write to
     * its fields, so calls from different threads reach the native object one at a time.
     */
    private val lock = ReentrantLock()

    companion object {
        @JvmStatic
        private external fun ndkCreate(
            geometry: Long,
            materialInstance: Long,
            priority: Long,
            archDivision: Long,
            archHeightRatio: Float
        ): Long

        @JvmStatic
        private external fun ndkGetPriority(inst: Long): Long

        @JvmStatic
        private external fun ndkInitialize(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRequestInitialize(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetGeometry(inst: Long, geometry: Long): Boolean

        @JvmStatic
        private external fun ndkSetMaterialInstance(inst: Long, materialInstance: Long): Boolean

        @JvmStatic
        private external fun ndkSetPriority(inst: Long, priority: Long): Boolean

        // Method extension of arch line.

        @JvmStatic
        private external fun ndkSetLineColorArray(inst: Long, colorArray: IntArray): Boolean

        @JvmStatic
        private external fun ndkSetLineWidthArray(inst: Long, widthArray: FloatArray): Boolean

        @JvmStatic
        private external fun ndkSetHeightZ(inst: Long, height: Float): Boolean

        @JvmStatic
        private external fun ndkUseArrow(inst: Long, isUse: Boolean): Boolean

        @JvmStatic
        private external fun ndkUseSimpleExtrusion(inst: Long, isUse: Boolean): Boolean

        @JvmStatic
        private external fun ndkUseCaps(inst: Long, isUse: Boolean): Boolean

        // archDivision and archHeightRatio default to 0. The wrapper keeps the very objects passed
        // here, so getGeometry and getMaterialInstance return them unchanged, null included.
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            geometry: NativeILineGeometry?,
            materialInstance: NativeIMaterialInstance?,
            priority: Long,
            archDivision: Long = 0,
            archHeightRatio: Float = 0f
        ): NativeArchLineRenderable {
            val inst = ndkCreate(
                geometry?.instance ?: 0L,
                materialInstance?.instance ?: 0L,
                priority,
                archDivision,
                archHeightRatio
            )
            // The registry is handed the same disposer that release runs, so the native release
            // happens at most once, whichever side triggers it.
            return NativeArchLineRenderable(inst, geometry, materialInstance).also {
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
        }
    }

    override fun getGeometry(): NativeILineGeometry? {
        return geometry
    }

    /**
     * The reference and the native handle are updated together under the lock, so a concurrent
     * release cannot run between the two steps.
     */
    override fun setGeometry(geometry: NativeILineGeometry) {
        try {
            lock.lock()
            this.geometry = geometry
            ndkSetGeometry(instance, geometry.instance)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Handle 0 detaches the geometry on the native side, the same value create sends for a null
     * geometry.
     */
    override fun clearGeometry() {
        try {
            lock.lock()
            geometry = null
            ndkSetGeometry(instance, 0L)
        } finally {
            lock.unlock()
        }
    }

    override fun getMaterialInstance(): NativeIMaterialInstance? {
        return materialInstance
    }

    /**
     * Follows setGeometry: the Kotlin reference and the native handle change together while the
     * lock is held.
     */
    override fun setMaterialInstance(materialInstance: NativeIMaterialInstance) {
        try {
            lock.lock()
            this.materialInstance = materialInstance
            ndkSetMaterialInstance(instance, materialInstance.instance)
        } finally {
            lock.unlock()
        }
    }

    override fun clearMaterialInstance() {
        try {
            lock.lock()
            materialInstance = null
            ndkSetMaterialInstance(instance, 0L)
        } finally {
            lock.unlock()
        }
    }

    /**
     * No copy is kept here. The getter asks the native object each time and the setter only
     * forwards the value, so reads reflect whatever the native side holds.
     */
    override var priority: Long
        get() {
            return try {
                lock.lock()
                ndkGetPriority(instance)
            } finally {
                lock.unlock()
            }
        }
        set(priority) {
            try {
                lock.lock()
                ndkSetPriority(instance, priority)
            } finally {
                lock.unlock()
            }
        }

    /**
     * Neither this nor initialize touches Kotlin-side state; each only forwards the handle under
     * the lock.
     */
    override fun requestInitialize() {
        try {
            lock.lock()
            ndkRequestInitialize(instance)
        } finally {
            lock.unlock()
        }
    }

    override fun initialize() {
        try {
            lock.lock()
            ndkInitialize(instance)
        } finally {
            lock.unlock()
        }
    }

    /**
     * The disposer releases the handle taken at construction. After this, every native call here
     * passes handle 0.
     */
    override fun release() {
        try {
            lock.lock()
            disposer.run()
            instance = 0L
            geometry = null
            materialInstance = null
        } finally {
            lock.unlock()
        }
    }

    /**
     * The list is copied into a primitive IntArray because the JNI function takes int[]; an empty
     * list sends an empty array.
     */
    fun setLineColorArray(colorArray: List<Int>) {
        try {
            lock.lock()
            ndkSetLineColorArray(instance, colorArray.toIntArray())
        } finally {
            lock.unlock()
        }
    }

    /**
     * Copied into a FloatArray for the same reason as the colour list.
     */
    fun setLineWidthArray(widthArray: List<Float>) {
        try {
            lock.lock()
            ndkSetLineWidthArray(instance, widthArray.toFloatArray())
        } finally {
            lock.unlock()
        }
    }

    fun setHeightZ(height: Float) {
        try {
            lock.lock()
            ndkSetHeightZ(instance, height)
        } finally {
            lock.unlock()
        }
    }

    /**
     * This and the two switches below only forward the flag. Nothing on the Kotlin side records
     * the current setting, so there is no getter for it.
     */
    fun useArrow(useArrow: Boolean) {
        try {
            lock.lock()
            ndkUseArrow(instance, useArrow)
        } finally {
            lock.unlock()
        }
    }

    fun useSimpleExtrusion(useSimpleExtrusion: Boolean) {
        try {
            lock.lock()
            ndkUseSimpleExtrusion(instance, useSimpleExtrusion)
        } finally {
            lock.unlock()
        }
    }

    fun useCap(useCap: Boolean) {
        try {
            lock.lock()
            ndkUseCaps(instance, useCap)
        } finally {
            lock.unlock()
        }
    }
}
