package app.telriro

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.l_2

class StartBottomConstraint(
    private val anchor: l_2.a_2,
    private val anchorMargin: Float,
    private val topMargin: Float,
) : (i_2) -> Unit {
    /**
     * anchorMargin and topMargin are independent; each offsets only its own link, so either may be
     * zero.
     */
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(g, anchor, anchorMargin, 4)
        j0_2.a_2.a(d, c.b, topMargin, 4)
    }
}
