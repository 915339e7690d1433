/*
 * Wraps one bitmap holding a grid of column × row icons as a sprite texture and draws a single
 * cell of it. The constructor uploads the texture, computes one cell's size in texture
 * coordinates, and builds a reusable four-vertex quad of width × height. draw either blits the
 * cell directly or, when rotated, builds a transform and goes through drawQuad. IconSprite also
 * calls drawQuad, with its own matrix. Each drawQuad call overwrites the shared uv buffer and the
 * texture's alpha.
 */
package app.mapicon

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import app.geometry.Matrix4
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.BufferUtil
import map.render.gl.GraphicContext
import map.render.gl.Mesh
import map.render.gl.PrimitiveMode
import map.render.gl.Texture.TextureOptions
import map.render.gl.TextureFilter
import map.render.gl.TextureWrap
import map.render.gl.VertexSource

/**
 * テクスチャを管理するクラス
 * @param bitmap テクスチャ画像
 * @param column テクスチャの列数
 * @param row テクスチャの行数
 * @param [width] アイコンの幅
 * @param [height] アイコンの高さ
 */
class ConcatTexture2D(
    graphicContext: GraphicContext, bitmap: Bitmap?,
    val column: Int, val row: Int, width: Int, height: Int
) {
    val width = width.toFloat()
    val height = height.toFloat()
    /**
     * Icon width relative to the 22-unit base; a 44-pixel width gives 2.
     */
    val unitSize = this.width / ICON_SIZE

    /**
     * Size of one grid cell in texture-coordinate units. Both stay 0 without a bitmap, but every
     * draw then returns early because texture is null.
     */
    var scaleX = 0f
    var scaleY = 0f

    /**
     * Four vertices × xyz; only x and y are written, so z stays 0.
     */
    val vertices = BufferUtil.makeFloatBuffer(FloatArray(12))
    /**
     * Four vertices × uv, rewritten on every drawQuad call.
     */
    val uvs = BufferUtil.makeFloatBuffer(FloatArray(8))

    val matrix = Matrix4.newIdentity()

    @JvmField var texture: SpriteTexture? = null
    @JvmField var mesh: Mesh? = null

    init {

        if (bitmap != null) {
            val options = TextureOptions(
                TextureWrap.CLAMP_TO_EDGE, TextureWrap.CLAMP_TO_EDGE, TextureFilter.LINEAR,
                TextureFilter.LINEAR
            )
            val texture = SpriteTexture(graphicContext, bitmap, options)
            // Dividing the usable u range by the column count gives one cell's span, e.g. uScale
            // 1.0 with 4 columns gives 0.25 per cell.
            scaleX = texture.uScale / this.column
            scaleY = texture.vScale / this.row
            this.texture = texture
        }

        // Define a quad mesh
        vertices.put(0, 0f)
        vertices.put(1, 0f)
        vertices.put(3, 0f)
        vertices.put(4, this.height)
        vertices.put(6, this.width)
        vertices.put(7, this.height)
        vertices.put(9, this.width)
        vertices.put(10, 0f)
        val buffer = graphicContext.createRenderable(
            4,
            VertexSource.Vec3Buffer(vertices),
            VertexSource.Vec2Buffer(uvs)
        )
        mesh = graphicContext.createGeometryInstance(PrimitiveMode.TRIANGLE_FAN, buffer)
    }

    /**
     * 指定位置にアイコンを表示
     * @param column 列インデックス
     * @param row 行インデックス
     * @param x ビューx座標
     * @param y ビューy座標
     * @param scaleX x方向拡大率
     * @param scaleY y方向拡大率
     * @param rotationZ z軸回転角度
     */
    fun draw(
        graphicContext: GraphicContext, projectionCamera: NTNvProjectionCamera,
        column: Int, row: Int, x: Float, y: Float,
        scaleX: Float, scaleY: Float, rotationZ: Int = 0
    ) {
        // Without a texture nothing is drawn.
        texture ?: return
        // Cell rectangle in texture coordinates; with scaleX 0.25, column 2 spans 0.5 to 0.75.
        val left = column * this.scaleX
        val top = row * this.scaleY
        val rect = RectF(
            left,
            top,
            this.scaleX + left,
            this.scaleY + top
        )

        // rotationZ defaults to 0, so callers that omit it take this direct path.
        if (rotationZ == 0) {
            // NOTE: 回転なしの場合は頂点情報を設定せずに直接描画する
            val x0 = java.lang.Math.round(texture!!.texWidth * rect.left).toFloat()
            val y0 = java.lang.Math.round(texture!!.texHeight * rect.top).toFloat()
            val writeWidth = java.lang.Math.round(rect.width() * texture!!.texWidth).toFloat()
            val writeHeight = java.lang.Math.round(rect.height() * texture!!.texHeight).toFloat()
            texture!!.drawRegion(
                graphicContext,
                projectionCamera,
                x0,
                y0,
                writeWidth,
                writeHeight,
                x,
                y,
                scaleX,
                scaleY,
                true
            )
            return
        }

        // スクリーン座標から地表座標へ変換
        val point = projectionCamera.clientToGround(PointF(x, y))

        // 透視投影を設定
        projectionCamera.setProjectionPerspective()

        // 移動行列の乗算
        matrix.reset()
        // Read bottom to top as applied to a vertex: the quad is centred on the origin, scaled
        // from width × height to scaleX × scaleY, rotated about z, then moved to the ground point,
        // so the icon turns around its centre.
        matrix.translate(point.x, point.y)
        matrix.rotate(rotationZ.toFloat(), 0f, -1f)
        matrix.scale(scaleX / this.width, scaleY / this.height, 1f)
        matrix.translate(-this.width / 2f, -this.height / 2f)

        // 描画
        drawQuad(graphicContext, projectionCamera, matrix, rect, 1f)
    }

    /**
     * Draw the quad with a matrix.
     */
    fun drawQuad(
        graphicContext: GraphicContext, projectionCamera: NTNvProjectionCamera,
        matrix: Matrix4, rect: RectF, alpha: Float
    ) {
        texture ?: return

        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        // The uv order mirrors the vertex order: left-top, left-bottom, right-bottom, right-top.
        uvs.put(0, left)
        uvs.put(1, top)
        uvs.put(2, left)
        uvs.put(3, bottom)
        uvs.put(4, right)
        uvs.put(5, bottom)
        uvs.put(6, right)
        uvs.put(7, top)
        // Both buffers are rebound on every call because the uvs were just overwritten.
        mesh?.vertexBuffer?.bindVec3Buffer(graphicContext, VertexSource.Vec3Buffer(vertices))
        mesh?.vertexBuffer?.bindVec2Buffer(graphicContext, VertexSource.Vec2Buffer(uvs))
        // Alpha is set on the shared texture and stays until the next drawQuad sets it again.
        texture!!.alpha = alpha
        texture!!.drawMesh(graphicContext, projectionCamera, matrix, mesh)
    }

    companion object {
        /**
         * Base size that unitSize is measured against.
         */
        private const val ICON_SIZE = 22f
    }
}
