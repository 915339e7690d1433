/*
 * Single shared constraint block that links end, top and bottom to the matching parent edges with
 * 0.0f and sets a default chain; the start is never linked, so horizontal placement follows only
 * the parent's end.
 */
package app.navi3

import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import constraint.ChainParams
import constraint.ChainStyle

object CenterConstraints : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(
            scope.end,
            scope.parent.end,
            0.0f,
            6
        )
        ConstraintMarginTarget.linkTo(
            scope.top,
            scope.parent.top,
            0.0f,
            6
        )
        ConstraintMarginTarget.linkTo(
            scope.bottom,
            scope.parent.bottom,
            0.0f,
            6
        )
        scope.setChain(
            ChainParams(
                ChainStyle.DEFAULT
            )
        )
    }
}
