package app.telriro

import z3.e0_2
import z3.i_2
import z3.j0_2

/**
 * Holds no state, so one shared instance serves every caller; both links use a zero offset.
 */
object ParentEdgeConstraint : (i_2) -> Unit {
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(e, c.c, 0.0f, 6)
        j0_2.a_2.a(f, c.d, 0.0f, 6)
    }
}
