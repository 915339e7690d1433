/*
 * Constraint block that links both the element's start and end to the reference's end, so its
 * horizontal position follows that one edge, and fixes its bottom to the parent's bottom with
 * dimens.bottomMargin.
 */
package app.navi3

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import naviparts.SpeedBinding

class EndAlignConstraints(
    private val reference: ConstrainedLayoutReference,
    private val dimens: SpeedBinding
): (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(scope.start, reference.end, 0.0f, 6)
        ConstraintAnchorLinkCompanion.linkTo(scope.end, reference.end, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.bottom, scope.parent.bottom, dimens.bottomMargin, 4)
    }
}
