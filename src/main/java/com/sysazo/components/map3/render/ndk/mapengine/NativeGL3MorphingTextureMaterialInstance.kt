/*
 * Holds a native handle for a morphing textured material and forwards each setter, draw and
 * release to a matching native function, with the handle as the first argument. Each public method
 * runs under one ReentrantLock, so calls from several threads reach the native side one at a time,
 * and release cannot clear the handle during another call. Instances come only from create, which
 * also hands the disposer to a cleanup registry. After release the handle reads 0, and any later
 * call passes 0 to the native side.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.util4.FloatColor
import app.geometry.Matrix4
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import maps.util.NativeCallback
import maps.util.OnceAction

/**
 * Wraps a native material handle. Every call takes the lock, so release cannot zero
 * the handle while another locked call is using it.
 */
class NativeGL3MorphingTextureMaterialInstance private constructor(instance: Long) : NativeIMaterialInstance {

    private val lock = ReentrantLock()
    override var instance = instance
        private set(value) {
            field = value
        }
    /**
     * Inside this initializer, instance names the constructor parameter, not the property. The
     * lambda therefore keeps the handle given at construction and still targets it after release
     * sets the property to 0.
     */
    private val disposer = OnceAction { ndkRelease(instance) }

    /**
     * The Boolean from the native call is dropped because the lambda is coerced to Unit, here and
     * in every wrapper below.
     */
    override fun draw(): Unit = lock.withLock {
        ndkDraw(instance)
    }

    override fun release(): Unit = lock.withLock {
        disposer.run()
        // Zeroing happens after the disposer runs and inside the same lock, so no other locked
        // call can see a released handle that is still non-zero.
        instance = 0L
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4): Unit = lock.withLock {
        ndkSetMatrix(instance, model.values, view.values, projection.values)
    }

    override fun setMesh(mesh: NativeIMesh): Unit = lock.withLock {
        ndkSetMesh(instance, mesh.instance)
    }

    override fun setStencilTestEnable(enable: Boolean): Unit = lock.withLock {
        ndkSetStencilTestEnable(instance, enable)
    }

    fun setColor(color: FloatColor): Unit = lock.withLock {
        // Reads rgba[0] to rgba[3] as red, green, blue and alpha, so color.rgba needs at least
        // four elements or this throws an index error.
        ndkSetColor(instance, color.rgba[0], color.rgba[1], color.rgba[2], color.rgba[3])
    }

    fun setColorOffset(color: FloatColor): Unit = lock.withLock {
        ndkSetColorOffset(instance, color.rgba[0], color.rgba[1], color.rgba[2], color.rgba[3])
    }

    fun setCircleColor(inColor: FloatColor, outColor: FloatColor): Unit = lock.withLock {
        ndkSetCircleColor(
            instance, inColor.rgba[0], inColor.rgba[1], inColor.rgba[2], inColor.rgba[3],
            outColor.rgba[0], outColor.rgba[1], outColor.rgba[2], outColor.rgba[3]
        )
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

    fun setColorMatrix(color: Matrix4): Unit = lock.withLock {
        ndkSetColorMatrix(instance, color.values)
    }

    fun setMorphingRate(vertexRate: Float, textureRate: Float): Unit = lock.withLock {
        ndkSetMorphingRate(instance, vertexRate, textureRate)
    }

    companion object {

        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long
        ) = NativeGL3MorphingTextureMaterialInstance(
            instance
        ).apply {
            // Registers the new object together with its disposer, so the registry holds the same
            // release action that release() runs.
            cleanupRegistry.onNativeReference(this, disposer)
        }

        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean

        @JvmStatic
        private external fun ndkSetColorOffset(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean

        @JvmStatic
        private external fun ndkSetCircleColor(
            inst: Long, inR: Float, inG: Float, inB: Float, inA: Float,
            outR: Float, outG: Float, outB: Float, outA: Float
        ): Boolean

        @JvmStatic
        private external fun ndkSetMatrix(
            inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray
        ): Boolean

        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean

        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean

        @JvmStatic
        internal external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetTexture(inst: Long, texture: Long): Boolean

        @JvmStatic
        private external fun ndkSetUvOffset(inst: Long, u: Float, v: Float): Boolean

        @JvmStatic
        private external fun ndkSetUvScale(inst: Long, u: Float, v: Float): Boolean

        @JvmStatic
        private external fun ndkSetColorMatrix(inst: Long, model: FloatArray): Boolean

        @JvmStatic
        private external fun ndkSetMorphingRate(inst: Long, vertexRate: Float, textureRate: Float): Boolean
    }
}
