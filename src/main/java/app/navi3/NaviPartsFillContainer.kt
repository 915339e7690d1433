package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.CompassPanel
import androidx.compose.animation.AnimatedVisibilityScope
import kotlin.jvm.functions.Function3

internal class NaviPartsFillContainer(
    private val viewModel: NaviPartsViewModel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Uses the same 1f fill modifier as NaviPartsFillContent, but hosts viewModel instead of a
        // panel view.
        CompassPanel(viewModel, androidx.compose.foundation.layout.f_2.c(Modifier, 1f), composer, 48)
    }
}
