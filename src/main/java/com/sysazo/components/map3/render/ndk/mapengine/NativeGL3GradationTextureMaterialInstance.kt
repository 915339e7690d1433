/*
 * Wraps a native material handle and forwards draw, matrices, mesh, texture, per-level colors,
 * grid-line settings, area and split counts to JNI functions, each taking the handle first.
 * Objects are built only through create(), which registers each one with a cleanup registry along
 * with a disposer that releases the native handle. Every public method makes its native call under
 * one ReentrantLock, so release() zeroing the handle cannot interleave with another call on the
 * same object. Values returned by the native functions are ignored.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.common.graphics.NTPoint
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import maps.util.NativeCallback
import maps.util.OnceAction
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * マテリアルインスタンス(Texture)(JNIインターフェース)
 */
class NativeGL3GradationTextureMaterialInstance private constructor(override var instance: Long) : NativeIMaterialInstance {

    /**
     * release() and the cleanup registry share this disposer. It holds the handle taken when it
     * is built, so it does not keep this object reachable.
     */
    private val disposer = instance.let { handle -> OnceAction {
        // The captured handle is used rather than the instance field, so the disposer still
        // targets the original native object after release() has set the field to 0.
        ndkRelease(handle)
    } }

    companion object {

        @JvmStatic
        private external fun ndkDraw(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRelease(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetArea(inst: Long,
                                        dataAreaMinLat: Double,
                                        dataAreaMinLon: Double,
                                        dataAreaMaxLat: Double,
                                        dataAreaMaxLon: Double,
                                        drawAreaMinLat: Double,
                                        drawAreaMinLon: Double,
                                        drawAreaMaxLat: Double,
                                        drawAreaMaxLon: Double): Long

        @JvmStatic
        private external fun ndkSetCamera(inst: Long, camera: Long): Boolean

        @JvmStatic
        private external fun ndkSetColor(inst: Long, level: Int, a: Float, r: Float, g: Float, b: Float): Boolean

        @JvmStatic
        private external fun ndkSetGridLineColor(inst: Long, a: Float, r: Float, g: Float, b: Float): Boolean

        @JvmStatic
        private external fun ndkSetGridLineEnabled(inst: Long, enabled: Boolean): Boolean

        @JvmStatic
        private external fun ndkSetGridLineGap(inst: Long, gap: Float): Boolean

        @JvmStatic
        private external fun ndkSetGridLineWidth(inst: Long, width: Float): Boolean

        @JvmStatic
        private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean

        @JvmStatic
        private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean

        @JvmStatic
        private external fun ndkSetSplit(inst: Long, dataSplitW: Int, dataSplitH: Int, textureSplitW: Int, textureSplitH: Int): Boolean

        @JvmStatic
        private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean

        @JvmStatic
        private external fun ndkSetTexture(inst: Long, texture: Long): Boolean

        /**
         * The private constructor makes this the only way to build an instance, and the registry
         * is handed both the new object and its disposer.
         */
        fun create(cleanupRegistry: NativeCallback<NativeReference>, instance: Long): NativeGL3GradationTextureMaterialInstance {
            return NativeGL3GradationTextureMaterialInstance(instance).also {
                cleanupRegistry.onNativeReference(it, it.disposer)
            }
        }
    }

    /**
     * Guards the instance field: every method reads it under this lock, and release() writes it
     * under the same lock.
     */
    private val lock = ReentrantLock()

    override fun draw() {
        lock.withLock {
            ndkDraw(instance)
        }
    }


    /**
     * Disposal runs through the disposer shared with the registry, then the field is zeroed inside
     * the lock, so later calls on this object pass 0 as the handle.
     */
    override fun release() {
        lock.withLock {
            disposer.run()
            instance = 0
        }
    }

    /**
     * Each rectangle is flattened to its minimum latitude and longitude, then its maximum, with
     * the data area before the draw area, giving eight doubles. The corners are read before the
     * lock is taken, and the Long the native call returns is dropped.
     */
    fun setArea(dataArea: NTGeoRect, drawArea: NTGeoRect) {
        val dataAreaMin = dataArea.minLocation
        val dataAreaMax = dataArea.maxLocation
        val drawAreaMin = drawArea.minLocation
        val drawAreaMax = drawArea.maxLocation
        lock.withLock {
            ndkSetArea(
                instance,
                dataAreaMin.latitude, dataAreaMin.longitude,
                dataAreaMax.latitude, dataAreaMax.longitude,
                drawAreaMin.latitude, drawAreaMin.longitude,
                drawAreaMax.latitude, drawAreaMax.longitude)
        }
    }

    fun setCamera(camera: NTNvProjectionCamera) {
        lock.withLock {
            ndkSetCamera(instance, camera.native)
        }
    }

    /**
     * Element 3 of rgba is sent as a and elements 0 to 2 as r, g, b: for example [0.2, 0.4, 0.6,
     * 1.0] becomes a=1.0, r=0.2, g=0.4, b=0.6. The level is passed through unchecked.
     */
    fun setColor(level: Int, color: FloatColor) {
        val rgba = color.rgba
        lock.withLock {
            ndkSetColor(instance, level, rgba[3], rgba[0], rgba[1], rgba[2])
        }
    }

    /**
     * Same reordering as setColor, element 3 first as a, but the array is read inside the lock.
     */
    fun setGridLineColor(color: FloatColor) {
        lock.withLock {
            val rgba = color.rgba
            ndkSetGridLineColor(instance, rgba[3], rgba[0], rgba[1], rgba[2])
        }
    }

    fun setGridLineEnabled(enabled: Boolean) {
        lock.withLock {
            ndkSetGridLineEnabled(instance, enabled)
        }
    }

    fun setGridLineGap(gap: Float) {
        lock.withLock {
            ndkSetGridLineGap(instance, gap)
        }
    }

    fun setGridLineWidth(width: Float) {
        lock.withLock {
            ndkSetGridLineWidth(instance, width)
        }
    }

    /**
     * The three values arrays are handed over directly, in model, view, projection order.
     */
    override fun setMatrix(model: Matrix4, view: Matrix4, projection: Matrix4) {
        lock.withLock {
            ndkSetMatrix(instance, model.values, view.values, projection.values)
        }
    }

    override fun setMesh(mesh: NativeIMesh) {
        lock.withLock {
            ndkSetMesh(instance, mesh.instance)
        }
    }

    /**
     * Each point's x and y become the width and height counts, with the data split sent before the
     * texture split.
     */
    fun setSplit(dataSplit: NTPoint, textureSplit: NTPoint) {
        lock.withLock {
            ndkSetSplit(instance, dataSplit.x, dataSplit.y, textureSplit.x, textureSplit.y)
        }
    }

    override fun setStencilTestEnable(enable: Boolean) {
        lock.withLock {
            ndkSetStencilTestEnable(instance, enable)
        }
    }

    fun setTexture(texture: NativeITexture2D) {
        lock.withLock {
            ndkSetTexture(instance, texture.instance)
        }
    }
}
