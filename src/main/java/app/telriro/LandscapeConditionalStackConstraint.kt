package app.telriro

import app.ui.NaviStackSpec
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

class LandscapeConditionalStackConstraint(
    private val margin: Float,
    private val isSingleColumn: Boolean,
    private val firstReference: j_2,
    private val secondReference: j_2,
    private val spec: NaviStackSpec,
    private val firstGap: Float,
    private val secondGap: Float,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        j0_2.a_2.a(d, c.b, margin, 4)
        // Exactly one second link is set: zero-offset to firstReference, or gap-derived to
        // secondReference; when true, secondReference, spec and both gaps go unused.
        if (isSingleColumn) {
            e0_2.a_2.a(e, firstReference.e, 0.0f, 6)
        } else {
            e0_2.a_2.a(g, secondReference.c, landscapeStackGapAbove(firstGap, secondGap, spec), 4)
        }
    }
}
