package app.navi3

class ConstrainWithMargins(
    private val startMargin: Float,
    private val topMargin: Float,
    private val reference: z3.j_2
) : (z3.i_2) -> Unit {
    /**
     * The start and top margins may differ, unlike ConstrainStartToAnchor, which uses one margin.
     */
    override fun invoke(constraintScope: z3.i_2) {
        z3.e0_2.a_2.a(constraintScope.g, this.reference.c, this.startMargin, 4)
        z3.j0_2.a_2.a(constraintScope.f, constraintScope.c.d, this.topMargin, 4)
    }
}
