package app.navi3

/**
 * Same body as ConstrainBottomLambda; margin reaches only the z3.e0_2 link.
 */
class ConstrainTopLambda(
    private val margin: Float,
    private val endRef: z3.j_2,
) : (z3.i_2) -> Unit {
    override fun invoke(`$this$constrainAs`: z3.i_2) {
        val bottom = `$this$constrainAs`.g
        val parent = `$this$constrainAs`.c
        z3.e0_2.a_2.a(bottom, parent.e, margin, 4)
        z3.j0_2.a_2.a(`$this$constrainAs`.d, parent.b, 0.0f, 6)
        z3.j0_2.a_2.a(`$this$constrainAs`.f, endRef.b, 0.0f, 6)
    }
}
