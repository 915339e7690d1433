/*
 * Same body as ModifierSemanticsLambda: it assigns the captured Measurer as designInfoProvider,
 * which makes the layout's design information reachable through semantics.
 */
package app.navi3

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ModifierSemanticsAltLambda(
    private val `$modifier`: Measurer,
) : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(`$this$semantics`: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        `$this$semantics`.designInfoProvider = `$modifier`
    }
}
