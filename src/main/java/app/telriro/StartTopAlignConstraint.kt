package app.telriro

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

class StartTopAlignConstraint(
    private val margin: Float,
    private val reference: j_2,
) : (i_2) -> Unit {
    /**
     * Margin applies only to the first link; the link to reference stays at zero offset.
     */
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(g, c.e, margin, 4)
        j0_2.a_2.a(f, reference.b, 0.0f, 6)
    }
}
