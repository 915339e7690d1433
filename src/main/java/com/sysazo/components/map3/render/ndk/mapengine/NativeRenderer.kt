/*
 * Wraps a native renderer handle and forwards each call to native with this handle plus the
 * handles of the data source, graphic context or camera passed in. One lock serializes all of
 * these calls, including release. create takes the handle from ndkCreate unless the caller
 * supplies one, then registers the object and its disposer with the cleanup registry. release runs
 * the disposer and zeroes the handle, so later calls pass 0 to native.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * レンダラ定義.
 */
internal class NativeRenderer private constructor(

    override var instance: Long,

) : NativeIRenderer {

    private val lock = ReentrantLock()
    /**
     * Captures the handle at construction, so the disposer still releases the original handle
     * after release zeroes instance.
     */
    private val disposer = instance.let { handle -> OnceAction { ndkRelease(handle) } }

    override fun setDataSource(dataSource: NativeIDataSource) {
        lock.withLock {
            ndkSetDataSource(instance, dataSource.instance)
        }
    }

    override fun initialize(graphicContext: NativeGraphicContext) {
        lock.withLock {
            ndkInitialize(instance, graphicContext.instance)
        }
    }

    override fun dispose(graphicContext: NativeGraphicContext) {
        lock.withLock {
            ndkDispose(instance, graphicContext.instance)
        }
    }

    override fun draw(
        graphicContext: NativeGraphicContext,
        camera: NTNvProjectionCamera,
    ): Boolean {
        // The lock stays held for the whole native draw, so release cannot zero the handle partway
        // through a frame. The Boolean is whatever native returns.
        lock.withLock {
            return ndkDraw(instance, graphicContext.instance, camera.getNative())
        }
    }

    override fun release() {
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    companion object {

        /**
         * The default ndkCreate runs only when no instance is given. A caller-supplied handle is
         * wrapped and registered the same way, so its release is also tied to this object.
         */
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            instance: Long = ndkCreate(),
        ): NativeRenderer {
            return NativeRenderer(instance).apply {
                cleanupRegistry.onNativeReference(this, disposer)
            }
        }

        @JvmStatic
        private external fun ndkCreate(): Long

        @JvmStatic
        private external fun ndkSetDataSource(inst: Long, dataSource: Long): Boolean

        @JvmStatic
        private external fun ndkInitialize(inst: Long, graphicContext: Long): Boolean

        @JvmStatic
        private external fun ndkDispose(inst: Long, graphicContext: Long): Boolean

        @JvmStatic
        private external fun ndkDraw(inst: Long, graphicContext: Long, camera: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean
    }

}
