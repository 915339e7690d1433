package app.navi3

import app.ui.NaviLayoutSpec

class ConstrainStartWithOptionalOffset(
    private val reference: z3.j_2,
    private val visible: Boolean,
    private val offset: Float,
    private val spacing: NaviLayoutSpec
) : (z3.i_2) -> Unit {
    override fun invoke(constraintScope: z3.i_2) {
        // When visible is false, the g margin is 0 whatever the offset; the d link always uses
        // margin.
        z3.e0_2.a_2.a(constraintScope.g, this.reference.c, (if (this.visible) offset else 0.0f), 4)
        z3.j0_2.a_2.a(constraintScope.d, constraintScope.c.b, this.spacing.margin, 4)
    }
}
