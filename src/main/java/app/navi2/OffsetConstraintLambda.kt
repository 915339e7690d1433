package app.navi2

import z3.ConstrainScope

class OffsetConstraintLambda(
    val startMargin: Float,
    val topMargin: Float
) : (ConstrainScope) -> Unit {
    /**
     * startMargin goes to the first link and topMargin to the second, both against the scope's own
     * reference.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.e.a(scope.c.c, startMargin)
        scope.f.a(scope.c.d, topMargin)
    }
}
