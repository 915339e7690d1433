/*
 * Forwards every renderer call to a native line renderer through the handle in instance. Alongside
 * that handle it passes the native handles of the graphic context, data source and camera. The
 * native object is created when this class is constructed and is released by destroy().
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

/**
 * GLエンジンの線レンダラーとのブリッジ。
 */
class NativeLineRenderer : NativeILineRenderer {

    override var instance: Long = 0
        private set

    init {
        // The native line renderer exists from construction on, and nothing here creates it again.
        instance = ndkCreate()
    }

    override fun destroy() {
        ndkDestroy(instance)
        // Zeroing the handle after the native destroy leaves no released address stored in
        // instance.
        instance = 0
    }

    override fun dispose(graphicContext: NativeGraphicContext) {
        ndkDispose(instance, graphicContext.instance)
    }

    override fun draw(graphicContext: NativeGraphicContext, camera: NTNvProjectionCamera): Boolean {
        // Only draw passes the native Boolean result back. The results of the other native calls
        // are dropped.
        return ndkDraw(instance, graphicContext.instance, camera.native)
    }

    override fun initialize(graphicContext: NativeGraphicContext) {
        ndkInitialize(instance, graphicContext.instance)
    }

    override fun setDataSource(dataSource: NativeIDataSource) {
        ndkSetDataSource(instance, dataSource.instance)
    }

    /** GLエンジン線レンダラー生成。 */
    private external fun ndkCreate(): Long

    /** GLエンジン線レンダラー破棄。 */
    private external fun ndkDestroy(inst: Long): Boolean

    /** GLエンジン線レンダラー廃棄。 */
    private external fun ndkDispose(inst: Long, graphicContext: Long): Boolean

    /** データ設定 */
    private external fun ndkSetDataSource(inst: Long, dataSource: Long): Boolean

    /** GLエンジン初期化。 */
    private external fun ndkInitialize(inst: Long, graphicContext: Long): Boolean

    /** GLエンジン描画。 */
    private external fun ndkDraw(inst: Long, graphicContext: Long, camera: Long): Boolean

}
