package app.navi3

import constraint.ConstrainedLayoutReference
import constraint.ConstraintAnchorLinkCompanion
import constraint.ConstraintMarginTarget
import constraint.ConstraintScope

class StartEndConstraints(
    private val margin: Float,
    private val reference: ConstrainedLayoutReference
): (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        // Both horizontal edges link to reference.start, which centres the item on that edge. The
        // bottom sits margin above the parent bottom.
        ConstraintAnchorLinkCompanion.linkTo(scope.start, reference.start, 0.0f, 6)
        ConstraintAnchorLinkCompanion.linkTo(scope.end, reference.start, 0.0f, 6)
        ConstraintMarginTarget.linkTo(scope.bottom, scope.parent.bottom, margin, 4)
    }
}
