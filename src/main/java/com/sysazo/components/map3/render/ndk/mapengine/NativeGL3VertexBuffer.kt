/*
 * Wraps a native vertex buffer handle produced by NativeGL3VertexBufferBuilder.build, exposing its
 * vertex count and its release. create hands the wrapper and its disposer to the cleanup registry,
 * and a shared lock orders getCount against release.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import maps.util.NativeCallback
import maps.util.OnceAction

class NativeGL3VertexBuffer private constructor(
    override var instance: Long) : NativeIVertexBuffer {

    companion object {

        @JvmStatic private external fun ndkGetCount(inst: Long): Int

        @JvmStatic private external fun ndkRelease(inst: Long): Boolean

        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeGL3VertexBuffer {
            val vertexBuffer = NativeGL3VertexBuffer(instance)
            cleanupRegistry.onNativeReference(vertexBuffer, vertexBuffer.disposer)
            return vertexBuffer
        }
    }

    // Releases the native instance captured at construction, at most once
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }
    private val lock = ReentrantLock()

    /**
     * Reads the handle and queries native under the lock, so a concurrent release happens either
     * wholly before or wholly after this call.
     */
    override fun getCount(): Int = lock.withLock { ndkGetCount(instance) }

    /**
     * The disposer releases the handle taken at construction. Afterwards getInstance and
     * getCount see 0.
     */
    override fun release() = lock.withLock {
        disposer.run()
        instance = 0
    }
}
