/*
 * Sets a baseline margin and then links the scope's end to its own reference's bottom anchor, each
 * time the scope is passed in.
 */
package app.navi

import constraint.AnchorSet
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstrainedLayoutReference
import constraint.ConstraintScope

class ConditionalConstrainStart(
    private val useReference: Boolean,
    private val reference: ConstrainedLayoutReference,
    private val startOffset: Float,
    private val edge: AnchorSet.AnchorEdge,
    private val edgeOffset: Float,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        // When true, the margin targets reference.startEdge with startOffset; when false, it
        // targets edge with edgeOffset. The end link after the branch uses startOffset in both
        // cases.
        if (useReference) {
            ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, reference.startEdge, startOffset, 4)
        } else {
            ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, edge, edgeOffset, 4)
        }
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.end, scope.reference.bottomAnchor, startOffset, 4)
    }
}
