/*
 * Places a measured placeable spacingSmall (12dp, converted to pixels with the scope's density) to
 * the right and offset pixels upward; for example, an offset of 10 puts it at y = -10.
 */
package app.bike.ui

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class OffsetLayoutLambda(
    private val placeable: Placeable,
    private val density: MeasureScope,
    private val offset: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(value: Placeable.PlacementScope) {
        val x = with(density) { spacingSmall.roundToPx() }
        val y = offset * -1

        with(value) {
            placeable.place(x, y)
        }
    }
}
