/*
 * Constraint block that pins a composable to the parent's start, inset by margin dp, and places
 * its bottom above reference's top.
 */
package app.telriro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class PortraitStackAboveConstraint(
    private val margin: Float,
    private val firstGap: Float,
    private val secondGap: Float,
    private val reference: ConstrainedLayoutReference,
    private val secondReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        start.linkTo(parent.start, margin.dp)
        // The dp gap comes from portraitStackGapAbove, given secondReference, both gaps and
        // reference in that order.
        bottom.linkTo(reference.top, (portraitStackGapAbove(secondReference, firstGap, secondGap, reference)).dp)
    }
}
