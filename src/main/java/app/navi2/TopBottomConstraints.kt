package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviLayoutSpec

class TopBottomConstraints(
    private val parent: z3.j_2,
    private val spec: NaviLayoutSpec,
) : Function1<z3.i_2, Unit> {

    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            // The first two links keep their default offsets, anchored on c.
            z3.e0_2.a_2.a(e, c.c, 0.0f, 6)
            z3.e0_2.a_2.a(g, c.e, 0.0f, 6)
            // Only this link uses spec.footerMargin, and it anchors on parent rather than c.
            z3.j0_2.a_2.a(d, parent.d, spec.footerMargin, 4)
        }
    }
}
