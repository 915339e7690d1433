package app.navi3

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

// Sits between the parent and reference horizontally, then applies a chain.
class ConstrainTopToPrevious(
    private val reference: j_2
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        e0_2.a_2.a(constrainScope.e, constrainScope.c.c, 0f, 6)
        e0_2.a_2.a(constrainScope.g, reference.c, 0f, 6)
        j0_2.a_2.a(constrainScope.f, constrainScope.c.d, 0f, 6)
        // The chain is applied last, after the three links, with the same z_2.c style as
        // ConstrainFillWithChain.
        constrainScope.c(d0_2(z_2.c))
    }
}
