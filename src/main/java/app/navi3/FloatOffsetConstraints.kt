package app.navi3

import z3.e0_2
import z3.i_2
import z3.j0_2

/**
 * Only offset varies. It goes with flag 4, and the two zero entries use 6.
 */
internal class FloatOffsetConstraints(
    private val offset: Float,
) : (i_2) -> Unit {
    override fun invoke(scope: i_2) {
        val floatRef = scope.c
        e0_2.a_2.a(scope.e, floatRef.c, 0.0f, 6)
        e0_2.a_2.a(scope.g, floatRef.e, 0.0f, 6)
        j0_2.a_2.a(scope.d, floatRef.b, offset, 4)
    }
}
