/*
 * Links the scope's start to the target's bottom anchor, then sets a baseline margin against the
 * scope reference's end edge.
 */
package app.navi

import constraint.AnchorRef
import constraint.AnchorSet
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstrainedLayoutReference
import constraint.ConstraintScope

class ConstrainBarrierStart2(
    private val offset: Float,
    private val target: ConstrainedLayoutReference,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        val start: AnchorRef = scope.start
        val bottomAnchor: AnchorSet.AnchorSetCompanion = target.bottomAnchor
        // Both calls take the same offset, so changing it moves the start link and the baseline
        // margin together.
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(start, bottomAnchor, offset, 4)
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, scope.reference.endEdge, offset, 4)
    }
}
