/*
 * Wraps a native rectangle polygon geometry handle made by NativeRectPolygonGeometryBuilder.
 * create registers the object and its disposer with the cleanup registry. release runs the
 * disposer under a lock and then sets the handle to 0, so later users of instance see 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * マップエンジンの矩形ポリゴンジオメトリ定義.
 */
internal class NativeRectPolygonGeometry private constructor(

    override var instance: Long,

) : NativeIPolygonGeometry {

    private val lock = ReentrantLock()
    /**
     * Holds the handle taken at construction, so it does not reference this object.
     */
    private val disposer = disposerFor(instance)

    override fun release() {
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    companion object {

        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeRectPolygonGeometry {
            return NativeRectPolygonGeometry(instance).apply {
                cleanupRegistry.onNativeReference(this, disposer)
            }
        }

        /**
         * Each call returns a new action bound to the given handle. Because it lives in the
         * companion, the lambda cannot capture any member of an instance.
         */
        private fun disposerFor(handle: Long): OnceAction = OnceAction { ndkRelease(handle) }

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean
    }

}
