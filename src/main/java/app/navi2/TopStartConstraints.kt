package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class TopStartConstraints(
    private val horizontalMargin: Float,
) : Function1<z3.i_2, Unit> {

    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            val parent = c
            // Both e0 links keep their default offsets.
            z3.e0_2.a_2.a(e, parent.c, 0.0f, 6)
            z3.e0_2.a_2.a(g, parent.e, 0.0f, 6)
            // Only this link takes horizontalMargin.
            z3.j0_2.a_2.a(d, parent.b, horizontalMargin, 4)
        }
    }
}
