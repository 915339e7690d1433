/*
 * Sets a baseline margin to the given edge by topPadding, then links the scope's start to its own
 * reference's top anchor by startPadding.
 */
package app.navi

import constraint.AnchorSet
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class ConstrainStartTopPadding(
    private val edge: AnchorSet.AnchorEdge,
    private val topPadding: Float,
    private val startPadding: Float,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, edge, topPadding, 4)
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.start, scope.reference.topAnchor, startPadding, 4)
    }
}
