package app.navi2

import z3.ConstrainScope

class StartOffsetConstraintLambda(
    val offset: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The first link always uses a fixed 4f; only the second follows offset.
        scope.e.a(scope.c.c, 4f)
        scope.f.a(scope.c.d, offset)
    }
}
