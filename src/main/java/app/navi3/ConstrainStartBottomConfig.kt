package app.navi3

import app.ui.NaviLayoutSpec
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

class ConstrainStartBottomConfig(
    private val reference: j_2,
    private val spec: NaviLayoutSpec
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        // This link has no offset and passes 6; only the second uses spec.margin.
        e0_2.a_2.a(constrainScope.e, reference.e, 0f, 6)
        j0_2.a_2.a(constrainScope.d, constrainScope.c.b, spec.margin, 4)
    }
}
