/*
 * Sets a baseline margin to the scope reference's end edge by baselineOffset, then links the
 * scope's end to the target's top anchor by endOffset.
 */
package app.navi

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class ConstrainEndOffsetBottom(
    private val baselineOffset: Float,
    private val endOffset: Float,
    private val target: ConstrainedLayoutReference,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, scope.reference.endEdge, baselineOffset, 4)
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.end, target.topAnchor, endOffset, 4)
    }
}
