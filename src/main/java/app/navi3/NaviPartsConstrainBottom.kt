package app.navi3

import kotlin.jvm.functions.Function1
import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

internal class NaviPartsConstrainBottom(
    private val reference: j_2
) : Function1<i_2, Unit> {
    override fun invoke(scope: i_2) {
        // Unlike the other constrainers, scope.e is tied to reference.e rather than to an anchor
        // of scope.c.
        e0_2.a_2.a(scope.e, reference.e, 0f, 6)
        val anchor = scope.d
        val anchorRef = scope.c
        j0_2.a_2.a(anchor, anchorRef.b, 0f, 6)
        j0_2.a_2.a(scope.f, anchorRef.d, 0f, 6)
        scope.d(d0_2(z_2.c))
    }
}
