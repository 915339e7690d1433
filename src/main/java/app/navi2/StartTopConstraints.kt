package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class StartTopConstraints(
    private val parent: z3.j_2,
) : Function1<z3.i_2, Unit> {
    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            // The e0 link anchors on the given parent; both j0 links anchor on c.
            z3.e0_2.a_2.a(e, parent.e, 0.0f, 6)
            z3.j0_2.a_2.a(d, c.b, 0.0f, 6)
            z3.j0_2.a_2.a(f, c.d, 0.0f, 6)
            d(z3.d0_2(z3.z_2.c))
        }
    }
}
