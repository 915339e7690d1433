/*
 * Links the scope's end to its reference's bottom anchor by endOffset and sets zero-offset width
 * and baseline margins. It then applies chain parameters built from layoutSpec.chainSize.
 */
package app.navi

import app.ui.NaviLayoutSpec
import constraint.AnchorRef
import constraint.AnchorSet
import constraint.ChainParams
import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLink
import constraint.ConstraintDimensionLink
import constraint.ConstraintDimensionValue
import constraint.ConstraintScope

class ConstrainBottomEnd(
    private val endOffset: Float,
    private val baselineEdge: AnchorSet.AnchorEdge,
    private val layoutSpec: NaviLayoutSpec,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        val end: AnchorRef = scope.end
        // The reference is read once, so the end link and the width margin both use the same
        // ConstrainedLayoutReference.
        val reference: ConstrainedLayoutReference = scope.reference
        ConstraintAnchorLink.ConstraintAnchorLinkCompanion.link(end, reference.bottomAnchor, endOffset, 4)
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.width, reference.startEdge, 0.0f, 6)
        ConstraintDimensionLink.ConstraintMarginTarget.margin(scope.baseline, baselineEdge, 0.0f, 6)
        // chainSize is read from layoutSpec on every invocation and wrapped first in
        // ConstraintDimensionValue and then in ChainParams.
        val chainSize = layoutSpec.chainSize
        scope.chainParams(ChainParams(ConstraintDimensionValue(chainSize)))
    }
}
