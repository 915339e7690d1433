/*
 * Exposes a ConstraintLayout Measurer to the semantics tree by assigning it as the
 * designInfoProvider of the receiving node.
 */
package app.navi3

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class NaviPartsSemanticsLambda(private val state: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = this.state
    }
}
