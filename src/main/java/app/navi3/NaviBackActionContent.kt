package app.navi3

import androidx.compose.runtime.Composer
import app.ui.NaviCloseButton
import androidx.compose.animation.AnimatedVisibilityScope
class NaviBackActionContent(
    private val viewModel: NaviPartsViewModel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        lambdaComposer.K(-1435450485)
        val changed = lambdaComposer.y(viewModel)
        var value = lambdaComposer.v()
        if (changed || value == Composer.Empty) {
            // Same button as NaviCloseActionContent, but the callback is CallOwnerPause; it is
            // rebuilt only when viewModel changes.
            value = CallOwnerPause(viewModel)
            lambdaComposer.o(value)
        }
        val callback = value as () -> Unit
        lambdaComposer.E()
        NaviCloseButton(null, callback, lambdaComposer, 0)
    }
}
