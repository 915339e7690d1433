package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class EndTopOffsetConstraints(
    private val startOffset: Float,
    private val topOffset: Float,
    private val parent: z3.j_2,
) : Function1<z3.i_2, Unit> {
    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            // startOffset applies to g against parent, and topOffset applies to f against c.
            z3.e0_2.a_2.a(g, parent.c, startOffset, 4)
            z3.j0_2.a_2.a(f, c.d, topOffset, 4)
        }
    }
}
