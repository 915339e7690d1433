/*
 * Keeps one point figure's texture, material and hit-test shapes in step with its point info. The
 * change listener registered in init marks the item dirty and calls onUpdate. The next
 * prepareRender then rebuilds the texture and material from the icon resource, and resizes and
 * re-pivots each collidable to match. unload frees the material but keeps the listener, so a later
 * prepareRender rebuilds it; destroy also removes the listener and releases the renderable and the
 * collidables.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type

import android.graphics.BitmapFactory
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePointInfo
import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance
import map.render.gl.Texture

internal class NTGeoJsonFigurePointItem(
        private val pointInfo: NTGeoJsonFigurePointInfo,
        val pointRenderable: NTGeoJsonFigurePointRenderable,
        val collidableList: List<NTGeoJsonFigurePointCollidable>,
        val collidableDataMap: MutableMap<String, NTGeoJsonFigureFeatureData>,
        private val onUpdate: () -> Unit
) {

    private var materialInstance: MaterialInstance? = null
    private var texture: Texture? = null

    /**
     * Starts true so the first prepareRender builds the material; a status change or unload sets
     * it back to true.
     */
    private var isNeedPrepareRender = true

    /**
     * Kept in a field so destroy removes the same lambda instance that init registered.
     */
    private val onChangeStatusListener = {
        isNeedPrepareRender = true
        onUpdate()
    }

    init {
        pointInfo.addOnChangeStatusListener(onChangeStatusListener)
    }

    private fun disposePointMaterial() {
        materialInstance?.dispose()
        texture?.dispose()

        materialInstance = null
        texture = null
    }

    private fun preparePointMaterial(graphicContext: GraphicContext, pointInfo: NTGeoJsonFigurePointInfo) {
        val renderable = pointRenderable.renderable

        // Only a visible point with a positive icon resource id gets a material; in every other
        // case the renderable is cleared and the held texture and material are disposed.
        if (pointInfo.isVisible && pointInfo.iconResId > 0) {
            val bitmap = BitmapFactory.decodeResource(graphicContext.context.resources, pointInfo.iconResId)
            if (bitmap == null) {
                renderable.clearMaterialInstance()
                disposePointMaterial()
                return
            }

            // 直接解放しない。
            val oldTexture = texture
            val oldMaterialInstance = materialInstance

            // The old texture and material are disposed only at the end, after the renderable has
            // been switched to the new material.
            val newTexture = graphicContext.createTexture(bitmap)
            val pointMaterial = graphicContext.geometryBuilder

            pointMaterial.setTexture(newTexture)
            // The size is the bitmap's pixel size times scale; for example, a 64×32 icon at scale
            // 1.5 gives 96×48.
            pointMaterial.setPointSize(bitmap.width * pointInfo.scale, bitmap.height * pointInfo.scale)

            // 3×3 の配置位置からピボット (x, y) を決定
            val (px, py) = when (pointInfo.gravity.ordinal) {
                0 -> 0f to 0f
                1 -> 0.5f to 0f
                2 -> 1f to 0f
                3 -> 0f to 0.5f
                4 -> 0.5f to 0.5f
                5 -> 1f to 0.5f
                6 -> 0f to 1f
                7 -> 0.5f to 1f
                8 -> 1f to 1f
                else -> throw NoWhenBranchMatchedException()
            }
            pointMaterial.nativeMaterial.setPointPivot(px, py)

            // After createTexture and the size and pivot steps, this method does not use the
            // bitmap again.
            bitmap.recycle()

            renderable.materialInstance = pointMaterial
            // Uses the same priority × 100 scale as the collidables; for example, priority 3 gives
            // 300.
            renderable.nativeRenderable.priority = pointInfo.priority * 100L

            texture = newTexture
            materialInstance = pointMaterial

            oldMaterialInstance?.dispose()
            oldTexture?.dispose()
        } else {
            renderable.clearMaterialInstance()
            disposePointMaterial()
        }
    }

    private fun updateCollidables(pointInfo: NTGeoJsonFigurePointInfo) {
        // With no texture, because the point is hidden or has no icon, both sizes are 0 and the
        // collidables shrink to zero size.
        val scaledWidth = (texture?.imageWidth ?: 0) * pointInfo.scale
        val scaledHeight = (texture?.imageHeight ?: 0) * pointInfo.scale
        collidableList.forEach {
            it.collidable.nativeCollidable.priority = pointInfo.priority * 100L
            it.collidable.nativeCollidable.setPointSize(scaledWidth, scaledHeight)

            // 3×3 の配置位置からピボット (x, y) を決定
            val (px, py) = when (pointInfo.gravity.ordinal) {
                0 -> 0f to 0f
                1 -> 0.5f to 0f
                2 -> 1f to 0f
                3 -> 0f to 0.5f
                4 -> 0.5f to 0.5f
                5 -> 1f to 0.5f
                6 -> 0f to 1f
                7 -> 0.5f to 1f
                8 -> 1f to 1f
                else -> throw NoWhenBranchMatchedException()
            }
            it.collidable.nativeCollidable.setPointPivot(px, py)
        }
    }

    fun destroy() {
        pointInfo.removeOnChangeStatusListener(onChangeStatusListener)
        pointRenderable.renderable.release()

        disposePointMaterial()

        collidableList.forEach { it.collidable.destroy() }
    }

    fun isPerspectiveEnabled() = pointInfo.isPerspectiveEnabled

    fun isVisible() = pointInfo.isVisible

    fun prepareRender(graphicContext: GraphicContext) {
        if (!isNeedPrepareRender) {
            return
        }

        preparePointMaterial(graphicContext, pointInfo)
        // updateCollidables must run after preparePointMaterial, because it reads the size of the
        // texture that was just built.
        isNeedPrepareRender = false

        updateCollidables(pointInfo)
    }

    fun unload() {
        // The renderable is reset and its material cleared, and the flag is set to true so that
        // the next prepareRender builds everything again.
        pointRenderable.renderable.nativeRenderable.requestInitialize()
        pointRenderable.renderable.clearMaterialInstance()

        disposePointMaterial()

        isNeedPrepareRender = true
    }
}
