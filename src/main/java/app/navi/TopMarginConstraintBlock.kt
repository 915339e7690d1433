package app.navi

/**
 * A function object, so the same margin and anchor apply to any scope passed in.
 */
class TopMarginConstraintBlock(
    private val margin: Float,
    private val anchor: z3.j_2
) : (z3.i_2) -> Unit {
    override fun invoke(scope: z3.i_2) {
        val ref = scope.c
        // Only the first link uses a margin; the others keep the defaults.
        z3.e0_2.a_2.a(scope.g, ref.e, margin, 4)
        z3.j0_2.a_2.a(scope.d, ref.b, 0.0F, 6)
        z3.j0_2.a_2.a(scope.f, anchor.b, 0.0F, 6)
    }
}
