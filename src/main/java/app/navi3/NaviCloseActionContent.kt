package app.navi3

import androidx.compose.runtime.Composer
import app.ui.NaviCloseButton
import androidx.compose.animation.AnimatedVisibilityScope

class NaviCloseActionContent(
    private val viewModel: NaviPartsViewModel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        lambdaComposer.startReplaceGroup(-739975613)
        val changed = lambdaComposer.changed(viewModel)
        var value = lambdaComposer.rememberedValue()
        // CallOwnerStop is rebuilt only when y reports viewModel changed or the slot is empty;
        // otherwise the stored one is reused.
        if (changed || value == Composer.Empty) {
            value = CallOwnerStop(viewModel)
            lambdaComposer.updateRememberedValue(value)
        }
        val callback = value as () -> Unit
        lambdaComposer.endReplaceGroup()
        NaviCloseButton(null, callback, lambdaComposer, 0)
    }
}
