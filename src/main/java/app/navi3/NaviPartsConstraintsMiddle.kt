package app.navi3

class NaviPartsConstraintsMiddle(val spacing: Float, val parent: z3.j_2, val other: z3.j_2) : Function1<z3.i_2, Unit> {
    override fun invoke(constrainAs: z3.i_2) {
        // spacing offsets only the g link, and the f link to other.b has no offset.
        z3.e0_2.a_2.a(constrainAs.g, parent.c, spacing, 4)
        z3.j0_2.a_2.a(constrainAs.f, other.b, 0.0f, 6)
    }
}
