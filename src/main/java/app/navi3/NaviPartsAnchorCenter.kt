package app.navi3

class NaviPartsAnchorCenter(
    val anchor: z3.l_2.a_2
) : Function1<z3.i_2, Unit> {
    override fun invoke(constrainAs: z3.i_2) {
        z3.e0_2.a_2.a(constrainAs.e, constrainAs.c.c, 0.0f, 6)
        // Same as NaviPartsConstraintsStart, except that g links to the given anchor instead of
        // parent.c.
        z3.e0_2.a_2.a(constrainAs.g, anchor, 0.0f, 6)
        z3.j0_2.a_2.a(constrainAs.d, constrainAs.c.b, 0.0f, 6)
        z3.j0_2.a_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6)
        val dimension = z3.z_2.c
        androidx.viewpager.widget.b_2.b(constrainAs, z3.d0_2(dimension), dimension)
    }
}
