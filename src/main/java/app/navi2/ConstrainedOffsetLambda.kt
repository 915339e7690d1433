package app.navi2

import app.ui.NaviLayoutSpec
import z3.ConstrainScope
import z3.l_2

class ConstrainedOffsetLambda(
    val anchor: l_2.a_2,
    val offset: Float,
    val spec: NaviLayoutSpec
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.e.a(anchor, offset)
        // The second margin comes from spec.partsTopMargin, read on each call.
        scope.f.a(scope.c.d, spec.partsTopMargin)
    }
}
