/*
 * Constraint block that pins a composable to the parent's start, inset by margin dp, and rests its
 * bottom on the top of a reference.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import app.ui.NaviStackSpec

class LandscapeStackAboveConstraint(
    private val margin: Float,
    private val reference: ConstrainedLayoutReference,
    private val spec: NaviStackSpec,
    private val firstGap: Float,
    private val secondGap: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        start.linkTo(parent.start, margin.dp)
        // The gap is whatever landscapeStackGapAbove returns for the two gaps and spec, read as
        // dp.
        bottom.linkTo(reference.top, (landscapeStackGapAbove(firstGap, secondGap, spec)).dp)
    }
}
