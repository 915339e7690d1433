package app.navi3

/**
 * Forwards the captured $modifier with the receiver; same body as ModifierSemanticsAltLambda.
 */
class ModifierSemanticsLambda(
    private val `$modifier`: z3.g0_2,
) : Function1<e3.e0_2, Unit> {
    override fun invoke(`$this$semantics`: e3.e0_2) {
        z3.i0_2.a(`$this$semantics`, `$modifier`)
    }
}
