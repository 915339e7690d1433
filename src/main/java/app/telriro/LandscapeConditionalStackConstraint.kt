/*
 * Constraint block that pins a composable to the parent's start, inset by margin dp, and chooses
 * its vertical placement by column mode.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import app.ui.NaviStackSpec

class LandscapeConditionalStackConstraint(
    private val margin: Float,
    private val isSingleColumn: Boolean,
    private val firstReference: ConstrainedLayoutReference,
    private val secondReference: ConstrainedLayoutReference,
    private val spec: NaviStackSpec,
    private val firstGap: Float,
    private val secondGap: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        start.linkTo(parent.start, margin.dp)
        // In single-column mode the item hangs directly below firstReference with no gap.
        // Otherwise its bottom sits above secondReference's top, and the gap in dp is what
        // landscapeStackGapAbove returns for both gaps and spec.
        if (isSingleColumn) {
            top.linkTo(firstReference.bottom)
        } else {
            bottom.linkTo(secondReference.top, (landscapeStackGapAbove(firstGap, secondGap, spec)).dp)
        }
    }
}
