package app.telriro

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

class LandscapeTopConstraint(
    private val anchorMargin: Float,
    private val baselineMargin: Float,
    private val reference: j_2,
) : (i_2) -> Unit {
    /**
     * Both offsets come from the caller; neither link falls back to a zero offset.
     */
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(g, reference.c, anchorMargin, 4)
        j0_2.a_2.a(d, c.b, baselineMargin, 4)
    }
}
