package app.navi2

import androidx.viewpager.widget.b_2
import z3.ConstrainScope
import z3.ConstrainedLayoutReference
import z3.d0_2
import z3.z_2

class ChainBoundsConstraintLambda(
    val parent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Like ChainEndConstraintLambda, but it also sets the link through scope.d.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.e.a(scope.c.c)
        scope.g.a(parent.c)
        scope.d.a(scope.c.b)
        scope.f.a(scope.c.d)
        // The same dimension value is used for both arguments of b_2.b.
        val dimension = z_2.c
        b_2.b(scope, d0_2(dimension), dimension)
    }
}
