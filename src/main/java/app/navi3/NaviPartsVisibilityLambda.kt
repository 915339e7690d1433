package app.navi3

import androidx.compose.runtime.Composer
import app.ui.NaviCloseButton

/** Shows the close button, with a click handler remembered per [viewModel]. */
class NaviPartsVisibilityLambda(
    val viewModel: NaviPartsViewModel
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.startReplaceGroup(464554117)
        val viewModel = this.viewModel
        // A new CloseClickLambda is made only when viewModel reports a change or none is stored.
        // Otherwise the stored handler is reused.
        val invalid = composer.changed(viewModel)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = CloseClickLambda(viewModel)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        NaviCloseButton(null, onClick as () -> Unit, composer, 0)
    }
}
