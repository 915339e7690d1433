/*
 * Bridges a native point renderer. Each override passes the handle in instance, plus the native
 * handles of the context, data source or camera, straight to the matching external function. The
 * handle lives from construction until destroy().
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

/**
 * GLエンジンの点レンダラーとのブリッジ。
 */
class NativePointRenderer : NativeIPointRenderer {

    override var instance: Long = 0
        private set

    init {
        // The point renderer is allocated in native code as soon as this object is built.
        instance = ndkCreate()
    }

    override fun destroy() {
        ndkDestroy(instance)
        // After release, instance reads 0 instead of the freed handle.
        instance = 0
    }

    override fun dispose(graphicContext: NativeGraphicContext) {
        ndkDispose(instance, graphicContext.instance)
    }

    override fun draw(graphicContext: NativeGraphicContext, camera: NTNvProjectionCamera): Boolean {
        // The camera goes across as its native handle. The draw result from native code is
        // returned unchanged.
        return ndkDraw(instance, graphicContext.instance, camera.native)
    }

    override fun initialize(graphicContext: NativeGraphicContext) {
        ndkInitialize(instance, graphicContext.instance)
    }

    override fun setDataSource(dataSource: NativeIDataSource) {
        ndkSetDataSource(instance, dataSource.instance)
    }

    /** GLエンジン点レンダラー生成。 */
    private external fun ndkCreate(): Long

    /** GLエンジン点レンダラー破棄。 */
    private external fun ndkDestroy(inst: Long): Boolean

    /** GLエンジン点レンダラー廃棄。 */
    private external fun ndkDispose(inst: Long, graphicContext: Long): Boolean

    /** データ設定 */
    private external fun ndkSetDataSource(inst: Long, dataSource: Long): Boolean

    /** GLエンジン初期化。 */
    private external fun ndkInitialize(inst: Long, graphicContext: Long): Boolean

    /** GLエンジン描画。 */
    private external fun ndkDraw(inst: Long, graphicContext: Long, camera: Long): Boolean

}
