package app.navi3

import app.ui.NaviLayoutSpec
import kotlin.jvm.functions.Function1
import z3.e0_2
import z3.i_2
import z3.j0_2

internal class NaviPartsConstrainOffsets(
    private val spec: NaviLayoutSpec
) : Function1<i_2, Unit> {
    override fun invoke(scope: i_2) {
        val anchor = scope.c
        // Both offsets come from spec margins rather than from any reference passed in.
        e0_2.a_2.a(scope.e, anchor.c, spec.verticalMargin, 4)
        j0_2.a_2.a(scope.f, anchor.d, spec.horizontalMargin, 4)
    }
}
