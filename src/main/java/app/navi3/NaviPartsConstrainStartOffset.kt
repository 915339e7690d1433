package app.navi3

import kotlin.jvm.functions.Function1
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

internal class NaviPartsConstrainStartOffset(
    private val topOffset: Float,
    private val endOffset: Float,
    private val reference: j_2
) : Function1<i_2, Unit> {
    override fun invoke(scope: i_2) {
        // Body matches NaviPartsConstrainStartBias exactly; both values are applied unchanged,
        // with no expanded adjustment.
        e0_2.a_2.a(scope.g, reference.c, topOffset, 4)
        j0_2.a_2.a(scope.f, scope.c.d, endOffset, 4)
    }
}
