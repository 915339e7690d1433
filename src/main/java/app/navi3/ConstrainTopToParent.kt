package app.navi3

class ConstrainTopToParent(private val reference: z3.j_2) : (z3.i_2) -> Unit {
    override fun invoke(constraintScope: z3.i_2) {
        // Links e to the reference's e rather than to the scope parent.
        z3.e0_2.a_2.a(constraintScope.e, this.reference.e, 0.0f, 6)
        z3.j0_2.a_2.a(constraintScope.f, constraintScope.c.d, 0.0f, 6)
    }
}
