/*
 * Bridges a native polygon renderer. The native object is created at construction and released by
 * destroy(). Every other call passes the handle in instance, together with the native handles of
 * the graphic context, data source or camera, to the matching external function.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

/**
 * GLエンジンのポリゴンレンダラーとのブリッジ。
 */
class NativePolygonRenderer : NativeIPolygonRenderer {

    override var instance: Long = 0
        private set

    init {
        // The handle is valid from this point until destroy() resets it.
        instance = ndkCreate()
    }

    /**
     * Holding this object's monitor keeps two concurrent destroy() calls from interleaving the
     * native destroy and the reset to 0. The other methods do not take this lock.
     */
    @Synchronized
    override fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }

    override fun dispose(graphicContext: NativeGraphicContext) {
        ndkDispose(instance, graphicContext.instance)
    }

    override fun draw(graphicContext: NativeGraphicContext, camera: NTNvProjectionCamera): Boolean {
        // This is the only call whose native Boolean result reaches the caller.
        return ndkDraw(instance, graphicContext.instance, camera.native)
    }

    override fun initialize(graphicContext: NativeGraphicContext) {
        ndkInitialize(instance, graphicContext.instance)
    }

    override fun setDataSource(dataSource: NativeIDataSource) {
        ndkSetDataSource(instance, dataSource.instance)
    }

    /** GLエンジンポリゴンレンダラー生成。 */
    private external fun ndkCreate(): Long

    /** GLエンジンポリゴンレンダラー破棄。 */
    private external fun ndkDestroy(inst: Long): Boolean

    /** GLエンジンポリゴンレンダラー廃棄。 */
    private external fun ndkDispose(inst: Long, graphicContext: Long): Boolean

    /** データ設定 */
    private external fun ndkSetDataSource(inst: Long, dataSource: Long): Boolean

    /** GLエンジン初期化。 */
    private external fun ndkInitialize(inst: Long, graphicContext: Long): Boolean

    /** GLエンジン描画。 */
    private external fun ndkDraw(inst: Long, graphicContext: Long, camera: Long): Boolean

}
