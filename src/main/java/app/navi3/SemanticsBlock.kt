/*
 * Semantics lambda that sets the receiver's designInfoProvider to the stored Measurer;
 * NavigationBarContent passes it to semantics() with the inner layout's remembered Measurer.
 */
package app.navi3

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsBlock(
    private val semanticsState: Measurer,
) : androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit {
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semanticsState
    }
}
