package app.navi3

/**
 * Links e to the scope parent's c, but g to the captured parent's c, both with zero margin.
 */
class LinkEndsToAnchors(private val parent: z3.j_2) : (z3.i_2) -> Unit {
    override fun invoke(constraintScope: z3.i_2) {
        val anchor = constraintScope.e
        val scopeParent = constraintScope.c
        z3.e0_2.a_2.a(anchor, scopeParent.c, 0.0f, 6)
        z3.e0_2.a_2.a(constraintScope.g, this.parent.c, 0.0f, 6)
        z3.j0_2.a_2.a(constraintScope.f, scopeParent.d, 0.0f, 6)
        constraintScope.c(z3.d0_2(z3.z_2.c))
    }
}
