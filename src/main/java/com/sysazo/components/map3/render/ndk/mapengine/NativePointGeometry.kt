/*
 * Wraps an existing native point geometry handle. The object is registered with the cleanup
 * registry when created, and release frees the handle under a lock and then sets it to 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@Suppress("unused")
internal class NativePointGeometry private constructor(override var instance: Long): NativeIPointGeometry {

    /**
     * The disposer holds the handle taken at construction, so it does not keep this object reachable.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }
    private val lock = ReentrantLock()

    override fun release() {
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    companion object {
        
        /**
         * inst is the handle this wrapper later releases, such as the one
         * NativePointGeometryBuilder.build gets from ndkBuild.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, inst: Long) =
                NativePointGeometry(inst).apply { cleanupRegistry.onNativeReference(this, disposer) }

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

    }

}
