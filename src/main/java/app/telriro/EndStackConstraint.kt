package app.telriro

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.l_2

class EndStackConstraint(
    private val margin: Float,
    private val edge: l_2.b_2,
) : (i_2) -> Unit {
    /**
     * Margin offsets only the first link; the link to edge always has zero offset.
     */
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(g, c.e, margin, 4)
        j0_2.a_2.a(f, edge, 0.0f, 6)
    }
}
