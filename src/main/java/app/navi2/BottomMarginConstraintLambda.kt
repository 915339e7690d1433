package app.navi2

import z3.ConstrainScope
import z3.ConstrainedLayoutReference

class BottomMarginConstraintLambda(
    val bottomMargin: Float,
    val endMargin: Float,
    val parent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both margins are applied on every call.
        scope.g.a(parent.c, bottomMargin)
        scope.f.a(scope.c.d, endMargin)
    }
}
