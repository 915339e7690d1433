/*
 * Constraint block for the constraint package's scope that sets the top below the parent's top by
 * topGap and sets the end before anchor's start.
 */
package app.telriro

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class StackGapAboveConstraint(
    val topGap: Float,
    val bottomGap: Float,
    val margin: Float,
    val anchor: ConstrainedLayoutReference,
    val stacked: ConstrainedLayoutReference
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(constrain: ConstraintScope) {
        ConstraintDimensionLink.Defaults.linkTo(constrain.top, constrain.parent.top, this.topGap, 4)
        val endSide = constrain.end
        val anchorStart = this.anchor.start
        // The end gap is recomputed on every invocation by stackGapAbove from stacked, bottomGap,
        // margin and anchor. The margin field reaches the layout only through that result.
        val gap = stackGapAbove(this.stacked, this.bottomGap, this.margin, this.anchor)
        ConstraintAnchorLink.Defaults.linkTo(endSide, anchorStart, gap, 4)
    }
}
