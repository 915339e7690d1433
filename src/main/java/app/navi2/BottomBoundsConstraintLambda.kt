package app.navi2

import z3.ConstrainScope
import z3.d0_2
import z3.z_2

/**
 * Singleton with no captured state; it links to scope.c.e rather than to a parent reference.
 */
object BottomBoundsConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.g.a(scope.c.e)
        scope.d.a(scope.c.b)
        scope.f.a(scope.c.d)
        scope.d(d0_2(z_2.c))
    }
}
