package app.navi3

class ConstrainChainAndBarriers(private val anchor: z3.l_2.a_2) : (z3.i_2) -> Unit {
    override fun invoke(constraintScope: z3.i_2) {
        val scopeParent = constraintScope.c
        // All four links use zero margin; only g uses the captured anchor, the others use the
        // scope parent.
        z3.e0_2.a_2.a(constraintScope.e, scopeParent.c, 0.0f, 6)
        z3.e0_2.a_2.a(constraintScope.g, this.anchor, 0.0f, 6)
        z3.j0_2.a_2.a(constraintScope.d, scopeParent.b, 0.0f, 6)
        z3.j0_2.a_2.a(constraintScope.f, scopeParent.d, 0.0f, 6)
        val chainStyle = z3.z_2.c
        // The same chain style value is passed twice, once wrapped in d0_2 and once bare.
        androidx.viewpager.widget.b_2.b(constraintScope, z3.d0_2(chainStyle), chainStyle)
    }
}
