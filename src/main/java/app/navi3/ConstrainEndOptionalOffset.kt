package app.navi3

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

// The horizontal offset is only applied when useOffset is set.
class ConstrainEndOptionalOffset(
    private val offset: Float,
    private val topOffset: Float,
    private val reference: j_2,
    private val useOffset: Boolean
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        // topOffset on the next line is passed whatever useOffset holds.
        e0_2.a_2.a(constrainScope.g, reference.c, if (useOffset) offset else 0f, 4)
        j0_2.a_2.a(constrainScope.d, constrainScope.c.b, topOffset, 4)
    }
}
