/*
 * Semantics block that attaches the given DesignInfoProvider to a node's semantics, exposing
 * ConstraintLayout design information through that node's semantic properties.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsLambda(private val state: DesignInfoProvider) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = state
    }
}
