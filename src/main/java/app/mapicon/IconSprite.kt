/*
 * Overlay that draws one cell of a shared ConcatTexture2D, chosen by iconPos as column x and row
 * y. Visibility is fixed at construction from whether the cell lies inside the grid. Size and
 * anchor offsets come from the texture's icon width and height. draw builds the cell rectangle and
 * passes it, with the caller's matrix and the current alpha, to drawQuad.
 */
package app.mapicon

import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import app.geometry.Matrix4
import map.traffic.AnchorPosition
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.GraphicContext

/**
 * マップアイコンスプライト(1つテクスチャからの描画用)
 * @param concatTexture2D 描画元のテクスチャ
 * @param iconPos テクスチャ内のアイコンの列・行
 */
class IconSprite(concatTexture2D: ConcatTexture2D, iconPos: Point) :
    Overlay {

    val texture = concatTexture2D
    val spriteOffset = iconPos

    val visible: Boolean
    var alpha = 1.0f

    init {
        val column = spriteOffset.x
        val row = spriteOffset.y
        // E.g. a 4 × 2 grid accepts columns 0–3 and rows 0–1; any other position leaves the sprite
        // invisible for its whole life.
        visible = column in 0..<texture.column && row >= 0 && row < texture.row
    }

    override fun getWidth(): Int =
        texture.width.toInt()

    override fun getHeight(): Int =
        texture.height.toInt()

    override fun getAnchorOffset(anchorPosition: AnchorPosition): PointF {
        // Covers null arriving from Java callers, which yields a (0,0) offset.
        if (anchorPosition == null) {
            return PointF()
        }
        // left and top hold the full width and height, right and bottom half of each; e.g. a 44 ×
        // 32 icon gives CENTER (22,16) and BOTTOM_RIGHT (44,32).
        val left = texture.width.toInt()
        val top = texture.height.toInt()
        val right = texture.width.toInt() / 2f
        val bottom = texture.height.toInt() / 2f
        return when (anchorPosition) {
            AnchorPosition.TOP_LEFT -> PointF(0f, 0f)
            AnchorPosition.TOP -> PointF(right, 0f)
            AnchorPosition.TOP_RIGHT -> PointF(left.toFloat(), 0f)
            AnchorPosition.LEFT -> PointF(0f, bottom)
            AnchorPosition.CENTER -> PointF(right, bottom)
            AnchorPosition.RIGHT -> PointF(left.toFloat(), bottom)
            AnchorPosition.BOTTOM_LEFT -> PointF(0f, top.toFloat())
            AnchorPosition.BOTTOM -> PointF(right, top.toFloat())
            AnchorPosition.BOTTOM_RIGHT -> PointF(left.toFloat(), top.toFloat())
        }
    }

    override fun draw(graphicContext: GraphicContext?, projectionCamera: NTNvProjectionCamera?, matrix: Matrix4?) {
        graphicContext ?: return
        projectionCamera ?: return
        matrix ?: return
        if (!visible) {
            return
        }
        val column = spriteOffset.x
        val row = spriteOffset.y
        val alphaValue = this.alpha
        // The same cell rectangle that ConcatTexture2D.draw computes.
        val spriteX = column * texture.scaleX
        val spriteY = row * texture.scaleY
        val spriteRect = RectF(
            spriteX, spriteY, texture.scaleX + spriteX,
            texture.scaleY + spriteY
        )
        texture.drawQuad(graphicContext, projectionCamera, matrix, spriteRect, alphaValue)
    }

    /**
     * Releases nothing; the shared ConcatTexture2D is left untouched.
     */
    override fun dispose() {
    }

    override fun setOpacity(opacity: Float) {
        // Takes effect on the next draw.
        this.alpha = opacity
    }
}
