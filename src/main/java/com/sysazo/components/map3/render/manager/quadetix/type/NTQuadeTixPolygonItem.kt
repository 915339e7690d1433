/*
 * Prepares the fill, the outline and the collidables of one polygon feature. A status-change
 * listener on the polygon info marks the item dirty and calls onUpdate. prepareRender reapplies
 * the materials and priorities only while the item is both dirty and visible.
 */
package com.sysazo.components.map3.render.manager.quadetix.type

import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixData
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixPolygonInfo
import map.render.gl.GraphicContext

class NTQuadeTixPolygonItem(
    private val polygonInfo: NTQuadeTixPolygonInfo,
    val polygonRenderable: NTQuadeTixPolygonRenderable,
    val lineRenderable: NTQuadeTixLineRenderable,
    val collidableList: List<NTQuadeTixPolygonCollidable>,
    val collidableDataMap: Map<String, NTQuadeTixData>,
    private val onUpdate: () -> Unit
) {

    /**
     * Starts true so that the first prepareRender call applies the materials.
     */
    private var isNeedPrepareRender = true

    init {
        polygonInfo.setOnChangeStatusListener {
            isNeedPrepareRender = true
            onUpdate()
        }
    }

    fun destroy() {
        polygonRenderable.renderable.release()
        lineRenderable.renderable.release()
        collidableList.forEach { it.collidable.destroy() }
    }

    val isVisible: Boolean
        get() = polygonInfo.isVisible

    fun prepareRender(graphicContext: GraphicContext) {
        if (!isNeedPrepareRender) {
            return
        }
        // An invisible item keeps the dirty flag, so its materials are applied on the first call
        // after it becomes visible.
        if (!isVisible) {
            return
        }

        val polygonMaterial = polygonInfo.createPolygonMaterial(graphicContext)
        // A null material clears the renderable's instance instead of leaving the earlier one in
        // place.
        if (polygonMaterial != null) {
            polygonRenderable.renderable.setMaterialInstance(polygonMaterial)
        } else {
            polygonRenderable.renderable.clearMaterialInstance()
        }
        polygonRenderable.renderable.nativeRenderable.priority = polygonInfo.priority * 100L

        // 輪郭線は塗りの上に描画する
        val polylineMaterial = polygonInfo.createPolylineMaterial(graphicContext)
        if (polylineMaterial != null) {
            lineRenderable.renderable.setMaterialInstance(polylineMaterial)
        } else {
            lineRenderable.renderable.clearMaterialInstance()
        }
        // For example, with priority 5 the fill gets 500 and the outline 501, which puts the
        // outline just above the fill. The collidables share 500.
        lineRenderable.renderable.nativeRenderable.priority = (polygonInfo.priority * 100L) + 1

        collidableList.forEach { collidable ->
            collidable.collidable.nativeCollidable.priority =
                polygonInfo.priority * 100L
        }

        isNeedPrepareRender = false
    }
}
