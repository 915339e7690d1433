/*
 * Owns a native renderer that collects renderable groups and draws one chosen layer at a time
 * through a graphics context and a projection camera. A single per-object ReentrantLock guards
 * creation, destruction and every native call, so a draw cannot overlap with adding, clearing or
 * destroying on another thread. The companion loads the native libraries before the first instance
 * is built.
 */
package com.sysazo.components.map3.render.ndk.vformat

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.mapengine.NativeGraphicContext

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NTNvVFormatRenderer() {

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }

    /**
     * Layer codes passed to native code; NTNvVFormatRenderableGroup also uses the WATER_SHAPE
     * value to remove that layer.
     */
    enum class RenderLayer(val rawValue: Int) {
        BACKGROUND(0),
        WATER_SHAPE(1),
        POLYGON_SHAPE(2),
        POLYLINE_OUT_SHAPE(3),
        POLYLINE_IN_SHAPE(4)
    }

    private val lock = ReentrantLock()

    var instance: Long = 0L
        private set

    init {
        // Assigning the handle under the lock makes it visible to any thread that later takes the
        // same lock.
        lock.withLock {
            instance = ndkCreate()
        }
    }

    fun destroy() {
        lock.withLock {
            ndkDestroy(instance)
            // Cleared under the lock: afterwards instance is 0, and any later call passes 0 to
            // native code.
            instance = 0L
        }
    }

    fun addVFormatRenderable(renderable: NTNvVFormatRenderableGroup) {
        lock.withLock {
            // Only the group's handle is passed, and this renderer keeps no reference to the
            // Kotlin object.
            ndkAddRenderable(instance, renderable.instance)
        }
    }

    fun clearVFormatRenderble() {
        lock.withLock {
            ndkClearRenderable(instance)
        }
    }

    fun draw(graphicContext: NativeGraphicContext,
             camera: NTNvProjectionCamera,
             renderLayer: NTNvVFormatRenderer.RenderLayer) {
        lock.withLock {
            // Each call passes exactly one layer code to native code.
            ndkDraw(
                    instance,
                    graphicContext.instance,
                    camera.native,
                    renderLayer.rawValue)
        }
    }

    fun setFarCullingEnabled(enabled: Boolean) {
        lock.withLock {
            ndkSetFarCullingEnabled(instance, enabled)
        }
    }

    private external fun ndkCreate(): Long
    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkAddRenderable(inst: Long, renderable: Long): Boolean
    private external fun ndkClearRenderable(inst: Long): Boolean
    private external fun ndkDraw(inst: Long, graphicContext: Long, camera: Long, renderLayer: Int): Boolean
    private external fun ndkSetFarCullingEnabled(inst: Long, enabled: Boolean): Boolean

}
