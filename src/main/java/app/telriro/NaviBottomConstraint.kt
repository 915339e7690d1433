package app.telriro

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

class NaviBottomConstraint(
    private val firstMargin: Float,
    private val secondMargin: Float,
    private val reference: j_2,
    private val compact: Boolean,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2): Unit = with(scope) {
        // The trailing int is the mask of defaulted parameters.
        e0_2.a_2.a(e, c.c, firstMargin, 4)
        j0_2.a_2.a(d, c.b, secondMargin, 4)
        // When compact is true, reference is never used and only the two margin links are set;
        // otherwise the extra link and the final call follow.
        if (!compact) {
            j0_2.a_2.a(f, reference.b, contentSpacing, 4)
            d(d0_2(z_2.c))
        }
    }
}
