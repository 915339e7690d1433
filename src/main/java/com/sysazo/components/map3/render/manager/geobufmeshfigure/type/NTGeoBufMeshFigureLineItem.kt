/*
 * Binds one line's style info to its inline renderable, its optional outline renderable and its
 * collidable, and rebuilds their materials only when needed. A status change on the line info
 * marks the item dirty and calls onUpdate. The next prepareRender then applies the materials and
 * clears the flag.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure.type

import com.sysazo.components.map3.render.manager.geobufmeshfigure.NTGeoBufMeshFigureLineInfo
import map.render.gl.GraphicContext

internal class NTGeoBufMeshFigureLineItem(
    private val lineInfo: NTGeoBufMeshFigureLineInfo,
    val inlineRenderable: NTGeoBufMeshLineRenderable,
    val outlineRenderable: NTGeoBufMeshLineRenderable?,
    val lineCollidable: NTGeoBufMeshLineCollidable,
    private val onUpdate: () -> Unit,
) {

    /**
     * Starts true, so the first prepareRender on a visible line applies its materials.
     */
    private var isNeedPrepareRender: Boolean = true

    init {
        lineInfo.setOnChangeStatusListener {
            isNeedPrepareRender = true
            onUpdate()
        }
    }

    fun destroy() {
        inlineRenderable.renderable.release()
        outlineRenderable?.renderable?.release()
        lineCollidable.collidable.destroy()
    }

    fun isVisible() = lineInfo.isVisible

    fun prepareRender(graphicContext: GraphicContext) {
        // Hidden lines keep the dirty flag, so their materials are applied on the first
        // prepareRender after they become visible.
        if (!isNeedPrepareRender || !isVisible()) {
            return
        }
        val inlineMaterialInstance =
            lineInfo.inlineStyle.createMaterial(graphicContext)
        if (inlineMaterialInstance != null) {
            inlineRenderable.renderable.setMaterialInstance(inlineMaterialInstance)
        } else {
            inlineRenderable.renderable.clearMaterialInstance()
        }
        // A null outline style or a null material clears the outline's material. With no outline
        // renderable, both branches do nothing.
        val outlineMaterialInstance =
            lineInfo.outLineStyle?.createMaterial(graphicContext)
        if (outlineMaterialInstance != null) {
            outlineRenderable?.renderable?.setMaterialInstance(outlineMaterialInstance)
        } else {
            outlineRenderable?.renderable?.clearMaterialInstance()
        }
        isNeedPrepareRender = false
    }

    fun setLodEnabled(enable: Boolean) {
        inlineRenderable.renderable.nativeRenderable.setLodEnabled(enable)
        outlineRenderable?.renderable?.nativeRenderable?.setLodEnabled(enable)
    }
}
