package app.navi2

import androidx.viewpager.widget.b_2
import z3.ConstrainScope
import z3.d0_2
import z3.l_2
import z3.z_2

class AnchorChainConstraintLambda(
    val anchor: l_2.a_2
) : (ConstrainScope) -> Unit {
    /**
     * Same as ChainBoundsConstraintLambda, except that scope.g links to an arbitrary anchor
     * instead of a parent reference.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.e.a(scope.c.c)
        scope.g.a(anchor)
        scope.d.a(scope.c.b)
        scope.f.a(scope.c.d)
        val dimension = z_2.c
        b_2.b(scope, d0_2(dimension), dimension)
    }
}
