/*
 * Wraps a native illumination material handle and forwards drawing, transforms, mesh, texture and
 * shader parameters to JNI functions. Instances come only from create, which registers the wrapper
 * and its disposer with the cleanup registry. Every call runs under one lock and reads the current
 * handle, so release cannot interleave with a native call. Release runs the disposer and sets the
 * handle to 0, and after that each call passes 0 to native code. Meshes and textures are passed by
 * their own native handles, not as objects.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.PointF
import app.geometry.Matrix4
import app.util4.FloatColor
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeGL3IlluminationMaterialInstance private constructor(
    override var instance: Long
) : NativeIMaterialInstance {

    /**
     * Guards the handle field and serialises every native call on this instance. Because it is
     * reentrant, code already holding it can call another method of this wrapper without blocking
     * on itself.
     */
    private val lock = ReentrantLock()
    /**
     * The lambda holds the handle taken when it is built, so it does not keep this object
     * reachable.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }

    /**
     * After this, getInstance returns 0.
     */
    override fun release() {
        // The handle is zeroed in the same locked section that runs the disposer, so no other
        // thread can read the old handle after the native object is released.
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    override fun draw() {
        lock.withLock {
            ndkDraw(instance)
        }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock {
            ndkSetStencilTestEnable(instance, enable)
        }
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock {
            // Matrices cross to native code as their values arrays, in model, view, projection
            // order.
            ndkSetMatrix(instance, model.values, view.values, projection.values)
        }
    }

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock {
            // Only the mesh's current handle is passed, so a mesh that has been released is passed
            // as 0.
            ndkSetMesh(instance, mesh.instance)
        }
    }

    fun setWorldToPixelScale(scale: PointF) {
        lock.withLock {
            ndkSetWorldToPixelScale(instance, scale.x, scale.y)
        }
    }

    fun setZoomLevel(zoomLevel: Float) {
        lock.withLock {
            ndkSetZoomLevel(instance, zoomLevel)
        }
    }

    fun setTime(time: Float) {
        lock.withLock {
            ndkSetTime(instance, time)
        }
    }

    /**
     * Splits the colour into four floats taken from indices 0 to 3 of rgba as r, g, b, a, so rgba
     * needs at least four entries.
     */
    fun setColor(color: FloatColor) = lock.withLock {
        val rgba = color.rgba
        ndkSetColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
    }

    fun setSeedTexture(texture: NativeITexture2D) {
        lock.withLock {
            ndkSetSeedTexture(instance, texture.instance)
        }
    }

    fun setLineWidth(width: Float) {
        lock.withLock {
            ndkSetLineWidth(instance, width)
        }
    }

    fun setCellSize(size: PointF) {
        lock.withLock {
            ndkSetCellSize(instance, size.x, size.y)
        }
    }

    companion object {
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long
        ): NativeGL3IlluminationMaterialInstance {
            // The disposer is already built from the constructor handle when apply runs, so the
            // registry receives it before the caller ever sees the wrapper.
            return NativeGL3IlluminationMaterialInstance(instance).apply {
                cleanupRegistry.onNativeReference(this, disposer)
            }
        }

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetWorldToPixelScale(inst: Long, x: Float, y: Float): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetZoomLevel(inst: Long, zoom: Float): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetTime(inst: Long, time: Float): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetColor(inst: Long, r: Float, g: Float, b: Float, a: Float)

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetSeedTexture(inst: Long, seed: Long): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetLineWidth(inst: Long, width: Float): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetCellSize(inst: Long, width: Float, height: Float): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetMatrix(
            inst: Long,
            model: FloatArray,
            view: FloatArray,
            projection: FloatArray
        ): Boolean

        @Suppress("unused")
        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
    }
}
