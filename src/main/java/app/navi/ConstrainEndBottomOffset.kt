/*
 * Links the scope's end to the target's top anchor by endOffset, then sets a width margin from the
 * scope reference's start edge by bottomOffset.
 */
package app.navi

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintScope

class ConstrainEndBottomOffset(
    private val endOffset: Float,
    private val bottomOffset: Float,
    private val target: ConstrainedLayoutReference,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(scope.end, target.topAnchor, endOffset, 4)
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.width, scope.reference.startEdge, bottomOffset, 4)
    }
}
