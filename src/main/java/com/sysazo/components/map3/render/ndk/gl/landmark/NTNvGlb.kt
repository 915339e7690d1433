/*
 * Wraps a native landmark model referenced by a Long handle. create passes a byte buffer to native
 * code and returns null when the handle comes back as 0. The instance methods forward the handle
 * to native calls, mostly while holding a ReentrantLock, so calls from different threads run one
 * at a time. The setters change render state (diffuse, specular and texture filters, mask box,
 * alpha, ambient, shadow receiving), and the two render overloads draw from either a ground point
 * or a model matrix. Apart from isInView, the Boolean results of the native calls are discarded.
 */
package com.sysazo.components.map3.render.ndk.gl.landmark

import android.graphics.PointF
import android.graphics.RectF

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

import app.util4.FloatColor
import app.geometry.Matrix4

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import map.render.gl.GraphicContext

class NTNvGlb private constructor(
    private var instance: Long
) {

    companion object {

        /**
         * Both native libraries load when the companion object is first initialized, which happens
         * before create can reach ndkCreate.
         */
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }

        /**
         * -Float.MAX_VALUE is the most negative finite float, so this pair spans every finite
         * coordinate on an axis. They are setMaskBox's defaults and clearMaskBox's bounds.
         */
        val MASK_MIN_VALUE = -Float.MAX_VALUE
        val MASK_MAX_VALUE = Float.MAX_VALUE

        /**
         * A native handle of 0 means creation failed, and the caller gets null instead of a
         * wrapper around a 0 handle.
         */
        fun create(buffer: ByteArray): NTNvGlb? {
            val inst = ndkCreate(buffer)
            if (inst == 0L) {
                return null
            }
            return NTNvGlb(inst)
        }

        @JvmStatic
        private external fun ndkCreate(buffer: ByteArray): Long

        @JvmStatic
        private external fun ndkDestroy(inst: Long): Boolean

        @JvmStatic
        private external fun ndkUnload(inst: Long): Boolean

        @JvmStatic
        private external fun ndkDispose(inst: Long): Boolean

        @JvmStatic
        private external fun ndkRenderWithMatrix(
            inst: Long,
            graphicContext: Long,
            camera: Long,
            modelMatrix: FloatArray
        ): Boolean

        @JvmStatic
        private external fun ndkRender(
            inst: Long,
            graphicContext: Long,
            camera: Long,
            x: Float,
            y: Float,
            scale: Float,
            angle: Float,
            tilt: Float
        ): Boolean

        @JvmStatic
        private external fun ndkIsInView(inst: Long, camera: Long, modelMatrix: FloatArray): Boolean

        @JvmStatic
        private external fun ndkClearDiffuseFilter(inst: Long): Boolean

        @JvmStatic
        private external fun ndkAddDiffuseFilter(
            inst: Long,
            nodeName: String,
            r: Float,
            g: Float,
            b: Float
        ): Boolean

        @JvmStatic
        private external fun ndkClearSpecularFilter(inst: Long): Boolean

        @JvmStatic
        private external fun ndkAddSpecularFilter(
            inst: Long,
            nodeName: String,
            r: Float,
            g: Float,
            b: Float,
            a: Float
        ): Boolean

        @JvmStatic
        private external fun ndkSetAlpha(inst: Long, alpha: Float): Boolean

        @JvmStatic
        private external fun ndkSetMaskBox(
            inst: Long,
            minX: Float,
            minY: Float,
            minZ: Float,
            maxX: Float,
            maxY: Float,
            maxZ: Float
        ): Boolean

        @JvmStatic
        private external fun ndkClearTextureFilter(inst: Long): Boolean

        @JvmStatic
        private external fun ndkSetTextureFilter(
            inst: Long,
            targetR: Float,
            targetG: Float,
            targetB: Float,
            targetA: Float,
            replaceR: Float,
            replaceG: Float,
            replaceB: Float,
            replaceA: Float
        ): Boolean

        @JvmStatic
        private external fun ndkSetShadowReceiveEnabled(inst: Long, enabled: Boolean): Boolean

        @JvmStatic
        private external fun ndkSetAmbient(inst: Long, ambientPower: Float): Boolean
    }

    /**
     * Guards instance and keeps native calls on one model from running at the same time.
     */
    private val lock = ReentrantLock()

    /**
     * Places the model from groundPoint's x and y plus scale, angle and tilt. The graphic context
     * and camera are passed as their own native handles.
     */
    fun render(
        graphicContext: GraphicContext,
        camera: NTNvProjectionCamera,
        groundPoint: PointF,
        scale: Float,
        angle: Float,
        tilt: Float
    ) {
        lock.withLock {
            ndkRender(
                this.instance,
                graphicContext.native.instance,
                camera.native,
                groundPoint.x,
                groundPoint.y,
                scale,
                angle,
                tilt
            )
        }
    }

    /**
     * Passes the model matrix's values array, so placement comes from the matrix instead of a
     * ground point.
     */
    fun render(graphicContext: GraphicContext, camera: NTNvProjectionCamera, modelMatrix: Matrix4) {
        lock.withLock {
            ndkRenderWithMatrix(
                this.instance,
                graphicContext.native.instance,
                camera.native,
                modelMatrix.values
            )
        }
    }

    /**
     * Sets every axis to MASK_MIN_VALUE..MASK_MAX_VALUE. For example, x runs from -Float.MAX_VALUE
     * to Float.MAX_VALUE.
     */
    fun clearMaskBox() {
        val min = MASK_MIN_VALUE
        val max = MASK_MAX_VALUE
        setMaskBox(min, min, min, max, max, max)
    }

    /**
     * The zero check means a second destroy skips ndkDestroy. After this, instance is 0, and later
     * calls pass 0 to native code.
     */
    fun destroy() {
        lock.withLock {
            if (instance != 0L) {
                ndkDestroy(instance)
                instance = 0L
            }
        }
    }

    /**
     * Unlike destroy, this passes the handle without checking it for 0 and leaves instance
     * unchanged.
     */
    fun dispose() {
        lock.withLock {
            ndkDispose(instance)
        }
    }

    fun getDisplayRect(): RectF {
        return RectF()
    }

    /**
     * Returns the native result directly, computed under the lock.
     */
    fun isInView(camera: NTNvProjectionCamera, modelMatrix: Matrix4): Boolean {
        return lock.withLock {
            ndkIsInView(instance, camera.native, modelMatrix.values)
        }
    }

    fun setAlpha(alpha: Float) {
        lock.withLock {
            ndkSetAlpha(instance, alpha)
        }
    }

    fun setAmbient(ambient: Float) {
        lock.withLock {
            ndkSetAmbient(instance, ambient)
        }
    }

    /**
     * Clears the native list, then adds one entry per map key, which is used as a node name. Only
     * red, green and blue are passed, so alpha is dropped. An empty map just clears the list. The
     * whole sequence holds the lock, so render cannot run between the clear and the adds.
     */
    fun setDiffuseFilter(filterMap: Map<String, FloatColor>) {
        lock.withLock {
            ndkClearDiffuseFilter(instance)
            for ((key, value) in filterMap) {
                val rgba = value.rgba
                ndkAddDiffuseFilter(instance, key, rgba[0], rgba[1], rgba[2])
            }
        }
    }

    /**
     * Any omitted bound keeps its extreme default, so setMaskBox(minZ = 0f) limits only the lower
     * z bound.
     */
    fun setMaskBox(
        minX: Float = MASK_MIN_VALUE,
        minY: Float = MASK_MIN_VALUE,
        minZ: Float = MASK_MIN_VALUE,
        maxX: Float = MASK_MAX_VALUE,
        maxY: Float = MASK_MAX_VALUE,
        maxZ: Float = MASK_MAX_VALUE
    ) {
        lock.withLock {
            ndkSetMaskBox(instance, minX, minY, minZ, maxX, maxY, maxZ)
        }
    }

    fun setShadowReceiveEnabled(enabled: Boolean) {
        lock.withLock {
            ndkSetShadowReceiveEnabled(instance, enabled)
        }
    }

    /**
     * Same clear-then-add sequence as setDiffuseFilter, but all four rgba components are passed.
     */
    fun setSpecularFilter(filterMap: Map<String, FloatColor>) {
        lock.withLock {
            ndkClearSpecularFilter(instance)
            for ((key, value) in filterMap) {
                val rgba = value.rgba
                ndkAddSpecularFilter(instance, key, rgba[0], rgba[1], rgba[2], rgba[3])
            }
        }
    }

    /**
     * Null clears the texture filter. Otherwise first supplies the native target color and second
     * the replace color, each as four rgba components.
     */
    fun setTextureFilter(filter: Pair<FloatColor, FloatColor>?) {
        lock.withLock {
            if (filter != null) {
                val sourceColor = filter.first.rgba
                val destColor = filter.second.rgba
                ndkSetTextureFilter(
                    instance,
                    sourceColor[0],
                    sourceColor[1],
                    sourceColor[2],
                    sourceColor[3],
                    destColor[0],
                    destColor[1],
                    destColor[2],
                    destColor[3]
                )
            } else {
                ndkClearTextureFilter(instance)
            }
        }
    }

    /**
     * Forwards to native code under the lock. The handle stays set, unlike with destroy.
     */
    fun unload() {
        lock.withLock {
            ndkUnload(instance)
        }
    }
}
