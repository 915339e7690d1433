package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * This is a shared stateless instance, so it must keep no per-layout state.
 */
object BottomBoxConstraints : Function1<z3.i_2, Unit> {
    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            val parent = c
            // This uses g where FillParentConstraints uses e, and every offset stays defaulted.
            z3.e0_2.a_2.a(g, parent.e, 0.0f, 6)
            z3.j0_2.a_2.a(d, parent.b, 0.0f, 6)
            z3.j0_2.a_2.a(f, parent.d, 0.0f, 6)
            d(z3.d0_2(z3.z_2.c))
        }
    }
}
