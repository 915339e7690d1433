package app.navi3

class NaviPartsConstraintsOffset(val spacing: Float) : Function1<z3.i_2, Unit> {
    override fun invoke(constrainAs: z3.i_2) {
        // spacing shifts only the e link; f links with zero offset.
        z3.e0_2.a_2.a(constrainAs.e, constrainAs.c.c, spacing, 4)
        z3.j0_2.a_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6)
    }
}
