/*
 * Sets a baseline margin to the scope reference's end edge by chainOffset, then pins start and end
 * to the target's top and bottom anchors at zero offset.
 */
package app.navi

import constraint.AnchorRef
import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class ConstrainChainCenter(
    private val chainOffset: Float,
    private val target: ConstrainedLayoutReference,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, scope.reference.endEdge, chainOffset, 4)
        val start: AnchorRef = scope.start
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(start, target.topAnchor, 0.0f, 6)
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.end, target.bottomAnchor, 0.0f, 6)
    }
}
