package app.telriro

import constraint.AnchorSet
import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class TopEdgeConstraint(
    val useGoneMargin: Boolean,
    val anchor: ConstrainedLayoutReference,
    val margin: Float,
    val edge: AnchorSet.AnchorEdge,
    val topMargin: Float
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(constrain: ConstraintScope) {
        // useGoneMargin chooses the bottom target: anchor's top with margin, or the given edge
        // with topMargin.
        if (this.useGoneMargin) {
            ConstraintDimensionLink.Defaults.linkTo(constrain.bottom, this.anchor.top, this.margin, 4)
        } else {
            ConstraintDimensionLink.Defaults.linkTo(constrain.bottom, this.edge, this.topMargin, 4)
        }
        val endSide = constrain.end
        // margin is also the end inset from the parent, whichever branch ran.
        ConstraintAnchorLink.Defaults.linkTo(endSide, constrain.parent.end, this.margin, 4)
    }
}
