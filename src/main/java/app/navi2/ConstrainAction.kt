package app.navi2

import z3.e0_2
import z3.i_2
import z3.j0_2
import z3.j_2

/** constrainAs block: links one vertical anchor to the parent with a margin and one horizontal anchor to the reference. */
class ConstrainAction(
    private val margin: Float,
    private val constraintRef: j_2,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        e0_2.a_2.a(scope.g, scope.c.e, margin, 4)
        // Only the first link takes the margin; the link to the reference uses zero margin.
        j0_2.a_2.a(scope.f, constraintRef.b, 0f, 6)
    }
}
