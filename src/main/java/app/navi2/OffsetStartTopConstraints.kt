package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class OffsetStartTopConstraints(
    private val startOffset: Float,
    private val topOffset: Float,
) : Function1<z3.i_2, Unit> {

    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            val parent = c
            // Mask 4 passes startOffset and topOffset through, where mask 6 would default them.
            z3.e0_2.a_2.a(e, parent.c, startOffset, 4)
            z3.j0_2.a_2.a(d, parent.b, topOffset, 4)
        }
    }
}
