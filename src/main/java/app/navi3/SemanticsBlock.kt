package app.navi3

class SemanticsBlock(
    private val semanticsState: z3.g0_2,
) : androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit {
    /**
     * This is the same call as ClearSemanticsBlock and passes semanticsState to receiver.
     */
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        z3.i0_2.a(receiver, semanticsState)
    }
}
