package app.navi3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import z3.g0_2
import z3.i0_2

internal class SemanticsBinderTwo(private val state: g0_2) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The parameter shadows the property, so this.state is needed; without it the receiver would
     * be passed twice.
     */
    override fun invoke(state: SemanticsPropertyReceiver) {
        i0_2.a(state, this.state)
    }
}
