/*
 * Sets a width margin from the scope reference's start edge by widthOffset, then pins start and
 * end to the target's top and bottom anchors with zero offset.
 */
package app.navi

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class ConstrainBottomChain(
    private val widthOffset: Float,
    private val target: ConstrainedLayoutReference,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.width, scope.reference.startEdge, widthOffset, 4)
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.start, target.topAnchor, 0.0f, 6)
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.end, target.bottomAnchor, 0.0f, 6)
    }
}
