package app.navi3

/**
 * Forwards the captured $modifier with the receiver; same body as ModifierSemanticsLambda.
 */
class ModifierSemanticsAltLambda(
    private val `$modifier`: z3.g0_2,
) : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(`$this$semantics`: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        z3.i0_2.a(`$this$semantics`, `$modifier`)
    }
}
