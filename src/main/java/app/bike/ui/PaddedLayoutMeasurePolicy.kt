/*
 * Measures a single child with the incoming constraints, then reports a shorter layout and places
 * the child higher; its type matches the measure lambda of Modifier.layout.
 */
package app.bike.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Layout block that trims both spacings off the measured height and shifts the content up.
internal class PaddedLayoutMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult = with(scope) {
        val placeable = measurable.measure(constraints)

        val marginHorizontalPx = spacingMedium.roundToPx()
        val marginBottomPx = spacingLarge.roundToPx()
        // With a 100px child, spacingMedium 16px and spacingLarge 24px, the reported height is 60;
        // coerceAtLeast keeps it at 0 for a child shorter than both.
        val paddedHeight = (placeable.height - marginHorizontalPx - marginBottomPx).coerceAtLeast(0)

        layout(placeable.width, paddedHeight) {
            placeable.placeRelative(0, -marginHorizontalPx)
        }
    }
}
