package app.navi2

import z3.ConstrainScope

/**
 * Singleton with no captured state, so one instance is shared by every caller.
 */
object TopBoundsConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.e.a(scope.c.c)
        scope.f.a(scope.c.d)
    }
}
