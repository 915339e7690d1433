package app.telriro

import app.ui.NaviStackSpec
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

/**
 * Margin offsets only the first link; the second link's offset is recomputed from both gaps and
 * spec on every invoke.
 */
class LandscapeStackAboveConstraint(
    private val margin: Float,
    private val reference: j_2,
    private val spec: NaviStackSpec,
    private val firstGap: Float,
    private val secondGap: Float,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        j0_2.a_2.a(d, c.b, margin, 4)
        e0_2.a_2.a(g, reference.c, landscapeStackGapAbove(firstGap, secondGap, spec), 4)
    }
}
