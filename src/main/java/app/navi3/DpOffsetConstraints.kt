package app.navi3

import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope

class DpOffsetConstraints(
    private val topMargin: Float
): (ConstraintScope) -> Unit {
    /**
     * Centred horizontally by the paired start and end links and placed topMargin below the parent
     * top.
     */
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(scope.start, scope.parent.start, 0.0f, 6)
        ConstraintAnchorLinkCompanion.linkTo(scope.end, scope.parent.end, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.top, scope.parent.top, topMargin, 4)
    }
}
