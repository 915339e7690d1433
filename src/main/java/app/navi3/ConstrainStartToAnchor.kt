package app.navi3

import app.ui.NaviLayoutSpec

/**
 * Same body as ConstrainStartToAnchorOffset: one margin is used for both links.
 */
class ConstrainStartToAnchor(private val reference: z3.j_2, private val spacing: NaviLayoutSpec) : (z3.i_2) -> Unit {
    override fun invoke(constraintScope: z3.i_2) {
        val margin = spacing.margin
        z3.e0_2.a_2.a(constraintScope.g, this.reference.c, margin, 4)
        z3.j0_2.a_2.a(constraintScope.f, constraintScope.c.d, margin, 4)
    }
}
