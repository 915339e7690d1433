package app.navi3

import androidx.compose.runtime.Composable
import app.ui.GuideListHost

class ShowNaviPartsHost(
    private val panel: GuidancePanel,
    private val viewModel: NaviPartsViewModel
) {
    @Composable
    operator fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope) {
        // Identical call to ShowNaviPartsOverlay; the scope is not forwarded.
        GuideListHost(this.panel.zoomController, this.viewModel)
    }
}
