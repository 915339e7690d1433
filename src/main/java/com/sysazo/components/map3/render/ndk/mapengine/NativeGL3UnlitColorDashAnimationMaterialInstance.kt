/*
 * Wraps a native dash-animation line material by its Long handle, with setters for colors, widths,
 * pattern interval, sharpness, zoom, speed and time, plus draw. As with the bicolor wrapper,
 * create registers the object and its disposer with a cleanup registry. Each method then takes one
 * ReentrantLock before forwarding the current handle to a JNI function. No timing state is kept in
 * Kotlin: speed and elapsed time reach native code only through the values callers pass to
 * setAnimationSpeed and setTime.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import app.util4.FloatColor
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeGL3UnlitColorDashAnimationMaterialInstance private constructor(
        initialInstance: Long
) : NativeIMaterialInstance {

    /**
     * This is the current handle, and it becomes 0 after release, whereas the disposer always
     * frees the value captured at construction.
     */
    override var instance: Long = initialInstance
    // Releases the native instance; also handed to the cleanup registry
    private val disposer = OnceAction { ndkRelease(initialInstance) }
    /**
     * One lock guards all native calls on this object, so a release cannot interleave with a draw
     * or setter from another thread.
     */
    private val lock = ReentrantLock()

    companion object {
        fun create(
                cleanupRegistry: NativeCallback<NativeReference>,
                instance: Long
        ): NativeGL3UnlitColorDashAnimationMaterialInstance {
            // Registration happens before create returns, so callers only ever receive an already
            // registered instance.
            return NativeGL3UnlitColorDashAnimationMaterialInstance(instance).apply {
                cleanupRegistry.onNativeReference(this, this.disposer)
            }
        }

        // Every native function returns a Boolean, which draw and all the setters here discard.
        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean
        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean
        @JvmStatic
        private external fun ndkSetAnimationSpeed(inst: Long, speed: Float): Boolean
        @JvmStatic
        private external fun ndkSetDecimalZoomLevel(inst: Long, zoomLevel: Float): Boolean
        @JvmStatic
        private external fun ndkSetEdgeColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean
        @JvmStatic
        private external fun ndkSetLineInnerWidth(inst: Long, lineInnerWidth: Float): Boolean
        @JvmStatic
        private external fun ndkSetLineWidth(inst: Long, lineWidth: Float): Boolean
        @JvmStatic
        private external fun ndkSetMainColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean
        @JvmStatic
        private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
        @JvmStatic
        private external fun ndkSetPatternInterval(inst: Long, patternInterval: Float): Boolean
        @JvmStatic
        private external fun ndkSetSharpness(inst: Long, sharpness: Float): Boolean
        @JvmStatic
        private external fun ndkSetTime(inst: Long, elapedSec: Float): Boolean
        @JvmStatic
        private external fun ndkSetSubColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean
        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
    }

    override fun draw() {
        lock.withLock {
            ndkDraw(instance)
        }
    }

    override fun release() {
        lock.withLock {
            // The native release runs before the handle is zeroed, and both steps happen under the
            // lock, so other methods see either the old handle or 0.
            disposer.run()
            instance = 0
        }
    }

    fun setAnimationSpeed(animationSpeed: Float) {
        lock.withLock {
            ndkSetAnimationSpeed(instance, animationSpeed)
        }
    }

    fun setDecimalZoomLevel(decimalZoomLevel: Float) {
        lock.withLock {
            // The Float is forwarded unchanged, with no rounding or clamping here, so 14.5 reaches
            // native code as 14.5.
            ndkSetDecimalZoomLevel(instance, decimalZoomLevel)
        }
    }

    fun setEdgeColor(color: FloatColor) {
        lock.withLock {
            // rgba is read once into a local, and its entries 0 to 3 are sent as the r, g, b, a
            // arguments.
            val rgba = color.rgba
            ndkSetEdgeColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
        }
    }

    fun setInnerWidth(innerWidth: Float) {
        lock.withLock {
            // The public name setInnerWidth maps onto the native line inner width call; the value
            // is not checked against the line width.
            ndkSetLineInnerWidth(instance, innerWidth)
        }
    }

    fun setLineWidth(lineWidth: Float) {
        lock.withLock {
            ndkSetLineWidth(instance, lineWidth)
        }
    }

    fun setMainColor(color: FloatColor) {
        lock.withLock {
            val rgba = color.rgba
            ndkSetMainColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
        }
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock {
            ndkSetMatrix(instance, model.values, view.values, projection.values)
        }
    }

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock {
            // Only the mesh's native handle is passed, and the NativeIMesh wrapper is not
            // retained.
            ndkSetMesh(instance, mesh.instance)
        }
    }

    fun setPatternInterval(patternInterval: Float) {
        lock.withLock {
            ndkSetPatternInterval(instance, patternInterval)
        }
    }

    fun setSharpness(sharpness: Float) {
        lock.withLock {
            ndkSetSharpness(instance, sharpness)
        }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock {
            ndkSetStencilTestEnable(instance, enable)
        }
    }

    fun setSubColor(color: FloatColor) {
        lock.withLock {
            // Same ordering as the other color setters: index 0 is r, index 3 is a.
            val rgba = color.rgba
            ndkSetSubColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
        }
    }

    fun setTime(elapesdSec: Float) {
        lock.withLock {
            // Elapsed seconds are forwarded exactly as given; nothing here stores or accumulates
            // time between calls.
            ndkSetTime(instance, elapesdSec)
        }
    }
}
