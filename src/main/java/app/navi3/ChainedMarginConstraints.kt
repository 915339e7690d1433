package app.navi3

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

/**
 * Same first three calls as MarginRefConstraints, plus a margin entry on scope.f and a final
 * scope.d call.
 */
internal class ChainedMarginConstraints(
    private val margin: Float,
    private val anchor: j_2,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        val floatRef = scope.c
        e0_2.a_2.a(scope.e, floatRef.c, 0.0f, 6)
        e0_2.a_2.a(scope.g, floatRef.e, 0.0f, 6)
        j0_2.a_2.a(scope.d, anchor.d, margin, 4)
        j0_2.a_2.a(scope.f, floatRef.d, margin, 4)
        scope.d(d0_2(z_2.c))
    }
}
