package app.navi

/**
 * Holds semanticsState so the call can run later, once a receiver is passed.
 */
class SemanticsModifierBlock(
    private val semanticsState: z3.g0_2
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        z3.i0_2.a(receiver, semanticsState)
    }
}
