/*
 * Holds a native texture descriptor built from a Bitmap. createWithBitmap is the only way to get
 * one, and it returns null when the native side hands back a 0 handle, so a returned descriptor
 * starts non-zero.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.Bitmap
import kotlin.concurrent.withLock
import kotlin.jvm.JvmStatic
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock

class NativeImageBufferTextureDescriptor private constructor(instance: Long) : NativeReference {

    override var instance: Long = instance
        private set

    private val disposer = OnceAction { ndkRelease(instance) }

    private val lock = ReentrantLock()

    /**
     * Running the disposer and zeroing the handle happen together under the lock.
     */
    override fun release() = lock.withLock {
        disposer.run()
        instance = 0L
    }

    companion object {

        @JvmStatic
        private external fun ndkCreateWithBitmap(bitmap: Bitmap): Long

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        fun createWithBitmap(bitmap: Bitmap): NativeImageBufferTextureDescriptor? {
            val instance = ndkCreateWithBitmap(bitmap)
            if (instance == 0L) {
                return null
            }
            return NativeImageBufferTextureDescriptor(instance)
        }
    }
}
