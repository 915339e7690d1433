/*
 * Sets a baseline margin to the scope reference's end edge and links the scope's end to the
 * target's top anchor, both using the single offset value.
 */
package app.navi

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class ConstrainStartOffsetEnd(
    private val offset: Float,
    private val target: ConstrainedLayoutReference,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, scope.reference.endEdge, offset, 4)
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.end, target.topAnchor, offset, 4)
    }
}
