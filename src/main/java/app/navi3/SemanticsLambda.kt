/*
 * Sets the ConstraintLayout design-info provider in a node's semantics to the given Measurer each
 * time the block runs.
 */
package app.navi3

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/** Writes [tag] into the semantics of the receiver. */
class SemanticsLambda(
    val tag: Measurer
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.designInfoProvider = tag
    }
}
