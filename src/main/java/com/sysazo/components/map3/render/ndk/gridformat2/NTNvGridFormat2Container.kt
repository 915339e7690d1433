/*
 * Wraps a native grid-format-2 data handle. retain hands back a separate wrapper around the handle
 * that ndkRetain returns, so each wrapper must be released on its own. Both operations hold this
 * wrapper's lock.
 */
package com.sysazo.components.map3.render.ndk.gridformat2

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NTNvGridFormat2Container(instance: Long) {

    /** インスタンス。 */
    public var instance: Long = instance
        private set
    /** 排他用lock. */
    private val lock = ReentrantLock()

    /**
     * リソースの解放
     */
    public fun release() {
        lock.withLock {
            ndkRelease(instance)
            instance = 0
        }
    }

    /**
     * リソースの参照
     */
    public fun retain(): NTNvGridFormat2Container {
        lock.withLock {
            // The new wrapper gets its own lock, so it does not share this wrapper's lock.
            return NTNvGridFormat2Container(ndkRetain(instance))
        }
    }

    private external fun ndkRetain(instance: Long): Long
    private external fun ndkRelease(instance: Long): Boolean

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }
}
