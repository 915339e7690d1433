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
     * Reads instance when run, so release must call it before zeroing the handle.
     */
    private val disposer = OnceAction { ndkRelease(instance) }

    /**
     * After this, instance is 0 for any later use.
     */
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

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean
    }

}
