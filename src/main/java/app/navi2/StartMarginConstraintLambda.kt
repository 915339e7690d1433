package app.navi2

import z3.ConstrainScope
import z3.ConstrainedLayoutReference

class StartMarginConstraintLambda(
    val margin: Float,
    val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The same margin value is applied to both links.
        scope.e.a(scope.c.c, margin)
        scope.f.a(other.b, margin)
    }
}
