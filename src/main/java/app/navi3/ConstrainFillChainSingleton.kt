package app.navi3

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.z_2

// Fills the parent vertically and applies the second chain form of the scope.
object ConstrainFillChainSingleton : (i_2) -> Unit {
    /**
     * A single shared object, since it holds no state; every use applies identical links.
     */
    override fun invoke(constrainScope: i_2) {
        e0_2.a_2.a(constrainScope.e, constrainScope.c.c, 0f, 6)
        j0_2.a_2.a(constrainScope.d, constrainScope.c.b, 0f, 6)
        j0_2.a_2.a(constrainScope.f, constrainScope.c.d, 0f, 6)
        constrainScope.d(d0_2(z_2.c))
    }
}
