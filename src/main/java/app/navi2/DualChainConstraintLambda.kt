package app.navi2

import z3.ConstrainScope
import z3.ConstrainedLayoutReference
import z3.d0_2
import z3.z_2

class DualChainConstraintLambda(
    val parent: ConstrainedLayoutReference,
    val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Mixes two references: parent for one link and other for the end link.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.e.a(scope.c.c)
        scope.g.a(parent.c)
        scope.f.a(other.b)
        scope.c(d0_2(z_2.c))
    }
}
