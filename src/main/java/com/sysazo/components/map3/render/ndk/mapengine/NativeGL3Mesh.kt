/*
 * Wraps a native mesh handle and exposes its first index, its count and its release. The create
 * function registers the wrapper with the cleanup registry, together with a disposer built from
 * the handle taken at construction. Release runs that disposer and zeroes the handle under the
 * same lock that guards both getters.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeGL3Mesh private constructor(
    override var instance: Long
) : NativeIMesh {

    private val lock = ReentrantLock()
    /**
     * The lambda captures the handle value, not this object, so the registry can hold it without
     * keeping the mesh reachable. It still releases the original handle after instance is set to
     * 0.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }

    override fun release() {
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    override fun getFirst(): Int = lock.withLock {
        ndkGetFirst(instance)
    }

    override fun getCount(): Int = lock.withLock {
        ndkGetCount(instance)
    }

    companion object {
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long
        ): NativeGL3Mesh {
            return NativeGL3Mesh(instance).apply {
                cleanupRegistry.onNativeReference(this, disposer)
            }
        }

        @Suppress("unused")
        @JvmStatic
        private external fun ndkGetVertexBuffer(inst: Long): Long

        @Suppress("unused")
        @JvmStatic
        private external fun ndkGetIndexBuffer(inst: Long): Long

        @Suppress("unused")
        @JvmStatic
        private external fun ndkGetFirst(inst: Long): Int

        @Suppress("unused")
        @JvmStatic
        private external fun ndkGetCount(inst: Long): Int

        @Suppress("unused")
        @JvmStatic
        private external fun ndkRelease(instance: Long): Boolean
    }
}
