/*
 * Constraint block that ends the element at the reference's start with dimens.itemSpacing and sets
 * its bottom on the parent's bottom with dimens.verticalMargin; start and top stay unlinked.
 */
package app.navi3

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import naviparts.SpeedBinding

class PortraitBarConstraints(
    private val reference: ConstrainedLayoutReference,
    private val dimens: SpeedBinding
): (ConstraintScope) -> Unit{
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(scope.end, reference.start, dimens.itemSpacing, 4)
        ConstraintMarginTarget.linkTo(scope.bottom, scope.parent.bottom, dimens.verticalMargin, 4)
    }
}
