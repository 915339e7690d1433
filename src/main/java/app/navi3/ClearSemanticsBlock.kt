/*
 * Semantics block that, when applied to a SemanticsPropertyReceiver, sets its designInfoProvider
 * to the Measurer held in semanticsState.
 */
package app.navi3

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ClearSemanticsBlock(
    private val semanticsState: Measurer,
) : androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit {
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semanticsState
    }
}
