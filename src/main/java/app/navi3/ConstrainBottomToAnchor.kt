package app.navi3

import app.ui.NaviLayoutSpec

class ConstrainBottomToAnchor(
    private val reference: z3.j_2,
    private val spacing: NaviLayoutSpec
) : (z3.i_2) -> Unit {
    override fun invoke(constraintScope: z3.i_2) {
        z3.e0_2.a_2.a(constraintScope.e, this.reference.e, 0.0f, 6)
        // Only this link uses verticalMargin; the e link stays at zero margin.
        z3.j0_2.a_2.a(constraintScope.d, constraintScope.c.b, this.spacing.verticalMargin, 4)
    }
}
