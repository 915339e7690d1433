package app.telriro

import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class BottomStartConstraint(
    val startMargin: Float,
    val bottomMargin: Float
) : Function1<ConstraintScope, Unit> {
    override operator fun invoke(constrain: ConstraintScope) {
        val endSide = constrain.end
        val parent = constrain.parent
        val parentEnd = parent.end
        // startMargin sets the end-to-parent-end gap and bottomMargin the top-to-parent-top gap,
        // pinning the item to the top-end corner.
        ConstraintAnchorLink.Defaults.linkTo(endSide, parentEnd, this.startMargin, 4)
        val topSide = constrain.top
        val parentTop = parent.top
        ConstraintDimensionLink.Defaults.linkTo(topSide, parentTop, this.bottomMargin, 4)
    }
}
