/*
 * Single shared constraint block that links start to the parent's start and top and bottom to the
 * parent's edges, all with 0.0f, leaves the end free and sets a default chain.
 */
package app.navi3

import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import constraint.ChainParams
import constraint.ChainStyle

object BottomConstraints : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(scope.start, scope.parent.start, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.top, scope.parent.top, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.bottom, scope.parent.bottom, 0.0f, 6)
        scope.setChain(
            ChainParams(
                ChainStyle.DEFAULT
            )
        )
    }
}
