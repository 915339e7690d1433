/*
 * Constraint block that spans the element from the parent's start to the reference's start and
 * from the parent's top to its bottom, then applies a default chain through ChainLinkBuilder
 * rather than scope.setChain.
 */
package app.navi3

import androidx.viewpager.widget.ChainLinkBuilder
import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope
import constraint.ChainParams
import constraint.ChainStyle

class ChainConstraints(
    private val reference: ConstrainedLayoutReference
): (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        ConstraintAnchorLinkCompanion.linkTo(scope.start, scope.parent.start, 0.0f, 6)
        ConstraintAnchorLinkCompanion.linkTo(scope.end, reference.start, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.top, scope.parent.top, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.bottom, scope.parent.bottom, 0.0f, 6)
        // One style value is passed both inside ChainParams and as the separate argument, so the
        // two cannot disagree.
        val style = ChainStyle.DEFAULT
        ChainLinkBuilder.applyChain(
            scope,
            ChainParams(
                style
            ), style
        )
    }
}
