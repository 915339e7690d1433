/*
 * Map layer that covers each visible tile with a texture on every frame. onDraw asks the tile
 * scanner for the tiles at the camera's zoom level plus zoomOffset and projects each tile's
 * corners to ground coordinates. Each tile gets its own texture from loadedTiles if present.
 * Otherwise it gets the matching sub-region of the nearest loaded ancestor, or else a fallback
 * texture built from textureResId or a generated grid. The share of tiles drawn with their own
 * texture is then recorded as map tile progress. The mesh and fallback texture are created lazily
 * in onDraw and released on unload or destroy.
 */
package app.maptile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import app.bike.map.TouchEvent
import app.mapicon.BitmapUtils
import app.mapicon.SpriteTexture
import app.map.view.MapContext2
import app.render.base.InputHandler
import app.route.model.ProgressTracker
import app.util4.RectPayload
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.tile.NTNvTile
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner
import map.render.gl.BufferUtil
import map.render.gl.GraphicContext
import map.render.gl.Mesh
import map.render.gl.PrimitiveMode
import map.render.gl.VertexSource
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow

/**
 * ロード済みのタイルにテクスチャを表示するレイヤー。
 * 未ロードのタイルはロード済みの親タイルまたはデフォルト画像で描画する
 */
class TileOverlayLayer(val context: Context, mapContext: MapContext2) : InputHandler(mapContext) {

    var mesh: Mesh? = null

    /**
     * A ConcurrentHashMap, so it can be updated from another thread while onDraw reads tiles from
     * it.
     */
    val loadedTiles = ConcurrentHashMap<RectPayload, SpriteTexture>()
    val tileScanner = NTNvTileScanner()

    var tileTexture: SpriteTexture? = null
    /**
     * -1 selects a generated grid bitmap; changing the value makes the next onDraw rebuild
     * tileTexture.
     */
    var textureResId = -1
    /**
     * Resource id that the current tileTexture was built from.
     */
    var lastTextureResId = -1

    /**
     * Four corners × xyz; z stays 0.
     */
    val vertexData = BufferUtil.makeFloatBuffer(FloatArray(12))
    var zoomOffset = 0f
    /**
     * Starts as full-texture uvs; ancestor-region draws overwrite them, so other paths reset them
     * before drawing.
     */
    val texCoordData = BufferUtil.makeFloatBuffer(UNIT_QUAD)

    override fun onAttach(graphicContext: GraphicContext) {
    }

    override fun onDraw(graphicContext: GraphicContext, mapContext: MapContext2) {
        val name = mapContext.datumSettings
        val projectionCamera = (parent as MapContext2).camera
        val tileSize = projectionCamera.tileSize
        // Built on the first draw, and again after onUnload or onDestroy released it.
        if (mesh == null) {
            val buffer = graphicContext.createRenderable(4, VertexSource.Vec3Buffer(vertexData),
                VertexSource.Vec2Buffer(texCoordData))
            mesh = graphicContext.createGeometryInstance(PrimitiveMode.TRIANGLE_FAN, buffer)
        }
        projectionCamera.setProjectionPerspective()
        // The level is truncated after zoomOffset is added, e.g. level 14.7 with offset -1.0 scans
        // level 13.
        val payloads = if (zoomOffset == 0f) {
            // タイルオフセット補正なし: the tiles of the camera's own level
            tileScanner.update(projectionCamera, projectionCamera.tileZoomLevel.toInt(), name)
            tileScanner.tileList
        } else {
            tileScanner.update(projectionCamera, (projectionCamera.tileZoomLevel + zoomOffset).toInt(), name)
            tileScanner.tileList
        }
        // The old texture is disposed before a new one is built for the changed id.
        if (textureResId != lastTextureResId) {
            tileTexture?.dispose()
            tileTexture = null
            lastTextureResId = textureResId
        }
        if (tileTexture == null) {
            val bitmap = when (textureResId) {
                -1 -> BitmapUtils.createGridBitmap(tileSize)
                else -> BitmapFactory.decodeResource(context.resources, textureResId)?.let {
                    // A decoded image is scaled to a tileSize square when either side differs; a
                    // failed decode falls back to the grid.
                    when (tileSize != it.width || tileSize != it.height) {
                        true -> Bitmap.createScaledBitmap(it, tileSize, tileSize, false)
                        else -> it
                    }
                } ?: BitmapUtils.createGridBitmap(tileSize)
            }
            val texture = SpriteTexture(graphicContext, bitmap)
            // The bitmap is recycled right after the texture is created, so it must not be used
            // afterwards.
            bitmap.recycle()
            tileTexture = texture
        }
        var drawCount = 0
        payloads.forEach {
            // Tile corners (0,0), (0,1), (1,1), (1,0) in fan order, matching UNIT_QUAD.
            val point = projectionCamera.worldToGround(NTNvTile.getLocation(it, 0f, 0f, name))
            val point2 = projectionCamera.worldToGround(NTNvTile.getLocation(it, 0f, 1f, name))
            val point3 = projectionCamera.worldToGround(NTNvTile.getLocation(it, 1f, 1f, name))
            val point4 = projectionCamera.worldToGround(NTNvTile.getLocation(it, 1f, 0f, name))
            vertexData.put(0, point.x)
            vertexData.put(1, point.y)
            vertexData.put(3, point2.x)
            vertexData.put(4, point2.y)
            vertexData.put(6, point3.x)
            vertexData.put(7, point3.y)
            vertexData.put(9, point4.x)
            vertexData.put(10, point4.y)
            val tileTexture = loadedTiles[it]
            if (tileTexture == null) {
                // 未ロード状態: ロード済みの親タイルを探す
                var rectPayload: RectPayload = it
                // Walks up one parent at a time until it reaches a loaded ancestor or a tile with
                // no parent.
                while (true) {
                    val payload = rectPayload.parent()
                    if (payload == null) {
                        // 親タイルも無い場合はデフォルト画像で描画
                        this.tileTexture?.also { texture ->
                            texCoordData.rewind()
                            texCoordData.put(UNIT_QUAD)
                            texCoordData.rewind()
                            drawTile(graphicContext, projectionCamera, texture)
                        }
                        break
                    } else {
                        val parentTexture = loadedTiles[payload]
                        if (parentTexture == null) {
                            rectPayload = payload
                        } else {
                            // Reset to the original tile so that its zoom and x, y are measured
                            // against the found ancestor.
                            rectPayload = it
                            // 親タイルのテクスチャのうち該当する部分を切り出す
                            val exp = 2.0.pow((rectPayload.zoom - payload.zoom).toDouble()).toInt()
                            val unitWidth = parentTexture.uScale / exp
                            val unitHeight = parentTexture.vScale / exp
                            val point5 = Point(rectPayload.x % exp, rectPayload.y % exp)
                            val unitX = point5.x * unitWidth
                            val unitY = point5.y * unitHeight
                            texCoordData.put(0, unitX)
                            texCoordData.put(1, unitY)
                            texCoordData.put(2, unitX)
                            texCoordData.put(3, unitY + unitHeight)
                            texCoordData.put(4, unitX + unitWidth)
                            texCoordData.put(5, unitY + unitHeight)
                            texCoordData.put(6, unitX + unitWidth)
                            texCoordData.put(7, unitY)
                            drawTile(graphicContext, projectionCamera, parentTexture)
                            break
                        }
                    }
                }
            } else {
                texCoordData.rewind()
                texCoordData.put(UNIT_QUAD)
                texCoordData.rewind()
                drawTile(graphicContext, projectionCamera, tileTexture)
                // Only tiles drawn with their own texture count toward progress; ancestor and
                // fallback draws do not.
                drawCount++
            }
        }

        // E.g. 6 of 8 tiles drawn with their own texture gives 0.75.
        val maxValue = drawCount.toFloat() / payloads.size
        val info = mapContext.progressTracker
        val key = ProgressTracker.ProgressType.MAP_TILE
        info.progressMap[key] = maxValue
    }

    /**
     * タッチイベントハンドラ。
     * 何もしない。
     */
    override fun dispatchEvent(event: TouchEvent): Boolean {
        return false
    }

    fun drawTile(
        graphicContext: GraphicContext,
        projectionCamera: NTNvProjectionCamera,
        tileTexture: SpriteTexture
    ) {
        // Relies on onDraw having created the mesh before any tile is drawn.
        mesh!!.vertexBuffer.bindVec3Buffer(graphicContext, VertexSource.Vec3Buffer(vertexData))
        mesh!!.vertexBuffer.bindVec2Buffer(graphicContext, VertexSource.Vec2Buffer(texCoordData))
        tileTexture.drawMesh(graphicContext, projectionCamera, null, mesh!!)
    }

    override fun onDestroy() {
        tileTexture?.dispose()
        tileTexture = null
        mesh?.release()
        mesh = null
        tileScanner.destroy()
    }

    /**
     * Unlike onDestroy, this keeps the tile scanner, so a later onDraw can rebuild the mesh and
     * texture lazily and draw again.
     */
    override fun onUnload() {
        tileTexture?.dispose()
        tileTexture = null
        mesh?.release()
        mesh = null
    }

    companion object {
        val UNIT_QUAD = floatArrayOf(0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f)
    }
}
