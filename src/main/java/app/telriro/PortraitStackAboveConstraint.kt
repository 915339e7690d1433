package app.telriro

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

class PortraitStackAboveConstraint(
    private val margin: Float,
    private val firstGap: Float,
    private val secondGap: Float,
    private val reference: j_2,
    private val secondReference: j_2,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        j0_2.a_2.a(d, c.b, margin, 4)
        // Argument order matters: secondReference goes first and reference last, while reference
        // also supplies the anchor.
        e0_2.a_2.a(g, reference.c, portraitStackGapAbove(secondReference, firstGap, secondGap, reference), 4)
    }
}
