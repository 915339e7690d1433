package app.navi3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import z3.g0_2
import z3.i0_2

/**
 * Forwards the receiver and the captured state to i0_2.a on every call.
 */
internal class LayoutSemanticsBinder(private val state: g0_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        i0_2.a(receiver, state)
    }
}
