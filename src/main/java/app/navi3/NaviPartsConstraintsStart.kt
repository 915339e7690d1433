package app.navi3

/**
 * Three anchors link to this element's own c; only g links to parent.c.
 */
class NaviPartsConstraintsStart(val parent: z3.j_2) : Function1<z3.i_2, Unit> {
    override fun invoke(constrainAs: z3.i_2) {
        z3.e0_2.a_2.a(constrainAs.e, constrainAs.c.c, 0.0f, 6)
        z3.e0_2.a_2.a(constrainAs.g, parent.c, 0.0f, 6)
        z3.j0_2.a_2.a(constrainAs.d, constrainAs.c.b, 0.0f, 6)
        z3.j0_2.a_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6)
        val dimension = z3.z_2.c
        androidx.viewpager.widget.b_2.b(constrainAs, z3.d0_2(dimension), dimension)
    }
}
