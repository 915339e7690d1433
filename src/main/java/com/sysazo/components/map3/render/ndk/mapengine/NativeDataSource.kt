/*
 * Wraps a native data source that holds renderables and collidables registered by name, reached
 * through a Long handle. create makes the native object and gives the wrapper's disposer to the
 * cleanup registry; every other method takes the lock and calls one JNI function, passing the name
 * and, when adding, the item's own handle. No names or items are stored on the Kotlin side, so
 * counts and membership checks always come from the native object. release runs the disposer and
 * zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import java.util.concurrent.locks.ReentrantLock

import maps.util.NativeCallback
import maps.util.OnceAction

class NativeDataSource private constructor(
    override var instance: Long
) : NativeIDataSource {

    // Releases the native object created for this data source, at most once.
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }
    /**
     * Held around each native call, so calls through this wrapper reach the native object one at a
     * time and release cannot zero the handle in the middle of one.
     */
    private val lock = ReentrantLock()

    companion object {

        @JvmStatic
        private external fun ndkCreate(): Long

        @JvmStatic
        private external fun ndkAddCollidable(
            inst: Long,
            name: String,
            collidable: Long
        ): Boolean

        @JvmStatic
        private external fun ndkAddRenderable(
            inst: Long,
            name: String,
            renderable: Long,
        ): Boolean

        @JvmStatic
        private external fun ndkRemoveCollidable(inst: Long, name: String): Boolean

        @JvmStatic
        private external fun ndkRemoveRenderable(inst: Long, name: String): Boolean

        @JvmStatic
        private external fun ndkGetCollidableCount(inst: Long): Int

        @JvmStatic
        private external fun ndkGetRenderableCount(inst: Long): Int

        @JvmStatic
        private external fun ndkHasCollidable(inst: Long, name: String): Boolean

        @JvmStatic
        private external fun ndkHasRenderable(inst: Long, name: String): Boolean

        @JvmStatic
        private external fun ndkClear(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        fun create(cleanupRegistry: NativeCallback<NativeReference>): NativeDataSource {
            val inst = ndkCreate()
            return NativeDataSource(inst).also {
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
        }
    }

    /**
     * Only the renderable's handle is passed to native code; the wrapper keeps no reference to the
     * Kotlin object.
     */
    override fun addRenderable(name: String, renderable: NativeIRenderable) {
        try {
            lock.lock()
            ndkAddRenderable(instance, name, renderable.instance)
        } finally {
            lock.unlock()
        }
    }

    override fun addCollidable(name: String, collidable: NativeICollidable) {
        try {
            lock.lock()
            ndkAddCollidable(instance, name, collidable.instance)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Collidables and renderables each have their own add, has, remove and count functions, and a
     * name is only looked up through the function for its kind.
     */
    override fun hasCollidable(name: String): Boolean {
        return try {
            lock.lock()
            ndkHasCollidable(instance, name)
        } finally {
            lock.unlock()
        }
    }

    override fun hasRenderable(name: String): Boolean {
        return try {
            lock.lock()
            ndkHasRenderable(instance, name)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Removal goes by name alone, and the native result is not returned to the caller.
     */
    override fun removeCollidable(name: String) {
        try {
            lock.lock()
            ndkRemoveCollidable(instance, name)
        } finally {
            lock.unlock()
        }
    }

    override fun removeRenderable(name: String) {
        try {
            lock.lock()
            ndkRemoveRenderable(instance, name)
        } finally {
            lock.unlock()
        }
    }

    override fun getCollidableCount(): Int {
        return try {
            lock.lock()
            ndkGetCollidableCount(instance)
        } finally {
            lock.unlock()
        }
    }

    override fun getRenderableCount(): Int {
        return try {
            lock.lock()
            ndkGetRenderableCount(instance)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Unlike release, clear keeps the handle, so later adds still reach the same native object.
     */
    override fun clear() {
        try {
            lock.lock()
            ndkClear(instance)
        } finally {
            lock.unlock()
        }
    }

    /**
     * The disposer releases the handle taken at construction. Later calls pass handle 0.
     */
    override fun release() {
        try {
            lock.lock()
            disposer.run()
            instance = 0
        } finally {
            lock.unlock()
        }
    }
}
