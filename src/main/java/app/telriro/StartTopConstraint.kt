package app.telriro

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class StartTopConstraint(
    val margin: Float,
    val other: ConstrainedLayoutReference
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(constrain: ConstraintScope) {
        val startSide = constrain.start
        val otherEnd = this.other.end
        ConstraintAnchorLink.Defaults.linkTo(startSide, otherEnd, this.margin, 4)
        // Top aligns with other's top at zero margin, so this item sits level with other, beside
        // its end.
        ConstraintDimensionLink.Defaults.linkTo(constrain.top, this.other.top, 0.0f, 6)
    }
}
