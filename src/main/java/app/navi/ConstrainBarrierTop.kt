/*
 * Performs the same two steps as ConstrainBarrierStart2: the start is linked to
 * target.bottomAnchor, then the baseline gets a margin to the scope reference's endEdge, both by
 * offset.
 */
package app.navi

import constraint.AnchorRef
import constraint.AnchorSet
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstrainedLayoutReference
import constraint.ConstraintScope

class ConstrainBarrierTop(
    private val offset: Float,
    private val target: ConstrainedLayoutReference,
) : Function1<ConstraintScope, Unit> {
    /**
     * The local vals only name the arguments for link; nothing is kept between invocations.
     */
    override fun invoke(scope: ConstraintScope) {
        val start: AnchorRef = scope.start
        val bottomAnchor: AnchorSet.AnchorSetCompanion = target.bottomAnchor
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(start, bottomAnchor, offset, 4)
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, scope.reference.endEdge, offset, 4)
    }
}
