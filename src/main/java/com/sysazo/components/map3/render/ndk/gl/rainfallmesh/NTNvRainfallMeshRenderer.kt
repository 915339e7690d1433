/*
 * Wraps a native rainfall-mesh renderer whose handle is created when the object is built and
 * released in destroy. Grid-format-2 renderables are registered by their native handles,
 * configuration setters tune 3D, snow, drop particles, density and snow texture, and onDraw hands
 * the graphic context and camera to native drawing. All of these, including construction and
 * destroy, hold one ReentrantLock, so a setter on one thread cannot interleave with a draw on
 * another. Only the is3D getter reads native state without taking the lock. The companion loads
 * NvShared and then NvRenderer before any native call.
 */
package com.sysazo.components.map3.render.ndk.gl.rainfallmesh

import app.mapicon.Texture
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.gl.gridformat2.NTNvGridFormat2Renderer
import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Renderable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import map.render.gl.GraphicContext

/**
 * 降雨エリアメッシュレイヤ用レンダラ。
 */
class NTNvRainfallMeshRenderer : NTNvGridFormat2Renderer() {

    /** 排他用lock. */
    private val lock = ReentrantLock()
    /** インスタンス. */
    var instance: Long = 0
        private set

    init {
        // Created under the same lock that every other mutator takes, so the handle is published
        // before any locked call can read it.
        lock.withLock {
            instance = ndkCreate()
        }
    }

    override fun destroy() {
        lock.withLock {
            // The parent teardown runs before the native renderer is freed, while the handle is
            // still valid.
            super.destroy()
            ndkDestroy(instance)
            // This is cleared before the lock is released. Any call made after destroy passes 0 as
            // the native handle.
            instance = 0
        }
    }

    override fun onDraw(graphicContext: GraphicContext, camera: NTNvProjectionCamera,
                        useSumiden: Boolean, isSimple: Boolean): Boolean {
        return lock.withLock {
            // Arguments map positionally: useSumiden goes to isDimension, isSimple goes to
            // isSimplification, and graphicContext.lineLeftShift goes to rainDrawTime. The native
            // Boolean is returned as the draw result.
            ndkDraw(instance, graphicContext.native.instance, camera.native, useSumiden, isSimple, graphicContext.lineLeftShift)
        }
    }

    /**
     * 基準座標をセット。
     *
     * @param baseDatum 基準座標
     */
    fun setBaseDatum(baseDatum: NTDatum) {
        lock.withLock {
            // NTDatum is translated to the native datum type code before crossing into native
            // code.
            ndkSetBaseDatum(instance, NTNvDatumUtil.getNvDatumType(baseDatum))
        }
    }

    /**
     * レンダラーに雨面を持つRenderableを登録する。
     *
     * @param renderable 雨面を持つレンダラブル
     */
    fun addGridFormat2Renderable(renderable: NTNvGridFormat2Renderable) {
        lock.withLock {
            // Only the renderable's native handle is passed, so the renderable must still hold a
            // live handle at this point.
            ndkAddRenderable(instance, renderable.instance)
        }
    }

    /**
     * 登録されているRenderableをクリアする。
     */
    fun clearGridFormat2Renderable() {
        lock.withLock {
            // Empties the native renderable registration; the renderables themselves are not
            // destroyed here.
            ndkClearRenderable(instance)
        }
    }

    /**
     * 3D表示が有効かどうかを取得する。
     *
     * @return 3D表示が有効かどうか
     */
    val is3D: Boolean
        get() = ndkIs3D(instance)

    /**
     * 3D表示を切り替える。現在の設定と異なる場合のみ切り替える。
     *
     * @param is3D 3D表示を有効にするかどうか
     */
    fun switch3D(is3D: Boolean) {
        lock.withLock {
            // The getter re-enters the lock already held, which ReentrantLock allows. For example,
            // if native state is already 3D and true is requested, ndkSwitch3D is not called.
            if (is3D != this.is3D) {
                ndkSwitch3D(instance, is3D)
            }
        }
    }

    /**
     * 雪のポリゴンを描画するかどうかを設定する。
     *
     * @param isDrawSnow 雪のポリゴンを描画するか
     */
    fun setDrawingSnow(isDrawSnow: Boolean) {
        lock.withLock {
            ndkSetDrawingSnow(instance, isDrawSnow)
        }
    }

    /**
     * 雨のスプライトを描画するかの切り替え
     *
     * @param useParticle パーティクルを使用するか
     */
    fun setDropParticle(useParticle: Boolean) {
        lock.withLock {
            ndkSetDropParticle(instance, useParticle)
        }
    }

    /**
     * 濃度を設定する。
     *
     * @param density 濃度
     */
    fun setDensity(density: Float) {
        lock.withLock {
            ndkSetDensity(instance, density)
        }
    }

    /**
     * 雪ポリゴンのテクスチャを設定する。
     *
     * @param snowTexture 雪ポリゴンに張り付けるテクスチャ
     */
    fun setSnowTexture(snowTexture: Texture?) {
        lock.withLock {
            // A null texture is sent as handle 0.
            if (snowTexture == null) {
                ndkSetSnowTexture(instance, 0)
            } else {
                // The handle comes from the texture's inner native reference, so that reference
                // must stay alive while the renderer uses it.
                val nativeRef = snowTexture.texture.native
                ndkSetSnowTexture(instance, nativeRef.instance)
            }
        }
    }

    /**
     * Every Boolean result here except those of ndkDraw and ndkIs3D is discarded by the callers
     * above.
     */
    private external fun ndkAddRenderable(instance: Long, renderable: Long): Boolean
    private external fun ndkClearRenderable(instance: Long): Boolean
    private external fun ndkCreate(): Long
    private external fun ndkDestroy(instance: Long): Boolean
    private external fun ndkDraw(instance: Long,
                                 graphicContextRef: Long,
                                 cameraRef: Long,
                                 isDimension: Boolean,
                                 isSimplification: Boolean,
                                 rainDrawTime: Float): Boolean
    private external fun ndkIs3D(instance: Long): Boolean
    private external fun ndkSetDensity(instance: Long, density: Float): Boolean
    private external fun ndkSwitch3D(instance: Long, is3D: Boolean): Boolean
    private external fun ndkSetDrawingSnow(instance: Long, isDrawSnow: Boolean): Boolean
    private external fun ndkSetDropParticle(instance: Long, useParticle: Boolean): Boolean
    private external fun ndkSetSnowTexture(instance: Long, textureRef: Long): Boolean

    companion object {
        init {
            // NvShared is loaded first, ahead of NvRenderer.
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }
}
