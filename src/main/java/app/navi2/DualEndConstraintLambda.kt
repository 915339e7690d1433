package app.navi2

import androidx.viewpager.widget.b_2
import z3.ConstrainScope
import z3.ConstrainedLayoutReference
import z3.d0_2
import z3.z_2

class DualEndConstraintLambda(
    val parent: ConstrainedLayoutReference,
    val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.e.a(scope.c.c)
        scope.g.a(parent.c)
        scope.d.a(scope.c.b)
        // The end link uses other, while the remaining links use the scope itself or parent.
        scope.f.a(other.b)
        val dimension = z_2.c
        b_2.b(scope, d0_2(dimension), dimension)
    }
}
