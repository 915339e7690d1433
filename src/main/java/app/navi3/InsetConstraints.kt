package app.navi3

import app.ui.NaviLayoutSpec
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

/**
 * config.lineGap is read on each invocation rather than captured at construction.
 */
internal class InsetConstraints(
    private val inset: Float,
    private val config: NaviLayoutSpec,
    private val anchor: j_2,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        e0_2.a_2.a(scope.e, anchor.e, config.lineGap, 4)
        val ref = scope.c
        j0_2.a_2.a(scope.d, ref.b, inset, 4)
    }
}
