package app.navi3

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

// Spans the parent horizontally and attaches vertically to reference, then applies a chain.
class ConstrainFillWithChain(
    private val reference: j_2
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        // All three links pass 0f with final argument 6, unlike the offset-based constraints that
        // pass 4.
        e0_2.a_2.a(constrainScope.e, constrainScope.c.c, 0f, 6)
        e0_2.a_2.a(constrainScope.g, constrainScope.c.e, 0f, 6)
        j0_2.a_2.a(constrainScope.f, reference.b, 0f, 6)
        constrainScope.c(d0_2(z_2.c))
    }
}
