/*
 * Sets the design-info provider on a semantics receiver, so the given state is exposed through the
 * node's semantics properties.
 */
package app.navi2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsLambda(val state: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = state
    }
}
