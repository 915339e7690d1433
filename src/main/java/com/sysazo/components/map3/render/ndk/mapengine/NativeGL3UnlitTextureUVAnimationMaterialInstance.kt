/*
 * Wraps a native unlit-texture material handle with UV animation, letting Kotlin code set its
 * mesh, matrices, line width, time, texture, UV transform and color terms before drawing. As with
 * the material wrapper in the first file, create is the only entry point and registers the wrapper
 * and its disposer with the cleanup registry before returning it. Each forwarding method locks,
 * reads the current handle and calls an ndk* function, discarding its Boolean result.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import app.util4.FloatColor
import app.geometry.Matrix4
import maps.util.NativeCallback
import maps.util.OnceAction

class NativeGL3UnlitTextureUVAnimationMaterialInstance private constructor(
    override var instance: Long) : NativeIMaterialInstance {

    companion object {

        @JvmStatic private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean

        @JvmStatic private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean

        @JvmStatic private external fun ndkSetLineWidth(inst: Long, lineWidth: Float): Boolean

        @JvmStatic private external fun ndkSetTime(inst: Long, lineWidth: Float): Boolean

        @JvmStatic private external fun ndkSetTexture(inst: Long, texture: Long): Boolean

        @JvmStatic private external fun ndkSetUvOffset(inst: Long, u: Float, v: Float): Boolean

        @JvmStatic private external fun ndkSetUvScale(inst: Long, u: Float, v: Float): Boolean

        @JvmStatic private external fun ndkSetColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean

        @JvmStatic private external fun ndkSetColorMatrix(inst: Long, model: FloatArray): Boolean

        @JvmStatic private external fun ndkSetColorOffset(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean

        @JvmStatic private external fun ndkDraw(inst: Long): Boolean

        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeGL3UnlitTextureUVAnimationMaterialInstance {
            val materialInstance = NativeGL3UnlitTextureUVAnimationMaterialInstance(instance)
            cleanupRegistry.onNativeReference(materialInstance, materialInstance.disposer)
            return materialInstance
        }
    }

    // Releases the native instance captured at construction, at most once
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }
    /**
     * Shared by release and every method that calls native, so release cannot clear the handle
     * between another thread's read of it and the native call.
     */
    private val lock = ReentrantLock()

    /**
     * Later calls pass 0 to native.
     */
    override fun release() = lock.withLock {
        disposer.run()
        // Only the field is cleared here; the native object was already released through the
        // handle the disposer captured.
        instance = 0
    }

    /**
     * Takes no lock and makes no native call, so the stencil flag is ignored for this material.
     */
    override fun setStencilTestEnable(enable: Boolean) = Unit

    override fun setMesh(mesh: NativeIMesh): Unit = lock.withLock {
        ndkSetMesh(instance, mesh.instance)
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4): Unit = lock.withLock {
        ndkSetMatrix(instance, model.values, view.values, projection.values)
    }

    fun setLineWidth(width: Float): Unit = lock.withLock {
        ndkSetLineWidth(instance, width)
    }

    /**
     * sec is forwarded as the native time value with no conversion or range check.
     */
    fun setTime(sec: Float): Unit = lock.withLock {
        ndkSetTime(instance, sec)
    }

    fun setTexture(texture: NativeITexture2D): Unit = lock.withLock {
        ndkSetTexture(instance, texture.instance)
    }

    fun setUvOffset(u: Float, v: Float): Unit = lock.withLock {
        ndkSetUvOffset(instance, u, v)
    }

    fun setUvScale(u: Float, v: Float): Unit = lock.withLock {
        ndkSetUvScale(instance, u, v)
    }

    fun setColor(color: FloatColor): Unit = lock.withLock {
        // Reads rgba[0] to rgba[3] as r, g, b, a, so a color with fewer than four entries fails
        // inside the lock, before any native call is made.
        ndkSetColor(instance, color.rgba[0], color.rgba[1], color.rgba[2], color.rgba[3])
    }

    fun setColorMatrix(color: Matrix4): Unit = lock.withLock {
        ndkSetColorMatrix(instance, color.values)
    }

    fun setColorOffset(color: FloatColor): Unit = lock.withLock {
        ndkSetColorOffset(instance, color.rgba[0], color.rgba[1], color.rgba[2], color.rgba[3])
    }

    override fun draw(): Unit = lock.withLock {
        ndkDraw(instance)
    }
}
