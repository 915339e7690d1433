package app.navi3

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

class ConstrainStartToEndChain(
    private val reference: j_2,
    private val other: j_2
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        e0_2.a_2.a(constrainScope.e, constrainScope.c.c, 0f, 6)
        e0_2.a_2.a(constrainScope.g, reference.c, 0f, 6)
        // This link targets other, not reference, so the scope can anchor to two different items.
        j0_2.a_2.a(constrainScope.f, other.b, 0f, 6)
        constrainScope.c(d0_2(z_2.c))
    }
}
