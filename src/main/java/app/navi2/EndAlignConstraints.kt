package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class EndAlignConstraints(
    private val margin: Float,
    private val parent: z3.j_2,
) : Function1<z3.i_2, Unit> {
    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            // The margin applies only to the second link, the one anchored on c.
            z3.e0_2.a_2.a(e, parent.e, 0.0f, 6)
            z3.j0_2.a_2.a(d, c.b, margin, 4)
        }
    }
}
