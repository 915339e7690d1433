package app.ui

/**
 * Draws an outline around a bar centred on the canvas. Nothing is drawn when barWidth is null.
 */
class CanvasBarDrawer(val barWidth: Float?, val startColor: Long, val endColor: Long) :
    Function1<g2.e_2, Unit> {
    override fun invoke(scope: g2.e_2) {
        if (this.barWidth != null) {
            val borderWidthPx = scope.h1(marginSmall)
            val strokeWidth = scope.h1(dividerWidth)
            // The canvas size is packed as two float bit patterns: width in the high half, height in the low half.
            val halfWidth = Float.fromBits((scope.l() shr 32).toInt()) / 2f
            val halfBorder = borderWidthPx / 2f
            // Left and right edges are moved inward by half the border. Example: canvas 100 wide,
            // barWidth 20, border 4 gives left 42 and right 58.
            val left = (halfWidth - (this.barWidth / 2f)) + halfBorder
            // The top sits at two thirds of the half border, so a 4 px border puts it at about
            // 1.33.
            val top = (halfBorder / 3f) * 2f
            val bottom = Float.fromBits((scope.l() and 0xffffffffL).toInt()) - halfBorder
            val right = (halfWidth + (this.barWidth / 2f)) - halfBorder
            // Outlines the left, bottom and right sides of the bar.
            val path = e2.o0_2.a().apply {
                k(left, top)
                o(left, bottom)
                o(right, bottom)
                o(right, top)
            }
            // The same path is passed twice, first with startColor and borderWidthPx, then with
            // endColor and strokeWidth.
            g2.e_2.S0(
                scope,
                path,
                this.startColor,
                g2.i_2(2, 0, borderWidthPx, 0.0f, 26),
                52
            )
            g2.e_2.S0(
                scope,
                path,
                this.endColor,
                g2.i_2(0, 0, strokeWidth, 0.0f, 30),
                52
            )
        }
    }
}
