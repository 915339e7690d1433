package app.navi2

import z3.ConstrainScope
import z3.ConstrainedLayoutReference
import z3.d0_2
import z3.z_2

class ChainEndConstraintLambda(
    val parent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only the other dimension is set here, through scope.c, rather than both.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.e.a(scope.c.c)
        scope.g.a(parent.c)
        scope.f.a(scope.c.d)
        scope.c(d0_2(z_2.c))
    }
}
