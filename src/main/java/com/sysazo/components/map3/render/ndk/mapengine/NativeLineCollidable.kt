/*
 * Wraps a native line collidable handle so Kotlin code can set its line left shift, radius and
 * priority, and can release it. Creation registers each wrapper with a cleanup registry, handing
 * over the same disposer that release runs. Every native call and the release run under one lock,
 * so no call sees the handle change midway.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeLineCollidable private constructor(inst: Long) : NativeILineCollidable {
    companion object {

        /**
         * Wraps a handle already made on the native side, such as the one
         * NativeLineCollidableBuilder.build returns, without checking it for zero.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeLineCollidable {
            val collidable = NativeLineCollidable(instance)
            cleanupRegistry.onNativeReference(collidable, collidable.disposer)
            return collidable
        }

        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            geometry: NativeILineGeometry,
            priority: Long
        ): NativeLineCollidable {
            // The geometry's handle is read at this moment, so a NativeLineGeometry that has
            // already been released passes 0 here.
            val instance = ndkCreate(geometry.instance, priority)
            val collidable = NativeLineCollidable(instance)
            cleanupRegistry.onNativeReference(collidable, collidable.disposer)
            return collidable
        }

        @Suppress("FunctionName")
        @JvmStatic
        private external fun ndkCreate(geometry: Long, priority: Long): Long

        @Suppress("FunctionName")
        @JvmStatic
        private external fun ndkGetPriority(instance: Long): Long

        @Suppress("FunctionName")
        @JvmStatic
        private external fun ndkRelease(instance: Long): Boolean

        @Suppress("FunctionName")
        @JvmStatic
        private external fun ndkSetLineLeftShift(instance: Long, leftShift: Float): Boolean

        @Suppress("FunctionName")
        @JvmStatic
        private external fun ndkSetPriority(instance: Long, priority: Long): Boolean

        @Suppress("FunctionName")
        @JvmStatic
        private external fun ndkSetRadius(instance: Long, radius: Float): Boolean
    }

    override var instance: Long = inst
        private set
    /**
     * Captures the constructor handle rather than the instance property, so it still frees the
     * original native object after release has set instance to 0.
     */
    private val disposer: OnceAction = OnceAction { ndkRelease(inst) }
    private val lock = ReentrantLock()

    /**
     * The disposer runs and the handle is set to 0 inside the lock, so a concurrent setter either
     * finishes before the native object is freed or runs afterwards with 0.
     */
    override fun release() = lock.withLock {
        disposer.run()
        instance = 0
    }

    override fun setLineLeftShift(leftShift: Float) {
        lock.withLock {
            ndkSetLineLeftShift(instance, leftShift)
        }
    }

    override fun setRadius(radius: Float) {
        lock.withLock {
            ndkSetRadius(instance, radius)
        }
    }

    override var priority: Long
        get() = lock.withLock {
            ndkGetPriority(instance)
        }
        set(priority) {
            lock.withLock {
                ndkSetPriority(instance, priority)
            }
        }
}
