/*
 * Sets the captured Measurer as a semantics receiver's design info provider.
 */
package app.navi3

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsBinderTwo(private val state: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(state: SemanticsPropertyReceiver) {
        // this.state is the Measurer; plain state would mean the receiver parameter.
        state.designInfoProvider = this.state
    }
}
