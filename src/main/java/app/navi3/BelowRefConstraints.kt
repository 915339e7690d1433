package app.navi3

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

/**
 * Like ChainedRefConstraints plus a scope.g entry, but it ends with b_2.b instead of scope.d.
 */
internal class BelowRefConstraints(
    private val anchor: j_2,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        e0_2.a_2.a(scope.e, anchor.e, 0.0f, 6)
        val floatRef = scope.c
        e0_2.a_2.a(scope.g, floatRef.e, 0.0f, 6)
        j0_2.a_2.a(scope.d, floatRef.b, 0.0f, 6)
        j0_2.a_2.a(scope.f, floatRef.d, 0.0f, 6)
        val fill = z_2.c
        androidx.viewpager.widget.b_2.b(scope, d0_2(fill), fill)
    }
}
