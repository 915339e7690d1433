/*
 * Wraps a native solid-color line material handle, with the same lifecycle as the dash variant but
 * without zoom level or dash intervals. Every method holds one reentrant lock while it calls
 * native code with the current handle. Objects are built only through create, which hands the
 * object and its disposer to a cleanup registry. That lets either release or the registry free the
 * handle through one shared disposer.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import app.util4.FloatColor
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeGL3UnlitColorMaterialInstance private constructor(instance: Long) : NativeIMaterialInstance {
    private val lock: ReentrantLock = ReentrantLock()
    /**
     * Native handle used by every call. It is set to 0L by release once the native object is
     * freed, and is not writable from outside.
     */
    override var instance: Long = instance
        private set
    // Releases the native instance only once
    private val disposer = OnceAction { ndkRelease(instance) }

    // Operations

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock {
            ndkSetMesh(instance, mesh.instance)
        }
    }

    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock {
            ndkSetMatrix(instance, model.values, view.values, projection.values)
        }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock {
            ndkSetStencilTestEnable(instance, enable)
        }
    }

    override fun draw() {
        lock.withLock {
            ndkDraw(instance)
        }
    }

    override fun release() {
        // Holding the lock ensures no other method is mid-call on the handle while it is freed.
        // The disposer's lambda captured the constructor parameter, so it still targets the
        // original handle if the registry runs it later.
        lock.withLock {
            disposer.run()
            instance = 0L
        }
    }

    // Setters

    fun setColor(color: FloatColor) {
        lock.withLock {
            // The four rgba components are unpacked in order and passed as separate floats.
            val (r, g, b, a) = color.rgba
            ndkSetColor(instance, r, g, b, a)
        }
    }

    fun setSolidFlag(solidFlag: Boolean) {
        lock.withLock {
            ndkSetSolidFlag(instance, solidFlag)
        }
    }

    fun setLineWidth(lineWidth: Float) {
        lock.withLock {
            ndkSetLineWidth(instance, lineWidth)
        }
    }

    fun setLineLeftShift(leftShift: Float) {
        lock.withLock {
            ndkSetLineLeftShift(instance, leftShift)
        }
    }

    companion object {
        /**
         * Because the constructor is private, every instance passes through here and is registered
         * before it is returned.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeGL3UnlitColorMaterialInstance {
            val material = NativeGL3UnlitColorMaterialInstance(instance)
            cleanupRegistry.onNativeReference(material, material.disposer)
            return material
        }

        // Native methods

        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
        @JvmStatic
        private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean
        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean
        @JvmStatic
        private external fun ndkSetSolidFlag(inst: Long, solidFlag: Boolean): Boolean
        @JvmStatic
        private external fun ndkSetLineWidth(inst: Long, lineWidth: Float): Boolean
        @JvmStatic
        private external fun ndkSetLineLeftShift(inst: Long, leftShift: Float): Boolean
    }
}
