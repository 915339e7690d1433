package app.navi3

import z3.e0_2
import z3.i_2
import z3.j0_2

// Positions the scope relative to the parent only.
class ConstrainStartTopFloats(
    private val startOffset: Float,
    private val topOffset: Float
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        // startOffset and topOffset each feed one link, both with final argument 4.
        e0_2.a_2.a(constrainScope.e, constrainScope.c.c, startOffset, 4)
        j0_2.a_2.a(constrainScope.d, constrainScope.c.b, topOffset, 4)
    }
}
