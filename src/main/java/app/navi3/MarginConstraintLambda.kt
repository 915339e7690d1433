package app.navi3

/**
 * Constraint block: links one anchor of the scope to its parent with [margin],
 * and another to [anchorRef] without margin.
 */
class MarginConstraintLambda(
    val margin: Float,
    val anchorRef: z3.j_2
) : (z3.i_2) -> Unit {

    /**
     * Only the first link uses margin; the second link always uses 0.
     */
    override fun invoke(scope: z3.i_2) {
        z3.e0_2.a_2.a(scope.g, scope.c.e, margin, 4)
        z3.j0_2.a_2.a(scope.f, anchorRef.b, 0.0f, 6)
    }
}
