/*
 * Semantics block that attaches a held DesignInfoProvider to the semantics of the node it is
 * applied to.
 */
package app.navi

import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsModifierBlock(
    private val semanticsState: DesignInfoProvider
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    /**
     * Each call assigns the same stored provider.
     */
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semanticsState
    }
}
