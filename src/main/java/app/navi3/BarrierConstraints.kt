/*
 * Constraint block that stretches the element between the parent's start and end, links its top to
 * the reference's bottom and its bottom to the parent's bottom, then sets a default-style chain on
 * it.
 */
package app.navi3

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import constraint.ChainParams
import constraint.ChainStyle
import naviparts.SpeedBinding

class BarrierConstraints(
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
        // itemSpacing is read once and passed to both vertical links, so they always get the same
        // value.
        val spacing = dimens.itemSpacing
        ConstraintMarginTarget.linkTo(
            scope.top,
            reference.bottom,
            spacing,
            4
        )
        ConstraintMarginTarget.linkTo(
            scope.bottom,
            scope.parent.bottom,
            spacing,
            4
        )
        scope.setChain(
            ChainParams(
                ChainStyle.DEFAULT
            )
        )
    }
}
