/*
 * Keeps one polygon figure's fill and outline materials and its collidable priorities in step with
 * its polygon info. The listener registered in init marks the item dirty and calls onUpdate.
 * prepareRender then rebuilds the fill material, textured or solid, and the outline material, and
 * clears either one when its colour is fully transparent or the outline width is zero. Every
 * visible call, dirty or not, also recomputes the fill texture's UV scale from the camera zoom.
 * unload clears both renderables and forces a rebuild; destroy also removes the listener.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure.type

import android.graphics.BitmapFactory
import android.graphics.Color
import app.util4.FloatColor
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePolygonInfo
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.GlTexture
import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance
import map.render.gl.Texture
import map.render.gl.TextureDrawer
import map.render.gl.TextureWrap

internal class NTGeoJsonFigurePolygonItem(
        private val polygonInfo: NTGeoJsonFigurePolygonInfo,
        val polygonRenderable: NTGeoJsonFigurePolygonRenderable,
        val lineRenderable: NTGeoJsonFigureLineRenderable,
        val collidableList: List<NTGeoJsonFigurePolygonCollidable>,
        val collidableDataMap: Map<String, NTGeoJsonFigureFeatureData>,
        val featureDataList: List<NTGeoJsonFigureFeatureData>,
        private val onUpdate: () -> Unit
) {

    private var texture: Texture? = null

    /**
     * Starts true so the first visible prepareRender builds the materials; a status change or
     * unload sets it back to true.
     */
    private var isNeedPrepareRender = true

    private val onChangeStatusListener = {
        isNeedPrepareRender = true
        onUpdate()
    }

    init {
        polygonInfo.addOnChangeStatusListener(onChangeStatusListener)
    }

    /**
     * Returns null for a fully transparent fill, and the caller then clears the material; both
     * branches also set the texture field, which prepareRender reads for UV scaling.
     */
    private fun createPolygonMaterial(graphicContext: GraphicContext): MaterialInstance? {
        if (Color.alpha(polygonInfo.polygonColor) == 0) {
            return null
        }

        val textureResId = polygonInfo.polygonTextureResId
        return if (textureResId != null) { // テクスチャあり
            // If the resource fails to decode, the non-null assertion throws here.
            val bitmap = BitmapFactory.decodeResource(graphicContext.context.resources, textureResId)!!
            // REPEAT wrapping on both axes lets the image tile across the polygon when UVs are
            // scaled past 1.
            texture = graphicContext.createTexture(bitmap, Texture.TextureOptions(
                    wrapS = TextureWrap.REPEAT,
                    wrapT = TextureWrap.REPEAT
            ))
            val glTexture = texture as GlTexture

            graphicContext.vertexAttribs.apply {
                setTexture(glTexture)
                setColor(FloatColor(polygonInfo.polygonColor))
            }

        } else { // テクスチャなし
            val material = graphicContext.textureCache.apply {
                setColor(FloatColor(polygonInfo.polygonColor))
                setSolidFlag(true)
            }
            // With a solid fill the texture is null, so prepareRender skips UV scaling.
            texture = null
            material
        }
    }

    private fun createPolylineMaterial(graphicContext: GraphicContext): MaterialInstance? {
        // A zero width or a fully transparent colour means no outline material, and the line
        // renderable is cleared.
        if (polygonInfo.polylineWidth == 0f || Color.alpha(polygonInfo.polylineColor) == 0) {
            return null
        }

        return graphicContext.textureCache.apply {
            setColor(FloatColor(polygonInfo.polylineColor))
            setSolidFlag(true)
            setLineWidth(polygonInfo.polylineWidth)
        }
    }

    fun destroy() {
        polygonInfo.removeOnChangeStatusListener(onChangeStatusListener)

        polygonRenderable.renderable.release()
        lineRenderable.renderable.release()

        collidableList.forEach {
            it.collidable.destroy()
        }
    }

    fun isVisible() = polygonInfo.isVisible

    fun prepareRender(graphicContext: GraphicContext, camera: NTNvProjectionCamera) {
        // A hidden polygon skips both the rebuild and the UV update, and the dirty flag stays set
        // until it is prepared while visible.
        if (!isVisible()) {
            return
        }

        if (isNeedPrepareRender) {
            createPolygonMaterial(graphicContext)?.also {
                polygonRenderable.renderable.setMaterialInstance(it)
            } ?: run {
                polygonRenderable.renderable.clearMaterialInstance()
            }
            polygonRenderable.renderable.nativeRenderable.priority = polygonInfo.priority * 100L

            createPolylineMaterial(graphicContext)?.also {
                lineRenderable.renderable.setMaterialInstance(it)
            } ?: run {
                lineRenderable.renderable.clearMaterialInstance()
            }
            lineRenderable.renderable.nativeRenderable.priority = polygonInfo.priority * 100L + 1L

            collidableList.forEach { it.collidable.nativeCollidable.priority = polygonInfo.priority * 100L }

            isNeedPrepareRender = false
        }

        // The safe cast yields null for any other material type, and the block below then returns
        // without scaling.
        val textureDrawer = polygonRenderable.renderable.materialInstance as? TextureDrawer
        texture?.also { tex ->
            textureDrawer ?: return
            // The zoom's fractional part plus 1, in the range from 1 up to 2 for positive zoom;
            // for example, zoom 14.25 gives 1.25.
            val fraction = camera.tileZoomLevel + 1 - camera.tileZoomLevel.toInt()
            // For example, a pixel scale of 512, a texture width of 256 and a fraction of 1.25
            // give sx = 1.6.
            val sx = camera.worldToPixelScale.x / tex.texWidth / fraction
            val sy = camera.worldToPixelScale.y / tex.texHeight / fraction

            textureDrawer.setUvScale(sx, sy)
        }
    }

    fun unload() {
        polygonRenderable.renderable.nativeRenderable.requestInitialize()
        polygonRenderable.renderable.clearMaterialInstance()

        lineRenderable.renderable.nativeRenderable.requestInitialize()
        lineRenderable.renderable.clearMaterialInstance()

        // With the texture null, UV scaling stops until the next rebuild sets it again.
        texture = null

        isNeedPrepareRender = true
    }
}
