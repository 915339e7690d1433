/*
 * Draws an open-topped bar outline centred horizontally in the draw scope. It uses a wide
 * square-capped stroke in startColor, then a thinner stroke in endColor on the same path, and
 * draws nothing when barWidth is null.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class CanvasBarDrawer(val barWidth: Float?, val startColor: Long, val endColor: Long) :
    Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        if (this.barWidth != null) {
            val borderWidthPx = with(scope) { marginSmall.toPx() }
            val strokeWidth = with(scope) { dividerWidth.toPx() }
            val halfWidth = scope.size.width / 2f
            val halfBorder = borderWidthPx / 2f
            // Insetting each side by half the border keeps the stroke inside barWidth: width 100,
            // barWidth 40 and border 8 give left 34 and right 66.
            val left = (halfWidth - (this.barWidth / 2f)) + halfBorder
            // The top edge sits two thirds of half the border down, so a border of 8 gives about
            // 2.67.
            val top = (halfBorder / 3f) * 2f
            val bottom = scope.size.height - halfBorder
            val right = (halfWidth + (this.barWidth / 2f)) - halfBorder
            // Outlines the left, bottom and right sides of the bar.
            val path = Path().apply {
                moveTo(left, top)
                lineTo(left, bottom)
                lineTo(right, bottom)
                lineTo(right, top)
            }
            // Each Long is read as a packed Compose colour value, and the wide stroke goes first
            // so the thin one lies on top.
            scope.drawPath(path, Color(this.startColor.toULong()), style = Stroke(width = borderWidthPx, cap = StrokeCap.Square))
            scope.drawPath(path, Color(this.endColor.toULong()), style = Stroke(width = strokeWidth))
        }
    }
}
