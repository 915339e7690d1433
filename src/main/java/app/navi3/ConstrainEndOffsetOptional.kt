package app.navi3

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

// The horizontal offset is only applied when useOffset is set.
class ConstrainEndOffsetOptional(
    private val offset: Float,
    private val topOffset: Float,
    private val reference: j_2,
    private val useOffset: Boolean
) : (i_2) -> Unit {
    /**
     * Matches ConstrainEndOptionalOffset call for call, so the two should change together.
     */
    override fun invoke(constrainScope: i_2) {
        e0_2.a_2.a(constrainScope.g, reference.c, if (useOffset) offset else 0f, 4)
        j0_2.a_2.a(constrainScope.d, constrainScope.c.b, topOffset, 4)
    }
}
