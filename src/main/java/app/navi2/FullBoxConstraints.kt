package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.ui.NaviLayoutSpec

class FullBoxConstraints(
    private val parent: z3.j_2,
    private val spec: NaviLayoutSpec,
) : Function1<z3.i_2, Unit> {

    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            z3.e0_2.a_2.a(e, c.c, 0.0f, 6)
            z3.e0_2.a_2.a(g, c.e, 0.0f, 6)
            // The same dividerMargin offsets both j0 links, one anchored on parent and one on c.
            z3.j0_2.a_2.a(d, parent.d, spec.dividerMargin, 4)
            z3.j0_2.a_2.a(f, c.d, spec.dividerMargin, 4)
            d(z3.d0_2(z3.z_2.c))
        }
    }
}
