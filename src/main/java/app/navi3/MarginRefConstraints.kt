package app.navi3

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

/**
 * anchor and margin are fixed at construction. Only the last call uses them.
 */
internal class MarginRefConstraints(
    private val margin: Float,
    private val anchor: j_2,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        val floatRef = scope.c
        e0_2.a_2.a(scope.e, floatRef.c, 0.0f, 6)
        e0_2.a_2.a(scope.g, floatRef.e, 0.0f, 6)
        j0_2.a_2.a(scope.d, anchor.d, margin, 4)
    }
}
