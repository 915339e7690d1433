package app.telriro

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

class ConditionalEndConstraint(
    private val margin: Float,
    private val useFirst: Boolean,
    private val firstReference: j_2,
    private val secondReference: j_2,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(e, c.c, margin, 4)
        // The same margin is used on both links; useFirst only selects which reference, and which
        // of its anchors, is targeted.
        if (useFirst) {
            j0_2.a_2.a(f, firstReference.b, margin, 4)
        } else {
            j0_2.a_2.a(f, secondReference.d, margin, 4)
        }
    }
}
