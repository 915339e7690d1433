/*
 * Draws a map scale bar as a bracket shape, centered horizontally, whose width comes from the
 * length in mScaleInfo. The same path is stroked twice: first with a 6dp theme-colored background
 * paint, then with a thinner 2dp icon paint on top, which gives an outlined line. Nothing is drawn
 * while mScaleInfo is null.
 */
package com.sysazo.naviparts.view.map.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.sysazo.local.bike.R.attr as ColorRes
import app.util4.ScaleInfo
import app.util8.getThemeColor

/**
 * マップスケールを示すView。
 *
 */
class ScaleIndicatorView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The path is reused across draws and reset at the start of each onDraw.
     */
    private val path: Path = Path()

    /** スケールインジケータの線の太さ(px)。 */
    private val strokeWidth = 6 * resources.displayMetrics.density

    /** スケールインジケータの背景のペイント */
    private val backgroundPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = context?.getThemeColor(ColorRes.button_map_low_filled_background) ?: Color.WHITE
        strokeWidth = this@ScaleIndicatorView.strokeWidth
        strokeCap = Paint.Cap.SQUARE
    }

    /** スケールインジケータのアイコンのペイント */
    private val iconPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = context?.getThemeColor(ColorRes.button_map_low_filled_text_icon) ?: Color.WHITE
        // This truncates to whole pixels, so at density 2.625 the width is 5px rather than 5.25px.
        strokeWidth = (2 * resources.displayMetrics.density).toInt().toFloat() // 背景は6dp、アイコンは2dp
    }

    /** スケール情報。 */
    var mScaleInfo: ScaleInfo? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mScaleInfo?.let {
            val width = it.length
            val centerX = (right - left) / 2
            val halfStrokeWidth = strokeWidth / 2F
            val halfScaleInfoWidth = width / 2F
            // The ends are inset by half the stroke so the wide stroke's outer edge stays within
            // the scale length. For example, with a 12px stroke, a 200px-wide view and a length of
            // 100, centerX is 100, start is 56 and end is 144.
            val start = centerX - halfScaleInfoWidth + halfStrokeWidth
            val end = centerX + halfScaleInfoWidth - halfStrokeWidth
            // The top sits at two-thirds of the half stroke, so a 12px stroke gives a top of 4px.
            val top = halfStrokeWidth / 3 * 2
            val bottom = height - halfStrokeWidth
            // 両端の縦線と下辺からなるコの字型の線
            path.apply {
                reset()
                moveTo(start, top)
                lineTo(start, bottom)
                lineTo(end, bottom)
                lineTo(end, top)
            }
            // The background is drawn first so the narrower icon stroke lands on top of it.
            canvas.drawPath(path, backgroundPaint)
            canvas.drawPath(path, iconPaint)
        }
    }

    companion object
}
