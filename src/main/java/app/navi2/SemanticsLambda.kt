package app.navi2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import z3.g0_2
import z3.i0_2

class SemanticsLambda(val state: g0_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The same stored state is passed with every receiver.
        i0_2.a(receiver, state)
    }
}
