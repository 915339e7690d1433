package app.navi3

import kotlin.jvm.functions.Function1
import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

internal class NaviPartsConstrainChain(
    private val reference: j_2
) : Function1<i_2, Unit> {
    override fun invoke(scope: i_2) {
        val anchor = scope.c
        // All four calls pass 0f and 6; unlike NaviPartsConstrainTop, scope.d is also tied to
        // anchor.b.
        e0_2.a_2.a(scope.e, anchor.c, 0f, 6)
        e0_2.a_2.a(scope.g, reference.c, 0f, 6)
        j0_2.a_2.a(scope.d, anchor.b, 0f, 6)
        j0_2.a_2.a(scope.f, anchor.d, 0f, 6)
        val dimension = z_2.c
        androidx.viewpager.widget.b_2.b(scope, d0_2(dimension), dimension)
    }
}
