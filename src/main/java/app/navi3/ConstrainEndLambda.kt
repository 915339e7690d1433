package app.navi3

/**
 * Same body as ConstrainStartLambda; both z3.e0_2 links use 0 with flag 6.
 */
class ConstrainEndLambda(
    private val margin: Float,
    private val bottomRef: z3.j_2,
    private val endRef: z3.j_2,
) : (z3.i_2) -> Unit {
    override fun invoke(`$this$constrainAs`: z3.i_2) {
        val top = `$this$constrainAs`.e
        val parent = `$this$constrainAs`.c
        z3.e0_2.a_2.a(top, parent.c, 0.0f, 6)
        z3.e0_2.a_2.a(`$this$constrainAs`.g, bottomRef.c, 0.0f, 6)
        val start = `$this$constrainAs`.d
        z3.j0_2.a_2.a(start, parent.b, margin, 4)
        z3.j0_2.a_2.a(`$this$constrainAs`.f, endRef.b, margin, 4)
    }
}
