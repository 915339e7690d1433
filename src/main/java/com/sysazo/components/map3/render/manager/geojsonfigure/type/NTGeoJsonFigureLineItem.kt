/*
 * Holds the native line renderables and collidables built for one line figure and keeps their
 * materials and priorities in step with the line info. The constructor registers a status-change
 * listener that marks the item dirty and calls onUpdate. prepareRender then applies the styles
 * once, and unload resets the renderables and marks the item dirty again. destroy unregisters that
 * listener and releases the native objects.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type

import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo

import map.render.gl.GraphicContext

/**
 * ライン図形のアイテム.
 */
internal class NTGeoJsonFigureLineItem(
    private val lineInfo: NTGeoJsonFigureLineInfo,
    val lineRenderables: List<NTGeoJsonFigureLineRenderable>,
    val collidables: List<NTGeoJsonFigureLineCollidable>,
    val collidableDataMap: Map<String, NTGeoJsonFigureFeatureData>,
    private val onUpdate: () -> Unit
) {

    private var isNeedPrepareRender = true

    // 内部でステータス変更が行われた際、次の描画時に更新をかけるようにする.
    private val onChangeStatusListener: () -> Unit = {
        isNeedPrepareRender = true
        onUpdate()
    }

    init {
        lineInfo.addOnChangeStatusListener(onChangeStatusListener)
    }

    fun destroy() {
        // 情報更新の通知をやめる.
        lineInfo.removeOnChangeStatusListener(onChangeStatusListener)

        // 各種描画情報を破棄する.
        lineRenderables.forEach { it.renderable.release() }
        collidables.forEach { it.collidable.destroy() }
    }

    fun isVisible(): Boolean {
        return lineInfo.isVisible
    }

    fun prepareRender(graphicContext: GraphicContext) {
        // Skips the work when nothing changed or the line is hidden; a hidden item stays dirty and
        // is prepared on a later call made while it is visible.
        if (!isNeedPrepareRender || !isVisible()) {
            return
        }
        val styleList = lineInfo.strokeStyleList
        // Styles pair with renderables by index; if the counts differ, nothing is applied and the
        // dirty flag stays set.
        if (lineRenderables.size != styleList.size) {
            return
        }

        styleList.forEachIndexed { index, style ->
            val renderable = lineRenderables[index].renderable
            val materialInstance = style.createMaterial(graphicContext)
            if (materialInstance != null) {
                renderable.setMaterialInstance(materialInstance)
            } else {
                renderable.clearMaterialInstance()
            }

            // Each style gets its own sub-priority under the line priority, e.g. priority 3 and
            // index 1 give 301, while the collidables get 300.
            renderable.nativeRenderable.priority = lineInfo.priority * 100L + index
        }
        collidables.forEach { it.collidable.nativeCollidable.priority = lineInfo.priority * 100L }

        isNeedPrepareRender = false
    }

    /**
     * アンロードする.
     */
    fun unload() {
        lineRenderables.forEach {
            // レンダリングを無効化する.
            it.renderable.nativeRenderable.requestInitialize()
            // マテリアルを無効化する.
            it.renderable.clearMaterialInstance()
        }
        // 再設定のフラグを立てる.
        isNeedPrepareRender = true
    }
}
