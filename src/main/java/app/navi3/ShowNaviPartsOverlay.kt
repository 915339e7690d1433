package app.navi3

import androidx.compose.runtime.Composable
import app.ui.GuideListHost

class ShowNaviPartsOverlay(
    private val panel: GuidancePanel,
    private val viewModel: NaviPartsViewModel
) {
    @Composable
    operator fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope) {
        // Same call as ShowNaviPartsHost; both render GuideListHost with this panel's
        // zoom controller.
        GuideListHost(this.panel.zoomController, this.viewModel)
    }
}
