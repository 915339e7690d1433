/*
 * Constraint block that spans the element between the parent's start and end and links its top to
 * the reference's bottom using dimens.topMargin; no bottom link or chain is set, so only its top
 * edge is fixed vertically.
 */
package app.navi3

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import naviparts.SpeedBinding

class ConstraintsWithAnchor(
    private val reference: ConstrainedLayoutReference,
    private val dimens: SpeedBinding
): (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(
            scope.start,
            scope.parent.start,
            0.0f,
            6
        )
        ConstraintAnchorLinkCompanion.linkTo(
            scope.end,
            scope.parent.end,
            0.0f,
            6
        )
        ConstraintMarginTarget.linkTo(
            scope.top,
            reference.bottom,
            dimens.topMargin,
            4
        )
    }
}
