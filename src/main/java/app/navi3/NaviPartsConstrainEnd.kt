package app.navi3

import kotlin.jvm.functions.Function1
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

internal class NaviPartsConstrainEnd(
    private val reference: j_2
) : Function1<i_2, Unit> {
    override fun invoke(scope: i_2) {
        // Same as NaviPartsConstrainChain, minus the scope.e link and the trailing z_2.c call.
        e0_2.a_2.a(scope.g, reference.c, 0f, 6)
        val anchor = scope.c
        j0_2.a_2.a(scope.d, anchor.b, 0f, 6)
        j0_2.a_2.a(scope.f, anchor.d, 0f, 6)
    }
}
