package app.navi3

import app.ui.NaviLayoutSpec
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

class ConstrainStartTopConfig(
    private val reference: j_2,
    private val offsetY: Float,
    private val other: j_2,
    private val spec: NaviLayoutSpec
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        // offsetY feeds this link; the next one takes spec.topOffset instead of a constructor
        // value.
        e0_2.a_2.a(constrainScope.g, reference.c, offsetY, 4)
        j0_2.a_2.a(constrainScope.f, other.b, spec.topOffset, 4)
    }
}
