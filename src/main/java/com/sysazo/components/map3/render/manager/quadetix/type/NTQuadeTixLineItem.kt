/*
 * Prepares the renderables and collidables of one line feature. A status-change listener on the
 * line info marks the item dirty and calls onUpdate. prepareRender then applies one material per
 * stroke style and sets the priorities, and it clears the dirty flag only after a full pass.
 */
package com.sysazo.components.map3.render.manager.quadetix.type

import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixData
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixLineInfo
import map.render.gl.GraphicContext

class NTQuadeTixLineItem(
    private val lineInfo: NTQuadeTixLineInfo,
    val lineRenderables: List<NTQuadeTixLineRenderable>,
    val collidables: List<NTQuadeTixLineCollidable>,
    val collidableDataMap: Map<String, NTQuadeTixData>,
    private val onUpdate: () -> Unit
) {

    /**
     * Starts true so that the first prepareRender call applies the materials.
     */
    private var isNeedPrepareRender = true

    init {
        lineInfo.setOnChangeStatusListener {
            isNeedPrepareRender = true
            onUpdate()
        }
    }

    fun destroy() {
        lineRenderables.forEach { it.renderable.release() }
        collidables.forEach { it.collidable.destroy() }
    }

    val isVisible: Boolean
        get() = lineInfo.isVisible

    fun prepareRender(graphicContext: GraphicContext) {
        if (!isNeedPrepareRender) {
            return
        }
        if (!isVisible) {
            return
        }
        // If the renderable count and the stroke-style count differ, the pass is skipped and the
        // flag stays set, so it is retried on every later call.
        if (lineRenderables.size != lineInfo.strokeColorStyleList.size) {
            return
        }
        // For example, with priority 3 and two styles, the renderables get 300 and 301 and the
        // collidables get 300.
        lineInfo.strokeColorStyleList.forEachIndexed { index, strokeStyle ->
            val renderable = lineRenderables[index].renderable
            val materialInstance = strokeStyle.createMaterial(graphicContext)
            if (materialInstance != null) {
                renderable.setMaterialInstance(materialInstance)
            } else {
                renderable.clearMaterialInstance()
            }
            // 優先度を100倍し、スタイルの順番で描画順を決める
            renderable.nativeRenderable.priority = (lineInfo.priority * 100L) + index
        }
        collidables.forEach { collidable ->
            collidable.collidable.nativeCollidable.priority = lineInfo.priority * 100L
        }
        isNeedPrepareRender = false
    }
}
