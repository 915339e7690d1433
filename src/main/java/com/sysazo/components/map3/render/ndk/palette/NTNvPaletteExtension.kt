/*
 * Wraps a native palette extension that holds adjustable dash intervals and a zero-width-line
 * switch. Each getter and setter takes one per-object ReentrantLock before passing the handle to
 * native code. The public constructor creates a new native object. retain builds a second wrapper,
 * with its own separate lock, around the handle returned by ndkRetain. release frees the handle
 * and sets it to 0, so any later call passes 0 to native code.
 */
package com.sysazo.components.map3.render.ndk.palette

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * VFormatの拡張用パレット
 *
 */
class NTNvPaletteExtension private constructor(inst: Long) {

    constructor() : this(0) {
        instance = ndkCreate()
    }

    var instance: Long = inst
        private set
    private val lock = ReentrantLock()

    val adjustableDashIntervals
        get() = lock.withLock {
            // A null array from native code becomes an empty array, so callers never receive null.
            ndkGetAdjustableDashIntervals(instance) ?: floatArrayOf()
        }

    val isEnableZeroWidthLine
        get() = lock.withLock {
            ndkIsEnableZeroWidthLine(instance)
        }

    fun retain() = lock.withLock {
        NTNvPaletteExtension(
            ndkRetain(instance)
        )
    }

    fun setAdjustableDashIntervals(dashIntervals: FloatArray) {
        lock.withLock {
            ndkSetAdjustableDashIntervals(instance, dashIntervals)
        }
    }

    fun setEnableZeroWidthLine(enable: Boolean) {
        lock.withLock {
            ndkSetEnableZeroWidthLine(instance, enable)
        }
    }

    fun release() = lock.withLock {
        ndkRelease(instance)
        instance = 0
    }

    private external fun ndkCreate(): Long
    private external fun ndkGetAdjustableDashIntervals(inst: Long): FloatArray?
    private external fun ndkRetain(inst: Long): Long
    private external fun ndkIsEnableZeroWidthLine(inst: Long): Boolean
    private external fun ndkSetAdjustableDashIntervals(inst: Long, intervals: FloatArray): Boolean
    private external fun ndkSetEnableZeroWidthLine(inst: Long, enable: Boolean): Boolean
    private external fun ndkRelease(inst: Long): Boolean
}
