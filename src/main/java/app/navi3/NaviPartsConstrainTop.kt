package app.navi3

import kotlin.jvm.functions.Function1
import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

internal class NaviPartsConstrainTop(
    private val reference: j_2
) : Function1<i_2, Unit> {
    override fun invoke(scope: i_2) {
        val anchor = scope.c
        // Every call here passes 0f and 6, unlike the offset-based constrainers, which pass 4.
        e0_2.a_2.a(scope.e, anchor.c, 0f, 6)
        e0_2.a_2.a(scope.g, reference.c, 0f, 6)
        j0_2.a_2.a(scope.f, anchor.d, 0f, 6)
        scope.c(d0_2(z_2.c))
    }
}
