package app.telriro

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.l_2

class BottomAlignConstraint(
    private val edge: l_2.b_2,
) : (i_2) -> Unit {
    /**
     * Both links have zero offset; only edge differs between instances of this constraint.
     */
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(e, c.c, 0.0f, 6)
        j0_2.a_2.a(f, edge, 0.0f, 6)
    }
}
