package app.navi3

import z3.d0_2
import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2
import z3.z_2

// Fills the parent vertically, sits before reference horizontally and applies a chain style.
class ConstrainChainToBottom(
    private val reference: j_2
) : (i_2) -> Unit {
    override fun invoke(constrainScope: i_2) {
        e0_2.a_2.a(constrainScope.e, constrainScope.c.c, 0f, 6)
        e0_2.a_2.a(constrainScope.g, reference.c, 0f, 6)
        j0_2.a_2.a(constrainScope.d, constrainScope.c.b, 0f, 6)
        j0_2.a_2.a(constrainScope.f, constrainScope.c.d, 0f, 6)
        val chainStyle = z_2.c
        // Unlike the other chain constraints, chainStyle goes through b_2.b twice, once wrapped in
        // d0_2 and once alone.
        androidx.viewpager.widget.b_2.b(constrainScope, d0_2(chainStyle), chainStyle)
    }
}
