package app.navi3

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

/**
 * Same calls as StartEndGapConstraints but with zero gaps, and every entry passes 6.
 */
internal class ChainedRefConstraints(
    private val anchor: j_2,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        e0_2.a_2.a(scope.e, anchor.e, 0.0f, 6)
        val floatRef = scope.c
        j0_2.a_2.a(scope.d, floatRef.b, 0.0f, 6)
        j0_2.a_2.a(scope.f, floatRef.d, 0.0f, 6)
        scope.d(d0_2(z_2.c))
    }
}
