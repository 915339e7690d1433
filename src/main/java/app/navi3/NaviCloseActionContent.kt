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
        lambdaComposer.K(-739975613)
        val changed = lambdaComposer.y(viewModel)
        var value = lambdaComposer.v()
        // CallOwnerStop is rebuilt only when y reports viewModel changed or the slot is empty;
        // otherwise the stored one is reused.
        if (changed || value == Composer.Empty) {
            value = CallOwnerStop(viewModel)
            lambdaComposer.o(value)
        }
        val callback = value as () -> Unit
        lambdaComposer.E()
        NaviCloseButton(null, callback, lambdaComposer, 0)
    }
}
