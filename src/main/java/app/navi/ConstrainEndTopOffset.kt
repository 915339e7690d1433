/*
 * Performs the same steps as ConstrainEndOffsetBottom: a baseline margin to the scope reference's
 * endEdge by baselineOffset, then the end linked to target.topAnchor by endOffset.
 */
package app.navi

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class ConstrainEndTopOffset(
    private val baselineOffset: Float,
    private val endOffset: Float,
    private val target: ConstrainedLayoutReference,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, scope.reference.endEdge, baselineOffset, 4)
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.end, target.topAnchor, endOffset, 4)
    }
}
