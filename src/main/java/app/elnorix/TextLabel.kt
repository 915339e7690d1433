package app.elnorix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import map.render.gl.GraphicContext
import app.map.view.MapContext2
import app.mapicon.BitmapUtils
import app.mapicon.Texture
import app.util4.LetteringMargin
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfoModifier
import kotlin.math.abs
import kotlin.math.ceil

class TextLabel(context: Context, val text: String?, textSize: Float, fillColor: Int, strokeColor:Int, strokeWidth: Float, isBold: Boolean) : LetteringBase() {
    private var texture : Texture? = null
    private var textureWidth = 0f
    var textureHeight = 0f

    var padding = LetteringMargin(0f, 0f, 0f, 0f)

    val fillPaint = Paint()
    val strokePaint = Paint()

    private var boundsDirty = true
    private val bounds = RectF()

    init {
        val density = context.resources.displayMetrics.density

        fillPaint.color = fillColor
        fillPaint.textSize = textSize
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.typeface = when(isBold) {
            true -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            false -> Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }

        strokePaint.set(fillPaint)
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
    }

    override fun dispose(graphicContext: GraphicContext?) {
        texture?.dispose()
        texture = null
    }

    override fun getBounds(): RectF {
        updateBounds()
        return bounds
    }

    /**
     * Draw a texture of text with the currently set configuration.
     */
    override fun draw(
        graphicContext: GraphicContext?, consumer: MapContext2?,
        modifier: NTElnoRixLetteringStyleInfoModifier?
    ) {
        if(graphicContext == null)
            return

        if(!visible)
            return

        if(text == null || text.isEmpty())
            return

        var texture = texture

        // If the texture hasn't been created yet, do so now.
        if(texture == null) {
            val metrics = strokePaint.fontMetrics
            val topLine = -abs(metrics.ascent)
            val lineBottom = metrics.bottom - metrics.top

            // Get global text width and the bounds of each line's individual text
            val lines = text.split('\n').map { str -> Pair(str, strokePaint.measureText(str)) }
            val totalHeight = lines.size * lineBottom
            val maxWidth = lines.maxByOrNull { it.second }?.second ?: 0f

            // Obtain the width and height of the image. Add paddings to the right and bottom.
            val textureWidth = ceil(maxWidth) + strokePaint.strokeWidth
            val textureHeight = ceil(totalHeight) + strokePaint.strokeWidth - (fillPaint.fontMetrics.bottom + 0.5f)

            val image = Bitmap.createBitmap(
                BitmapUtils.roundUpToEven(textureWidth.toInt()),
                BitmapUtils.roundUpToEven(textureHeight.toInt()),
                BitmapUtils.DEFAULT_CONFIG
            )

            val c = Canvas(image)

            // Draw the strokes and fill text.
            var y = 0f
            val lineOffset = strokePaint.strokeWidth / 2f

            for (line in lines) {
                // Anchors placing the label left of the point right-align shorter lines,
                // centred anchors centre them, the rest left-align them.
                val x = when (line.second == maxWidth) {
                    true -> 0f
                    false ->
                        when (anchor?.ordinal) {
                            0, 3, 6 -> maxWidth - line.second
                            1, 4, 7 -> (maxWidth - line.second) / 2f
                            else -> 0f
                        }
                } + lineOffset

                c.drawText(line.first, x, y - topLine + lineOffset, strokePaint)
                c.drawText(line.first, x, y - topLine + lineOffset, fillPaint)

                // Shift the text for the next line.
                y += lineBottom
            }

            texture = Texture(graphicContext, image)
            texture.let {
                this.texture = it
                this.textureWidth = it.imageWidth.toFloat()
                this.textureHeight = it.imageHeight.toFloat()

                boundsDirty = true
            }
        }

        updateBounds()
        texture.setOpacity(alpha)
        val camera = consumer!!.camera
        texture.drawRegion(graphicContext, camera, 0f, 0f, textureWidth, textureHeight, bounds.left, bounds.top, textureWidth, textureHeight, false)
    }

    override fun setOffset(offset: NTVector2?) {
        boundsDirty = true
        this.offset = offset
    }

    private fun updateBounds() {
        if(!boundsDirty)
            return

        // Anchor ordinals come in rows of three (label above, centred on, below the point),
        // each row going label left of, centred on, right of the point.
        val origin = when(anchor?.ordinal) {
            0 -> PointF(-textureWidth - padding.right, -textureHeight - padding.bottom)
            1 -> PointF(-textureWidth / 2f, -textureHeight - padding.bottom)
            2 -> PointF(padding.left + 0f, -textureHeight - padding.bottom)
            3 -> PointF(-textureWidth - padding.right, -textureHeight / 2f)
            4 -> PointF(-textureWidth / 2f, -textureHeight / 2f)
            5 -> PointF(padding.left + 0f, -textureHeight / 2f)
            6 -> PointF(-textureWidth - padding.right, padding.top + 0f)
            7 -> PointF(-textureWidth / 2f, padding.top + 0f)
            8 -> PointF(padding.left + 0f, padding.top + 0f)
            else -> PointF(0f, 0f)
        }

        val x = offset.x + origin.x
        val y = offset.y + origin.y
        bounds.set(x, y, textureWidth + x, textureHeight + y)
        boundsDirty = false
    }
}
