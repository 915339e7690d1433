package app.navi3

import app.ui.NaviLayoutSpec
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

// Both links use the margin from the layout spec.
class ConstrainStartOffsetFromConfig(
    private val reference: j_2,
    private val spec: NaviLayoutSpec
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        // spec.margin is read once per invocation, so both links get the same value.
        val margin = spec.margin
        e0_2.a_2.a(constrainScope.e, reference.e, margin, 4)
        j0_2.a_2.a(constrainScope.f, constrainScope.c.d, margin, 4)
    }
}
