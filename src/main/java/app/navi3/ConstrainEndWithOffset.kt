package app.navi3

class ConstrainEndWithOffset(
    private val offset: Float,
    private val anchor: z3.j_2
) : (z3.i_2) -> Unit {
    override fun invoke(constraintScope: z3.i_2) {
        val parentAnchor = constraintScope.c.c
        z3.e0_2.a_2.a(constraintScope.e, parentAnchor, this.offset, 4)
        // The same offset applies to both links; f follows anchor.b, not the scope parent.
        z3.j0_2.a_2.a(constraintScope.f, this.anchor.b, this.offset, 4)
    }
}
