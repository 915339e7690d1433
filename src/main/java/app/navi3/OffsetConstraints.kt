package app.navi3

import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope

/**
 * Sets a fixed offset from the parent's top-start corner: startMargin in and topMargin down. The
 * end and bottom stay free.
 */
class OffsetConstraints(
    private val startMargin: Float,
    private val topMargin: Float
): (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(
            scope.start,
            scope.parent.start,
            startMargin,
            4
        )
        ConstraintMarginTarget.linkTo(
            scope.top,
            scope.parent.top,
            topMargin,
            4
        )
    }
}
