package app.navi

/**
 * Holds no state, so one shared object serves every caller.
 */
object CenterConstraintBlock : (z3.i_2) -> Unit {
    override fun invoke(scope: z3.i_2) {
        val guideline = scope.c
        z3.e0_2.a_2.a(scope.e, guideline.c, 0.0F, 6)
        z3.e0_2.a_2.a(scope.g, guideline.e, 0.0F, 6)
        z3.j0_2.a_2.a(scope.f, guideline.d, 0.0F, 6)
        scope.c(z3.d0_2(z3.z_2.c))
    }
}
