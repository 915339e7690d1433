package app.navi2

import androidx.compose.runtime.Composer
import app.ui.GuideListHost
import i0.b0_2

class NaviPartsCallbackLambda(
    val state: NaviPartsBindings,
    val viewModel: NaviPartsViewModel
) : (b0_2, Composer, Int) -> Unit {
    /**
     * Passes the zoom controller and view model through to the guide list host.
     */
    override fun invoke(scope: b0_2, composer: Composer, changed: Int) {
        GuideListHost(state.zoomController, viewModel, null, composer, 0)
    }
}
