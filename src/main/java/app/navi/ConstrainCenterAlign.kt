/*
 * Links the scope's start to its own reference's top anchor and sets a baseline margin to the
 * given edge, both with zero offset.
 */
package app.navi

import constraint.AnchorSet
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class ConstrainCenterAlign(
    private val edge: AnchorSet.AnchorEdge,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.start, scope.reference.topAnchor, 0.0f, 6)
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, edge, 0.0f, 6)
    }
}
