package app.navi3

/**
 * Receiver block that ties the scope's edges to a reference and the parent, using one margin for
 * each axis.
 */
class MarginConstraintBlock(
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
    private val reference: z3.j_2,
) : (z3.i_2) -> Unit {
    override fun invoke(scope: z3.i_2) {
        with(scope) {
            // Edge e sits horizontalMargin from reference.e. Every other edge is tied to the
            // parent.
            z3.e0_2.a_2.a(e, reference.e, horizontalMargin, 4)
            val parent = c
            z3.e0_2.a_2.a(g, parent.e, horizontalMargin, 4)
            z3.j0_2.a_2.a(d, parent.b, verticalMargin, 4)
            z3.j0_2.a_2.a(f, parent.d, verticalMargin, 4)
            // The same dimension value sets both sizes, so the two axes size alike.
            val dimension = z3.z_2.c
            androidx.viewpager.widget.b_2.b(this, z3.d0_2(dimension), dimension)
        }
    }
}
