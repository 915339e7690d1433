package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class BottomEndConstraints(
    private val margin: Float,
    private val parent: z3.j_2,
) : Function1<z3.i_2, Unit> {
    override fun invoke(scope: z3.i_2) {
        with(scope) {
            // The single margin sets the offsets of both links.
            z3.e0_2.a_2.a(g, parent.c, margin, 4)
            z3.j0_2.a_2.a(f, c.d, margin, 4)
        }
    }
}
