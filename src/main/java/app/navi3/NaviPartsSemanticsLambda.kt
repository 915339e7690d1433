package app.navi3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that passes the receiver and the captured state to one call on each run.
 */
class NaviPartsSemanticsLambda(private val state: z3.g0_2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        z3.i0_2.a(scope, this.state)
    }
}
