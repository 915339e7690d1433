/*
 * Wraps a native 2D texture handle with the same lock-and-disposer pattern as the material
 * wrapper. Every getter and release run under one lock, and create registers the disposer with a
 * cleanup registry.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import maps.util.NativeCallback
import maps.util.OnceAction

class NativeGL3Texture2D private constructor(instance: Long) : NativeITexture2D {

    private val lock = ReentrantLock()
    override var instance: Long = instance
        private set(value) {
            field = value
        }
    /**
     * As in the material wrapper, instance here is the constructor parameter, so the disposer
     * keeps the original handle.
     */
    private val disposer = OnceAction { ndkRelease(instance) }

    override val texWidth: Int
        get() = lock.withLock {
            ndkGetTexWidth(instance)
        }

    override val texHeight: Int
        get() = lock.withLock {
            ndkGetTexHeight(instance)
        }

    val texturePtr: Int
        get() = lock.withLock {
            ndkGetTexturePtr(instance)
        }

    override fun release(): Unit = lock.withLock {
        disposer.run()
        instance = 0L
    }

    companion object {

        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long
        ) = NativeGL3Texture2D(instance).apply {
            cleanupRegistry.onNativeReference(this, disposer)
        }

        @JvmStatic
        private external fun ndkGetTexHeight(instance: Long): Int

        @JvmStatic
        private external fun ndkGetTexWidth(instance: Long): Int

        @JvmStatic
        private external fun ndkGetTexturePtr(instance: Long): Int

        @JvmStatic
        internal external fun ndkRelease(instance: Long): Boolean
    }
}
