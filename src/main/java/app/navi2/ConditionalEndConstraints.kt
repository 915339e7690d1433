package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class ConditionalEndConstraints(
    private val endMargin: Float,
    private val topMargin: Float,
    private val parent: z3.j_2,
    private val visible: Boolean,
) : Function1<z3.i_2, Unit> {
    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            // With endMargin 12 and visible false the offset is 0; topMargin always applies.
            z3.e0_2.a_2.a(g, parent.c, if (visible) endMargin else 0.0f, 4)
            z3.j0_2.a_2.a(d, c.b, topMargin, 4)
        }
    }
}
