package app.navi3

import z3.e0_2
import z3.i_2
import z3.j0_2

/**
 * gap goes with flag 4, and the zero entry goes with 6.
 */
internal class TopStartConstraints(
    private val gap: Float,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        val floatRef = scope.c
        e0_2.a_2.a(scope.e, floatRef.c, gap, 4)
        j0_2.a_2.a(scope.f, floatRef.d, 0.0f, 6)
    }
}
