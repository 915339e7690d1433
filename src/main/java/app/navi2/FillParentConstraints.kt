package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * One shared instance serves every caller, so this object must hold no per-layout state.
 */
object FillParentConstraints : Function1<z3.i_2, Unit> {
    override fun invoke(constraint: z3.i_2) {
        with(constraint) {
            val parent = c
            // The last argument is the default-argument mask of the link call
            z3.e0_2.a_2.a(e, parent.c, 0.0f, 6)
            // Mask 6 marks the 0.0f as defaulted, unlike mask 4, which passes a value through.
            z3.j0_2.a_2.a(d, parent.b, 0.0f, 6)
            z3.j0_2.a_2.a(f, parent.d, 0.0f, 6)
            d(z3.d0_2(z3.z_2.c))
        }
    }
}
