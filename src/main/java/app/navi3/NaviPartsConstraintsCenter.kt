package app.navi3

/**
 * Holds no state, so one shared object serves every caller; it links only e and f.
 */
object NaviPartsConstraintsCenter : Function1<z3.i_2, Unit> {
    override fun invoke(constrainAs: z3.i_2) {
        z3.e0_2.a_2.a(constrainAs.e, constrainAs.c.c, 0.0f, 6)
        z3.j0_2.a_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6)
    }
}
