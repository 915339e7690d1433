/*
 * Sets a baseline margin to a caller-supplied edge by startOffset, then links the scope's start to
 * the target's bottom anchor.
 */
package app.navi

import constraint.AnchorSet
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstrainedLayoutReference
import constraint.ConstraintScope

class ConstrainStartEndOffset(
    private val edge: AnchorSet.AnchorEdge,
    private val startOffset: Float,
    private val target: ConstrainedLayoutReference,
    private val endOffset: Float,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, edge, startOffset, 4)
        // Here endOffset is the distance for the start link; no end anchor is touched.
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.start, target.bottomAnchor, endOffset, 4)
    }
}
