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
        lambdaComposer.startReplaceGroup(-1435450485)
        val changed = lambdaComposer.changed(viewModel)
        var value = lambdaComposer.rememberedValue()
        if (changed || value == Composer.Empty) {
            // Same button as NaviCloseActionContent, but the callback is CallOwnerPause; it is
            // rebuilt only when viewModel changes.
            value = CallOwnerPause(viewModel)
            lambdaComposer.updateRememberedValue(value)
        }
        val callback = value as () -> Unit
        lambdaComposer.endReplaceGroup()
        NaviCloseButton(null, callback, lambdaComposer, 0)
    }
}
