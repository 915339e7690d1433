/*
 * Draws a map scale bar as a bracket open at the top: two vertical lines run down from the top
 * edge and are joined by a horizontal baseline. The bracket is centered in the view and is as wide
 * as scaleInfo gives. Nothing is drawn while scaleInfo is null.
 */
package com.sysazo.map.mapparts.widget.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import scale.ScaleInfo

class ScaleIndicatorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val path = Path()
    /**
     * A 3 dp inset in pixels. It pulls both vertical lines inward and lifts the baseline off the
     * bottom edge.
     */
    private val inset = (3 * resources.displayMetrics.density).toInt()
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = ContextCompat.getColor(this@ScaleIndicatorView.context, R.color.white)
    }

    var scaleInfo: ScaleInfo? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scaleInfo?.let { info ->
            val activeWidth = right - left
            val centerX = (activeWidth / 2).toFloat()
            // Example: a width of 200 px, a scale width of 120 px and density 2 give centerX 100,
            // a half width of 60 and an inset of 6, so the lines sit at x 46 and x 154.
            val scaleWidth = info.scaleWidthPx() / 2
            val verticalLineX1 = centerX - scaleWidth + inset
            val verticalLineX2 = centerX + scaleWidth - inset
            val bottomY = (height - inset).toFloat()
            // The path is reused across draws and reset so that earlier segments are not drawn
            // again.
            path.reset()
            path.moveTo(verticalLineX1, 0f)
            path.lineTo(verticalLineX1, bottomY)
            path.lineTo(verticalLineX2, bottomY)
            path.lineTo(verticalLineX2, 0f)
            canvas.drawPath(path, paint)
        }
    }

    companion object
}
