/*
 * Sets a baseline margin to the given edge by topOffset and links the scope's start to the
 * target's bottom anchor by bottomOffset. The steps match ConstrainTopStartOffset exactly.
 */
package app.navi

import constraint.AnchorSet
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstrainedLayoutReference
import constraint.ConstraintScope

class ConstrainTopBottomOffset(
    private val edge: AnchorSet.AnchorEdge,
    private val topOffset: Float,
    private val target: ConstrainedLayoutReference,
    private val bottomOffset: Float,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, edge, topOffset, 4)
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.start, target.bottomAnchor, bottomOffset, 4)
    }
}
