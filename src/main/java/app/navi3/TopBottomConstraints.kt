/*
 * Single shared constraint block with the same links as BottomConstraints: start to the parent's
 * start, top and bottom to the parent's edges with 0.0f, end free, default chain.
 */
package app.navi3

import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import constraint.ChainParams
import constraint.ChainStyle

object TopBottomConstraints : (ConstraintScope) -> Unit {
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
