package app.navi3

class NaviPartsAnchorConstraints(
    val parent: z3.j_2,
    val anchor: z3.l_2.a_2,
    val spacing: Float
) : Function1<z3.i_2, Unit> {
    override fun invoke(constrainAs: z3.i_2) {
        z3.i_2.b(constrainAs, parent.e, anchor)
        z3.j0_2.a_2.a(constrainAs.d, constrainAs.c.b, 0.0f, 6)
        z3.j0_2.a_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6)
        constrainAs.d(z3.d0_2(z3.z_2.c))
        // spacing feeds only the second size call; the first uses the fixed z3.z_2.c.
        constrainAs.c(z3.d0_2(z3.a0_2(spacing)))
    }
}
