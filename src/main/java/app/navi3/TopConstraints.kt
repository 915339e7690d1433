/*
 * Constraint block that starts the element at the reference's end, links its top and bottom to the
 * parent's edges with 0.0f and sets a default chain; its end is never linked.
 */
package app.navi3

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import constraint.ChainParams
import constraint.ChainStyle

class TopConstraints(
    private val reference: ConstrainedLayoutReference
): (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(scope.start, reference.end, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.top, scope.parent.top, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.bottom, scope.parent.bottom, 0.0f, 6)
        scope.setChain(
            ChainParams(
                ChainStyle.DEFAULT
            )
        )
    }
}
