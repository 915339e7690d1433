package app.navi3

/**
 * Captures nothing; identical body to ConstrainCenterLambda, including the final z3.d0_2 call.
 */
object ConstrainCenterChainLambda : (z3.i_2) -> Unit {
    override fun invoke(`$this$constrainAs`: z3.i_2) {
        val top = `$this$constrainAs`.e
        val parent = `$this$constrainAs`.c
        z3.e0_2.a_2.a(top, parent.c, 0.0f, 6)
        z3.e0_2.a_2.a(`$this$constrainAs`.g, parent.e, 0.0f, 6)
        z3.j0_2.a_2.a(`$this$constrainAs`.f, parent.d, 0.0f, 6)
        `$this$constrainAs`.c(z3.d0_2(z3.z_2.c))
    }
}
