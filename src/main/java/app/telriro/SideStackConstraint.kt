package app.telriro

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.l_2
import z3.z_2

class SideStackConstraint(
    private val margin: Float,
    private val anchor: l_2.a_2,
) : (i_2) -> Unit {
    /**
     * Only the link to anchor takes margin; the other two links are fixed at zero offset.
     */
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(g, anchor, margin, 4)
        j0_2.a_2.a(d, c.b, 0.0f, 6)
        j0_2.a_2.a(f, c.d, 0.0f, 6)
        d(d0_2(z_2.c))
    }
}
