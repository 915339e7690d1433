package app.navi3

/**
 * Same e and f links as LinkEndsToAnchors, without the g link or the final c call.
 */
object LinkStartAndTop : (z3.i_2) -> Unit {
    override fun invoke(constraintScope: z3.i_2) {
        val anchor = constraintScope.e
        val scopeParent = constraintScope.c
        z3.e0_2.a_2.a(anchor, scopeParent.c, 0.0f, 6)
        z3.j0_2.a_2.a(constraintScope.f, scopeParent.d, 0.0f, 6)
    }
}
