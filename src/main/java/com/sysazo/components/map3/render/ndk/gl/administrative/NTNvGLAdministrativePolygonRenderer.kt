/*
 * Wraps a native administrative polygon renderer whose handle is created when the object is
 * constructed and released by destroy. Creation, drawing, data source assignment and destruction
 * each call native code while holding one reentrant lock. As a result, those native calls on this
 * handle never overlap across threads.
 */
package com.sysazo.components.map3.render.ndk.gl.administrative

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.mapengine.NativeGraphicContext
import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NTNvGLAdministrativePolygonRenderer {
    /**
     * Readable from outside but set only in this class; it becomes 0 after destroy.
     */
    var instance: Long = 0L
        private set

    private val lock = ReentrantLock()

    init {
        lock.withLock {
            instance = ndkCreate()
        }
    }

    fun destroy() {
        lock.withLock {
            ndkDestroy(instance)
        }
        instance = 0L
    }

    fun draw(graphicContext: NativeGraphicContext, camera: NTNvProjectionCamera) {
        lock.withLock {
            ndkDraw(instance, graphicContext.instance, camera.native)
        }
    }

    /**
     * Both native data source handles reach the renderer in one locked native call.
     */
    fun setDataSource(
        polygonDataSource: NativeIDataSource,
        lineDataSource: NativeIDataSource
    ) {
        lock.withLock {
            ndkSetDataSource(instance, polygonDataSource.instance, lineDataSource.instance)
        }
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkDraw(
        instance: Long,
        graphicContext: Long,
        camera: Long
    ): Boolean

    private external fun ndkSetDataSource(
        instance: Long,
        polygonDataSource: Long,
        lineDataSource: Long
    ): Boolean
}
