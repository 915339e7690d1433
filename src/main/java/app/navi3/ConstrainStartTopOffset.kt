package app.navi3

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

// Links the scope to the end of reference and to the parent, each with its own offset.
class ConstrainStartTopOffset(
    private val startOffset: Float,
    private val topOffset: Float,
    private val reference: j_2
) : (i_2) -> Unit {
    /**
     * Each offset feeds only its own link; startOffset never reaches the second call.
     */
    override fun invoke(constrainScope: i_2) {
        e0_2.a_2.a(constrainScope.e, reference.e, startOffset, 4)
        j0_2.a_2.a(constrainScope.f, constrainScope.c.d, topOffset, 4)
    }
}
