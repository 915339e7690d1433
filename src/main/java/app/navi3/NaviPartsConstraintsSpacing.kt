package app.navi3

class NaviPartsConstraintsSpacing(
    val spacing: Float,
    val bottomOffset: Float,
    val parent: z3.j_2,
    val reverse: Boolean
) : Function1<z3.i_2, Unit> {
    override fun invoke(constrainAs: z3.i_2) {
        // When reverse is false, the g link gets no offset and spacing goes unused.
        z3.e0_2.a_2.a(constrainAs.g, parent.c, if (reverse) spacing else 0f, 4)
        z3.j0_2.a_2.a(constrainAs.d, constrainAs.c.b, bottomOffset, 4)
    }
}
