package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsLambda(private val state: z3.g0_2) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * All semantics properties are set by this call, using the captured state.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        z3.i0_2.a(receiver, state)
    }
}
