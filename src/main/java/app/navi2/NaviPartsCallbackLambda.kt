package app.navi2

import androidx.compose.runtime.Composer
import app.ui.GuideListHost
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsCallbackLambda(
    val state: NaviPartsBindings,
    val viewModel: NaviPartsViewModel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Passes the zoom controller and view model through to the guide list host.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        GuideListHost(state.zoomController, viewModel, null, composer, 0)
    }
}
