/*
 * Constraint block that ends the element at the reference's start using the constructor margin and
 * links its top to the parent's top with dimens.verticalMargin; start and bottom stay unlinked.
 */
package app.navi3

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import naviparts.SpeedBinding

class StartBottomConstraints(
    private val margin: Float,
    private val dimens: SpeedBinding,
    private val reference: ConstrainedLayoutReference
): (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(scope.end, reference.start, margin, 4)
        ConstraintMarginTarget.linkTo(scope.top, scope.parent.top, dimens.verticalMargin, 4)
    }
}
