/*
 * Wraps a native index buffer handle and exposes its index count and its release. The create
 * function registers the wrapper and its disposer with the cleanup registry. A shared lock keeps
 * release from running while a count query is in progress.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeGL3IndexBuffer private constructor(
    override var instance: Long
) : NativeIIndexBuffer {

    private val lock = ReentrantLock()
    /**
     * Holds the handle taken at construction, so it does not keep this object reachable.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }

    override fun release() {
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    /**
     * Reads the handle under the lock, so after release this asks native code for the count of
     * handle 0.
     */
    override fun getCount(): Int = lock.withLock {
        ndkGetCount(instance)
    }

    companion object {
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long
        ): NativeGL3IndexBuffer {
            return NativeGL3IndexBuffer(instance).apply {
                // Registration happens inside apply, so callers only ever receive a wrapper that
                // is already registered.
                cleanupRegistry.onNativeReference(this, disposer)
            }
        }

        @Suppress("unused")
        @JvmStatic
        private external fun ndkGetCount(inst: Long): Int

        @Suppress("unused")
        @JvmStatic
        private external fun ndkRelease(instance: Long): Boolean
    }
}
