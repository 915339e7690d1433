package app.navi2

import z3.ConstrainScope
import z3.ConstrainedLayoutReference

class ConditionalMarginConstraintLambda(
    val startMargin: Float,
    val topMargin: Float,
    val parent: ConstrainedLayoutReference,
    val enabled: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // When disabled, the start margin drops to 0f; topMargin applies either way.
        scope.g.a(parent.c, if (enabled) startMargin else 0f)
        scope.d.a(scope.c.b, topMargin)
    }
}
