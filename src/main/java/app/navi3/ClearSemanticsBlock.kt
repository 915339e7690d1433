package app.navi3

class ClearSemanticsBlock(
    private val semanticsState: z3.g0_2,
) : androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit {
    /**
     * This is identical to SemanticsBlock and passes semanticsState straight to receiver.
     */
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        z3.i0_2.a(receiver, semanticsState)
    }
}
