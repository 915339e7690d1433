package app.telriro

import z3.e0_2
import z3.i_2
import z3.j_2

class ParentStartBarrierConstraint(
    private val reference: j_2,
) : (i_2) -> Unit {
    /**
     * The static call takes scope explicitly and runs after the zero-offset link.
     */
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(g, reference.e, 0.0f, 6)
        i_2.a(scope, c)
    }
}
